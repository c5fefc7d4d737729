/*
 * Drives the app's push receivers under Robolectric by raising the broadcasts the vendor push
 * libraries would raise, then checking what followed: the activity started, the tokens the server
 * stored, or the notifications left showing. send delivers through the broadcast system and idles
 * the main looper so receivers run before it reads the started activity. fresh calls onReceive on
 * a new MyMessageReceiver directly. Started activities are read from the shadow application's
 * queue, so a start that one check leaves unread is what the next check sees.
 */
package com.talvolix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.huawei.android.pushagent.api.PushEventReceiver;
import com.huawei.android.pushagent.api.PushManager;
import com.talvolix.app.activity.NewsdetailActivity;
import com.talvolix.app.mipush.MyMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** The vendor push handlers: a Xiaomi notification opens its article; both send their tokens to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VendorPushTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the next queued activity start, or null when the receivers started none.
     */
    private Intent send(String action, Serializable message) {
        // setPackage keeps the broadcast inside this app; the message travels in the extra keyed
        // by PushMessageReceiver.EXTRA_MESSAGE.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
        // Broadcasts are delivered on the main looper, so idling it makes the receiver run before
        // the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call removes the start it returns from the queue, so a later check cannot see it
        // again.
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent fresh(String action, String content) {
        // This intent has no package and no looper is idled: onReceive runs at once on a new
        // instance, so anything it starts is already queued when the next line reads it.
        new MyMessageReceiver().onReceive(app, new Intent(action).putExtra(PushMessageReceiver.EXTRA_MESSAGE, new MiPushMessage(content)));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void xiaomiNotificationOpensItsArticle() {
        // The content carries both pid and type, the one case here that is expected to open a
        // screen.
        Intent article = send(PushMessageReceiver.ACTION_MESSAGE_CLICKED, new MiPushMessage("{\"pid\":\"1001\",\"type\":\"1\"}"));
        assertEquals(NewsdetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1001", article.getStringExtra("pid"));
        assertEquals("push", article.getStringExtra("from"));
        // The receiver starts the screen from a non-activity context, which Android allows only
        // with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((article.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // the system makes a new receiver for each broadcast (Robolectric keeps one), so these get their own
        assertNull("no type", fresh(PushMessageReceiver.ACTION_MESSAGE_CLICKED, "{\"pid\":\"1001\"}"));
        // Content that is not JSON must open nothing, and the receiver must not throw.
        assertNull("not json", fresh(PushMessageReceiver.ACTION_MESSAGE_CLICKED, "hello"));
        // An arrived message opens nothing, even with a valid pid and type.
        assertNull("arrived only", fresh(PushMessageReceiver.ACTION_MESSAGE_ARRIVED, "{\"pid\":\"1\",\"type\":\"1\"}"));
    }

    @Test
    public void vendorTokensReachServer() throws Exception {
        // Called for its effect before any token is sent; the returned value is not used here.
        Host.server();
        // The nonzero result code marks this register command as failed, so its argument must not
        // be stored, as the last assertion checks.
        send(PushMessageReceiver.ACTION_COMMAND_RESULT, new MiPushCommandMessage("register", List.of("mi-failed"), 70000001L));
        // Result code 0 marks a successful register, and its one argument is the token to upload.
        send(PushMessageReceiver.ACTION_COMMAND_RESULT, new MiPushCommandMessage("register", List.of("mi-reg-1"), 0L));
        PushManager.requestToken(app);   // the Huawei agent hands its token to MyReceiver
        // The token is read back from the agent, not hard-coded, so the check matches whatever
        // value was handed out.
        String hms = PushManager.getToken();
        // Waits on the store named pushTokens until both tokens are keys; each value holds the
        // fields stored for that token, such as platform.
        Map<String, Map<String, Object>> tokens = PushTest.awaitStore("pushTokens",
                t -> ((Map<?, ?>) t).keySet().containsAll(List.of("mi-reg-1", hms)));
        // The platform field shows which receiver sent each token.
        assertEquals("mipush", tokens.get("mi-reg-1").get("platform"));
        assertEquals("hms", tokens.get(hms).get("platform"));
        assertTrue("a failed register sends nothing", !tokens.containsKey("mi-failed"));
    }

    @Test
    public void huaweiOpenedNotificationIsCleared() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("push", "push", NotificationManager.IMPORTANCE_DEFAULT));
        // Two notifications are posted, so the test can tell cancelling id 7 apart from clearing
        // all of them.
        manager.notify(7, new Notification.Builder(app, "push").setSmallIcon(R.drawable.icon).build());
        manager.notify(8, new Notification.Builder(app, "push").setSmallIcon(R.drawable.icon).build());
        // The opened event names the notification in the pushNotifyId extra, and only that id is
        // expected to go.
        app.sendBroadcast(new Intent(PushEventReceiver.ACTION_EVENT).setPackage(app.getPackageName())
                .putExtra(PushEventReceiver.EXTRA_EVENT, "NOTIFICATION_OPENED").putExtra("pushNotifyId", 7));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(manager).getNotification(7));
        // A size of 1 shows that notification 8 is still there.
        assertEquals(1, shadowOf(manager).size());
        assertNull("the code routes no screen for it", shadowOf(app).getNextStartedActivity());
    }
}
