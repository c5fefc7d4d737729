/*
 * Connects the fragment_person layout to its views and keeps the included title bar binding in
 * step with this one. The constructor maps the inflated tree into a five-slot array, passes the
 * slots to the base class, registers the title bar as a contained binding, and then calls
 * invalidateAll. After that, invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding and then forward to layoutTitle, so the two rebind
 * together. mDirtyFlags is read and written only inside synchronized(this).
 */
package com.talvolix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;

/**
 * Concrete binding for fragment_person. It has no variables; the included layout binds with it.
 */
public class FragmentPersonBindingImpl extends FragmentPersonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has five slots: 0 is the root, 1 is the include, and 2 to 4 are the views
        // found by id. setIncludes(0, ...) says the include sits inside the view in slot 0 and
        // that its binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar_common"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar_common});
        // Views that have an id but no expression get fixed slots here so mapBindings can place
        // them: iv_user in slot 2, tv_username in slot 3 and recyclerView in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user, 2);
        sViewsWithIds.put(R.id.tv_username, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Local field 0 becomes the watcher for layoutTitle once
        // setContainedBinding registers it below, and that is how title bar changes reach
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.talvolix.app.databinding.LayoutTitleBarCommonBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x2 so the next executeBindings pass runs. Field initializers run
                // before this constructor body, so this call also replaces the all-ones starting
                // value.
                mDirtyFlags = 0x2L;
        }
        // Forwarding here stops the title bar's views from staying stale when only the outer
        // binding is invalidated.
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
        // The title bar is checked outside the lock, so pending work there still counts as pending
        // here.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar's observers then follow the same lifecycle as this binding.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.talvolix.app.databinding.LayoutTitleBarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.talvolix.app.databinding.LayoutTitleBarCommonBinding LayoutTitle, int fieldId) {
        // Only field id 0 sets flag 0x1 and returns true, which asks for a rebind. Every other
        // field id is ignored.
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
        synchronized(this) {
            // Flags are cleared before the work is done, so a change that arrives during the pass
            // marks the binding dirty again and is not lost. executeBindingsOn then runs the title
            // bar's pending bindings in the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
