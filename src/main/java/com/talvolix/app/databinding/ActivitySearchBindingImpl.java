/*
 * Keeps the search screen's keyword EditText and the view model's keyword field in step in both
 * directions, and resolves the other search views into typed fields. setVm, or a change reported
 * for the observed keyword field, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock, re-registers the keyword field, writes its
 * value into the EditText and, on a full invalidation, attaches the text watcher. Typing in the
 * EditText goes back through the inverse listener into vm.keyword.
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
import com.talvolix.app.vm.SearchViewModel;

/**
 * Binds activity_search to a SearchViewModel: the keyword field is two-way bound to vm.keyword.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings fills, and the constructor's
        // casts must use the same slots: for example, lv_search_bar at 2 becomes the LinearLayout
        // argument bindings[2]. The EditText in slot 1 is not listed, so it is found by its tag,
        // which is why the constructor clears that tag.
        sViewsWithIds.put(R.id.lv_search_bar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.ly_search_histroy, 6);
        sViewsWithIds.put(R.id.iv_trash, 7);
        sViewsWithIds.put(R.id.flow_layout, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etKeywordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into vm.keyword
            String text = TextViewBindingAdapter.getTextString(etKeyword);
            // Reads mVm once, so the null check and the write use the same instance; with no view
            // model or no keyword field, the typed text is dropped.
            SearchViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmKeyword = vm.getKeyword();
                if (vmKeyword != null) {
                    vmKeyword.set(text);
                }
            }
        }
    };

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array: the root in slot 0, the EditText in slot 1 and
        // the nine ids above in slots 2 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, vm.keyword, is registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.chip.ChipGroup) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.etKeyword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, the full-invalidation bit; it passes the 0x7 test in
                // executeBindings, so the keyword is re-read, and it is the only bit that installs
                // the text watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false, so the caller learns the
        // variable does not belong to this layout.
        if (5 == variableId) {
            setVm((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SearchViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks a new view model; 0x2 & 0x7 is 2, so the next pass reads keyword from
            // the new instance.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableField that executeBindings registers with
                // updateRegistration(0, ...).
                return onChangeVmKeyword((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmKeyword(ObservableField<String> VmKeyword, int fieldId) {
        // Only fieldId 0 sets the keyword bit and returns true, which lets the base class schedule
        // a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a bit set by another thread
            // during this pass stays for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel vm = mVm;
        ObservableField<String> vmKeyword = null;
        String vmKeywordGet = null;

        // 0x7 covers all three bits, so a change to the keyword, a new vm or a full invalidation
        // each re-read the text.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    vmKeyword = vm.getKeyword();
                }
                // Runs even when vmKeyword is null, so that a listener left on a previous view
                // model's field is replaced or removed.
                updateRegistration(0, vmKeyword);
                if (vmKeyword != null) {
                    vmKeywordGet = vmKeyword.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.etKeyword, vmKeywordGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on full invalidation, so the watcher is attached once and not on every
            // keyword change.
            TextViewBindingAdapter.setTextWatcher(this.etKeyword, null, null, null, etKeywordandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.keyword
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
