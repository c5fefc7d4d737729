/*
 * Declares typed handles for ten views of the search layout and a slot for a SearchViewModel, plus
 * factory methods that inflate or bind activity_search. Each handle is final and is set once from
 * the constructor arguments, in the order the subclass passes them. mVm changes only through the
 * abstract setVm. Overloads that take no component fall back to DataBindingUtil's default
 * component.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.app.R;
import com.talvolix.app.vm.SearchViewModel;
import com.google.android.material.chip.ChipGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds activity_search: the search bar, the search history and the result list. The keyword field
 * is two-way bound to the SearchViewModel.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etKeyword;

  /**
   * Typed as a ChipGroup despite the field name, so any children added to it must suit a
   * ChipGroup.
   */
  @NonNull
  public final ChipGroup flowLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivTrash;

  @NonNull
  public final LinearLayout lvSearchBar;

  @NonNull
  public final LinearLayout lySearchHistroy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * Holds the view model last passed to setVm; it stays null until then, and getVm returns it
   * unchanged.
   */
  @Bindable
  protected SearchViewModel mVm;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etKeyword, ChipGroup flowLayout, ImageView ivBack, ImageView ivClear,
      ImageView ivTrash, LinearLayout lvSearchBar, LinearLayout lySearchHistroy,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeyword = etKeyword;
    this.flowLayout = flowLayout;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivTrash = ivTrash;
    this.lvSearchBar = lvSearchBar;
    this.lySearchHistroy = lySearchHistroy;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvSearch = tvSearch;
  }

  /**
   * Implementations store vm in mVm and mark the binding dirty, so the bound views refresh on the
   * next binding pass.
   */
  public abstract void setVm(@Nullable SearchViewModel vm);

  @Nullable
  public SearchViewModel getVm() {
    return mVm;
  }

  /**
   * The parent and attachToRoot are passed through, so with a parent and false the root's layout
   * parameters come from that parent without it being added.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  /**
   * With no parent the layout is inflated unattached, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_search layout, because that layout id decides
   * which binding is returned.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
