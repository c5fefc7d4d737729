/*
 * Declares the data-binding holder for the activity_register layout, a registration form. It has
 * mobile, code, password, confirm-password and invite-code fields, an agreement checkbox, several
 * text actions and an included common title bar. Besides the views it holds one bindable variable,
 * a RegisterViewModel, which the concrete subclass takes through setVm. Instances come from the
 * data-binding runtime via inflateInternal or bind, keyed on the layout ID. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take
 * one.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;
import com.talvolix.app.vm.RegisterViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    @Nullable

    @Bindable
    protected RegisterViewModel mVm;

    @NonNull
    public final AppCompatCheckBox cbAgree;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etConfirmPassword;

    @NonNull
    public final EditText etInviteCode;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final EditText etPassword;

    /**
     * Nested binding for the included title bar, not a plain View.
     */
    @NonNull
    public final LayoutTitleBarCommonBinding layoutTitle;

    @NonNull
    public final RelativeLayout rlytLogin;

    @NonNull
    public final RelativeLayout rlytRegister;

    @NonNull
    public final TextView tvConsultTel;

    @NonNull
    public final TextView tvErrorMessage;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvLoginMessage;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final TextView tvTerms;

    /**
     * Only stores the views. The view model stays null here and is assigned later through setVm.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatCheckBox cbAgree, EditText etCode, EditText etConfirmPassword, EditText etInviteCode,
                                      EditText etMobile, EditText etPassword, LayoutTitleBarCommonBinding layoutTitle,
                                      RelativeLayout rlytLogin, RelativeLayout rlytRegister, TextView tvConsultTel, TextView tvErrorMessage,
                                      TextView tvGetCode, TextView tvLogin, TextView tvLoginMessage, TextView tvPrivacy,
                                      TextView tvRegister, TextView tvTerms) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgree = cbAgree;
        this.etCode = etCode;
        this.etConfirmPassword = etConfirmPassword;
        this.etInviteCode = etInviteCode;
        this.etMobile = etMobile;
        this.etPassword = etPassword;
        this.layoutTitle = layoutTitle;
        this.rlytLogin = rlytLogin;
        this.rlytRegister = rlytRegister;
        this.tvConsultTel = tvConsultTel;
        this.tvErrorMessage = tvErrorMessage;
        this.tvGetCode = tvGetCode;
        this.tvLogin = tvLogin;
        this.tvLoginMessage = tvLoginMessage;
        this.tvPrivacy = tvPrivacy;
        this.tvRegister = tvRegister;
        this.tvTerms = tvTerms;
    }

    /**
     * Left to the concrete subclass; afterwards getVm returns whatever mVm holds.
     */
    public abstract void setVm(@Nullable RegisterViewModel vm);

    @Nullable
    public RegisterViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        // The caller's root and attachToRoot go straight to the inflater.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // No parent, so the returned root is not attached anywhere.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }

    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for the view by the activity_register layout ID and casts it to
        // this type.
        return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
    }
}
