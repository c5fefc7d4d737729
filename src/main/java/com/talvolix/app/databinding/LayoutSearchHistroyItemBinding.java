/*
 * Wraps a search history row whose whole layout is one TextView, exposed as the public final field
 * content. Static inflate and bind helpers all use R.layout.layout_search_histroy_item. The
 * subclass passes the root view itself as content.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;

/**
 * Binds layout_search_histroy_item, whose root is the history text.
 */
public abstract class LayoutSearchHistroyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  /**
   * content is the root view, so adding content to a parent adds the whole row.
   */
  protected LayoutSearchHistroyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  /**
   * Default-component inflate; with a parent and attachToRoot false, the text view gets the
   * parent's layout parameters.
   */
  @NonNull
  public static LayoutSearchHistroyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchHistroyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchHistroyItemBinding>inflateInternal(inflater, R.layout.layout_search_histroy_item, root, attachToRoot, component);
  }

  /**
   * With no parent, the returned text view is detached.
   */
  @NonNull
  public static LayoutSearchHistroyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchHistroyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchHistroyItemBinding>inflateInternal(inflater, R.layout.layout_search_histroy_item, null, false, component);
  }

  /**
   * Expects a view inflated from this layout, which is the text view itself.
   */
  public static LayoutSearchHistroyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchHistroyItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSearchHistroyItemBinding)bind(component, view, R.layout.layout_search_histroy_item);
  }
}
