/*
 * Gives typed access to item_newslist_large, a row with two images, a title, a time and a tag.
 * Each static factory resolves to R.layout.item_newslist_large through inflateInternal or bind,
 * and the component-less overloads use DataBindingUtil.getDefaultComponent(). The subclass passes
 * the mapped views to the constructor, which stores them in final fields for direct use.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;

/**
 * Binds item_newslist_large: a news row with one large picture.
 */
public abstract class ItemNewslistLargeBinding extends ViewDataBinding {
  /**
   * Together with ivPlay, this is one of the two image views the row exposes.
   */
  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvLargeTime;

  @NonNull
  public final TextView tvLargeTitle;

  /**
   * Typed as AppCompatTextView, unlike the two plain TextView fields.
   */
  @NonNull
  public final AppCompatTextView tvTag;

  /**
   * The argument order is fixed by this signature. The subclass maps its slots onto it.
   */
  protected ItemNewslistLargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFirst, ImageView ivPlay, TextView tvLargeTime, TextView tvLargeTitle,
      AppCompatTextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirst = ivFirst;
    this.ivPlay = ivPlay;
    this.tvLargeTime = tvLargeTime;
    this.tvLargeTitle = tvLargeTitle;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemNewslistLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewslistLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewslistLargeBinding>inflateInternal(inflater, R.layout.item_newslist_large, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewslistLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewslistLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root is unattached.
    return ViewDataBinding.<ItemNewslistLargeBinding>inflateInternal(inflater, R.layout.item_newslist_large, null, false, component);
  }

  public static ItemNewslistLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewslistLargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class bind creates, and the cast expects this one.
    return (ItemNewslistLargeBinding)bind(component, view, R.layout.item_newslist_large);
  }
}
