// Stand-in for the Huawei push agent 2.x client (com.huawei.android.pushagent), which the registry doesn't serve.
// Here: no push server is reached. requestToken makes a random token for this process and
// broadcasts it within the app as PushEventReceiver.ACTION_TOKEN, which a test can read;
// enableReceiveNormalMsg has nothing to switch.
package com.huawei.android.pushagent.api;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public final class PushManager {
    private static String token;

    private PushManager() {
    }

    public static synchronized void requestToken(Context context) {
        if (token == null) token = UUID.randomUUID().toString().replace("-", "");
        context.sendBroadcast(new Intent(PushEventReceiver.ACTION_TOKEN)
                .setPackage(context.getPackageName())
                .putExtra(PushEventReceiver.EXTRA_TOKEN, token));
    }

    public static void enableReceiveNormalMsg(Context context, boolean enable) {
    }

    public static synchronized String getToken() {
        return token;
    }
}
