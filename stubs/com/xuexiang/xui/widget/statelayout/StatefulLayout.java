// Stand-in for XUI's StatefulLayout (com.xuexiang.xui.widget.statelayout), which the registry doesn't serve.
// Here: a FrameLayout that switches between its own children (content) and a message TextView
// built in code for the empty, offline and error states; offline and error pass taps on the
// message to the given retry listener.
package com.xuexiang.xui.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StatefulLayout extends FrameLayout {
    public enum State { CONTENT, EMPTY, OFFLINE, ERROR }

    private final TextView stateView;
    private State state = State.CONTENT;

    public StatefulLayout(Context context) {
        this(context, null);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateView = new TextView(context);
        stateView.setGravity(Gravity.CENTER);
    }

    public State getState() {
        return state;
    }

    public void showContent() {
        show(State.CONTENT, null, null);
    }

    public void showEmpty() {
        show(State.EMPTY, "No data", null);
    }

    public void showOffline(View.OnClickListener retry) {
        show(State.OFFLINE, "No network connection. Tap to retry.", retry);
    }

    public void showError(View.OnClickListener retry) {
        show(State.ERROR, "Something went wrong. Tap to retry.", retry);
    }

    private void show(State newState, String message, View.OnClickListener retry) {
        state = newState;
        if (stateView.getParent() == null) {
            addView(stateView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        boolean content = newState == State.CONTENT;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView) child.setVisibility(content ? VISIBLE : GONE);
        }
        stateView.setText(message);
        stateView.setOnClickListener(retry);
        stateView.setClickable(retry != null);
        stateView.setVisibility(content ? GONE : VISIBLE);
        if (!content) stateView.bringToFront();
    }
}
