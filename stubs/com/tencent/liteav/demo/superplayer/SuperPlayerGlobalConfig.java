// Stand-in for Tencent LiteAV's SuperPlayer demo module (com.tencent.liteav.demo.superplayer), which the registry doesn't serve.
// Here: the process-wide player options the app sets.
package com.tencent.liteav.demo.superplayer;

public final class SuperPlayerGlobalConfig {
    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();

    public boolean enableFloatWindow = true;
    public boolean enablePIP = true;

    private SuperPlayerGlobalConfig() {
    }

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }
}
