/*
 * Turns the starState boolean into the ivStar drawable using two dirty bits: 0x1 for starState and
 * 0x2 for a full invalidation. setStarState, reached directly or through setVariable, sets bit 0x1
 * and requests a rebind; invalidateAll sets bit 0x2. executeBindings snapshots and clears the bits
 * under the lock. If either bit is set, it picks the selected or the default favourite drawable
 * and hands it to ImageViewBindingAdapter.setImageDrawable.
 */
package com.talvolix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.talvolix.app.R;

/**
 * Binds layout_title_bar_news. ivStar shows newsdetail_iv_favourite_select when starState is true
 * and newsdetail_iv_favourite_default otherwise.
 */
public class LayoutTitleBarNewsBindingImpl extends LayoutTitleBarNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_star has no entry here: mapBindings finds it by its tag and puts it at slot 1, which
        // leaves these three ids at slots 2 to 4.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_font, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutTitleBarNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutTitleBarNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivStar is passed last as bindings[1], because the superclass orders its parameters by
        // name while slot 1 was assigned outside the id map.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.ivStar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 3 is the same id that setStarState passes to notifyPropertyChanged. The cast unboxes
        // variable, so it must be a non-null Boolean. Any other id returns false.
        if (3 == variableId) {
            setStarState((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStarState(boolean StarState) {
        // The field is written before the rebind is requested, so the next pass reads the new
        // value. Example: setStarState(true) sets bit 0x1, and executeBindings then loads
        // newsdetail_iv_favourite_select.
        this.mStarState = StarState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setStarState that arrives mid-update sets a
        // fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean starState = mStarState;
        android.graphics.drawable.Drawable starStateIvStarDrawable = null;

        // Mask 0x3 covers both bits, so a starState change and invalidateAll each reload the
        // drawable; with flags at 0, ivStar is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                // read starState ? @drawable/newsdetail_iv_favourite_select : @drawable/newsdetail_iv_favourite_default
                starStateIvStarDrawable = starState ? getDrawableFromResource(ivStar, R.drawable.newsdetail_iv_favourite_select) : getDrawableFromResource(ivStar, R.drawable.newsdetail_iv_favourite_default);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivStar, starStateIvStarDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): starState
        flag 1 (0x2L): null
    flag mapping end*/
}
