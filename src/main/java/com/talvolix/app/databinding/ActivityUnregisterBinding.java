/*
 * Declares the binding contract for the activity_unregister layout: two input fields, the error
 * and action texts, the included title bar as a nested binding, and the vm variable. Instances
 * come only from the static inflate and bind methods. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated ones, which pass
 * R.layout.activity_unregister to ViewDataBinding. The concrete subclass implements setVm and
 * turns the view model's observable fields into view updates.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;
import com.talvolix.app.vm.UnRegisterViewModel;

public abstract class ActivityUnregisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  /**
   * Held as the included layout's own binding, so its views are reached through layoutTitle rather
   * than directly.
   */
  @NonNull
  public final LayoutTitleBarCommonBinding layoutTitle;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvUnregister;

  /**
   * Written only by setVm in the concrete subclass, which also marks the binding dirty and
   * schedules a rebind.
   */
  @Bindable
  protected UnRegisterViewModel mVm;

  protected ActivityUnregisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etMobile, LayoutTitleBarCommonBinding layoutTitle,
      TextView tvErrorMessage, TextView tvGetCode, TextView tvUnregister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.layoutTitle = layoutTitle;
    this.tvErrorMessage = tvErrorMessage;
    this.tvGetCode = tvGetCode;
    this.tvUnregister = tvUnregister;
  }

  /**
   * Abstract so the subclass can set its vm dirty bit and request a rebind along with storing the
   * value.
   */
  public abstract void setVm(@Nullable UnRegisterViewModel vm);

  @Nullable
  public UnRegisterViewModel getVm() {
    // Null until setVm has been called with a view model.
    return mVm;
  }

  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnregisterBinding>inflateInternal(inflater, R.layout.activity_unregister, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root stays detached.
    return ViewDataBinding.<ActivityUnregisterBinding>inflateInternal(inflater, R.layout.activity_unregister, null, false, component);
  }

  public static ActivityUnregisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnregisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_unregister, the layout id passed to
    // ViewDataBinding.bind.
    return (ActivityUnregisterBinding)bind(component, view, R.layout.activity_unregister);
  }
}
