// Stand-in for the Xiaomi push client (com.xiaomi.mipush.sdk), which the registry doesn't serve.
// Here: a push message; the app reads its content.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String content;

    public MiPushMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
