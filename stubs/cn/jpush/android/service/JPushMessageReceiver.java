// Stand-in for the JPush Android client (cn.jpush.android), which the registry doesn't serve.
// Here: no push service runs. A run delivers a "notification opened" event by sending this
// receiver an intent with action ACTION_NOTIFICATION_OPENED and the extras JSON under EXTRA_EXTRA;
// onReceive turns it into a NotificationMessage for onNotifyMessageOpened.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationMessage message = openedMessage(intent);
        if (message != null) onNotifyMessageOpened(context, message);
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    /** The opened notification an intent carries, or null for any other intent. */
    static NotificationMessage openedMessage(Intent intent) {
        if (intent == null || !ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) return null;
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = intent.getStringExtra(EXTRA_EXTRA);
        return message;
    }
}
