// Stand-in for Tencent LiteAV's SuperPlayer demo module (com.tencent.liteav.demo.superplayer), which the registry doesn't serve.
// Here: a player view that decodes nothing. It keeps the URL it was given and its play state
// (IDLE, PLAYING, PAUSED, RELEASED) for a test to read, and holds a back button with the app's
// id superplayer_iv_back (made in code unless the layout supplies one).
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SuperPlayerView extends FrameLayout {
    public enum State { IDLE, PLAYING, PAUSED, RELEASED }

    private ImageView back;
    private String url;
    private State state = State.IDLE;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int backId = getResources().getIdentifier("superplayer_iv_back", "id", getContext().getPackageName());
        if (backId != 0) {
            back = new ImageView(context);
            back.setId(backId);
            back.setImageResource(android.R.drawable.ic_menu_revert);
            addView(back, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
    }

    /** A back button given in the layout replaces the one made in code. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; back != null && i < getChildCount(); i++) {
            if (getChildAt(i) != back && getChildAt(i).getId() == back.getId()) {
                removeView(back);
                back = null;
            }
        }
    }

    public void playWithModelNeedLicence(SuperPlayerModel model) {
        url = model == null ? null : model.url;
        state = url == null || url.isEmpty() ? State.IDLE : State.PLAYING;
    }

    public void onResume() {
        if (state == State.PAUSED) state = State.PLAYING;
    }

    public void onPause() {
        if (state == State.PLAYING) state = State.PAUSED;
    }

    public void setNeedToPause(boolean needToPause) {
    }

    public void release() {
        state = State.RELEASED;
    }

    /** Drops the current URL; a released player stays released. */
    public void resetPlayer() {
        url = null;
        if (state != State.RELEASED) state = State.IDLE;
    }

    public String getUrl() {
        return url;
    }

    public State getState() {
        return state;
    }
}
