/*
 * Binds the registration screen's views to a RegisterViewModel in both directions. executeBindings
 * copies the view model's mobile, password, confirmPassword, authCode and errorMsg observables
 * into the edit texts and the error text. Four InverseBindingListener fields write user edits back
 * into the first four of those observables. Each observable change or setter sets a bit in
 * mDirtyFlags (mapped in the closing comment) and schedules a pass, and executeBindings rereads
 * only the fields whose masks hit. The included title bar binding is invalidated, rebound and
 * given the lifecycle owner along with this one.
 */
package com.talvolix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvolix.app.R;
import com.talvolix.app.vm.RegisterViewModel;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 is the number of binding slots: slot 0 is the root LinearLayout, which includes the
        // common title bar layout whose binding lands in slot 6, and the id-mapped views below
        // take slots 7 to 17; slots 1 to 5 are not listed here by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar_common"},
            new int[] {6},
            new int[] {R.layout.layout_title_bar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_getCode, 7);
        sViewsWithIds.put(R.id.et_inviteCode, 8);
        sViewsWithIds.put(R.id.rlyt_register, 9);
        sViewsWithIds.put(R.id.tv_register, 10);
        sViewsWithIds.put(R.id.cb_agree, 11);
        sViewsWithIds.put(R.id.tv_terms, 12);
        sViewsWithIds.put(R.id.tv_privacy, 13);
        sViewsWithIds.put(R.id.rlyt_login, 14);
        sViewsWithIds.put(R.id.tv_loginMessage, 15);
        sViewsWithIds.put(R.id.tv_login, 16);
        sViewsWithIds.put(R.id.tv_consultTel, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs whenever etCode's text changes. The new text goes into vm.authCode, whose set()
        // raises flag 0x20 and triggers a rebind that writes the same text back; the text adapter
        // leaves the view alone when the text is unchanged, so this does not loop. With no vm, or
        // a null authCode field, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // push the edited text back into vm.authCode
            String text = TextViewBindingAdapter.getTextString(etCode);
            RegisterViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmAuthCode = vm.getAuthCode();
                if (vmAuthCode != null) {
                    vmAuthCode.set(text);
                }
            }
        }
    };
    private InverseBindingListener etConfirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern as the etCode listener, storing into confirmPassword, whose set() raises
        // flag 0x1.
        @Override
        public void onChange() {
            // push the edited text back into vm.confirmPassword
            String text = TextViewBindingAdapter.getTextString(etConfirmPassword);
            RegisterViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmConfirmPassword = vm.getConfirmPassword();
                if (vmConfirmPassword != null) {
                    vmConfirmPassword.set(text);
                }
            }
        }
    };
    private InverseBindingListener etMobileandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern, storing into mobile, whose set() raises flag 0x2.
        @Override
        public void onChange() {
            // push the edited text back into vm.mobile
            String text = TextViewBindingAdapter.getTextString(etMobile);
            RegisterViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmMobile = vm.getMobile();
                if (vmMobile != null) {
                    vmMobile.set(text);
                }
            }
        }
    };
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern, storing into password, whose set() raises flag 0x10.
        @Override
        public void onChange() {
            // push the edited text back into vm.password
            String text = TextViewBindingAdapter.getTextString(etPassword);
            RegisterViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmPassword = vm.getPassword();
                if (vmPassword != null) {
                    vmPassword.set(text);
                }
            }
        }
    };

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 18 view and include references
        // that the private constructor casts into the base class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable listener slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.talvolix.app.databinding.LayoutTitleBarCommonBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Tags used to locate these views during mapping are cleared once the references are held.
        this.etCode.setTag(null);
        this.etConfirmPassword.setTag(null);
        this.etMobile.setTag(null);
        this.etPassword.setTag(null);
        // Registers the title bar binding as a child of this one, whose pending work
        // hasPendingBindings and executeBindingsOn then take into account.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvErrorMessage.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass installs the text watchers and fills every
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x80 alone is enough because every mask tested
                // in executeBindings includes it, and it replaces the all-ones start value along
                // with any earlier bits.
                mDirtyFlags = 0x80L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts too, so this reports true even when only the title bar
        // is dirty.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is recognised, and it is routed to setVm; any other id returns false
        // so the caller knows nothing was set.
        if (5 == variableId) {
            setVm((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable RegisterViewModel Vm) {
        // The field is written before the flag so that the next pass reads the new vm. Flag 0x40
        // is part of every field mask, so all five observables are reread and their listener slots
        // are moved to the new vm's fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: slot 2 is the title bar and the
        // others are view model fields. An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLayoutTitle((com.talvolix.app.databinding.LayoutTitleBarCommonBinding) object, fieldId);
            case 3 :
                return onChangeVmErrorMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmAuthCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmConfirmPassword(androidx.databinding.ObservableField<java.lang.String> VmConfirmPassword, int fieldId) {
        // A field id of 0 means the whole value changed, which is what ObservableField.set
        // reports. Returning true asks for a rebind with bit 0x1 set; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMobile(androidx.databinding.ObservableField<java.lang.String> VmMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.talvolix.app.databinding.LayoutTitleBarCommonBinding LayoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmErrorMsg(androidx.databinding.ObservableField<java.lang.String> VmErrorMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword(androidx.databinding.ObservableField<java.lang.String> VmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAuthCode(androidx.databinding.ObservableField<java.lang.String> VmAuthCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means that a change arriving during
            // this pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmConfirmPasswordGet = null;
        java.lang.String vmMobileGet = null;
        java.lang.String vmErrorMsgGetString = null;
        int vmErrorMsgVisibility = 0;
        com.talvolix.app.vm.RegisterViewModel vm = mVm;
        java.lang.String vmPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmAuthCode = null;
        androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
        androidx.databinding.ObservableField<java.lang.String> vmConfirmPassword = null;
        androidx.databinding.ObservableField<java.lang.String> vmMobile = null;
        java.lang.String vmAuthCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmErrorMsg = null;

        // 0xfb covers every bit from 0x1 to 0x80 except 0x4, so a change only in the title bar
        // skips all view model reads.
        if ((dirtyFlags & 0xfbL) != 0) {


            // 0xc1 combines vm replaced (0x40), full invalidate (0x80) and confirmPassword changed
            // (0x1). For example, after setVm the dirty value is 0x40, which matches this mask and
            // each of the other field masks.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read VmConfirmPassword
                    vmConfirmPassword = vm != null ? vm.getConfirmPassword() : null;
                    // Moves listener slot 0 to the current field, or drops it when the field or vm
                    // is null, so changes to a previous vm's field no longer dirty this binding.
                    updateRegistration(0, vmConfirmPassword);
                if (vmConfirmPassword != null) {
                    // read VmConfirmPassword.get()
                    vmConfirmPasswordGet = vmConfirmPassword.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read VmMobile
                    vmMobile = vm != null ? vm.getMobile() : null;
                    updateRegistration(1, vmMobile);
                if (vmMobile != null) {
                    // read VmMobile.get()
                    vmMobileGet = vmMobile.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read VmErrorMsg
                    vmErrorMsg = vm != null ? vm.getErrorMsg() : null;
                    updateRegistration(3, vmErrorMsg);
                if (vmErrorMsg != null) {
                    // read VmErrorMsg.get()
                    vmErrorMsgGetString = vmErrorMsg.get();
                }


                // A null or empty message gives GONE, and anything else gives VISIBLE. With vm
                // null the message stays null, so the error text is hidden.
                if ((dirtyFlags & 0xc8L) != 0) {
                        if((dirtyFlags & 0xc8L) != 0) {
                            dirtyFlags |= android.text.TextUtils.isEmpty(vmErrorMsgGetString) ? 0x200L : 0x100L;
                        }


                    // read android.text.TextUtils.isEmpty(VmErrorMsg.get().toString())? View.GONE : View.VISIBLE
                    vmErrorMsgVisibility = android.text.TextUtils.isEmpty(vmErrorMsgGetString) ? android.view.View.GONE : android.view.View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read VmPassword
                    vmPassword = vm != null ? vm.getPassword() : null;
                    updateRegistration(4, vmPassword);
                if (vmPassword != null) {
                    // read VmPassword.get()
                    vmPasswordGet = vmPassword.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read VmAuthCode
                    vmAuthCode = vm != null ? vm.getAuthCode() : null;
                    updateRegistration(5, vmAuthCode);
                if (vmAuthCode != null) {
                    // read VmAuthCode.get()
                    vmAuthCodeGet = vmAuthCode.get();
                }
            }
        }
        // Writes happen only after all reads. A value left null because vm or its field is null
        // clears the view's text.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, vmAuthCodeGet);
        }
        // Text watchers are attached only on a full-invalidate pass, since the listener objects
        // never change after construction.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, null, null, null, etConfirmPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, null, null, null, etMobileandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, etPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etConfirmPassword, vmConfirmPasswordGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, vmMobileGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, vmPasswordGet);
        }
        // Text and visibility share mask 0xc8, so the message and whether it shows are updated
        // together.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorMessage, vmErrorMsgGetString);
            this.tvErrorMessage.setVisibility(vmErrorMsgVisibility);
        }
        // The title bar is rebound last, on each pass, even when none of this binding's own bits
        // were set.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.confirmPassword
        flag 1 (0x2L): vm.mobile
        flag 2 (0x4L): layoutTitle
        flag 3 (0x8L): vm.errorMsg
        flag 4 (0x10L): vm.password
        flag 5 (0x20L): vm.authCode
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
        flag 8 (0x100L): android.text.TextUtils.isEmpty(vm.errorMsg.toString())? View.GONE : View.VISIBLE
        flag 9 (0x200L): android.text.TextUtils.isEmpty(vm.errorMsg.toString())? View.GONE : View.VISIBLE
    flag mapping end*/
}
