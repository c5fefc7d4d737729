// Stand-in for the Shuwen analytics SDK (com.shuwen.analytics), which the registry doesn't serve.
// Here: nothing is uploaded; recorded events are dropped.
package com.shuwen.analytics;

import java.util.Map;

public final class SHWAnalytics {

    private SHWAnalytics() {
    }

    public static void recordEvent(String name, Map<String, String> properties) {
    }

    public static void recordEvent(String name, Map<String, String> properties, boolean immediately) {
    }
}
