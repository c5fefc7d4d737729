/*
 * Exposes the three views of the tab_view_video_comment layout as final fields and offers static
 * factories to reach them. Every inflate variant ends in ViewDataBinding.inflateInternal with this
 * layout's id, and the bind variants wrap a view that is already inflated. The variants without a
 * component pass DataBindingUtil.getDefaultComponent(). The constructor only stores the views it
 * is handed, so a subclass must resolve them before calling it.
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
 * Binds tab_view_video_comment: a refreshable comment list with a state view.
 */
public abstract class TabViewVideoCommentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The layout's root view: the implementation takes it from binding slot 0 and clears its tag.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final GStateView stateView;

  /**
   * _localFieldCount is the number of observable objects the binding watches; the implementation
   * passes 0.
   */
  protected TabViewVideoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, GStateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
  }

  @NonNull
  public static TabViewVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabViewVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabViewVideoCommentBinding>inflateInternal(inflater, R.layout.tab_view_video_comment, root, attachToRoot, component);
  }

  @NonNull
  public static TabViewVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabViewVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is unattached and gets no layout params from a container.
    return ViewDataBinding.<TabViewVideoCommentBinding>inflateInternal(inflater, R.layout.tab_view_video_comment, null, false, component);
  }

  public static TabViewVideoCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabViewVideoCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of tab_view_video_comment, since the layout id
    // decides which binding is built.
    return (TabViewVideoCommentBinding)bind(component, view, R.layout.tab_view_video_comment);
  }
}
