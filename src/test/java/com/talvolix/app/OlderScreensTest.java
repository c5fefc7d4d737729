/*
 * Drives older screens in Robolectric against the server from Host.server(): the points list and
 * its help, the password change, favourites and history, the comments page, and the web page
 * screen. The comments page tests cover voting, writing, an offline retry and name masking. Every
 * test starts logged out through loggedOut, and tests that need a user log in through Api
 * directly, not through a screen. open turns key and value pairs into intent extras, starts the
 * screen through the shared Host and waits. list lays the recycler view out so findViewByPosition
 * returns a view for each row of a page.
 */
package com.talvolix.app;

import android.view.View;
import com.talvolix.app.util.Base64Convert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.talvolix.app.activity.ChangePwordActivity;
import com.talvolix.app.activity.CommentActivity;
import com.talvolix.app.activity.CommentPageActivity;
import com.talvolix.app.activity.FavouriteHistoryActivity;
import com.talvolix.app.activity.IntegrationActivity;
import com.talvolix.app.activity.IntegrationHelpActivity;
import com.talvolix.app.activity.LoginActivity;
import com.talvolix.app.adapter.CommentAdapter;
import com.talvolix.app.adapter.IntegrationListViewAdapter;
import com.talvolix.app.customclass.CommonTitleBar;
import com.talvolix.app.entity.CommentListObject;
import com.talvolix.app.entity.MemberIntegrationObject;
import com.talvolix.app.http.util.Api;
import com.talvolix.app.util.SPUtil;
import com.talvolix.app.util.SharedPreferencesUtil;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The older (Retrofit era) screens, each started by intent as the start command does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OlderScreensTest {

    private final Host host = new Host();

    @Before
    public void loggedOut() {
        SharedPreferencesUtil.pref = null;   // the app's preferences, not an earlier test's
        Host.server();
        // Waiting on blockingFirst makes the logout finish before the test body runs, so no
        // session carries over from an earlier test.
        Api.getInstance().logout().blockingFirst();
    }

    /**
     * Any status other than 0 fails the test at once; a wrong password comes back as -2.
     */
    private static void login(String user, String password) {
        assertEquals((Integer) 0, Api.getInstance().login(user, password).blockingFirst().getStatus());
    }

    /**
     * Extras come in pairs, a String key at each even index followed by an Integer or String
     * value: open(X, "to", 0) puts the int extra to=0. Any other value type fails the String cast,
     * and an odd argument count runs off the end of the array.
     */
    private Activity open(Class<? extends Activity> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        host.start(intent);
        // The 1500 ms covers the screen's first network load; the returned activity is whatever
        // Host reports as current afterwards.
        host.settle(1500);
        return host.current();
    }

    private static RecyclerView list() {
        RecyclerView list = Host.find("recyclerView", RecyclerView.class);
        // Tall enough for every row of a page to be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY));
        // Laying out at the measured bounds places every child, so findViewByPosition does not
        // return null for rows that would sit below a phone-sized screen.
        list.layout(0, 0, 720, 100_000);
        return list;
    }

    @Test
    public void pointsListSumsTheLoadedRecordsAndOpensTheHelp() {
        login("13800000001", "Reader#2024a");
        Activity screen = open(IntegrationActivity.class);
        RecyclerView list = list();
        assertTrue(list.getAdapter().getItemCount() >= 1);
        CommonTitleBar bar = Host.find("titlebar", CommonTitleBar.class);
        int sum = 0;
        // Each score has its plus sign stripped before parsing, so rows showing +5 and +10 sum to
        // 15, which the title bar's lower text must match.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView score = list.getLayoutManager().findViewByPosition(i).findViewById(R.id.tv_score);
            sum += Integer.parseInt(score.getText().toString().replace("+", ""));
        }
        assertEquals(String.valueOf(sum), bar.titlebar_below_tv.getText().toString());
        bar.titlebar_right_iv.performClick();
        host.settle(300);
        assertTrue(host.current() instanceof IntegrationHelpActivity);
        // A new activity must be in front, not the points list.
        assertTrue(screen != host.current());
    }

    @Test
    public void pointsRowShowsItsDeltaAsANumber() {
        MemberIntegrationObject record = new MemberIntegrationObject();
        record.setAction_name("阅读新闻");
        record.setDelta(5);
        // This ListView adapter shows the bare delta, with no plus sign to strip as in the
        // recycler rows above.
        View row = new IntegrationListViewAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<>(List.of(record))).getView(0, null, null);
        assertEquals("5", ((TextView) row.findViewById(R.id.integrationDeltaTv)).getText().toString());
    }

    @Test
    public void changingThePasswordNeedsTheOldOneAndLogsOut() {
        // The screen sends the uid the login stored.
        SPUtil.put(RuntimeEnvironment.getApplication(), "uid",
                Api.getInstance().login("newsfan2020", "Forum#2024b").blockingFirst().getResult());
        open(ChangePwordActivity.class);
        // A wrong old password only gives a toast; the same screen takes the next two fills.
        fill("Wrong#pass1", "Forum#2024c", "Forum#2024c");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        fill("Forum#2024b", "Forum#2024b", "Forum#2024b");
        assertEquals("新密码不能和旧密码一样", ShadowToast.getTextOfLatestToast());
        fill("Forum#2024b", "Forum#2024c", "Forum#2024c");
        assertTrue(host.current() instanceof LoginActivity);
        // Now only the new password logs in: status 0 for it, -2 for the old one.
        assertEquals((Integer) 0, Api.getInstance().login("newsfan2020", "Forum#2024c").blockingFirst().getStatus());
        assertEquals((Integer) (-2), Api.getInstance().login("newsfan2020", "Forum#2024b").blockingFirst().getStatus());
        // The seeded password back, for the other tests that log in as this user.
        String uid = Api.getInstance().login("newsfan2020", "Forum#2024c").blockingFirst().getResult();
        // changePwd takes both passwords through Base64Convert.encode, and blockingFirst waits
        // until the change is done.
        Api.getInstance().changePwd(uid, Base64Convert.encode("Forum#2024c"), Base64Convert.encode("Forum#2024b")).blockingFirst();
    }

    private void fill(String old, String password, String again) {
        Host.find("changepwordOEt", EditText.class).setText(old);
        Host.find("changepwordNewEt", EditText.class).setText(password);
        Host.find("changepwordSureEt", EditText.class).setText(again);
        host.click("changepwordBtn");
        // The wait lets the toast or the switch to another screen happen before the caller checks.
        host.settle(1000);
    }

    @Test
    public void favouritesAndHistoryListTheUsersItems() {
        login("13800000001", "Reader#2024a");
        // An error field of "0" marks the favourite as added.
        assertEquals("0", Api.getInstance().postFavorite("favorite/add.php", "1001").blockingFirst().getError());
        Api.getInstance().getNewsDetail("1002", "android").blockingFirst();
        open(FavouriteHistoryActivity.class, "to", 0);
        RecyclerView list = list();
        assertTrue(list.getAdapter().getItemCount() >= 1);
        // This second screen has its own recycler view, so list() is called again.
        open(FavouriteHistoryActivity.class, "to", 1);
        assertTrue(list().getAdapter().getItemCount() >= 1);

        // Logged out, the list asks for a login.
        Api.getInstance().logout().blockingFirst();
        open(FavouriteHistoryActivity.class, "to", 0);
        assertEquals("用户未登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentsPageVoteAndWrite() {
        // Thread 1001 is expected to hold one comment with no votes.
        open(CommentPageActivity.class, "tid", "1001", "pid", "1001");
        RecyclerView list = list();
        assertEquals(1, list.getAdapter().getItemCount());
        TextView praise = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_praise);
        assertEquals("0", praise.getText().toString());

        // Voting needs a login; then one vote per comment.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_praise).performClick();
        host.settle(800);
        assertEquals("用户未登录", ShadowToast.getTextOfLatestToast());
        login("13800000001", "Reader#2024a");
        host.settle(300);
        // Screens the logged-out vote put on top are finished one at a time until the comments
        // page is current again.
        while (!(host.current() instanceof CommentPageActivity)) { host.current().finish(); host.settle(200); }
        // The list is laid out again so the clicked row views belong to the current layout.
        list = list();
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_praise).performClick();
        host.settle(800);
        assertEquals("1", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_praise)).getText().toString());
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_praise).performClick();
        host.settle(800);
        assertEquals("您已经表态过了", ShadowToast.getTextOfLatestToast());

        // Writing a comment returns to the page, which shows it first.
        host.click("ly_comment");
        host.settle(300);
        assertTrue(host.current() instanceof CommentActivity);
        Host.find("commentContentEt", EditText.class).setText("写得好");
        host.click("commentSendTv");
        host.settle(1500);
        assertTrue(host.current() instanceof CommentPageActivity);
        list = list();
        // Two items now, with the new comment at position 0 ahead of the seeded one.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("写得好", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_comment)).getText().toString());
    }

    @Test
    public void commentsPageRetriesAFailedFirstLoad() {
        // The working base URL is kept so it can be put back before the retry.
        String server = Host.server().baseUrl();
        System.setProperty(Api.SERVER_PROPERTY, "http://127.0.0.1:9/");   // offline; Host.start would set the server
        Robolectric.buildActivity(CommentPageActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommentPageActivity.class)
                .putExtra("tid", "1001").putExtra("pid", "1001")).setup();
        host.settle(1500);
        // Restored before the retry, so only the first load fails.
        System.setProperty(Api.SERVER_PROPERTY, server);
        StatefulLayout state = Host.find("view_state", StatefulLayout.class);
        assertEquals(StatefulLayout.State.OFFLINE, state.getState());
        // The state layout's last child is taken as its offline view; clicking it loads again.
        state.getChildAt(state.getChildCount() - 1).performClick();
        host.settle(1500);
        assertEquals(StatefulLayout.State.CONTENT, state.getState());
        assertEquals(1, list().getAdapter().getItemCount());
    }

    @Test
    public void aSecondCommentsPageLeavesTheFirstOnItsThread() {
        open(CommentPageActivity.class, "tid", "1001", "pid", "1001");
        // Thread 1002 is opened on top and then finished, which leaves the first page current; its
        // comment bar must still open the writer for 1001.
        open(CommentPageActivity.class, "tid", "1002", "pid", "1002");
        host.current().finish();
        host.settle(300);
        host.click("ly_comment");
        assertTrue(host.current() instanceof CommentActivity);
        assertEquals("1001", host.current().getIntent().getStringExtra("tid"));
        assertEquals("1001", host.current().getIntent().getStringExtra("pid"));
    }

    @Test
    public void commentsPageMasksAShortMobileName() {
        open(CommentPageActivity.class, "tid", "1001", "pid", "1001");
        CommentListObject comment = new Gson().fromJson("{\"pid\":\"1\",\"author\":\"mb_12345\",\"message\":\"好\"}", CommentListObject.class);
        ((CommentAdapter) Host.find("recyclerView", RecyclerView.class).getAdapter()).setList(new ArrayList<>(List.of(comment)));
        RecyclerView list = list();
        assertEquals("123****", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_username)).getText().toString());
    }

    @Test
    public void webPageScreenLoadsItsUrlAndBackCloses() {
        String url = Host.server().baseUrl() + "index.php?c=Wap&m=paper";
        Activity screen = open(com.talvolix.app.customclass.BasicWebViewActivity.class, "url", url);
        CommonTitleBar bar = Host.find("titlebar", CommonTitleBar.class);
        assertEquals("政务", bar.titlebar_title_tv.getText().toString());
        android.webkit.WebView web = Host.find("pulltorefreshtopicwebview",
                com.handmark.pulltorefresh.library.PullToRefreshWebView.class).getRefreshableView();
        // The web view must have loaded the url extra unchanged.
        assertEquals(url, org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        // The left icon of the title bar finishes the screen.
        bar.titlebar_left_iv.performClick();
        assertTrue(screen.isFinishing());
    }
}
