/*
 * Robolectric tests of NewsdetailActivity, each run while logged in as a test reader. Each test
 * opens an article by pid, finishes the page load by hand, acts on the screen's views, and then
 * asks the server again through Api to confirm the change was stored. The activity keeps its
 * WebView and WebSettings in static fields, and the tests read those fields directly.
 */
package com.talvolix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.treasure.Treasure;
import com.talvolix.app.activity.HomeActivity;
import com.talvolix.app.activity.NewsdetailActivity;
import com.talvolix.app.customclass.CommonTitleBar;
import com.talvolix.app.entity.ThreadDetail;
import com.talvolix.app.http.util.Api;
import com.talvolix.app.util.SP;
import com.talvolix.app.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;


/** The older article screen (NewsdetailActivity), started by intent as the start command does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OlderArticleTest {

    /**
     * The article used by most tests; aCommentVoteIsCountedAndShown uses "1201" instead.
     */
    private static final String PID = "1010";
    private final Host host = new Host();

    @Before
    public void loggedIn() {
        SharedPreferencesUtil.pref = null;   // the app's preferences, not an earlier test's
        // The test server is reached through Host before the login request goes out.
        Host.server();
        // Setup fails unless the login status is 0, so every test runs logged in.
        assertEquals((Integer) 0, Api.getInstance().login("13800000001", "Reader#2024a").blockingFirst().getStatus());
    }

    private WebView open() {
        return open(PID);
    }

    /** Opens the article and lets its page finish loading, as the web engine would. */
    private WebView open(String pid) {
        host.start(new Intent(RuntimeEnvironment.getApplication(), NewsdetailActivity.class).putExtra("pid", pid));
        // The wait covers the detail request before the static WebView is read.
        host.settle(1500);
        WebView web = NewsdetailActivity.newsdetailWv;
        // The shadow WebView never finishes a load by itself, so the client's onPageFinished is
        // called directly, with a null url.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        return web;
    }

    private static String text(String id) {
        return Host.find(id, TextView.class).getText().toString();
    }

    @Test
    public void detailShowsAndAVoteIsCountedOnce() {
        // The detail is read before opening the screen, so the expected counts are the values from
        // before any vote.
        ThreadDetail<?> detail = Api.getInstance().getLiveThreadDetail(PID, "android").blockingFirst();
        WebView web = open();
        // The article HTML is loaded through loadDataWithBaseURL.
        assertEquals(detail.getHtml(), shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals(String.valueOf(detail.getSupport_counts()), text("newsdetailAgreeCountsTv1"));

        host.click("newsdetailAgreeRl");
        // The first tap raises the shown count from n to n + 1.
        host.waitFor(() -> text("newsdetailAgreeCountsTv1").equals(String.valueOf(detail.getSupport_counts() + 1)));
        host.click("newsdetailAgreeRl");
        // A second tap only shows this toast. The screen and the server both stay at n + 1.
        host.waitFor(() -> "已经表态过了！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(detail.getSupport_counts() + 1), text("newsdetailAgreeCountsTv1"));
        assertEquals(detail.getSupport_counts() + 1, Api.getInstance().getLiveThreadDetail(PID, "android").blockingFirst().getSupport_counts());
    }

    @Test
    public void aCommentVoteIsCountedAndShown() {
        open("1201");
        RecyclerView comments = Host.find("newsdetailCommentLv", RecyclerView.class);
        // Both suppliers look up the first row again on each call, so each check sees the view as
        // it is at that moment.
        Supplier<View> first = () -> comments.getLayoutManager().findViewByPosition(0);
        Supplier<String> praise = () -> ((TextView) first.get().findViewById(R.id.tv_praise)).getText().toString();
        int before = Integer.parseInt(praise.get());
        first.get().findViewById(R.id.iv_praise).performClick();
        host.waitFor(() -> praise.get().equals(String.valueOf(before + 1)));
        ThreadDetail<?> detail = Api.getInstance().getLiveThreadDetail("1201", "android").blockingFirst();
        // The vote is also stored on the server, on the first comment of article 1201.
        assertEquals(before + 1, detail.getComment_list().get(0).getSupport_counts());
    }

    @Test
    public void favouriteOnAndOffTextSizeStoredAndBackHome() {
        open();
        assertEquals("收藏", text("newsdetailFavouriteTv"));
        host.click("rlyt_favourite");
        assertEquals("取消", text("newsdetailFavouriteTv"));
        // is_favorited is 1 after the first tap and back to 0 after the second.
        assertEquals(1, Api.getInstance().getLiveThreadDetail(PID, "android").blockingFirst().is_favorited());
        host.click("rlyt_favourite");
        assertEquals("收藏", text("newsdetailFavouriteTv"));
        assertEquals(0, Api.getInstance().getLiveThreadDetail(PID, "android").blockingFirst().is_favorited());

        // The right icon of the title bar opens the text size panel.
        Host.find("titlebar", CommonTitleBar.class).titlebar_right_iv.performClick();
        host.settle(300);
        host.click("textsizeLargeTv");
        host.click("textsizeCompleteTv");
        assertEquals(120, Treasure.get(RuntimeEnvironment.getApplication(), SP.class).getTextSize());
        // The large size is stored as 120 in SP and applied to the WebView as text zoom.
        assertEquals(120, NewsdetailActivity.webSettings.getTextZoom());

        Host.find("titlebar", CommonTitleBar.class).titlebar_left_iv.performClick();
        host.settle(1000);
        // The left icon leads to HomeActivity.
        assertTrue(host.current() instanceof HomeActivity);
    }
}
