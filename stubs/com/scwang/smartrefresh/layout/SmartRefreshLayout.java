// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which the registry doesn't serve.
// Here: a ViewGroup whose first child (the content) fills it. A vertical pull past a threshold,
// starting where the content (and any visible view inside it) can't scroll further, or where the
// ScrollBoundaryDecider allows, starts a refresh (down) or a load-more (up); autoRefresh() and
// autoLoadMore() start them at once; finishRefresh()/finishLoadMore() return to None. No header
// or footer is drawn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Nothing animates here: autoRefresh and autoLoadMore call their listener before they return,
 * whereas the library first animates the header or footer open.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private ScrollBoundaryDecider decider;
    private RefreshState state = RefreshState.None;
    private final int touchSlop;
    private final float threshold;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 64 * context.getResources().getDisplayMetrics().density;
    }

    public RefreshState getState() {
        return state;
    }

    /**
     * The first child is always the content here, whereas the library takes a header, content and
     * footer from three XML children.
     */
    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(w, h);
        View c = content();
        if (c != null) {
            c.measure(MeasureSpec.makeMeasureSpec(w - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View c = content();
        if (c != null) {
            c.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
        }
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        this.decider = decider;
        return this;
    }

    /**
     * The state drops to None at once, whereas the library's finishRefresh waits a short delay and
     * animates the header closed first.
     */
    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) state = RefreshState.None;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) state = RefreshState.None;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || isBusy()) return false;
        state = RefreshState.Refreshing;
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || isBusy()) return false;
        state = RefreshState.Loading;
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        return true;
    }

    private boolean isBusy() {
        return state == RefreshState.Refreshing || state == RefreshState.Loading;
    }

    private boolean canRefresh() {
        View c = content();
        if (!enableRefresh || c == null) return false;
        return decider != null ? decider.canRefresh(c) : !canScroll(c, -1);
    }

    private boolean canLoadMore() {
        View c = content();
        if (!enableLoadMore || c == null) return false;
        return decider != null ? decider.canLoadMore(c) : !canScroll(c, 1);
    }

    /** Whether the view, or a visible view inside it, can still scroll that way (-1 up, 1 down). */
    private static boolean canScroll(View v, int direction) {
        if (v.canScrollVertically(direction)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View child = g.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isBusy()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                state = RefreshState.None;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startPull(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isBusy()) return false;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == RefreshState.None) startPull(dy);
                View c = content();
                if (c != null && state != RefreshState.None) c.setTranslationY(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                RefreshState pulled = state;
                state = RefreshState.None;
                if (content() != null) content().setTranslationY(0);
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                // A release needs a raw finger travel of 64 dp here, whereas the library compares
                // the dragged distance with the height of its header or footer.
                if (released && pulled == RefreshState.PullDownToRefresh && dy >= threshold) autoRefresh();
                if (released && pulled == RefreshState.PullUpToLoad && -dy >= threshold) autoLoadMore();
                return true;
            default:
                return true;
        }
    }

    /** Starts tracking a pull when the move passes the touch slop at an edge the content allows. */
    private boolean startPull(float dy) {
        if (dy > touchSlop && canRefresh()) {
            state = RefreshState.PullDownToRefresh;
        } else if (-dy > touchSlop && canLoadMore()) {
            state = RefreshState.PullUpToLoad;
        }
        return state != RefreshState.None;
    }
}
