// Stand-in for RxBus (com.blankj.rxbus), which the registry doesn't serve.
// Here: a tagged event bus. post(event, tag) delivers on the main thread (at once when posted
// there, else through a main-looper Handler) to every callback subscribed with that tag whose
// type argument accepts the event; unregister(subscriber) drops that subscriber's callbacks.
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }

    private static final class Subscription {
        final Object subscriber;
        final String tag;
        final Callback<Object> callback;
        final Class<?> eventType;

        Subscription(Object subscriber, String tag, Callback<Object> callback) {
            this.subscriber = subscriber;
            this.tag = tag;
            this.callback = callback;
            this.eventType = eventType(callback.getClass());
        }
    }

    private final List<Subscription> subscriptions = new ArrayList<>();

    private RxBus() {
    }

    public static RxBus getDefault() {
        return DEFAULT;
    }

    @SuppressWarnings("unchecked")
    public <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        synchronized (subscriptions) {
            subscriptions.add(new Subscription(subscriber, tag, (Callback<Object>) callback));
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            subscriptions.removeIf(s -> s.subscriber == subscriber);
        }
    }

    public void post(Object event, String tag) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> deliver(event, tag));
        }
    }

    private void deliver(Object event, String tag) {
        List<Subscription> targets = new ArrayList<>();
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (Objects.equals(s.tag, tag) && (s.eventType == null || s.eventType.isInstance(event))) targets.add(s);
            }
        }
        for (Subscription s : targets) {
            boolean live;
            synchronized (subscriptions) {
                live = subscriptions.contains(s);
            }
            if (live) s.callback.onEvent(event);
        }
    }

    /** The raw class of Callback's type argument in the callback's class, or null if unknown. */
    private static Class<?> eventType(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Callback.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType && ((ParameterizedType) sup).getRawType() == Callback.class) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                return arg instanceof Class ? (Class<?>) arg : null;
            }
        }
        return null;
    }
}
