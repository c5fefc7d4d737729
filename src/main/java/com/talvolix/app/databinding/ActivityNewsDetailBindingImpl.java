/*
 * Keeps the news detail views in step with a NewsDetailViewModel through a bit mask of dirty
 * flags. setVm, invalidateAll and onFieldChange only set bits and request a rebind.
 * executeBindings later takes and clears the mask under the lock, re-reads only the observables
 * whose bits are set, and re-registers observation of them. It then writes the thumb-up text, the
 * thumb-up icon alpha and the title bar's star state. The included title bar binding is
 * invalidated, handed the lifecycle owner and executed together with this one.
 */
package com.talvolix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvolix.app.R;
import com.talvolix.app.vm.NewsDetailViewModel;

/**
 * Binds activity_news_detail to a NewsDetailViewModel: thumbUpNum is the thumb-up text,
 * thumbUpState dims the thumb-up icon until praised, and starState goes to the title bar.
 */
public class ActivityNewsDetailBindingImpl extends ActivityNewsDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: slot 0 is the root, slots 1 and 2 are the thumb-up text and icon bound by
        // expressions, slot 3 is the included title bar, and slots 4 to 10 come from the id map
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include lives inside the view in slot 0, and its binding lands in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar_news"},
            new int[] {3},
            new int[] {R.layout.layout_title_bar_news});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stateView, 4);
        sViewsWithIds.put(R.id.wv_content, 5);
        sViewsWithIds.put(R.id.ly_web, 6);
        sViewsWithIds.put(R.id.ly_thumb_up, 7);
        sViewsWithIds.put(R.id.ly_bottom_share, 8);
        sViewsWithIds.put(R.id.ly_share_qq, 9);
        sViewsWithIds.put(R.id.ly_share_wx, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, ids 0 to 3, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (com.talvolix.app.databinding.LayoutTitleBarNewsBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.jalmeto.widget.gstateview.GStateView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.talvolix.app.customclass.basicwebview.BasicWebView) bindings[5]
            );
        this.ivThumbUp.setTag(null);
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvThumbUp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask that executeBindings checks (0x3e, 0x32, 0x34, 0x38), so
                // the next pass re-reads and rewrites all three values; assigning instead of
                // OR-ing loses nothing.
                mDirtyFlags = 0x20L;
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
        // The child binding keeps its own flags, so pending work there counts even when this mask
        // is clear.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id this binding accepts for vm; any other id returns false, so the caller
        // learns it is not a variable of this layout.
        if (5 == variableId) {
            setVm((NewsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable NewsDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is in all three read masks, so a new view model refreshes every value and moves
            // the observer registrations onto its own fields.
            mDirtyFlags |= 0x10L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.talvolix.app.databinding.LayoutTitleBarNewsBinding) object, fieldId);
            case 1 :
                return onChangeVmThumbUpNum((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmThumbUpState((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeVmStarState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.talvolix.app.databinding.LayoutTitleBarNewsBinding LayoutTitle, int fieldId) {
        // Only fieldId 0, the id for a change of the whole observed object, marks the bit; any
        // other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmThumbUpNum(ObservableField<String> VmThumbUpNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmThumbUpState(ObservableField<Boolean> VmThumbUpState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStarState(ObservableBoolean VmStarState, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits, and the next pass picks it up instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsDetailViewModel vm = mVm;
        ObservableField<String> vmThumbUpNum = null;
        String vmThumbUpNumGet = null;
        ObservableField<Boolean> vmThumbUpState = null;
        boolean vmThumbUpStateGet = false;
        float vmThumbUpStateAlpha = 0f;
        ObservableBoolean vmStarState = null;
        boolean vmStarStateGet = false;

        // 0x3e covers bits 0x2 to 0x20. When only 0x1 is set, meaning just the title bar changed,
        // every read is skipped and only executeBindingsOn below runs.
        if ((dirtyFlags & 0x3eL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                    if (vm != null) {
                        vmThumbUpNum = vm.getThumbUpNum();
                    }
                    // Ties local field 1 to the current thumbUpNum observable, so its changes
                    // arrive at onFieldChange case 1 and set 0x2.
                    updateRegistration(1, vmThumbUpNum);
                    if (vmThumbUpNum != null) {
                        vmThumbUpNumGet = vmThumbUpNum.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (vm != null) {
                        vmThumbUpState = vm.getThumbUpState();
                    }
                    updateRegistration(2, vmThumbUpState);
                    if (vmThumbUpState != null) {
                        // Example: a change only to thumbUpState leaves flags 0x4. That passes
                        // 0x3e and 0x34 but not 0x32 or 0x38, so only the alpha is recomputed. A
                        // null state unboxes to false and gives 0.4f.
                        vmThumbUpStateGet = safeUnbox(vmThumbUpState.get());
                    }
                    // read safeUnbox(vm.thumbUpState) ? 1.0f : 0.4f
                    vmThumbUpStateAlpha = vmThumbUpStateGet ? 1.0f : 0.4f;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (vm != null) {
                        vmStarState = vm.getStarState();
                    }
                    updateRegistration(3, vmStarState);
                    if (vmStarState != null) {
                        vmStarStateGet = vmStarState.get();
                    }
            }
        }
        // Writes come after all reads, and each one is guarded by the same mask as its read, so a
        // view is touched only when its source value was re-read.
        if ((dirtyFlags & 0x34L) != 0) {
            this.ivThumbUp.setAlpha(vmThumbUpStateAlpha);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.layoutTitle.setStarState(vmStarStateGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvThumbUp, vmThumbUpNumGet);
        }
        // Runs the title bar binding's pending work in the same pass, after its star state was set
        // above.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): vm.thumbUpNum
        flag 2 (0x4L): vm.thumbUpState
        flag 3 (0x8L): vm.starState
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
