// Stand-in for the Huawei push agent 2.x client (com.huawei.android.pushagent), which the registry doesn't serve.
// Here: the kinds of event PushEventReceiver.onEvent reports.
package com.huawei.android.pushagent;

public final class PushReceiver {
    private PushReceiver() {
    }

    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN, PLUGINRSP
    }
}
