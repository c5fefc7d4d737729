/*
 * Exposes the seven views of the tab_view_video_info layout as non-null final fields: title, time,
 * introduction, praise icon and text, comment and share. It also gives static factories to inflate
 * or bind that layout. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.tab_view_video_info, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The constructor stores the views as given, in its
 * parameter order, so the caller must supply them already resolved.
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
 * Binds tab_view_video_info: the video's title, time, introduction and action row.
 */
public abstract class TabViewVideoInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoComment;

  /**
   * The only ImageView; the other six fields are TextViews.
   */
  @NonNull
  public final ImageView infoPraiseIcon;

  @NonNull
  public final TextView infoPraiseText;

  @NonNull
  public final TextView infoShare;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Parameters come in field-name order, and the implementation fetches each one from its binding
   * slot to match.
   */
  protected TabViewVideoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoComment, ImageView infoPraiseIcon, TextView infoPraiseText, TextView infoShare,
      TextView intro, TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoComment = infoComment;
    this.infoPraiseIcon = infoPraiseIcon;
    this.infoPraiseText = infoPraiseText;
    this.infoShare = infoShare;
    this.intro = intro;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static TabViewVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabViewVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<TabViewVideoInfoBinding>inflateInternal(inflater, R.layout.tab_view_video_info, root, attachToRoot, component);
  }

  @NonNull
  public static TabViewVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabViewVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root carries no container layout params.
    return ViewDataBinding.<TabViewVideoInfoBinding>inflateInternal(inflater, R.layout.tab_view_video_info, null, false, component);
  }

  public static TabViewVideoInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabViewVideoInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of tab_view_video_info for the cast to hold.
    return (TabViewVideoInfoBinding)bind(component, view, R.layout.tab_view_video_info);
  }
}
