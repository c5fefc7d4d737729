/*
 * Declares the typed handle for the header_news_banner layout and exposes its Banner view as
 * newsBanner. Static factories create the handle: each inflate overload passes the layout id to
 * ViewDataBinding.inflateInternal, and the overloads without a component supply DataBindingUtil's
 * default one. bind wraps an already inflated view through the base class's bind lookup.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;
import com.youth.banner.Banner;

public abstract class HeaderNewsBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner newsBanner;

  protected HeaderNewsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner newsBanner) {
    // _localFieldCount is the number of observable fields the concrete binding tracks;
    // HeaderNewsBannerBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.newsBanner = newsBanner;
  }

  @NonNull
  public static HeaderNewsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderNewsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderNewsBannerBinding>inflateInternal(inflater, R.layout.header_news_banner, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderNewsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderNewsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must add the root to
    // a hierarchy itself.
    return ViewDataBinding.<HeaderNewsBannerBinding>inflateInternal(inflater, R.layout.header_news_banner, null, false, component);
  }

  public static HeaderNewsBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderNewsBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from header_news_banner, because the base bind
    // picks the concrete class by that layout id.
    return (HeaderNewsBannerBinding)bind(component, view, R.layout.header_news_banner);
  }
}
