/*
 * Gives typed access to grid_item_personal, which has an icon, a text view and one bindable
 * PersonAdapter.Item variable. The static factories inflate or bind against
 * R.layout.grid_item_personal, passing DataBindingUtil.getDefaultComponent() when no component is
 * given. A subclass implements setItem, and getItem reads back the stored mItem.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;
import com.talvolix.app.fragment.adapter.PersonAdapter;

/**
 * Binds grid_item_personal: a menu tile whose title comes from the item variable.
 */
public abstract class GridItemPersonalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvItem;

  @Bindable
  protected PersonAdapter.Item mItem;

  /**
   * Only stores the two views. The subclass picks the mapped slots that feed them.
   */
  protected GridItemPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvItem = tvItem;
  }

  /**
   * Implemented by the subclass, which decides how storing the item marks the binding for a
   * rebind.
   */
  public abstract void setItem(@Nullable PersonAdapter.Item item);

  @Nullable
  public PersonAdapter.Item getItem() {
    // Returns null until setItem has run, or if null was set.
    return mItem;
  }

  @NonNull
  public static GridItemPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridItemPersonalBinding>inflateInternal(inflater, R.layout.grid_item_personal, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller adds the root to a container.
    return ViewDataBinding.<GridItemPersonalBinding>inflateInternal(inflater, R.layout.grid_item_personal, null, false, component);
  }

  public static GridItemPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridItemPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to create for the view.
    return (GridItemPersonalBinding)bind(component, view, R.layout.grid_item_personal);
  }
}
