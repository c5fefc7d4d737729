/*
 * Presents a title bar above a refreshable list as three public final views, and supplies the
 * static ways to obtain them: inflate a fresh activity_favourite_history tree, or bind to a tree
 * that already exists. All six factories end in ViewDataBinding, which resolves the concrete
 * subclass for the layout id and returns it typed as this class. The two deprecated overloads take
 * an explicit component; the others use the default one.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_favourite_history: a title bar over a refreshable list.
 */
public abstract class ActivityFavouriteHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final CommonTitleBar titlebar;

  /**
   * The three views arrive in field order (recyclerView, smartRefreshLayout, titlebar), already
   * cast by the subclass.
   */
  protected ActivityFavouriteHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      CommonTitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityFavouriteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavouriteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<ActivityFavouriteHistoryBinding>inflateInternal(inflater, R.layout.activity_favourite_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFavouriteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavouriteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's XML layout attributes yield no layout params until
    // the view is added somewhere.
    return ViewDataBinding.<ActivityFavouriteHistoryBinding>inflateInternal(inflater, R.layout.activity_favourite_history, null, false, component);
  }

  public static ActivityFavouriteHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFavouriteHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_favourite_history tree for this cast to
    // succeed.
    return (ActivityFavouriteHistoryBinding)bind(component, view, R.layout.activity_favourite_history);
  }
}
