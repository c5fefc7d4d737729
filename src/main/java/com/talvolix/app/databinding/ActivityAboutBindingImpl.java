/*
 * Fills in the about screen binding: the constructor maps the inflated layout's views into an
 * array, hands the icon and the included title bar to the parent, and keeps the root LinearLayout
 * and the TextView that shows the version. Pending work is tracked in mDirtyFlags: setVersion,
 * title-bar changes and invalidateAll set bits under the object's lock and call requestRebind.
 * executeBindings takes and clears the flags, writes the version text when its bit or the
 * full-invalidate bit is set, then runs the title bar's bindings. Invalidation, pending checks and
 * the lifecycle owner are passed on to the title-bar binding as well.
 */
package com.talvolix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvolix.app.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four bound views in all; the root at index 0 contains the title-bar include, which is
        // placed at index 2 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar_common"},
            new int[] {2},
            new int[] {R.layout.layout_title_bar_common});
        sViewsWithIds = new SparseIntArray();
        // The icon has an id but no expression, so it is only looked up, landing at index 3.
        sViewsWithIds.put(R.id.ic_account, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from root: 0 is the root LinearLayout, 1 the version
        // TextView, 2 the title-bar binding and 3 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included title bar, which onFieldChange handles as local
        // field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.talvolix.app.databinding.LayoutTitleBarCommonBinding) bindings[2]
            );
        // Registers the title bar as a contained binding so this binding drives its rebinds.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Ensures the first binding pass writes the version text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing any pending bits with 0x4, which passes the 0x6
            // mask in executeBindings, so a full invalidate always rewrites the text.
            mDirtyFlags = 0x4L;
        }
        // The title bar must be invalidated too, because its bindings run from this object's
        // executeBindings.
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
        // Id 4 is the same id setVersion reports to notifyPropertyChanged; any other id is left
        // unset and the method returns false.
        if (4 == variableId) {
            setVersion((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVersion(@Nullable String Version) {
        this.mVersion = Version;
        synchronized(this) {
            // ORs in bit 0x2 so bits already pending are kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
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
                // Local field 0 is the only observed field; any other id returns false and marks
                // nothing.
                return onChangeLayoutTitle((com.talvolix.app.databinding.LayoutTitleBarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.talvolix.app.databinding.LayoutTitleBarCommonBinding LayoutTitle, int fieldId) {
        // Only field id 0 from the title bar sets bit 0x1; other field ids are ignored.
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
            // Reading and clearing under the lock means a setVersion that arrives during this pass
            // sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String version = mVersion;
        // Mask 0x6 covers the version bit 0x2 and the full-invalidate bit 0x4; after setVersion
        // the flags are 0x2, 0x2 & 0x6 = 0x2, so the text is set, while a title-bar change alone
        // (0x1) skips it.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, version);
        }
        // Runs the included title bar's pending bindings after this layout's own.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): version
        flag 2 (0x4L): null
    flag mapping end*/
}
