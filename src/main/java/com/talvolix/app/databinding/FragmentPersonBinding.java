/*
 * Holds the typed views of fragment_person: the user avatar ImageView, the name TextView, the
 * RecyclerView and the included title bar as a nested binding. The static inflate and bind methods
 * forward the overloads without a component to DataBindingUtil's default component, and those
 * overloads pass R.layout.fragment_person to inflateInternal or to the base bind method.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.app.R;

/**
 * Binds fragment_person: title bar, avatar, user name and the menu grid.
 */
public abstract class FragmentPersonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUser;

  /**
   * A nested binding object, not a View; the title bar's views are reached through it.
   */
  @NonNull
  public final LayoutTitleBarCommonBinding layoutTitle;

  /**
   * Only the view is exposed here; its adapter and layout manager are not set in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvUsername;

  /**
   * Fields are assigned once in parameter order; the subclass passes the views it resolves.
   */
  protected FragmentPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUser, LayoutTitleBarCommonBinding layoutTitle, RecyclerView recyclerView,
      TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUser = ivUser;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the inflated view is added to root.
    return ViewDataBinding.<FragmentPersonBinding>inflateInternal(inflater, R.layout.fragment_person, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout params.
    return ViewDataBinding.<FragmentPersonBinding>inflateInternal(inflater, R.layout.fragment_person, null, false, component);
  }

  public static FragmentPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view comes from the fragment_person layout.
    return (FragmentPersonBinding)bind(component, view, R.layout.fragment_person);
  }
}
