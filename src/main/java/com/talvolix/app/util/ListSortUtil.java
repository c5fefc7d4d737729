package com.talvolix.app.util;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts a list by one field of its items, compared as text; "desc" reverses the order.
 */
public class ListSortUtil<T> {

    public void sort(List<T> list, String field, String order) {
        Comparator<T> byField = Comparator.comparing(item -> String.valueOf(read(item, field)));
        Collections.sort(list, "desc".equals(order) ? byField.reversed() : byField);
    }

    private static Object read(Object item, String name) {
        try {
            Field f = item.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(name, e);
        }
    }
}
