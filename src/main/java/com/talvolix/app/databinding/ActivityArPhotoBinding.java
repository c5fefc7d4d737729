/*
 * Abstract data-binding type for the activity_ar_photo layout that exposes its SmartCameraView as
 * a final field. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_ar_photo, and every bind overload ends in ViewDataBinding.bind with the same
 * layout id. The concrete object returned is created inside the data-binding library, so callers
 * only ever see this abstract type.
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

import me.pqpo.smartcameralib.SmartCameraView;

public abstract class ActivityArPhotoBinding extends ViewDataBinding {
  @NonNull
  public final SmartCameraView cameraView;

  /**
   * _localFieldCount is handed straight to ViewDataBinding; the subclass passes 0 because it
   * observes no fields.
   */
  protected ActivityArPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartCameraView cameraView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
  }

  @NonNull
  public static ActivityArPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArPhotoBinding>inflateInternal(inflater, R.layout.activity_ar_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default component as the three-argument form, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root's XML layout_width and layout_height cannot be
    // resolved into layout params.
    return ViewDataBinding.<ActivityArPhotoBinding>inflateInternal(inflater, R.layout.activity_ar_photo, null, false, component);
  }

  public static ActivityArPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_ar_photo, because ViewDataBinding.bind
    // selects the binding class by that layout id.
    return (ActivityArPhotoBinding)bind(component, view, R.layout.activity_ar_photo);
  }
}
