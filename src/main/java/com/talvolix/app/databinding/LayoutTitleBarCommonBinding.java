/*
 * Presents ivLeft and tvTitle of layout_title_bar_common as final fields, with static factories
 * that inflate that layout or bind to a view already inflated from it. Each overload lacking a
 * component supplies DataBindingUtil.getDefaultComponent() and forwards to the overload that takes
 * one. That overload passes R.layout.layout_title_bar_common to ViewDataBinding.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;

/**
 * Binds layout_title_bar_common: a back icon and a centred title.
 */
public abstract class LayoutTitleBarCommonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are stored exactly as passed; the subclass is responsible for casting the right slots
   * into them.
   */
  protected LayoutTitleBarCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutTitleBarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTitleBarCommonBinding>inflateInternal(inflater, R.layout.layout_title_bar_common, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleBarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes from the XML are dropped until the view
    // is added to a container.
    return ViewDataBinding.<LayoutTitleBarCommonBinding>inflateInternal(inflater, R.layout.layout_title_bar_common, null, false, component);
  }

  public static LayoutTitleBarCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleBarCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // bind expects a view inflated from layout_title_bar_common; the superclass lookup is cast
    // straight to this type.
    return (LayoutTitleBarCommonBinding)bind(component, view, R.layout.layout_title_bar_common);
  }
}
