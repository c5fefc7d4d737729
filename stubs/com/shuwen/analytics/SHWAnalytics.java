// Stand-in for the Shuwen analytics SDK (com.shuwen.analytics), which the registry doesn't serve.
// Here: nothing is uploaded; each recorded event (name, a copy of its properties, whether it was
// to be sent at once) is kept in a static list a test can read.
package com.shuwen.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SHWAnalytics {

    public static final class Event {
        public final String name;
        public final Map<String, String> properties;
        public final boolean immediately;

        Event(String name, Map<String, String> properties, boolean immediately) {
            this.name = name;
            this.properties = properties == null ? Collections.emptyMap()
                    : Collections.unmodifiableMap(new HashMap<>(properties));
            this.immediately = immediately;
        }
    }

    private static final List<Event> EVENTS = new ArrayList<>();

    private SHWAnalytics() {
    }

    public static void recordEvent(String name, Map<String, String> properties) {
        recordEvent(name, properties, false);
    }

    public static void recordEvent(String name, Map<String, String> properties, boolean immediately) {
        synchronized (EVENTS) {
            EVENTS.add(new Event(name, properties, immediately));
        }
    }

    /** Events recorded so far, oldest first. */
    public static List<Event> getRecordedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static void clearRecordedEvents() {
        synchronized (EVENTS) {
            EVENTS.clear();
        }
    }
}
