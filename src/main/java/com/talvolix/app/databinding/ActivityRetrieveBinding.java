/*
 * Declares the retrieve screen's binding. A subclass constructor hands in the view references and
 * the included title bar binding, which are held as final fields, and mVm holds the
 * RetrieveViewModel that the abstract setVm stores. The static inflate methods build the view tree
 * from R.layout.activity_retrieve and return its binding, while bind attaches a binding to a tree
 * already inflated from that layout.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;
import com.talvolix.app.vm.RetrieveViewModel;

public abstract class ActivityRetrieveBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LayoutTitleBarCommonBinding layoutTitle;

  @NonNull
  public final RelativeLayout rlRetrieve;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Marked Bindable so that a subclass can notify on it; it is null until setVm runs, and getVm
   * returns it as is.
   */
  @Bindable
  protected RetrieveViewModel mVm;

  protected ActivityRetrieveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etMobile, EditText etPassword, ImageView ivIcon,
      LayoutTitleBarCommonBinding layoutTitle, RelativeLayout rlRetrieve, TextView tvErrorMessage,
      TextView tvGetCode) {
    // _localFieldCount sets how many observable listener slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.ivIcon = ivIcon;
    this.layoutTitle = layoutTitle;
    this.rlRetrieve = rlRetrieve;
    this.tvErrorMessage = tvErrorMessage;
    this.tvGetCode = tvGetCode;
  }

  public abstract void setVm(@Nullable RetrieveViewModel vm);

  @Nullable
  public RetrieveViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityRetrieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; with attachToRoot false, the caller is left to add the
    // returned root view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRetrieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRetrieveBinding>inflateInternal(inflater, R.layout.activity_retrieve, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRetrieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRetrieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout parameters are applied and the view is not attached
    // anywhere.
    return ViewDataBinding.<ActivityRetrieveBinding>inflateInternal(inflater, R.layout.activity_retrieve, null, false, component);
  }

  @NonNull
  public static ActivityRetrieveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRetrieveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from activity_retrieve.
    return (ActivityRetrieveBinding)bind(component, view, R.layout.activity_retrieve);
  }
}
