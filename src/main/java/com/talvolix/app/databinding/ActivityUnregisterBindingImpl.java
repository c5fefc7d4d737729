/*
 * Concrete binding for the unregister screen that keeps the mobile, code and error views in step
 * with the vm's observable fields in both directions. Field and variable changes only OR bits into
 * mDirtyFlags (0x1 mobile, 0x4 error message, 0x8 auth code, 0x10 vm, 0x20 full refresh) and
 * request a rebind. executeBindings later takes and clears those bits and reapplies just the
 * affected views. Typed text flows back through two inverse listeners into vm.mobile and
 * vm.authCode. The included title bar is invalidated, checked, given the lifecycle owner and
 * executed along with this binding.
 */
package com.talvolix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvolix.app.R;

public class ActivityUnregisterBindingImpl extends ActivityUnregisterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all; the title bar include hangs off the root (index 0) and lands in slot
        // 4 as its own binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar_common"},
            new int[] {4},
            new int[] {R.layout.layout_title_bar_common});
        // Only the two action texts are mapped by resource id, into slots 5 and 6; slots 1 to 3
        // hold the edit texts and error text, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_getCode, 5);
        sViewsWithIds.put(R.id.tv_unregister, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Once the watcher is installed, this runs whenever etCode's text changes and copies the
        // text into vm.authCode; with no vm or no authCode field, the text is dropped. The set
        // raises flag 0x8, and the rebind writes back the same string, which the adapter leaves
        // alone when the text already matches.
        @Override
        public void onChange() {
            // Inverse of vm.authCode.get()
            //         is vm.authCode.set(text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // vm
            com.talvolix.app.vm.UnRegisterViewModel vm = mVm;
            // vm.authCode
            androidx.databinding.ObservableField<java.lang.String> vmAuthCode = null;

            if (vm != null) {

                vmAuthCode = vm.getAuthCode();

                if (vmAuthCode != null) {

                    vmAuthCode.set(text);
                }
            }
        }
    };
    /**
     * Same pattern for etMobile: typed text goes into vm.mobile, raising flag 0x1 for the next
     * pass; a null vm or mobile field drops it.
     */
    private androidx.databinding.InverseBindingListener etMobileandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mobile.get()
            //         is vm.mobile.set(text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobile);
            // localize variables for thread safety
            // vm.mobile
            androidx.databinding.ObservableField<java.lang.String> vmMobile = null;
            // vm
            com.talvolix.app.vm.UnRegisterViewModel vm = mVm;

            if (vm != null) {

                vmMobile = vm.getMobile();

                if (vmMobile != null) {

                    vmMobile.set(text);
                }
            }
        }
    };
    // Stale state flags for reuse
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUnregisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, covering the root, the five views and the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUnregisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields are the observable slots onFieldChange switches over: 0 vm.mobile, 1
        // layoutTitle, 2 vm.errorMsg, 3 vm.authCode. Note that etCode comes from slot 2 and
        // etMobile from slot 1, the reverse of the parameter order.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.talvolix.app.databinding.LayoutTitleBarCommonBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.etCode.setTag(null);
        this.etMobile.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.layoutTitle);
        this.tvErrorMessage.setTag(null);
        setRootTag(root);
        // Sets 0x20, which falls inside every mask in executeBindings, so the first pass reads all
        // vm fields and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x20 already covers every mask the other bits
                // would select.
                mDirtyFlags = 0x20L;
        }
        // Cascades so the title bar is fully refreshed as well.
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
        // Pending work in the include counts too, because the include is executed from this
        // binding's executeBindings.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the same id setVm passes to notifyPropertyChanged; any other id is reported as not
        // set.
        if (5 == variableId) {
            setVm((com.talvolix.app.vm.UnRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.talvolix.app.vm.UnRegisterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 appears in the 0x31, 0x34 and 0x38 masks, so a new vm re-reads and re-registers
            // all three of its fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Listeners
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration ids used in executeBindings; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLayoutTitle((com.talvolix.app.databinding.LayoutTitleBarCommonBinding) object, fieldId);
            case 2 :
                return onChangeVmErrorMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmAuthCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMobile(androidx.databinding.ObservableField<java.lang.String> VmMobile, int fieldId) {
        // Only fieldId 0, the whole-value notification, sets the bit; notifications with other ids
        // return false and trigger nothing. The other three helpers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.talvolix.app.databinding.LayoutTitleBarCommonBinding LayoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmErrorMsg(androidx.databinding.ObservableField<java.lang.String> VmErrorMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAuthCode(androidx.databinding.ObservableField<java.lang.String> VmAuthCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int vmErrorMsgVisibility = 0;
        boolean vmErrorMsgEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> vmAuthCode = null;
        java.lang.String vmMobileGet = null;
        java.lang.String vmErrorMsgGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmErrorMsg = null;
        androidx.databinding.ObservableField<java.lang.String> vmMobile = null;
        java.lang.String vmAuthCodeGet = null;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own rebind, instead of being wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvolix.app.vm.UnRegisterViewModel vm = mVm;

        // 0x3d combines the field bits 0x1, 0x4 and 0x8 with vm 0x10 and refresh 0x20, so a
        // title-bar-only change (0x2) skips every read here.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.mobile
                        vmMobile = vm.getMobile();
                    }
                    // Called even when vmMobile is null, so slot 0 tracks the current vm's mobile
                    // field, or nothing if there is none.
                    updateRegistration(0, vmMobile);


                    if (vmMobile != null) {
                        // read vm.mobile.get()
                        vmMobileGet = vmMobile.get();
                    }
            }
            // Example: an errorMsg change alone gives dirtyFlags 0x4, which passes 0x3d and 0x34
            // but fails 0x31 and 0x38, so only the error text and its visibility are recomputed
            // and set.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.errorMsg
                        vmErrorMsg = vm.getErrorMsg();
                    }
                    updateRegistration(2, vmErrorMsg);


                    if (vmErrorMsg != null) {
                        // read vm.errorMsg.get()
                        vmErrorMsgGet = vmErrorMsg.get();
                    }


                    // read TextUtils.isEmpty(vm.errorMsg.get())
                    vmErrorMsgEmpty = android.text.TextUtils.isEmpty(vmErrorMsgGet);
                if((dirtyFlags & 0x34L) != 0) {
                    if(vmErrorMsgEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read TextUtils.isEmpty(vm.errorMsg.get()) ? View.INVISIBLE : View.VISIBLE
                    vmErrorMsgVisibility = vmErrorMsgEmpty ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.authCode
                        vmAuthCode = vm.getAuthCode();
                    }
                    updateRegistration(3, vmAuthCode);


                    if (vmAuthCode != null) {
                        // read vm.authCode.get()
                        vmAuthCodeGet = vmAuthCode.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, vmAuthCodeGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Watchers are attached only on a full refresh (0x20), because the listener fields
            // never change; setting a new vm does not reinstall them.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, null, null, null, etMobileandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, vmMobileGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorMessage, vmErrorMsgGet);
            // A null or empty message gives INVISIBLE, which still reserves the view's space, so
            // the layout does not shift when an error appears.
            this.tvErrorMessage.setVisibility(vmErrorMsgVisibility);
        }
        // Called on every pass after this layout's own updates; the include applies only what it
        // has pending.
        executeBindingsOn(layoutTitle);
    }
    /* flag mapping
        flag 0 (0x1L): vm.mobile
        flag 1 (0x2L): layout_title
        flag 2 (0x4L): vm.errorMsg
        flag 3 (0x8L): vm.authCode
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
        flag 6 (0x40L): TextUtils.isEmpty(vm.errorMsg.get()) ? View.INVISIBLE : View.VISIBLE
        flag 7 (0x80L): TextUtils.isEmpty(vm.errorMsg.get()) ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
