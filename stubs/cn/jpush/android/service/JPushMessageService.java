// Stand-in for the JPush Android client (cn.jpush.android), which the registry doesn't serve.
// Here: no push service runs. Starting this service with the same intent as
// JPushMessageReceiver (ACTION_NOTIFICATION_OPENED, extras JSON under EXTRA_EXTRA) calls
// onNotifyMessageOpened; it binds to nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationMessage message = JPushMessageReceiver.openedMessage(intent);
        if (message != null) onNotifyMessageOpened(this, message);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
