/*
 * Drives the start-up screens through Host: each test starts activities by intent, lets the looper
 * and the app's requests run with settle or waitFor, then finds views by id name in the shown
 * windows and checks text, stored flags or the activity on top. Stored settings are preset or read
 * back through SP, and toasts through ShadowToast. The qualifiers fix the screen at 360x640 dp at
 * xhdpi, which is 720x1280 pixels, the size the splash picture choice is measured against.
 */
package com.talvolix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.baoyz.treasure.Treasure;
import com.bumptech.glide.request.Request;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.talvolix.app.activity.MainActivity;
import com.talvolix.app.activity.PrivacyActivity;
import com.talvolix.app.activity.SplashActivity;
import com.talvolix.app.util.SP;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The start: privacy consent, splash countdown, main screen, privacy pages, update check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchTest {

    /**
     * Each test instance has its own Host, so its activity stack starts empty.
     */
    private final Host host = new Host();

    private static SP sp() {
        // The app's stored settings, through Treasure on the test application; tests set values
        // here before starting a screen and read back what the screens stored.
        return Treasure.get(RuntimeEnvironment.getApplication(), SP.class);
    }

    private Activity startSplash() {
        // The half-second settle lets the splash's first posted work run; the activity returned is
        // whatever is on top afterwards.
        host.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        host.settle(500);
        return host.current();
    }

    @Test
    public void firstStartShowsPrivacyDialogWithBothLinks() {
        startSplash();
        // Looked up in the newest window that has it, which is the dialog over the splash.
        TextView content = Host.find("content", TextView.class);
        assertNotNull("privacy dialog shown", Host.find("cb_agree"));
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans, and each must cover the bracketed title shown, in this
        // order.
        assertEquals(2, links.length);
        assertEquals("《隐私保护政策》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
    }

    @Test
    public void agreeingNeedsTheTickedBox() {
        startSplash();
        // The box is still unticked, so the button must refuse with a toast and leave the dialog
        // open.
        host.click("btn_pos");
        assertEquals("请先阅读并勾选确认条款政策！", ShadowToast.getTextOfLatestToast());
        assertNotNull("dialog stays", Host.find("cb_agree"));
        assertFalse(sp().isAgreePrivacy());
    }

    @Test
    public void agreeingCountsDownToTheMainScreenWithItsTabs() {
        startSplash();
        // Each click also settles 300 ms, time in which the countdown shows its first value.
        host.click("cb_agree");
        host.click("btn_pos");
        assertTrue(sp().isAgreePrivacy());
        assertEquals("剩余 3 S", ((TextView) Host.find("tv_skip")).getText().toString());
        // The countdown's delays run in real time, whatever the machine: wait for its steps.
        host.waitFor(() -> "剩余 2 S".equals(((TextView) Host.find("tv_skip")).getText().toString()));
        // After one step the splash is still on top; the next wait lasts until Host has started
        // the main activity the splash asks for.
        assertTrue(host.current() instanceof SplashActivity);
        host.waitFor(() -> host.current() instanceof MainActivity);
        BottomNavigationView nav = (BottomNavigationView) Host.find("nav_view");
        assertEquals(4, nav.getMenu().size());
        assertEquals(R.id.navigation_news, nav.getSelectedItemId());

        // Agreement is kept: the next start shows no dialog.
        startSplash();
        // The second splash was pushed over the main screen on the same Host.
        assertNull(Host.find("cb_agree"));
    }

    @Test
    public void comingBackDuringTheCountdownGoesOnWithIt() {
        // With the agreement preset, the test expects no dialog and the countdown running.
        sp().setAgreePrivacy(true);
        startSplash();
        host.waitFor(() -> "剩余 2 S".equals(((TextView) Host.find("tv_skip")).getText().toString()));
        // Host pauses and stops the splash and hides its window while the privacy page is on top.
        host.start(new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("privacy", 1));
        host.current().finish();
        // Settling lets Host close the finished page and restart, start and resume the splash
        // beneath it.
        host.settle(100);
        assertTrue(host.current() instanceof SplashActivity);
        // The one countdown goes on; a second one would start again from 3.
        assertNotEquals("剩余 3 S", ((TextView) Host.find("tv_skip")).getText().toString());
    }

    @Test
    public void skipOpensTheMainScreenAtOnceAndExitCloses() {
        sp().setAgreePrivacy(true);
        startSplash();
        host.click("tv_skip");
        assertTrue(host.current() instanceof MainActivity);

        sp().setAgreePrivacy(false);
        // With the agreement cleared the dialog shows again; the splash is kept so it can be
        // checked after Host has removed it from the stack.
        Activity splash = startSplash();
        host.click("exit");
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashPictureIsTheOneClosestToTheScreen() throws Exception {
        // Screen 720x1280: width gaps 360, 0, 0, 20; the width tie goes to the smaller height gap.
        sp().setSplashJson("[{\"title\":\"t\",\"pics\":["
                + "{\"width\":\"1080\",\"height\":\"1920\",\"url\":\"http://127.0.0.1/a.png\"},"
                + "{\"width\":\"720\",\"height\":\"1920\",\"url\":\"http://127.0.0.1/b.png\"},"
                + "{\"width\":\"720\",\"height\":\"1300\",\"url\":\"http://127.0.0.1/c.png\"},"
                + "{\"width\":\"700\",\"height\":\"1280\",\"url\":\"http://127.0.0.1/d.png\"}]}]");
        startSplash();
        // Glide keeps the running request in the view's tag under its own key, and its private
        // model field holds the URL it loads. Of the two 720-wide pictures, the height gaps to
        // 1280 are 640 and 20, so c wins.
        Request request = (Request) Host.find("iv_content").getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("http://127.0.0.1/c.png", model.get(request));
    }

    @Test
    public void privacyPageOpensTheAskedTabAndSwitches() {
        // An extra of 2 must open the second tab, position 1.
        host.start(new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("privacy", 2));
        host.settle(300);
        WebView web = (WebView) Host.find("webView");
        TabLayout tabs = (TabLayout) Host.find("tabs");
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTrue(web.getUrl().endsWith("id=528"));
        tabs.getTabAt(0).select();
        assertTrue(web.getUrl().endsWith("id=524"));
    }

    @Test
    public void updateDialogIsSkippedForTheRestOfTheDayAfterTomorrow() {
        // A last-ignore time of 0 lies far in the past, so no earlier dismissal holds the dialog
        // back.
        sp().setLastIgnore(0L);
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle(1500);
        TextView title = (TextView) Host.find("md_text_title");
        assertNotNull("update dialog", title);
        assertTrue(title.getText().toString().contains("2.3.1"));
        host.click("md_button_negative");
        // Dismissing must store the current time; a minute bounds the gap between click and check.
        assertTrue(System.currentTimeMillis() - sp().getLastIgnore() < 60_000);

        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle(1500);
        assertNull(Host.find("md_text_title"));
    }

    @Test
    public void anInstalledVersionHigherByNumberIsNotOfferedTheUpdate() {
        sp().setLastIgnore(0L);
        // Read number by number, 2.10.0 is above 2.3.1 since 10 > 3, though as text it would sort
        // below; the shadowed package info makes the app see this installed version.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "2.10.0";
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle(1500);
        assertNull(Host.find("md_text_title"));
    }
}
