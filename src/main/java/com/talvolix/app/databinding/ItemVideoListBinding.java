/*
 * Exposes a video row's poster, time text and title as public final fields. Static inflate and
 * bind helpers all end at R.layout.item_video_list. The subclass resolves the three views and
 * calls the protected constructor with them.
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
 * Binds item_video_list: a video title, poster and time text.
 */
public abstract class ItemVideoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPoster;

  /**
   * This field holds a TextView, so callers set text on it.
   */
  @NonNull
  public final TextView ivTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Order is poster, time, title, and the subclass passes its slots to match.
   */
  protected ItemVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPoster, TextView ivTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPoster = ivPoster;
    this.ivTime = ivTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Default-component inflate; attachToRoot decides whether the row is added to root right away.
   */
  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoListBinding>inflateInternal(inflater, R.layout.item_video_list, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the root is returned detached.
   */
  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoListBinding>inflateInternal(inflater, R.layout.item_video_list, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_video_list.
   */
  public static ItemVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideoListBinding)bind(component, view, R.layout.item_video_list);
  }
}
