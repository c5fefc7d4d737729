/*
 * Declares typed handles for the news detail views and a slot for the view model, plus factory
 * methods that inflate or bind activity_news_detail and return an instance of a subclass. Each
 * view handle is final and is set once by the constructor from the subclass's slot mapping. mVm
 * changes only through the abstract setVm, which a subclass implements to store the value and
 * schedule a rebind. The inflate overloads that take no component fall back to DataBindingUtil's
 * default component.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;
import com.talvolix.app.customclass.basicwebview.BasicWebView;
import com.talvolix.app.vm.NewsDetailViewModel;
import com.jalmeto.widget.gstateview.GStateView;

/**
 * Binds activity_news_detail: the news title bar, the article web view and the thumb-up and share
 * row, driven by a NewsDetailViewModel.
 */
public abstract class ActivityNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumbUp;

  /**
   * A binding of the included title bar layout rather than a plain view, so its own bindings must
   * be invalidated and executed together with this one.
   */
  @NonNull
  public final LayoutTitleBarNewsBinding layoutTitle;

  @NonNull
  public final LinearLayout lyBottomShare;

  @NonNull
  public final TextView lyShareQq;

  @NonNull
  public final TextView lyShareWx;

  @NonNull
  public final LinearLayout lyThumbUp;

  @NonNull
  public final LinearLayout lyWeb;

  @NonNull
  public final GStateView stateView;

  @NonNull
  public final TextView tvThumbUp;

  @NonNull
  public final BasicWebView wvContent;

  /**
   * Holds the view model last passed to setVm; it stays null until then, and getVm returns it
   * unchanged.
   */
  @Bindable
  protected NewsDetailViewModel mVm;

  protected ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumbUp, LayoutTitleBarNewsBinding layoutTitle, LinearLayout lyBottomShare,
      TextView lyShareQq, TextView lyShareWx, LinearLayout lyThumbUp, LinearLayout lyWeb,
      GStateView stateView, TextView tvThumbUp, BasicWebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbUp = ivThumbUp;
    this.layoutTitle = layoutTitle;
    this.lyBottomShare = lyBottomShare;
    this.lyShareQq = lyShareQq;
    this.lyShareWx = lyShareWx;
    this.lyThumbUp = lyThumbUp;
    this.lyWeb = lyWeb;
    this.stateView = stateView;
    this.tvThumbUp = tvThumbUp;
    this.wvContent = wvContent;
  }

  /**
   * Implementations store vm in mVm and mark the binding dirty, so the views refresh on the next
   * binding pass.
   */
  public abstract void setVm(@Nullable NewsDetailViewModel vm);

  @Nullable
  public NewsDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, R.layout.activity_news_detail, root, attachToRoot, component);
  }

  /**
   * With no parent the layout is inflated unattached, so the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, R.layout.activity_news_detail, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_news_detail layout, because that layout id
   * decides which binding is created for it.
   */
  public static ActivityNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewsDetailBinding)bind(component, view, R.layout.activity_news_detail);
  }
}
