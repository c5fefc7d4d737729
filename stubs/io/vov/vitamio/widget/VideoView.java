// Stand-in for Vitamio (io.vov.vitamio), which the registry doesn't serve.
// Here: a video view that decodes nothing. setVideoPath(non-empty path) makes a new MediaPlayer
// and, on the next main-loop turn, reports it prepared to the OnPreparedListener (set before or
// after the path); start() plays it. The path is readable by a test.
package io.vov.vitamio.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer player;
    private boolean prepared;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setVideoPath(String path) {
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        player = path == null || path.isEmpty() ? null : new MediaPlayer(path);
        MediaPlayer p = player;
        if (p != null) {
            handler.post(() -> {
                if (p != player) return;
                prepared = true;
                if (onPreparedListener != null) onPreparedListener.onPrepared(p);
            });
        }
    }

    /** Plays once prepared; before that there is nothing to play. */
    public void start() {
        if (player != null && prepared) player.start();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void setMediaController(MediaController controller) {
    }

    public void setVideoLayout(int layout, float aspectRatio) {
    }

    public String getVideoPath() {
        return player == null ? null : player.getPath();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
