/*
 * Exposes the four icons ivBack, ivFont, ivShare and ivStar of layout_title_bar_news, plus one
 * bindable boolean, starState. getStarState reads the protected field directly. setStarState is
 * left abstract so that the subclass can record the change, notify observers and schedule a
 * rebind. The static inflate and bind factories fill in DataBindingUtil.getDefaultComponent() when
 * no component is given and pass R.layout.layout_title_bar_news to ViewDataBinding.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;

/**
 * Binds layout_title_bar_news: back, favourite, text size and share icons. The starState variable
 * picks the favourite icon.
 */
public abstract class LayoutTitleBarNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFont;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStar;

  @Bindable
  protected boolean mStarState;

  protected LayoutTitleBarNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivFont, ImageView ivShare, ImageView ivStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivFont = ivFont;
    this.ivShare = ivShare;
    this.ivStar = ivStar;
  }

  /**
   * Implementations must store the value in mStarState, because getStarState returns that field
   * rather than asking the subclass.
   */
  public abstract void setStarState(boolean starState);

  public boolean getStarState() {
    return mStarState;
  }

  @NonNull
  public static LayoutTitleBarNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBarNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout parameters only and the new tree is not added
    // to it.
    return ViewDataBinding.<LayoutTitleBarNewsBinding>inflateInternal(inflater, R.layout.layout_title_bar_news, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleBarNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBarNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTitleBarNewsBinding>inflateInternal(inflater, R.layout.layout_title_bar_news, null, false, component);
  }

  public static LayoutTitleBarNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleBarNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTitleBarNewsBinding)bind(component, view, R.layout.layout_title_bar_news);
  }
}
