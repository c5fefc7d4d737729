/*
 * Exposes main_fragment's title bar as a nested LayoutTitleBarBinding, together with the newsTabs
 * TabLayout and the vpContent ViewPager2. It provides static factories to inflate the layout or
 * bind to a view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, which call ViewDataBinding
 * with R.layout.main_fragment.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.talvolix.app.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds main_fragment: the home title bar, the category tabs and their pager.
 */
public abstract class MainFragmentBinding extends ViewDataBinding {
  /**
   * layoutTitle is a binding, not a view: the title bar's views are reached through its own
   * fields, such as ivAr, and its root is the included layout.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  @NonNull
  public final TabLayout newsTabs;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * The subclass must pass a layoutTitle already built for the included layout; this constructor
   * only stores it.
   */
  protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding layoutTitle, TabLayout newsTabs, ViewPager2 vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.newsTabs = newsTabs;
    this.vpContent = vpContent;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, null, false, component);
  }

  public static MainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass result is cast directly, so view must come from main_fragment.
    return (MainFragmentBinding)bind(component, view, R.layout.main_fragment);
  }
}
