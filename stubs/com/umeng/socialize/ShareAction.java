// Stand-in for the Umeng share SDK (com.umeng.socialize), which the registry doesn't serve.
// Here: no board is drawn and nothing leaves the device. open() records the board as the open
// one (entries, callback, config); a test clicks it with clickPlatform/clickButton. share()
// records the action as the "last shared" and reports onStart then onResult on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private static volatile ShareAction lastBoard;
    private static volatile ShareAction lastShared;

    private final List<SnsPlatform> entries = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private ShareBoardConfig boardConfig;
    private Object media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        entries.removeIf(e -> e.mPlatform != null);
        for (SHARE_MEDIA m : list) {
            entries.add(new SnsPlatform(m.name(), m));
        }
        return this;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        entries.add(new SnsPlatform(keyword, null));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction open() {
        return open(null);
    }

    public ShareAction open(ShareBoardConfig config) {
        boardConfig = config;
        lastBoard = this;
        return this;
    }

    /** Sends nothing: records this action as the last shared one and reports success. */
    public void share() {
        if (platform == null) {
            android.util.Log.w("ShareAction", "share() without a platform: nothing to send");
            return;
        }
        lastShared = this;
        UMShareListener l = callback;
        SHARE_MEDIA p = platform;
        if (l == null) return;
        runOnMain(() -> {
            l.onStart(p);
            l.onResult(p);
        });
    }

    /** The UMWeb or UMImage given to withMedia. */
    public Object getMedia() {
        return media;
    }

    // ---- test hooks ----

    /** The action that was shared last. */
    public static ShareAction getLastShared() {
        return lastShared;
    }

    public static void reset() {
        lastBoard = null;
        lastShared = null;
    }

    /**
     * Clicks a platform on the open board: its listener gets the entry, or, without a listener,
     * the action shares to that platform. Returns false when no open board shows that platform.
     */
    public static boolean clickPlatform(SHARE_MEDIA media) {
        ShareAction board = lastBoard;
        if (board == null) return false;
        for (SnsPlatform e : board.entries) {
            if (e.mPlatform == media) {
                board.click(e);
                return true;
            }
        }
        return false;
    }

    /** Clicks a button added with addButton, found by its keyword; the listener gets a null media. */
    public static boolean clickButton(String keyword) {
        ShareAction board = lastBoard;
        if (board == null) return false;
        for (SnsPlatform e : board.entries) {
            if (e.mPlatform == null && e.mKeyword.equals(keyword)) {
                board.click(e);
                return true;
            }
        }
        return false;
    }

    /** Closes the open board without a choice, as a tap outside it would. */
    public static void dismissBoard() {
        ShareAction board = lastBoard;
        if (board == null) return;
        lastBoard = null;
        if (board.boardConfig != null && board.boardConfig.getOnDismissListener() != null) {
            board.boardConfig.getOnDismissListener().onDismiss();
        }
    }

    /** A click closes the board (dismiss listener first), then reports the entry. */
    private void click(SnsPlatform entry) {
        dismissBoard();
        if (boardListener != null) {
            boardListener.onclick(entry, entry.mPlatform);
        } else if (entry.mPlatform != null) {
            setPlatform(entry.mPlatform).share();
        }
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
