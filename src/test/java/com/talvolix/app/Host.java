package com.talvolix.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvolix.app.http.util.Api;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.NewsServer;

/**
 * Plays the part of the app's host under Robolectric: runs the backend stand-in, starts
 * activities as the system would (each activity the app starts is created and shown), runs the
 * main looper, and finds, clicks and prints views in the windows the user sees.
 */
public final class Host {

    private static NewsServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** Starts the backend stand-in once per JVM and points the app at it. */
    public static synchronized NewsServer server() {
        if (server == null) {
            try {
                server = NewsServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(Api.SERVER_PROPERTY, server.baseUrl());
        return server;
    }

    public Activity start(Intent intent) {
        server();
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            if (!stack.isEmpty()) {
                top().pause().stop();
                // As the system does, the stopped activity's window is hidden beneath the new one.
                current().getWindow().getDecorView().setVisibility(View.INVISIBLE);
            }
            stack.add(controller);
            controller.setup().visible();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Activity current() {
        return top().get();
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /**
     * Lets the app run for about the given time: background threads run in real time while the
     * main looper follows in 50 ms steps. Activities the app starts are launched, and finished
     * ones closed, along the way.
     */
    public void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // Past the given time it goes on while a request of the app is still waiting for its
        // answer (at most 10 s more), so slow machines give the same result.
        long limit = end + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            followActivities();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end || (runningCalls() > 0 && System.currentTimeMillis() < limit));
        shadowOf(Looper.getMainLooper()).idle();
        followActivities();
    }

    /** Lets the app run until the condition holds (5 s at the most), and checks it. */
    public void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) settle(100);
        assertTrue(done.getAsBoolean());
    }

    /** Requests of the app's HTTP client that have not been answered yet. */
    private static int runningCalls() {
        try {
            Field field = Api.class.getDeclaredField("client$delegate");
            field.setAccessible(true);
            kotlin.Lazy<?> client = (kotlin.Lazy<?>) field.get(null);
            return client.isInitialized() ? ((okhttp3.OkHttpClient) client.getValue()).dispatcher().runningCallsCount() : 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void followActivities() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            start(next);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing() || stack.size() == 1) continue;
            boolean wasTop = i == stack.size() - 1;
            if (wasTop) c.pause();
            c.stop().destroy();
            stack.remove(i);
            if (wasTop) top().restart().start().resume().visible();
        }
    }

    /**
     * Root views of the windows the user sees, oldest first: the current activity's and its
     * dialogs and pop-ups after it, not those of the stopped activities beneath.
     */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = new ArrayList<>((List<View>) views.get(instance));
            roots.removeIf(root -> !shown(root));
            return roots;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean shown(View root) {
        Context owner = root.getContext();
        while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
        return root.getVisibility() == View.VISIBLE
                && (!(owner instanceof Activity) || ((Activity) owner).getWindow().getDecorView().getVisibility() == View.VISIBLE);
    }

    /** The shown view with the given id name in the newest window that has one, or null. */
    public static View find(String idName) {
        return find(idName, View.class);
    }

    /** The same, for a view of the given type. */
    public static <T extends View> T find(String idName, Class<T> type) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            T v = find(roots.get(i), idName, type);
            if (v != null) return v;
        }
        return null;
    }

    private static <T extends View> T find(View view, String idName, Class<T> type) {
        if (view.getVisibility() == View.GONE) return null;
        if (idName.equals(idName(view)) && type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T v = find(group.getChildAt(i), idName, type);
                if (v != null) return v;
            }
        }
        return null;
    }

    public void click(String idName) {
        View v = find(idName);
        if (v == null) throw new IllegalStateException("no view " + idName + " on screen:\n" + dump());
        v.performClick();
        settle(300);
    }

    static String idName(View view) {
        if (view.getId() == View.NO_ID) return null;
        if ((view.getId() >>> 24) == 0) return String.valueOf(view.getId());   // an id set in code
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The view tree of every window the user sees: class, #id, text, size. */
    public static String dump() {
        StringBuilder out = new StringBuilder();
        for (View root : windows()) dump(root, "", out);
        return out.toString();
    }

    private static void dump(View view, String indent, StringBuilder out) {
        if (view.getVisibility() == View.GONE) return;
        out.append(indent).append(view.getClass().getSimpleName());
        String id = idName(view);
        if (id != null) out.append(" #").append(id);
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.append(" \"").append(text).append('"');
        }
        if (view.isSelected()) out.append(" (selected)");
        if (view.getVisibility() == View.INVISIBLE) out.append(" (invisible)");
        out.append(' ').append(view.getWidth()).append('x').append(view.getHeight()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ", out);
        }
    }
}
