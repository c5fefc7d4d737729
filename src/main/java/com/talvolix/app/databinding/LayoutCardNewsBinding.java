/*
 * Holds the news card's image, ivBarCode, date and title as public final fields. Static inflate
 * and bind helpers all use R.layout.layout_card_news. The subclass finds the four views and hands
 * them to the protected constructor.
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

import com.talvolix.app.R;

/**
 * Binds layout_card_news, the news card drawn into a shared picture.
 */
public abstract class LayoutCardNewsBinding extends ViewDataBinding {
  /**
   * image and ivBarCode are both ImageViews, so swapping them in the constructor call would
   * compile and silently swap the pictures.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBarCode;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Order is image, ivBarCode, date, title.
   */
  protected LayoutCardNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView ivBarCode, TextView tvDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivBarCode = ivBarCode;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  /**
   * Default-component inflate into an optional parent.
   */
  @NonNull
  public static LayoutCardNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCardNewsBinding>inflateInternal(inflater, R.layout.layout_card_news, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the card stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutCardNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCardNewsBinding>inflateInternal(inflater, R.layout.layout_card_news, null, false, component);
  }

  /**
   * Binds a view already inflated from layout_card_news.
   */
  public static LayoutCardNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCardNewsBinding)bind(component, view, R.layout.layout_card_news);
  }
}
