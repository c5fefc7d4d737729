/*
 * Exposes layout_webview's only view, webView of type BasicWebView, and static factories that
 * inflate that layout or recover the binding for a view inflated from it. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the ones that take it.
 * Each of those reaches ViewDataBinding with R.layout.layout_webview.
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
import com.talvolix.app.customclass.basicwebview.BasicWebView;

/**
 * Binds layout_webview: a single web view.
 */
public abstract class LayoutWebviewBinding extends ViewDataBinding {
  @NonNull
  public final BasicWebView webView;

  /**
   * webView is final and set only here, so a binding refers to the same web view instance for its
   * whole lifetime.
   */
  protected LayoutWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BasicWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWebviewBinding>inflateInternal(inflater, R.layout.layout_webview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root's layout_ attributes are not applied, and
    // the caller must add the view itself.
    return ViewDataBinding.<LayoutWebviewBinding>inflateInternal(inflater, R.layout.layout_webview, null, false, component);
  }

  public static LayoutWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutWebviewBinding)bind(component, view, R.layout.layout_webview);
  }
}
