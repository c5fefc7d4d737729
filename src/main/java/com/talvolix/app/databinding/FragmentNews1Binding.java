/*
 * Declares the data-binding holder for the fragment_news1 layout, exposing its RecyclerView and
 * SmartRefreshLayout as public fields. Every inflate and bind overload passes the fragment_news1
 * layout id to ViewDataBinding, which builds the concrete subclass. The overloads without a
 * component argument supply DataBindingUtil's default component and forward to the deprecated
 * forms that take one.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentNews1Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Subclasses supply both views after locating them in the inflated tree.
   */
  protected FragmentNews1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentNews1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNews1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<FragmentNews1Binding>inflateInternal(inflater, R.layout.fragment_news1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNews1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNews1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNews1Binding>inflateInternal(inflater, R.layout.fragment_news1, null, false, component);
  }

  public static FragmentNews1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNews1Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated. The layout id identifies which concrete binding
    // to create.
    return (FragmentNews1Binding)bind(component, view, R.layout.fragment_news1);
  }
}
