/*
 * Declares the typed handle for the paper screen layout: two ImageViews, a ConstraintLayout title
 * bar and a BasicWebView. Instances are made only by the static inflate and bind methods, which
 * delegate to ViewDataBinding with R.layout.activity_digit_paper; the overloads without a
 * component pass DataBindingUtil's default component. No bindable variables are declared, so the
 * binding only gives access to views.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;
import com.talvolix.app.customclass.basicwebview.BasicWebView;

public abstract class ActivityDigitPaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final BasicWebView wvContent;

  /**
   * Receives views the subclass has already located; _localFieldCount is forwarded to
   * ViewDataBinding as the observed-field count.
   */
  protected ActivityDigitPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFinish, ImageView ivShare, ConstraintLayout titleBar, BasicWebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFinish = ivFinish;
    this.ivShare = ivShare;
    this.titleBar = titleBar;
    this.wvContent = wvContent;
  }

  @NonNull
  public static ActivityDigitPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDigitPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns this binding, attaching only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityDigitPaperBinding>inflateInternal(inflater, R.layout.activity_digit_paper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDigitPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDigitPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the root view.
    return ViewDataBinding.<ActivityDigitPaperBinding>inflateInternal(inflater, R.layout.activity_digit_paper, null, false, component);
  }

  public static ActivityDigitPaperBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from activity_digit_paper.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDigitPaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base bind returns.
    return (ActivityDigitPaperBinding)bind(component, view, R.layout.activity_digit_paper);
  }
}
