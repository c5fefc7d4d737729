/*
 * Gives typed access to the live list screen: the included title bar arrives as its own nested
 * binding, while the refresh container, state view and list are plain views. The static inflate
 * and bind factories all route through ViewDataBinding, which maps the layout id to the concrete
 * subclass and returns it under this type. Because layoutTitle is a binding rather than a view,
 * the title bar's own fields are reached through it.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.app.R;
import com.jalmeto.widget.gstateview.GStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_live: the common title bar over a refreshable live list.
 */
public abstract class ActivityLiveBinding extends ViewDataBinding {
  /**
   * Nested binding for the included title layout; the subclass forwards invalidation, lifecycle
   * and rebinds to it.
   */
  @NonNull
  public final LayoutTitleBarCommonBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final GStateView stateView;

  /**
   * Subclasses supply the nested title binding and the three views; _localFieldCount counts the
   * observables the subclass watches, and here that includes the nested binding.
   */
  protected ActivityLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarCommonBinding layoutTitle, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, GStateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is also added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, R.layout.activity_live, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so XML layout attributes on the root give no layout params.
    return ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, R.layout.activity_live, null, false, component);
  }

  public static ActivityLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_live tree.
    return (ActivityLiveBinding)bind(component, view, R.layout.activity_live);
  }
}
