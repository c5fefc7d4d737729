/*
 * Adapts the pull-to-refresh base class to a RecyclerView. The base builds the list through
 * createRefreshableView, scrolls it vertically, and calls the two readiness checks to decide
 * whether a pull may start at the top or the bottom edge.
 */
package com.talvolix.app.customclass;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToRefreshRecyclerView extends
        PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context, Mode mode,
                                 AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    public PullToRefreshRecyclerView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new RecyclerView(context, attrs);
    }

    @Override
    public boolean isReadyForPullEnd() {
        // Compares the last attached child's bottom with the RecyclerView's bottom; with no
        // children getChildAt(-1) gives null, so the pull-up is refused.
        View view = getRefreshableView().getChildAt(getRefreshableView().getChildCount() - 1);
        if (view != null) {
            return getRefreshableView().getBottom() >= view.getBottom();
        }
        return false;
    }

    @Override
    protected boolean isReadyForPullStart() {
        // Ready when the first attached child's top is not above the RecyclerView's top; an empty
        // list cannot start a pull-down.
        View view = getRefreshableView().getChildAt(0);
        if (view != null) {
            return view.getTop() >= getRefreshableView().getTop();
        }
        return false;
    }

}
