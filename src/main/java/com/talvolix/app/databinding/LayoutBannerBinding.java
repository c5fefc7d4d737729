/*
 * Keeps a banner page's poster and title as public final fields. Static inflate and bind helpers
 * all pass R.layout.layout_banner to the library. The subclass finds the two views and gives them
 * to the protected constructor.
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
 * Binds layout_banner, one banner page: a poster with its title.
 */
public abstract class LayoutBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final TextView tvTitle;

  /**
   * The poster comes before the title in the parameter list.
   */
  protected LayoutBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPoster, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPoster = ivPoster;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component; pass false for attachToRoot when the caller adds the page itself.
   */
  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBannerBinding>inflateInternal(inflater, R.layout.layout_banner, root, attachToRoot, component);
  }

  /**
   * Returns a detached page with no parent layout parameters.
   */
  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBannerBinding>inflateInternal(inflater, R.layout.layout_banner, null, false, component);
  }

  /**
   * Wraps a banner view that was already inflated.
   */
  public static LayoutBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBannerBinding)bind(component, view, R.layout.layout_banner);
  }
}
