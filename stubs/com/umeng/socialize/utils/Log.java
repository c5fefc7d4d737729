// Stand-in for the Umeng share SDK (com.umeng.socialize), which the registry doesn't serve.
// Here: the SDK's log helper, writing to android.util.Log.
package com.umeng.socialize.utils;

public final class Log {
    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
