// Stand-in for the Huawei push agent 2.x client (com.huawei.android.pushagent), which the registry doesn't serve.
// Here: no push server is reached. requestToken makes a random token for this process and
// broadcasts it within the app as PushEventReceiver.ACTION_TOKEN; enableReceiveNormalMsg keeps
// the switch. Both are readable by a test.
package com.huawei.android.pushagent.api;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public final class PushManager {
    private static String token;
    private static boolean receiveNormalMsg;

    private PushManager() {
    }

    public static synchronized void requestToken(Context context) {
        if (token == null) token = UUID.randomUUID().toString().replace("-", "");
        context.sendBroadcast(new Intent(PushEventReceiver.ACTION_TOKEN)
                .setPackage(context.getPackageName())
                .putExtra(PushEventReceiver.EXTRA_TOKEN, token));
    }

    public static synchronized void enableReceiveNormalMsg(Context context, boolean enable) {
        receiveNormalMsg = enable;
    }

    public static synchronized String getToken() {
        return token;
    }

    public static synchronized boolean isReceiveNormalMsg() {
        return receiveNormalMsg;
    }
}
