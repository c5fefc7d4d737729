/*
 * Declares the handle to the layout's root FrameLayout, which serves as the container, plus
 * factory methods that inflate or bind activity_retrieve_web_pwd. The layout has no variables, so
 * the binding carries only this one view. The overloads that take no component use
 * DataBindingUtil's default component.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;

/**
 * Binds activity_retrieve_web_pwd, whose root is the fragment container.
 */
public abstract class ActivityRetrieveWebPwdBinding extends ViewDataBinding {
  /**
   * The same view as the binding root, because the subclass reads it from slot 0.
   */
  @NonNull
  public final FrameLayout content;

  protected ActivityRetrieveWebPwdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static ActivityRetrieveWebPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRetrieveWebPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRetrieveWebPwdBinding>inflateInternal(inflater, R.layout.activity_retrieve_web_pwd, root, attachToRoot, component);
  }

  /**
   * With no parent the layout is inflated unattached, just like the three-argument overload with a
   * null root and false.
   */
  @NonNull
  public static ActivityRetrieveWebPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRetrieveWebPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRetrieveWebPwdBinding>inflateInternal(inflater, R.layout.activity_retrieve_web_pwd, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_retrieve_web_pwd layout, because that layout id
   * selects the binding.
   */
  public static ActivityRetrieveWebPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRetrieveWebPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRetrieveWebPwdBinding)bind(component, view, R.layout.activity_retrieve_web_pwd);
  }
}
