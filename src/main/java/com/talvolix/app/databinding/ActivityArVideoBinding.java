/*
 * Holds the video screen layout's single SuperPlayerView. Instances come only from the static
 * inflate and bind methods, which delegate to ViewDataBinding with R.layout.activity_ar_video; the
 * overloads without a component use DataBindingUtil's default component. No bindable variables are
 * declared.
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
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public abstract class ActivityArVideoBinding extends ViewDataBinding {
  @NonNull
  public final SuperPlayerView superVideoView;

  /**
   * Takes the player view already located by the subclass; _localFieldCount is forwarded to
   * ViewDataBinding.
   */
  protected ActivityArVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperPlayerView superVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.superVideoView = superVideoView;
  }

  @NonNull
  public static ActivityArVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns this binding, attaching only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityArVideoBinding>inflateInternal(inflater, R.layout.activity_ar_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityArVideoBinding>inflateInternal(inflater, R.layout.activity_ar_video, null, false, component);
  }

  public static ActivityArVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_ar_video; the cast narrows the ViewDataBinding
    // returned by bind.
    return (ActivityArVideoBinding)bind(component, view, R.layout.activity_ar_video);
  }
}
