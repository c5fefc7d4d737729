/*
 * Receives Huawei push callbacks. A new token is sent on through PushUtil.postPushToken tagged
 * "HUAWEI", incoming message bytes are only logged, and opening a notification or tapping its
 * button cancels that notification. The callbacks share no state; each works only from the
 * arguments it is given.
 */
package com.talvolix.app.hwpush;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.talvolix.app.util.PushUtil;
import com.huawei.android.pushagent.PushReceiver;
import com.huawei.android.pushagent.api.PushEventReceiver;

/**
 * 华为Push消息广播接收器
 */

public class MyReceiver extends PushEventReceiver {
    private static final String TAG = "MyReceiver";

    public MyReceiver(){
        super();
    }


    @Override
    public void onToken(Context context, String token, Bundle extras) {
        String belongId = extras.getString("belongId");

        // postPushToken is handed the current thread's Looper, so one is prepared when the calling
        // thread has none; without this Looper.myLooper() would return null.
        if (Looper.myLooper() == null) {
            Log.i("Push", "需要创建 looper ");
            Looper.prepare();
        }
        PushUtil.postPushToken("HUAWEI",token, Looper.myLooper());
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            Log.i(TAG, "收到一条Push消息: " + msg.toString());
            // The payload is decoded as UTF-8 only for logging; a decoding failure is caught and
            // printed, and the method still returns normally.
            String content = "收到一条Push消息： " + new String(msg, "UTF-8");
            Log.i(TAG, content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both the normal and the failing path end here with false.
        return false;
    }

    @Override
    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {

        Log.i(TAG, "onEvent: " + extras.toString());

        if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event) || PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event)) {

            int notifyId = extras.getInt("pushNotifyId", 0);
            // 0 is the default when the extras carry no pushNotifyId, so nothing is cancelled in
            // that case.
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
        } else if (PushReceiver.Event.PLUGINRSP.equals(event)) {
            extras.getInt("reportType", -1);
            extras.getBoolean("isReportSuccess", false);
        }

        // Every event reaches the base class after the local handling above.
        super.onEvent(context, event, extras);
    }
}
