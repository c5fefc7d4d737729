/*
 * Holds the typed views of activity_webviewimage: the image ViewPager and the TextView for its
 * index. The static inflate and bind methods are the entry points. Each overload without a
 * component forwards to its twin with DataBindingUtil's default component, and the twin passes
 * R.layout.activity_webviewimage to inflateInternal, or for bind, to the base bind method.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvolix.app.R;

/**
 * Binds activity_webviewimage: an image pager with a position label.
 */
public abstract class ActivityWebviewimageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views are final and set only here; the subclass passes them in after mapBindings has found
   * them.
   */
  protected ActivityWebviewimageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvIndex, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIndex = tvIndex;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityWebviewimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewimageBinding>inflateInternal(inflater, R.layout.activity_webviewimage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without a parent's layout params and
    // is not attached.
    return ViewDataBinding.<ActivityWebviewimageBinding>inflateInternal(inflater, R.layout.activity_webviewimage, null, false, component);
  }

  public static ActivityWebviewimageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewimageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view comes from the activity_webviewimage layout.
    return (ActivityWebviewimageBinding)bind(component, view, R.layout.activity_webviewimage);
  }
}
