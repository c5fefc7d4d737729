// Stand-in for Vitamio (io.vov.vitamio), which the registry doesn't serve.
// Here: there are no native codec libraries to unpack, so the player is always ready.
package io.vov.vitamio;

import android.content.Context;

public final class Vitamio {
    private Vitamio() {
    }

    public static boolean isInitialized(Context context) {
        return true;
    }
}
