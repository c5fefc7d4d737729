/*
 * Checks that page moves reach the server as events tagged with the device uuid, and that
 * connectivity broadcasts update CZNewsApp.netState. eventsOf waits through PushTest.awaitStore on
 * the "events" store until enough events carry the given uuid, then returns just those. That way
 * the assertion depends on what the server received, not on app state. The network test swaps the
 * shadowed active network info, sends the connectivity broadcast and idles the main looper so the
 * receiver runs before netState is read.
 */
package com.talvolix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.talvolix.app.activity.MainActivity;
import com.talvolix.app.activity.ZWListActivity;
import com.talvolix.app.http.util.NetStateChangeReceiver;
import com.talvolix.app.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Behaviour statistics (J40) and network state (J41). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TrackingTest {

    /**
     * A new Host for each test, since JUnit makes a new instance per method.
     */
    private final Host host = new Host();
    private final Application app = RuntimeEnvironment.getApplication();

    private List<Map<String, Object>> eventsOf(String uuid, int count) throws Exception {
        // The predicate counts entries with a matching uuid field. With count 0 it holds at once,
        // so the call returns whatever that uuid has without waiting.
        List<Map<String, Object>> all = PushTest.awaitStore("events",
                e -> ((List<?>) e).stream().filter(m -> uuid.equals(((Map<?, ?>) m).get("uuid"))).count() >= count);
        return all.stream().filter(m -> uuid.equals(m.get("uuid"))).collect(Collectors.toList());
    }

    @Test
    public void pageMovesReachTheServerWithTheUuidRenewedOnUpgrade() throws Exception {
        // Seeds an old uuid. Starting MainActivity must clear the key, and a new uuid is stored
        // once page moves are tracked.
        SPUtil.put(app, "cznews-uuid", "uuid-before-upgrade");
        host.start(new Intent(app, MainActivity.class));
        host.settle(300);
        assertEquals("the upgrade drops the uuid", "", SPUtil.get(app, "cznews-uuid", ""));

        // Opening the zone list for 201 and then for 202 gives two events: the first ends at 201's
        // page, and the second goes from 201 to 202.
        host.start(new Intent(app, ZWListActivity.class).putExtra("zone_id", "201"));
        host.settle(300);
        host.start(new Intent(app, ZWListActivity.class).putExtra("zone_id", "202"));
        host.settle(300);
        String uuid = (String) SPUtil.get(app, "cznews-uuid", "");
        assertNotEquals("", uuid);
        List<Map<String, Object>> events = eventsOf(uuid, 2);
        assertEquals(2, events.size());
        assertEquals("index.php?c=Wap&m=zwList&id=201", events.get(0).get("to"));
        assertEquals("index.php?c=Wap&m=zwList&id=201", events.get(1).get("from"));
        assertEquals("index.php?c=Wap&m=zwList&id=202", events.get(1).get("to"));
        // Passing 0 means no wait, so this reads whether any event arrived under the old uuid.
        assertTrue(eventsOf("uuid-before-upgrade", 0).isEmpty());
    }

    @Test
    public void networkChangeUpdatesNetState() {
        host.start(new Intent(app, MainActivity.class));
        host.settle(300);
        ((CZNewsApp) app).init();   // each MainActivity start calls it; the receiver is registered once
        // Counts registrations of the single receiver instance; exactly one shows the extra init
        // call registered nothing more.
        assertEquals(1, shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver == NetStateChangeReceiver.INSTANCE).count());

        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Disconnected Wi-Fi info plus a connectivity broadcast must set netState to false. The
        // connected case that follows sets it back to true.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(CZNewsApp.netState.getValue());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CZNewsApp.netState.getValue());
    }
}
