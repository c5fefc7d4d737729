/*
 * Keeps the retrieve form views and a RetrieveViewModel in step in both directions. In the forward
 * direction, executeBindings takes and clears the dirty mask and re-reads the observables whose
 * bits are set, registering observation of them. It then writes the mobile, password and code
 * fields, plus the error text and its visibility. In the reverse direction, three text watchers
 * are attached on a full pass. Each pushes an edit into the matching view model field, and that
 * field's change comes back through onFieldChange as a dirty bit. The included common title bar is
 * invalidated, handed the lifecycle owner and executed along with this binding.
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
import com.talvolix.app.vm.RetrieveViewModel;

/**
 * Binds activity_retrieve to a RetrieveViewModel: mobile, password and authCode are two-way, and
 * errorMsg drives the error text and its visibility.
 */
public class ActivityRetrieveBindingImpl extends ActivityRetrieveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: slot 0 is the root, slots 1 to 4 are the three edit texts and the error text
        // bound by expressions, slot 5 is the included title bar, and slots 6 to 8 come from the
        // id map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar_common"},
            new int[] {5},
            new int[] {R.layout.layout_title_bar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 6);
        sViewsWithIds.put(R.id.tv_getCode, 7);
        sViewsWithIds.put(R.id.rl_retrieve, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change of etCode once executeBindings has attached it; while mVm or
        // its authCode field is null, the edit stays only in the view.
        @Override
        public void onChange() {
            // push the edited text back into vm.authCode
            String text = TextViewBindingAdapter.getTextString(etCode);
            RetrieveViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmAuthCode = vm.getAuthCode();
                if (vmAuthCode != null) {
                    // Setting the field notifies its observer, which sets 0x10 and schedules a
                    // rebind that writes the same text back. TextViewBindingAdapter.setText
                    // returns early when the contents are unchanged, so the rebind does not
                    // disturb the view.
                    vmAuthCode.set(text);
                }
            }
        }
    };
    private InverseBindingListener etMobileandroidTextAttrChanged = new InverseBindingListener() {
        // Follows the same path as the code watcher; nothing is stored while mVm or its mobile
        // field is null.
        @Override
        public void onChange() {
            // push the edited text back into vm.mobile
            String text = TextViewBindingAdapter.getTextString(etMobile);
            RetrieveViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmMobile = vm.getMobile();
                if (vmMobile != null) {
                    vmMobile.set(text);
                }
            }
        }
    };
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Follows the same path for etPassword; a change stored here comes back as bit 0x8.
        @Override
        public void onChange() {
            // push the edited text back into vm.password
            String text = TextViewBindingAdapter.getTextString(etPassword);
            RetrieveViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmPassword = vm.getPassword();
                if (vmPassword != null) {
                    vmPassword.set(text);
                }
            }
        }
    };

    public ActivityRetrieveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRetrieveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, ids 0 to 4, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.talvolix.app.databinding.LayoutTitleBarCommonBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.etCode.setTag(null);
        this.etMobile.setTag(null);
        this.etPassword.setTag(null);
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvErrorMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every read and write mask (0x61, 0x64, 0x68, 0x70), and it is the
                // only bit that attaches the text watchers. So the first pass after construction
                // fills every view and also hooks up the edits that flow back.
                mDirtyFlags = 0x40L;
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
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id accepted for vm; any other id is refused with false.
        if (5 == variableId) {
            setVm((RetrieveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable RetrieveViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is in all four read masks but is not 0x40. A new view model therefore refreshes
            // the texts and the observer registrations without attaching the watchers again.
            mDirtyFlags |= 0x20L;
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
        // Each local field id maps to one bit, 1 shifted left by the id: id 0 gives 0x1 and id 4
        // gives 0x10. Id 1 is the title bar, which sits between the view model fields.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMobile((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeLayoutTitle((com.talvolix.app.databinding.LayoutTitleBarCommonBinding) object, fieldId);
            case 2 :
                return onChangeVmErrorMsg((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVmPassword((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeVmAuthCode((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMobile(ObservableField<String> VmMobile, int fieldId) {
        // Only fieldId 0, the id for a change of the whole observed object, marks the bit; other
        // ids return false and cause no rebind.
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
    private boolean onChangeVmErrorMsg(ObservableField<String> VmErrorMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword(ObservableField<String> VmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAuthCode(ObservableField<String> VmAuthCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a change made during this pass, such as one
            // from a watcher, set new bits for the next pass.
            mDirtyFlags = 0;
        }
        RetrieveViewModel vm = mVm;
        ObservableField<String> vmMobile = null;
        String vmMobileGet = null;
        ObservableField<String> vmErrorMsg = null;
        String vmErrorMsgGet = null;
        int vmErrorMsgVisibility = 0;
        ObservableField<String> vmPassword = null;
        String vmPasswordGet = null;
        ObservableField<String> vmAuthCode = null;
        String vmAuthCodeGet = null;

        // 0x7d covers every bit except 0x2, so a change only to the title bar reads nothing and
        // reaches only executeBindingsOn.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                    if (vm != null) {
                        vmMobile = vm.getMobile();
                    }
                    updateRegistration(0, vmMobile);
                    if (vmMobile != null) {
                        vmMobileGet = vmMobile.get();
                    }
            }
            // Example: an errorMsg change sets 0x4. That passes 0x7d and 0x64 only, so just the
            // error text and its visibility are rebuilt. A null or empty message hides the view
            // with GONE; any other text shows it.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (vm != null) {
                        vmErrorMsg = vm.getErrorMsg();
                    }
                    // Ties local field 2 to the current errorMsg observable, so later changes
                    // return through onFieldChange case 2.
                    updateRegistration(2, vmErrorMsg);
                    if (vmErrorMsg != null) {
                        vmErrorMsgGet = vmErrorMsg.get();
                    }
                    // read TextUtils.isEmpty(vm.errorMsg) ? View.GONE : View.VISIBLE
                    vmErrorMsgVisibility = android.text.TextUtils.isEmpty(vmErrorMsgGet) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (vm != null) {
                        vmPassword = vm.getPassword();
                    }
                    updateRegistration(3, vmPassword);
                    if (vmPassword != null) {
                        vmPasswordGet = vmPassword.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (vm != null) {
                        vmAuthCode = vm.getAuthCode();
                    }
                    updateRegistration(4, vmAuthCode);
                    if (vmAuthCode != null) {
                        vmAuthCodeGet = vmAuthCode.get();
                    }
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.etCode, vmAuthCodeGet);
        }
        // Only passes that carry 0x40, such as the first one after construction, attach the
        // watchers; field and view model changes leave them as they are.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, null, etCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etMobile, null, null, null, etMobileandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, etPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.etMobile, vmMobileGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, vmPasswordGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.tvErrorMessage, vmErrorMsgGet);
            // Text and visibility come from the same read inside one guarded block, so the two
            // cannot disagree.
            this.tvErrorMessage.setVisibility(vmErrorMsgVisibility);
        }
        // Runs the included title bar's pending bindings in the same pass.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mobile
        flag 1 (0x2L): layoutTitle
        flag 2 (0x4L): vm.errorMsg
        flag 3 (0x8L): vm.password
        flag 4 (0x10L): vm.authCode
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
