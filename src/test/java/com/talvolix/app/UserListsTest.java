/*
 * Exercises the logged-in user's favourites, reading history and points log through their screens.
 * Each test adds a new account with the AccountTest helpers, logs in from the my tab, then opens a
 * list by clickEntry or by starting its activity. It reads the rows' titles from the RecyclerView.
 * Setup and checks that are not about the screen go straight to Api with blockingFirst: adding
 * favourites, logging out, and reading the server's favourite list. Each test uses a different
 * mobile number.
 */
package com.talvolix.app;

import static com.talvolix.app.AccountTest.addUser;
import static com.talvolix.app.AccountTest.clickEntry;
import static com.talvolix.app.AccountTest.login;
import static com.talvolix.app.AccountTest.startMyTab;
import static com.talvolix.app.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmeto.widget.gstateview.GStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvolix.app.activity.FavourActivity;
import com.talvolix.app.activity.LoginActivity;
import com.talvolix.app.activity.NewsDetailActivity;
import com.talvolix.app.activity.PointActivity;
import com.talvolix.app.customclass.CommonTitleBar;
import com.talvolix.app.http.util.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Favourites, reading history and points of the logged-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserListsTest {

    /**
     * Twenty-one article ids, one more than the favourites page size of 20 asserted below, so
     * exactly one load-more is needed to show them all.
     */
    private static final String[] PIDS = {"1001", "1002", "1003", "1004", "1005", "1006", "1007", "1008", "1009",
            "1010", "1011", "1012", "1101", "1102", "1103", "1104", "1201", "1202", "1203", "1204", "1301"};

    private final Host host = new Host();

    /** A new account, logged in from the "my" tab. */
    private void loggedInOnMyTab(String mobile) throws Exception {
        // The same password is used to add the account and to log in.
        addUser(mobile, "Lists#2024a");
        startMyTab(host);
        host.click("tv_username");
        login(host, mobile, "Lists#2024a");
    }

    /** Opens an article as the news list does, and closes it again. */
    private void read(String pid) {
        // Opening and finishing the detail screen as the list would creates a reading-history
        // entry. The waits let its requests finish first.
        host.start(new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("pid", pid));
        host.settle(800);
        host.current().finish();
        host.settle(300);
    }

    private static RecyclerView list() {
        return (RecyclerView) Host.find("recyclerView");
    }

    /** Titles of the shown rows. */
    private static String rows() {
        // Joins the attached rows' titles, each followed by "|": two rows read "A|B|", and an
        // empty list reads as an empty string.
        ViewGroup list = list();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++)
            out.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText()).append('|');
        return out.toString();
    }

    private void loadMore() {
        ((SmartRefreshLayout) Host.find("refreshLayout")).autoLoadMore();
        host.settle(800);
    }

    /** Taps the first row and returns the pid of the article it opens. */
    private String openFirst() {
        // Taps row 0, checks that the detail screen opened, closes it so the list is current
        // again, and reports the pid the detail was started with.
        list().getChildAt(0).performClick();
        host.settle(500);
        Activity detail = host.current();
        assertTrue(detail instanceof NewsDetailActivity);
        detail.finish();
        host.settle(300);
        return detail.getIntent().getStringExtra("pid");
    }

    @Test
    public void favouriteFromAnArticleIsListedOpensAndIsRemoved() throws Exception {
        loggedInOnMyTab("13700000081");
        host.start(new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("pid", "1001"));
        host.settle(800);
        // The star adds the open article to the favourites and toasts success. The list then shows
        // it as the only row.
        host.click("iv_star");
        assertEquals("收藏成功！", toast());
        host.current().finish();
        host.settle(300);
        clickEntry(host, "我的收藏");
        host.settle(500);
        assertEquals("临江新区地铁二号线全线贯通|", rows());
        assertEquals("1001", openFirst());

        // Tapping the title bar's right text enters edit mode, which turns the label to 完成 and
        // shows delete icons. A delete asks for confirmation in a dialog before it is sent.
        CommonTitleBar bar = (CommonTitleBar) Host.find("titleBar");
        bar.titlebar_right_tv.performClick();
        host.settle(300);
        assertEquals("完成", bar.titlebar_right_tv.getText().toString());
        host.click("iv_delete");
        assertEquals("确定要删除吗？", AccountTest.text("md_text_message"));
        host.click("md_button_positive");
        host.settle(500);
        assertEquals("取消收藏成功", toast());
        assertEquals("", rows());
        // Reads the server's first favourites page to prove the delete reached it, not only the
        // screen.
        assertTrue(Api.getInstance().getFavourite(1).blockingFirst().getFavorite_list().isEmpty());
    }

    @Test
    public void twoFavouritesRemovedInQuickSuccessionBothGo() throws Exception {
        loggedInOnMyTab("13700000085");
        Api.getInstance().favouriteAdd("1001").blockingFirst();
        Api.getInstance().favouriteAdd("1002").blockingFirst();
        clickEntry(host, "我的收藏");
        host.settle(500);
        ((CommonTitleBar) Host.find("titleBar")).titlebar_right_tv.performClick();
        host.settle(300);
        for (int i = 0; i < 2; i++) {   // the second is confirmed before the first reply
            // Both delete and confirm pairs run without a settle between them. After one settle,
            // both rows must be gone from the screen and from the server.
            list().getChildAt(i).findViewById(R.id.iv_delete).performClick();
            Host.find("md_button_positive").performClick();
        }
        host.settle(800);
        assertEquals("", rows());
        assertTrue(Api.getInstance().getFavourite(1).blockingFirst().getFavorite_list().isEmpty());
    }

    @Test
    public void favouritesComePageByPageAndNeedALogin() throws Exception {
        loggedInOnMyTab("13700000084");
        // With 21 favourites the first page shows 20 rows and one load-more adds the 21st. A
        // further load-more adds none and toasts the no-more message.
        for (String pid : PIDS) Api.getInstance().favouriteAdd(pid).blockingFirst();
        clickEntry(host, "我的收藏");
        host.settle(500);
        assertEquals(20, list().getAdapter().getItemCount());
        assertTrue(rows().startsWith("直播：马拉松赛事|"));
        loadMore();
        assertEquals(21, list().getAdapter().getItemCount());
        loadMore();
        assertEquals(21, list().getAdapter().getItemCount());
        assertEquals("没有更多内容", toast());

        // After a server-side logout, opening favourites directly toasts the not-logged-in message
        // and moves to the login screen.
        Api.getInstance().logout().blockingFirst();
        host.start(new Intent(RuntimeEnvironment.getApplication(), FavourActivity.class));
        host.settle(800);
        assertEquals("用户未登录", toast());
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void stateViewShowsItsLoadingViewWhenAsked() {
        GStateView state = new GStateView(RuntimeEnvironment.getApplication());
        // A repeated showLoading(true) leaves the loading view visible, and showLoading(false)
        // sets it to GONE.
        state.showLoading(true);
        View loading = state.findViewById(R.id.layout_loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        state.showLoading(true);
        assertEquals(View.VISIBLE, loading.getVisibility());
        state.showLoading(false);
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void historyListsOpenedArticlesNewestFirst() throws Exception {
        loggedInOnMyTab("13700000082");
        clickEntry(host, "阅读历史");
        // Before any reading the history is empty. A load-more on it leaves the latest toast still
        // the login message, so it raises no toast of its own.
        assertEquals(0, list().getAdapter().getItemCount());
        loadMore();
        assertEquals("登录成功!", toast());
        host.current().finish();
        host.settle(300);

        // Reading 1001, 1002, then 1001 again lists two rows with 1001 first: a re-read moves the
        // article to the top instead of adding a second row.
        read("1001");
        read("1002");
        read("1001");
        clickEntry(host, "阅读历史");
        assertEquals("临江新区地铁二号线全线贯通|全市中小学启用新课后服务方案|", rows());
        assertEquals("1001", openFirst());
    }

    @Test
    public void pointsLogListsTheAwardsWithTheirSumAndRules() throws Exception {
        loggedInOnMyTab("13700000083");
        // A new account's points log holds one entry. Reading an article adds a newer entry above
        // it worth +1.0, and the title bar then shows a total of 6.0.
        host.start(new Intent(RuntimeEnvironment.getApplication(), PointActivity.class));
        host.settle(800);
        assertEquals("每日登陆|", rows());
        host.current().finish();
        host.settle(300);
        read("1002");
        host.start(new Intent(RuntimeEnvironment.getApplication(), PointActivity.class));
        host.settle(800);
        assertEquals("阅读新闻|每日登陆|", rows());
        CommonTitleBar bar = (CommonTitleBar) Host.find("titleBar");
        assertEquals("6.0", bar.titlebar_below_tv.getText().toString());
        assertEquals("+1.0", ((TextView) list().getChildAt(0).findViewById(R.id.tv_score)).getText().toString());
        loadMore();
        assertEquals("暂无更多积分记录", toast());
        // The right icon of the title bar opens the rules dialog, whose list has seven items.
        bar.titlebar_right_iv.performClick();
        host.settle(300);
        assertEquals("积分规则", AccountTest.text("md_text_title"));
        assertEquals(7, ((RecyclerView) Host.find("md_recyclerview_content")).getAdapter().getItemCount());
    }
}
