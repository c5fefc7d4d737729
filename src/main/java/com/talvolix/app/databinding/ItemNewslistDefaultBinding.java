/*
 * Declares the data-binding class for the item_newslist_default layout. It holds an image, a tag
 * text, a time text, a title text, and one bindable variable, bean, of type NewsListBean.Thread.
 * The inflate and bind overloads either use the default binding component or accept one, and pass
 * the layout resource to ViewDataBinding to build the concrete binding. A subclass must implement
 * setBean, while getBean only returns the stored field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;
import com.talvolix.app.entity.NewsListBean;

public abstract class ItemNewslistDefaultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the value last stored by the subclass's setBean. It stays null until set, and getBean
   * returns it as is.
   */
  @Bindable
  protected NewsListBean.Thread mBean;

  protected ItemNewslistDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFirst, AppCompatTextView tvTag, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirst = ivFirst;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setBean(@Nullable NewsListBean.Thread bean);

  @Nullable
  public NewsListBean.Thread getBean() {
    return mBean;
  }

  @NonNull
  public static ItemNewslistDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewslistDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This four-argument form is deprecated in favour of the one above, which fills in
    // DataBindingUtil's default component.
    return ViewDataBinding.<ItemNewslistDefaultBinding>inflateInternal(inflater, R.layout.item_newslist_default, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewslistDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewslistDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewslistDefaultBinding>inflateInternal(inflater, R.layout.item_newslist_default, null, false, component);
  }

  public static ItemNewslistDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewslistDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind receives this layout's ID, and its result is cast to this class.
    return (ItemNewslistDefaultBinding)bind(component, view, R.layout.item_newslist_default);
  }
}
