/*
 * Holds the four views of layout_title_bar (ivAr, ivLive, ivRight and lySearch) as final fields.
 * It supplies static factories that inflate the layout or recover the binding for a view inflated
 * from it. The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * overloads that take one. Those call ViewDataBinding with R.layout.layout_title_bar, so the
 * layout id appears only there and in bind.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;

/**
 * Binds layout_title_bar, the home title bar with search, live, paper and AR entries.
 */
public abstract class LayoutTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAr;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout lySearch;

  /**
   * Parameters run alphabetically by field name, which differs from the slot order the subclass
   * uses, so the subclass must route each slot to its own parameter.
   */
  protected LayoutTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAr, ImageView ivLive, ImageView ivRight, LinearLayout lySearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAr = ivAr;
    this.ivLive = ivLive;
    this.ivRight = ivRight;
    this.lySearch = lySearch;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return ViewDataBinding.<LayoutTitleBarBinding>inflateInternal(inflater, R.layout.layout_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTitleBarBinding>inflateInternal(inflater, R.layout.layout_title_bar, null, false, component);
  }

  public static LayoutTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass lookup result is cast directly, so view must come from layout_title_bar.
    return (LayoutTitleBarBinding)bind(component, view, R.layout.layout_title_bar);
  }
}
