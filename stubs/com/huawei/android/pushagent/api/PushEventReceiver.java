// Stand-in for the Huawei push agent 2.x client (com.huawei.android.pushagent), which the registry doesn't serve.
// Here: no push service runs. onReceive dispatches intents a run sends: ACTION_TOKEN (token under
// EXTRA_TOKEN) to onToken, ACTION_MESSAGE (bytes under EXTRA_MESSAGE) to onPushMsg, ACTION_EVENT
// (PushReceiver.Event name under EXTRA_EVENT) to onEvent; each gets the intent's extras.
package com.huawei.android.pushagent.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.android.pushagent.PushReceiver;

public abstract class PushEventReceiver extends BroadcastReceiver {
    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.TOKEN";
    public static final String ACTION_MESSAGE = "com.huawei.android.push.intent.MESSAGE";
    public static final String ACTION_EVENT = "com.huawei.android.push.intent.EVENT";
    public static final String EXTRA_TOKEN = "device_token";
    public static final String EXTRA_MESSAGE = "msg_data";
    public static final String EXTRA_EVENT = "event_type";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        String action = intent.getAction();
        if (ACTION_TOKEN.equals(action)) {
            onToken(context, extras.getString(EXTRA_TOKEN), extras);
        } else if (ACTION_MESSAGE.equals(action)) {
            byte[] msg = extras.getByteArray(EXTRA_MESSAGE);
            onPushMsg(context, msg != null ? msg : new byte[0], extras);
        } else if (ACTION_EVENT.equals(action) && extras.getString(EXTRA_EVENT) != null) {
            onEvent(context, PushReceiver.Event.valueOf(extras.getString(EXTRA_EVENT)), extras);
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
    }
}
