// Stand-in for Handmark's Android-PullToRefresh (com.handmark.pulltorefresh.library), which the
// registry doesn't serve. Here: a LinearLayout holding the refreshable view; a pull past a
// threshold from the start (or end) where the view is ready, and the mode allows it, calls the
// listener; onRefreshComplete() ends it. No loading indicator is animated.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Refreshes after a release at least 64 dp from the touch-down point, a fixed distance, whereas
 * the library compares the friction-scaled pull with the size of its header or footer.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        public static final Mode PULL_DOWN_TO_REFRESH = PULL_FROM_START;
        public static final Mode PULL_UP_TO_REFRESH = PULL_FROM_END;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum Orientation { VERTICAL, HORIZONTAL }

    public enum AnimationStyle { ROTATE }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private Mode mode;
    private OnRefreshListener<T> listener;
    private OnRefreshListener2<T> listener2;
    private final int touchSlop;
    private final float threshold;
    private float downPos;
    /** 1 pulling from the start, -1 from the end, 0 not pulling. */
    private int pulling;
    private boolean refreshing;
    private boolean headerShown;

    public PullToRefreshBase(Context context) {
        this(context, null, Mode.PULL_FROM_START);
    }

    /**
     * The attributes go only to the refreshable view and the mode stays PULL_FROM_START, whereas
     * the library reads its ptrMode attribute.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        this(context, attrs, Mode.PULL_FROM_START);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context, null, mode);
    }

    /**
     * animStyle is ignored here, whereas the library uses it to pick its loading layout.
     */
    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
        this(context, null, mode);
    }

    private PullToRefreshBase(Context context, AttributeSet attrs, Mode mode) {
        super(context, attrs);
        this.mode = mode;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 64 * context.getResources().getDisplayMetrics().density;
        setOrientation(getPullToRefreshScrollDirection() == Orientation.VERTICAL ? VERTICAL : HORIZONTAL);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f));
    }

    public abstract Orientation getPullToRefreshScrollDirection();

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullEnd();

    protected abstract boolean isReadyForPullStart();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener2 = listener;
    }

    /** True while a refresh started by a pull from the start is running. */
    public final boolean isHeaderShown() {
        return refreshing && headerShown;
    }

    /**
     * Only clears the flags here, whereas the library also scrolls its header or footer back out
     * of view.
     */
    public final void onRefreshComplete() {
        refreshing = false;
        headerShown = false;
    }

    private void startRefresh(boolean fromStart) {
        refreshing = true;
        headerShown = fromStart;
        if (listener != null) {
            listener.onRefresh(this);
        } else if (listener2 != null) {
            if (fromStart) listener2.onPullDownToRefresh(this);
            else listener2.onPullUpToRefresh(this);
        }
    }

    private float pos(MotionEvent ev) {
        return getOrientation() == VERTICAL ? ev.getY() : ev.getX();
    }

    private boolean startPull(float d) {
        if (d > touchSlop && mode.allowsStart() && isReadyForPullStart()) pulling = 1;
        else if (-d > touchSlop && mode.allowsEnd() && isReadyForPullEnd()) pulling = -1;
        return pulling != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || mode == Mode.DISABLED) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downPos = pos(ev);
            pulling = 0;
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startPull(pos(ev) - downPos);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || mode == Mode.DISABLED) return false;
        float d = pos(ev) - downPos;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPos = pos(ev);
                pulling = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling == 0) startPull(d);
                return true;
            case MotionEvent.ACTION_UP:
                int p = pulling;
                pulling = 0;
                if (p != 0 && d * p >= threshold) startRefresh(p > 0);
                return true;
            case MotionEvent.ACTION_CANCEL:
                pulling = 0;
                return true;
            default:
                return true;
        }
    }
}
