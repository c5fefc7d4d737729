/*
 * Declares the typed handle for the about screen layout: an icon view, the included title bar's
 * own binding and a bindable version string. Static inflate and bind methods turn a LayoutInflater
 * or an existing view into an instance through ViewDataBinding, always with
 * R.layout.activity_about; the overloads without a component pass DataBindingUtil's default
 * component. ActivityAboutBindingImpl supplies setVersion, which stores the value that getVersion
 * returns.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView icAccount;

  @NonNull
  public final LayoutTitleBarCommonBinding layoutTitle;

  @Bindable
  protected String mVersion;

  /**
   * Receives views the subclass has already located; _localFieldCount is passed straight to
   * ViewDataBinding as the number of observed fields.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView icAccount, LayoutTitleBarCommonBinding layoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icAccount = icAccount;
    this.layoutTitle = layoutTitle;
  }

  public abstract void setVersion(@Nullable String version);

  @Nullable
  public String getVersion() {
    return mVersion;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding for that layout.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_about; the cast is needed because the base bind
    // returns ViewDataBinding.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
