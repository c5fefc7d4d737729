/*
 * Gives the login screen's eight views as public final fields: two text inputs, an image view, the
 * title bar and four text views. The static factories inflate activity_login or bind an existing
 * root, and all of them end in ViewDataBinding, which returns the concrete subclass under this
 * type. The overloads without a component argument use DataBindingUtil's default component, while
 * the deprecated ones pass theirs through unchanged.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;
import com.talvolix.app.customclass.CommonTitleBar;

/**
 * Binds activity_login: title bar, icon, user name and password fields and the login links.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRetrieve;

  /**
   * Arguments come in field order; the subclass casts each one from its own slot, for example
   * etPassword from slot 4.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPassword, EditText etUsername, ImageView ivIcon, CommonTitleBar titlebar,
      TextView tvErrorMessage, TextView tvLogin, TextView tvRegister, TextView tvRetrieve) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivIcon = ivIcon;
    this.titlebar = titlebar;
    this.tvErrorMessage = tvErrorMessage;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvRetrieve = tvRetrieve;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root's XML layout attributes give no layout params.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_login tree.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
