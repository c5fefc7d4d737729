// Stand-in for Treasure (com.baoyz.treasure), which the registry doesn't serve.
// Here: get(context, SomeInterface.class) creates the checked-in SomeInterface__Treasure
// (SharedPreferences-backed) by reflection, one instance per interface (made anew only when
// the application context changes, as between test runs).
package com.baoyz.treasure;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Treasure {
    private static final Map<Class<?>, Object[]> INSTANCES = new HashMap<>();

    private Treasure() {
    }

    public static <T> T get(Context context, Class<T> type) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (INSTANCES) {
            Object[] entry = INSTANCES.get(type);
            if (entry == null || entry[0] != app) {
                entry = new Object[] {app, create(app, type)};
                INSTANCES.put(type, entry);
            }
            return type.cast(entry[1]);
        }
    }

    private static Object create(Context context, Class<?> type) {
        String name = type.getName() + "__Treasure";
        try {
            Class<?> impl = Class.forName(name, true, type.getClassLoader());
            return impl.getConstructor(Context.class, Converter.Factory.class).newInstance(context, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + name, e);
        }
    }
}
