/*
 * Holds the typed views of activity_zwlist: a FrameLayout content container and the included title
 * bar's own binding as layoutTitle. The static inflate and bind methods forward the component-less
 * overloads to DataBindingUtil's default component, and those overloads pass
 * R.layout.activity_zwlist to inflateInternal or to the base bind method.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;

/**
 * Binds activity_zwlist: the common title bar over a fragment container.
 */
public abstract class ActivityZwlistBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  /**
   * This is a nested binding object, not a View, so callers reach the title bar's views through
   * it.
   */
  @NonNull
  public final LayoutTitleBarCommonBinding layoutTitle;

  /**
   * Final fields set once; the subclass supplies them after mapping the views.
   */
  protected ActivityZwlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, LayoutTitleBarCommonBinding layoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.layoutTitle = layoutTitle;
  }

  @NonNull
  public static ActivityZwlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZwlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityZwlistBinding>inflateInternal(inflater, R.layout.activity_zwlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZwlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZwlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is created detached and without a parent's layout
    // params.
    return ViewDataBinding.<ActivityZwlistBinding>inflateInternal(inflater, R.layout.activity_zwlist, null, false, component);
  }

  public static ActivityZwlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZwlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from activity_zwlist.
    return (ActivityZwlistBinding)bind(component, view, R.layout.activity_zwlist);
  }
}
