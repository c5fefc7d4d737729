// Stand-in for the Umeng share SDK (com.umeng.socialize), which the registry doesn't serve.
// Here: one shared instance; no platform app ever answers, so forwarded results change nothing.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public final class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Share results already reached the listener in ShareAction.share(); nothing is pending. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
