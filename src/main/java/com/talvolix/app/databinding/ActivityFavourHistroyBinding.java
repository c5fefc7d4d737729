/*
 * Exposes the four views of the favourites and history list layout as final fields, and offers
 * static factories that either inflate that layout or attach to a view tree that is already
 * inflated. Every inflate and bind variant ends in the ViewDataBinding base, which picks the
 * concrete subclass for the layout id, so callers only ever see this abstract type. The overloads
 * without a component argument pass DataBindingUtil's default component. Each field is set once in
 * the constructor and never reassigned.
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
import com.talvolix.app.customclass.CommonTitleBar;
import com.jalmeto.widget.gstateview.GStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_favour_histroy, the list screen shared by favourites and reading history.
 */
public abstract class ActivityFavourHistroyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final GStateView stateView;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Subclasses pass the views they found in the inflated tree, already cast to these types;
   * _localFieldCount is the number of observables the subclass watches.
   */
  protected ActivityFavourHistroyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, GStateView stateView,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityFavourHistroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavourHistroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is also added to root; with false, root only
    // supplies layout parameters for the inflated root view.
    return ViewDataBinding.<ActivityFavourHistroyBinding>inflateInternal(inflater, R.layout.activity_favour_histroy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFavourHistroyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavourHistroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view's XML layout attributes are not turned into layout params.
    return ViewDataBinding.<ActivityFavourHistroyBinding>inflateInternal(inflater, R.layout.activity_favour_histroy, null, false, component);
  }

  public static ActivityFavourHistroyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFavourHistroyBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_favour_histroy tree for this cast to hold.
    return (ActivityFavourHistroyBinding)bind(component, view, R.layout.activity_favour_histroy);
  }
}
