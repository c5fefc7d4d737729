/*
 * Gives typed access to fragment_topic_web: a title bar binding, a pull-to-refresh container, a
 * state view and a web view. Each static factory resolves to R.layout.fragment_topic_web through
 * inflateInternal or bind, and the component-less overloads supply
 * DataBindingUtil.getDefaultComponent(). A subclass passes the mapped objects to the constructor,
 * which stores them in final fields that callers reach directly.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;
import com.talvolix.app.customclass.basicwebview.BasicWebView;
import com.jalmeto.widget.gstateview.GStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_topic_web: the common title bar over a refreshable web page.
 */
public abstract class FragmentTopicWebBinding extends ViewDataBinding {
  /**
   * This is the included layout's own binding, not a view, so callers reach the title bar's views
   * through it.
   */
  @NonNull
  public final LayoutTitleBarCommonBinding layoutTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final GStateView stateView;

  @NonNull
  public final BasicWebView webView;

  /**
   * Only stores the arguments. Which mapped slot feeds each one is chosen by the subclass.
   */
  protected FragmentTopicWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarCommonBinding layoutTitle, SmartRefreshLayout refreshLayout,
      GStateView stateView, BasicWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.webView = webView;
  }

  @NonNull
  public static FragmentTopicWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only gives layout parameters. When it is true, the inflated
    // tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopicWebBinding>inflateInternal(inflater, R.layout.fragment_topic_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the root itself.
    return ViewDataBinding.<FragmentTopicWebBinding>inflateInternal(inflater, R.layout.fragment_topic_web, null, false, component);
  }

  public static FragmentTopicWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build, and the cast expects that class.
    return (FragmentTopicWebBinding)bind(component, view, R.layout.fragment_topic_web);
  }
}
