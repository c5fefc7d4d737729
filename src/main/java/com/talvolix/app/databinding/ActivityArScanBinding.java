/*
 * Holds the views of the scan screen layout: a FrameLayout, the ImageView ivFinish, a camera
 * PreviewView and a ShapeableImageView. Instances are made only through the static inflate and
 * bind methods, which delegate to ViewDataBinding with R.layout.activity_ar_scan; the shorter
 * overloads supply DataBindingUtil's default component. No variables are declared, so the binding
 * only gives typed access to views.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityArScanBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final ShapeableImageView scanView;

  /**
   * The four view parameters arrive from the subclass already located; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ActivityArScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView ivFinish, PreviewView preview,
      ShapeableImageView scanView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ivFinish = ivFinish;
    this.preview = preview;
    this.scanView = scanView;
  }

  @NonNull
  public static ActivityArScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the matching binding, attaching
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityArScanBinding>inflateInternal(inflater, R.layout.activity_ar_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view.
    return ViewDataBinding.<ActivityArScanBinding>inflateInternal(inflater, R.layout.activity_ar_scan, null, false, component);
  }

  public static ActivityArScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast narrows the base type returned by bind.
    return (ActivityArScanBinding)bind(component, view, R.layout.activity_ar_scan);
  }
}
