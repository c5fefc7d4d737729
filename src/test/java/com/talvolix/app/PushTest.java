/*
 * Checks how push data becomes a started screen: through notification-opened broadcasts to the
 * app's receiver, the same event given to JGPushService, and push JSON reaching MainActivity.
 * MainActivity gets that JSON at start in the JMessageExtra extra, or while running as intent
 * data. Type 1 opens an article, 2 a video, and 3, 4 and 6 a live page. An unknown type, a missing
 * key or absent extras open nothing, and extras that are not JSON or a bean that is not an object
 * also show an error toast. awaitStore reads a collection from the server's private store by
 * reflection and is shared with other tests.
 */
package com.talvolix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.talvolix.app.activity.LiveDetailActivity;
import com.talvolix.app.activity.MainActivity;
import com.talvolix.app.activity.NewsDetailActivity;
import com.talvolix.app.activity.VideoDetailActivity;
import com.talvolix.app.push.JGPushService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import backend.NewsServer;

/** Push messages open their screens (J37); push tokens reach the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushTest {

    private static final String OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    private final Host host = new Host();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The image and media addresses are fixed, so the live checks can compare poster and url
     * against them.
     */
    private static String bean(String type, String pid, String title, String desc) throws Exception {
        return new JSONObject().put("type_id", type).put("article_id", pid).put("title", title).put("desc", desc)
                .put("img_url", "http://cznews.example/pic/p1").put("url", "http://cznews.example/media/live1").toString();
    }

    /** The extras JSON JPush hands over: the PushBean as a string under "key". */
    private static String extras(String bean) throws Exception {
        return new JSONObject().put("key", bean).toString();
    }

    /** Delivers a notification-opened event to the registered receiver; the screen it starts, or null. */
    private Intent openByReceiver(String extras) {
        // setPackage keeps the broadcast to the app's own receivers; the push JSON travels as the
        // cn.jpush.android.EXTRA string.
        app.sendBroadcast(new Intent(OPENED).setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", extras));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns from Robolectric's queue, so the
        // next call does not see it again; null means nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pushOpensArticleVideoOrLivePage() throws Exception {
        Intent article = openByReceiver(extras(bean("1", "1001", "t", "")));
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1001", article.getStringExtra("pid"));
        // Started from outside an activity, the screen needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((article.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Intent video = openByReceiver(extras(bean("2", "1101", "t", "")));
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("1101", video.getStringExtra("pid"));

        for (String type : new String[]{"3", "6"}) {
            Intent live = openByReceiver(extras(bean(type, "", "直播" + type, "")));
            assertEquals(LiveDetailActivity.class.getName(), live.getComponent().getClassName());
            assertEquals("直播" + type, live.getStringExtra("title"));
            assertEquals("直播" + type, live.getStringExtra("desc"));   // an empty desc falls back to the title
            assertEquals("http://cznews.example/pic/p1", live.getStringExtra("poster"));
            assertEquals("http://cznews.example/media/live1", live.getStringExtra("url"));
        }

        // the push service takes the same event
        Robolectric.buildService(JGPushService.class,
                new Intent(OPENED).putExtra("cn.jpush.android.EXTRA", extras(bean("4", "", "直播", "简介")))).create().startCommand(0, 1);
        Intent live = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveDetailActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("简介", live.getStringExtra("desc"));
    }

    @Test
    public void pushesThatOpenNothing() throws Exception {
        assertNull("unknown type", openByReceiver(extras(bean("7", "1001", "t", ""))));
        assertNull("no key", openByReceiver("{\"other\":1}"));
        assertNull("no extras", openByReceiver(null));
        assertNull("bad extras", openByReceiver("not json"));
        assertEquals("通知数据有误", ShadowToast.getTextOfLatestToast());
        // The toast shadow is reset so the next check cannot pass on the toast left by the
        // previous case.
        ShadowToast.reset();
        // [1,2] is valid JSON but an array, so it cannot be read as a bean.
        assertNull("bad bean", openByReceiver(extras("[1,2]")));
        assertEquals("通知数据有误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushStartingMainActivityOpensItsPage() throws Exception {
        // At launch the bean string sits under n_extras.key inside the JMessageExtra JSON.
        String message = new JSONObject().put("n_extras", new JSONObject().put("key", bean("1", "1001", "t", ""))).toString();
        host.start(new Intent(app, MainActivity.class).putExtra("JMessageExtra", message));
        host.settle(1500);
        Activity current = host.current();
        assertTrue(current instanceof NewsDetailActivity);
        assertEquals("1001", current.getIntent().getStringExtra("pid"));
    }

    @Test
    public void pushReachingRunningMainActivityThroughItsData() throws Exception {
        var main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        // One second of looper time lets the main screen finish starting before the check that
        // nothing else was opened.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNull("a plain start opens nothing", shadowOf(app).getNextStartedActivity());
        String message = new JSONObject().put("n_extras", new JSONObject().put("key", bean("2", "1101", "t", ""))).toString();
        // The same nesting, sent to the running activity as the data URI of a new intent, opens
        // the video screen.
        main.newIntent(new Intent(app, MainActivity.class).setData(Uri.parse(message)));
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("1101", video.getStringExtra("pid"));

        // n_extras without a key starts nothing.
        main.newIntent(new Intent(app, MainActivity.class).putExtra("JMessageExtra", "{\"n_extras\":{}}"));
        assertNull("no key", shadowOf(app).getNextStartedActivity());
    }

    /**
     * A copy of a collection the backend stand-in keeps in its store, once it passes the check
     * (or after 5 s).
     */
    @SuppressWarnings("unchecked")
    static <T> T awaitStore(String name, Predicate<Object> ready) throws Exception {
        // The server's private store field is read by reflection, then the named field inside it.
        Field store = NewsServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object s = store.get(Host.server());
        Field f = s.getClass().getDeclaredField(name);
        f.setAccessible(true);
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The value is read while holding the store object's monitor, and a HashMap or
            // ArrayList copy is returned so the caller never iterates the live collection. A value
            // that is neither Map nor List fails the cast. After 5000 ms the current value is
            // returned whether or not the check passed.
            synchronized (s) {
                Object value = f.get(s);
                if (ready.test(value) || System.currentTimeMillis() > end)
                    return (T) (value instanceof Map ? new HashMap<>((Map<?, ?>) value) : new ArrayList<>((List<?>) value));
            }
            Thread.sleep(50);
        }
    }
}
