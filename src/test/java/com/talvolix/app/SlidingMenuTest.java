/*
 * Tests the left and secondary SlidingMenu of HomBaseActivity with synthetic swipes, and the links
 * behind the left menu's views and IllegalqueryActivity's button. Swipes go straight into the
 * menu's dispatchTouchEvent, followed by idling the main looper so the menu has settled before
 * isMenuShowing is read. Each link is checked through the intent Robolectric records as the next
 * started activity, not through the screen it would open. One link URL is also fetched over HTTP
 * to prove the server serves it.
 */
package com.talvolix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.talvolix.app.activity.ConvenienceTelphoneActivity;
import com.talvolix.app.activity.HomBaseActivity;
import com.talvolix.app.activity.IllegalqueryActivity;
import com.talvolix.app.customclass.basicwebview.BasicWebViewActivity;
import com.talvolix.app.slidingmenu.SlidingMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;

/** The oldest home: its sliding menus and the links of the left one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SlidingMenuTest {

    /**
     * A new Host for each test, since JUnit makes a new instance per method.
     */
    private final Host host = new Host();
    private final Application app = RuntimeEnvironment.getApplication();

    private static void swipe(SlidingMenu menu, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // Sends a down at from, a move to the midpoint, a move to to and an up at to, all at y =
        // 300 with one timestamp. A swipe from 10 to 300 gives x = 10, 155, 300, 300. Each event
        // is recycled after dispatch.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_MOVE, 2}, {MotionEvent.ACTION_UP, 2}}) {
            float x = step[1] == 0 ? from : step[1] == 1 ? (from + to) / 2 : to;
            MotionEvent e = MotionEvent.obtain(t, t, step[0], x, 300, 0);
            menu.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view; the screen it starts. */
    private Intent tap(String idName) {
        Host.find(idName).performClick();
        // Robolectric removes and returns the oldest recorded start, so this gives null when the
        // click started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void slidingMenuOpensItsLinks() throws Exception {
        HomBaseActivity home = (HomBaseActivity) host.start(new Intent(app, HomBaseActivity.class));
        host.settle(300);
        SlidingMenu menu = home.getSlidingMenu();
        swipe(menu, 10, 300);   // full-screen touch mode: a swipe right opens the left menu
        assertTrue(menu.isMenuShowing());
        // Picking a menu entry closes the left menu.
        host.click("newsHome");
        assertFalse(menu.isMenuShowing());
        // A swipe left reveals the secondary menu, and a swipe right hides it again.
        swipe(menu, 350, 30);
        assertTrue(menu.isSecondaryMenuShowing());
        swipe(menu, 30, 350);
        assertFalse(menu.isSecondaryMenuShowing());

        // Reopens the left menu before its link views are tapped.
        home.showMenu();
        Intent query = tap("illegalqueryImageView");
        assertEquals(BasicWebViewActivity.class.getName(), query.getComponent().getClassName());
        String url = query.getStringExtra("url");
        assertEquals(Host.server().baseUrl() + "wzcx.html", url);   // the setting, not the fixed address
        // Fetches the page over HTTP; status 200 shows the configured server really serves it.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        page.disconnect();

        Intent weather = tap("weatherImage");
        assertEquals(BasicWebViewActivity.class.getName(), weather.getComponent().getClassName());
        assertEquals("天气", weather.getStringExtra("title"));
        assertEquals(ConvenienceTelphoneActivity.class.getName(), tap("peopletelphoneImage").getComponent().getClassName());
    }

    @Test
    public void illegalQueryOpensItsPages() {
        host.start(new Intent(app, IllegalqueryActivity.class));
        Intent page = tap("illegaljifengBtn");
        assertEquals(BasicWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("记分查询", page.getStringExtra("title"));
        // Only the path end is checked, so the host part of the URL may vary.
        assertTrue(page.getStringExtra("url").endsWith("/weizhang/jfcx.html"));
    }
}
