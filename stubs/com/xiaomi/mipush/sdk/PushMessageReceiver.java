// Stand-in for the Xiaomi push client (com.xiaomi.mipush.sdk), which the registry doesn't serve.
// Here: no push service runs. A run delivers an event by sending the receiver an intent whose
// EXTRA_MESSAGE is a serialised MiPushMessage (action ACTION_MESSAGE_CLICKED, _ARRIVED or
// _PASS_THROUGH) or MiPushCommandMessage (ACTION_COMMAND_RESULT, which also reaches
// onReceiveRegisterResult for the "register" command); onReceive calls the matching method.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE_CLICKED = "com.xiaomi.mipush.MESSAGE_CLICKED";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String ACTION_PASS_THROUGH = "com.xiaomi.mipush.PASS_THROUGH";
    public static final String ACTION_COMMAND_RESULT = "com.xiaomi.mipush.COMMAND_RESULT";
    public static final String EXTRA_MESSAGE = "mipush_message";

    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Serializable payload = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (payload instanceof MiPushMessage) {
            MiPushMessage message = (MiPushMessage) payload;
            if (ACTION_MESSAGE_CLICKED.equals(action)) onNotificationMessageClicked(context, message);
            else if (ACTION_MESSAGE_ARRIVED.equals(action)) onNotificationMessageArrived(context, message);
            else if (ACTION_PASS_THROUGH.equals(action)) onReceivePassThroughMessage(context, message);
        } else if (payload instanceof MiPushCommandMessage && ACTION_COMMAND_RESULT.equals(action)) {
            MiPushCommandMessage message = (MiPushCommandMessage) payload;
            onCommandResult(context, message);
            if ("register".equals(message.getCommand())) onReceiveRegisterResult(context, message);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
