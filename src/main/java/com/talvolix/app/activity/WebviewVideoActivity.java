/*
 * Plays the video whose path comes in the intent extra "videoPath" and shows an animated loading
 * image until the player reports it is prepared. onCreate starts the animation, calls initVideo
 * and schedules a runnable that calls initVideo again every 9 seconds. The prepared listener stops
 * the animation, hides the image, cancels that runnable and starts playback. onDestroy drops any
 * pending retry, and onKeyDown closes the screen only after two back presses within 800 ms.
 */
package com.talvolix.app.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.talvolix.app.R;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

public class WebviewVideoActivity extends BaseActivity{

    private VideoView mVideoView;
    private String videoPath;
    private Handler mHandler;
    private ImageView loadIv;
    private AnimationDrawable animationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Vitamio.isInitialized(this);

        setContentView(R.layout.activity_webviewvideo);

        videoPath = getIntent().getStringExtra("videoPath");

        loadIv = findViewById(R.id.videoLoadProgressIv);

        loadIv.setVisibility(View.VISIBLE);
        loadIv.setImageResource(R.drawable.video_load_progress);
        // The cast only works if video_load_progress is an animation list; any other drawable type
        // throws ClassCastException here.
        animationDrawable = (AnimationDrawable) loadIv.getDrawable();
        animationDrawable.start();

        mVideoView = findViewById(R.id.webviewVideo);

        initVideo();
        mHandler = new Handler();
        // 视频未准备好时每隔9秒重新加载一次
        final Runnable reloadRunnable = new Runnable() {
            @Override
            public void run() {
                initVideo();
                // The runnable posts itself again, so the retry keeps repeating until onPrepared
                // or onDestroy removes it.
                mHandler.postDelayed(this, 9000);
            }
        };
        mHandler.postDelayed(reloadRunnable, 9000);

        //视频准备播放
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                animationDrawable.stop();
                loadIv.setVisibility(View.GONE);
                // This is the same runnable instance that was posted, which is what lets
                // removeCallbacks find and cancel it.
                mHandler.removeCallbacks(reloadRunnable);
                mVideoView.start();
                mp.setPlaybackSpeed(1.0f);
            }
        });

    }

    /**
     * Called once from onCreate and again on each retry; every call sets the path again and
     * attaches a new MediaController.
     */
    public void initVideo(){
        mVideoView.setVideoPath(videoPath);
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.requestFocus();
        mVideoView.setVideoLayout(2, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the retry loop, so a video that never got ready is not reloaded after leaving.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Holds the time of the last back press that did not close the screen; because it starts at 0,
     * the first press only records its time.
     */
    private long firstKeyDown = 0;
    //重写android自带的keydown事件，接收其参数
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Presses at 10,000 ms and 10,500 ms differ by 500, which is at most 800, so the screen
        // finishes; a second press at 11,000 ms instead restarts the window.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: //如果是返回键

                //获取当前时间
                long currentKeyDown = System.currentTimeMillis();

                //当两次按键时间之差大于800毫秒时，不再退出
                if (currentKeyDown - firstKeyDown > 800) {
                    //重置变量firstKeyDown为当前时间
                    firstKeyDown = currentKeyDown;
                } else {
                    //退出系统操作
                    finish();
                }

                // Returning true consumes the back key, so the default back handling in the
                // superclass never runs for it.
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
