/*
 * Robolectric tests of HomeActivity, each starting logged out. Some tests check the home screen
 * itself: tabs, news list, paging and the "my" page. Others put TabPageIndicatorAdapter or
 * NewsListFragment alone into a plain FragmentActivity. Paging is driven by laying the list out
 * taller than all its rows and calling its scroll listeners, which are read through reflection.
 * Dialog messages are read from the latest AlertDialog's shadow, and tile taps are made through
 * the GridView's item click.
 */
package com.talvolix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.talvolix.app.activity.HomeActivity;
import com.talvolix.app.activity.LiveActivity;
import com.talvolix.app.activity.LiveDetailActivity;
import com.talvolix.app.activity.NewsDetailActivity;
import com.talvolix.app.activity.ZWListActivity;
import com.talvolix.app.adapter.NewsListRecyclerViewAdapter;
import com.talvolix.app.adapter.TabPageIndicatorAdapter;
import com.talvolix.app.customclass.basicwebview.BasicWebViewFragment;
import com.talvolix.app.entity.CategoryList;
import com.talvolix.app.entity.ThreadList;
import com.talvolix.app.fragment.NewsListFragment;
import com.talvolix.app.fragment.PersonalFragment;
import com.talvolix.app.http.util.Api;
import com.talvolix.app.util.SPUtil;
import com.talvolix.app.util.SharedPreferencesUtil;
import com.talvolix.app.util.TopUtilKt;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;

/** The older home screen (started by intent): news tabs and list, the "my" page, update check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OlderHomeTest {

    private final Host host = new Host();

    @Before
    public void loggedOut() {
        SharedPreferencesUtil.pref = null;   // the app's preferences, not an earlier test's
        Host.server();
        // blockingFirst waits for the logout to finish, so the "my" page begins with the
        // logged-out tile set.
        Api.getInstance().logout().blockingFirst();
    }

    private Activity startHome() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // The wait covers the update check, the categories and the first list page.
        host.settle(2500);
        return host.current();
    }

    private static String lastDialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // This throws if no AlertDialog has been shown yet.
        return ((ShadowAlertDialog) Shadow.extract(dialog)).getMessage().toString();
    }

    private static RecyclerView list() {
        RecyclerView list = Host.find("recyclerView", RecyclerView.class);
        // Tall enough for every row, so the list cannot scroll further and each row has a view.
        list.measure(0, 0);
        list.layout(0, 0, 720, 40000);
        return list;
    }

    @Test
    public void newsTabsListWithBannerAndPaging() {
        startHome();
        assertTrue(lastDialogMessage().contains("新增AR扫一扫"));   // update 2.3.1 is newer than 1.0
        TabLayout tabs = Host.find("news_tabs", TabLayout.class);
        // Type 2 (live) goes to the title bar; the other displayed categories become tabs, by display_order.
        assertEquals(5, tabs.getTabCount());
        assertEquals("头条", tabs.getTabAt(0).getText().toString());
        StatefulLayout state = (StatefulLayout) host.current().findViewById(2131231292);
        assertEquals(StatefulLayout.State.CONTENT, state.getState());
        // This checks that the raw id used just above belongs to the view named newsListState.
        assertEquals(0x7f08023c, Host.find("newsListState").getId());
        Banner<?, ?> banner = Host.find("news_banner", Banner.class);
        // getRealCount counts the banner pages themselves; at least one must be present.
        assertTrue(banner.getAdapter().getRealCount() >= 1);

        // A page has 10 items; reaching the end loads the next page below the last weight, then says there is no more.
        RecyclerView list = list();
        int first = list.getAdapter().getItemCount();
        // The banner is a header row of the adapter.
        assertEquals(11, first);   // banner header + 10
        scrolledToEnd(list);
        host.settle(1500);
        int second = list.getAdapter().getItemCount();
        assertTrue(second > first);
        scrolledToEnd(list);
        host.settle(1500);
        // After the last page, another end-of-list event adds nothing.
        assertEquals(second, list.getAdapter().getItemCount());
        assertEquals("没有更多内容！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCategoryOfAnotherTypeGetsItsOwnNewsListPage() {
        // A plain FragmentActivity gives the adapter a FragmentManager without the home screen or
        // the server's category list.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Gson gson = new Gson();
        TabPageIndicatorAdapter pages = new TabPageIndicatorAdapter(activity.getSupportFragmentManager(), List.of(
                gson.fromJson("{\"fid\":14,\"type\":5,\"data\":{\"url\":\"about:blank\"}}", CategoryList.CateListBean.class),
                gson.fromJson("{\"fid\":15,\"type\":6}", CategoryList.CateListBean.class)));
        // A type 5 category that has a url becomes a web page.
        Fragment web = pages.getItem(0);
        Fragment zones = pages.getItem(1);
        assertTrue(zones instanceof NewsListFragment);
        // The type 6 category becomes a news list page whose "id" argument is its fid as a string.
        assertEquals("15", zones.getArguments().getString("id"));
        assertTrue(web instanceof BasicWebViewFragment);
    }

    @Test
    public void zoneLinkWithAPageCursorOpensItsZone() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CategoryList.CateListBean zones = new Gson().fromJson("{\"fid\":437,\"type\":5,\"data\":{\"url\":\"about:blank\"}}", CategoryList.CateListBean.class);
        BasicWebViewFragment page = (BasicWebViewFragment) new TabPageIndicatorAdapter(activity.getSupportFragmentManager(), List.of(zones)).getItem(0);
        // A link that has zone_id and max_id is consumed, returning true, and opens the zone list
        // with zone_id "12". A null WebView is passed because the handler is called directly.
        assertTrue(page.getCallback().customOverrideUrlLoading(null, "http://portal.example/zw/list.php?zone_id=12&max_id=30", activity));
        Intent zone = shadowOfApp().getNextStartedActivity();
        assertEquals(ZWListActivity.class.getName(), zone.getComponent().getClassName());
        assertEquals("12", zone.getStringExtra("zone_id"));
    }

    @Test
    public void failedListKeepsItsRetryWhenTheBannerArrives() throws IOException {
        String server = Host.server().baseUrl();
        // The socket takes a free port and is closed when the try block ends, so requests to that
        // port are refused. Only the port in the base URL is swapped.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(Api.SERVER_PROPERTY, server.replace(":" + Host.server().port() + "/", ":" + closed.getLocalPort() + "/"));
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsListFragment news = NewsListFragment.newInstance("10", NewsListFragment.TYPE_NEWS);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        host.settle(800);
        // The server address is restored once the failed first load is over, so only later
        // requests succeed.
        System.setProperty(Api.SERVER_PROPERTY, server);
        StatefulLayout state = news.requireView().findViewById(R.id.newsListState);
        assertEquals(StatefulLayout.State.OFFLINE, state.getState());
        news.getRecommendList("10");
        host.settle(800);
        // A successful getRecommendList call must leave the page in the offline state.
        assertEquals(StatefulLayout.State.OFFLINE, state.getState());
        // The last child of the state layout is taken as the retry control.
        state.getChildAt(state.getChildCount() - 1).performClick();   // the page's retry
        host.settle(800);
        assertEquals(StatefulLayout.State.CONTENT, state.getState());
        // After the retry, the list holds the banner and 10 items.
        assertEquals(11, ((RecyclerView) news.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Removing the fragment stops it from handling anything after the test ends.
        activity.getSupportFragmentManager().beginTransaction().remove(news).commitNow();
    }

    @Test
    public void newsRowTakesAnItemWithoutThumbnailOrDateline() {
        NewsListRecyclerViewAdapter adapter = new NewsListRecyclerViewAdapter(RuntimeEnvironment.getApplication());
        // The item has only a subject and a type, with no picture or date fields.
        adapter.setThreadList(List.of(new Gson().fromJson("{\"subject\":\"无图\",\"type\":\"1\"}", ThreadList.ThreadListObject.class)));
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("无图", ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());
    }

    private static void scrolledToEnd(RecyclerView list) {
        // The list is laid out again so that newly added rows get views before the listeners run.
        list.layout(0, 0, 720, 40000);
        // With nothing left to scroll, an idle state lets the listeners treat the list as being at
        // its end.
        for (RecyclerView.OnScrollListener l : scrollListeners(list)) l.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<RecyclerView.OnScrollListener> scrollListeners(RecyclerView list) {
        try {
            // mScrollListeners is RecyclerView's private listener list.
            java.lang.reflect.Field f = RecyclerView.class.getDeclaredField("mScrollListeners");
            f.setAccessible(true);
            // The copy lets a listener add or remove listeners during the callback without
            // disturbing the loop.
            return new java.util.ArrayList<>((java.util.List<RecyclerView.OnScrollListener>) f.get(list));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void listItemsOpenTheirScreensAndTheLiveEntryOpensLive() {
        startHome();
        RecyclerView list = list();
        Intent opened = null;
        // The loop starts at 1 to skip the banner header. Each click's intent is consumed, and the
        // loop stops at the first row that opens the live detail screen.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            android.view.View row = list.getLayoutManager().findViewByPosition(i);
            row.performClick();
            Intent next = shadowOfApp().getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(LiveDetailActivity.class.getName())) {
                opened = next;
                break;
            }
        }
        // The live item hands its intro on under the name the live screen reads.
        assertTrue(opened != null && opened.hasExtra("desc"));
        shadowOfApp().clearNextStartedActivities();
        // Row 1 is the first news row and opens the article screen.
        list.getLayoutManager().findViewByPosition(1).performClick();
        assertEquals(NewsDetailActivity.class.getName(), shadowOfApp().getNextStartedActivity().getComponent().getClassName());
        com.talvolix.app.customclass.CommonTitleBar bar = Host.find("titlebar", com.talvolix.app.customclass.CommonTitleBar.class);
        // The left text of the title bar is the live entry; it passes fid "13".
        bar.titlebar_left_tv.performClick();
        Intent live = shadowOfApp().getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("13", live.getStringExtra("fid"));
    }

    private static org.robolectric.shadows.ShadowApplication shadowOfApp() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
    }

    private GridView openMy() {
        BottomNavigationView nav = Host.find("navigation", BottomNavigationView.class);
        // Selecting news first makes the switch to "my" a real selection, even when "my" was
        // already selected.
        nav.setSelectedItemId(R.id.navigation_news);
        nav.setSelectedItemId(R.id.navigation_my);
        host.settle(800);
        // The grid is looked up only after the "my" page has built its view.
        host.waitFor(() -> Host.find("gv_bottom", GridView.class) != null);
        return Host.find("gv_bottom", GridView.class);
    }

    @Test
    public void leavingRightAfterATabTapOpensTheTabOnReturn() {
        startHome();
        Host.find("navigation", BottomNavigationView.class).setSelectedItemId(R.id.navigation_my);
        // Another activity is started right after the tab tap, before the tab has settled.
        host.start(new Intent(RuntimeEnvironment.getApplication(), com.talvolix.app.activity.AboutActivity.class));
        host.settle(500);
        host.current().finish();
        host.settle(300);
        assertTrue(host.current() instanceof HomeActivity);
        // After returning, the "my" page grid is present.
        assertTrue(Host.find("gv_bottom") != null);
    }

    private void tap(GridView grid, int label) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            if (((androidx.core.util.Pair<Integer, Integer>) grid.getAdapter().getItem(i)).first == label) {
                grid.performItemClick(null, i, i);
                host.settle(1200);
                return;
            }
        // Fails when the grid has no tile with that label.
        throw new AssertionError("no tile " + label);
    }

    @Test
    public void leavingTheMyPageBeforeTheRepliesStillLogsOut() throws Exception {
        Activity home = startHome();
        // A new user is added and logged in, and the login is saved locally.
        AccountTest.addUser("13700000091", "Leave#2024a");
        String uid = Api.getInstance().login("13700000091", "Leave#2024a").blockingFirst().getResult();
        TopUtilKt.saveLoginInfo(true, "13700000091", "Leave#2024a", uid);
        // With lastSign removed, the sign tile counts as not tapped today.
        SPUtil.remove(RuntimeEnvironment.getApplication(), "lastSign");
        GridView grid = openMy();
        grid.performItemClick(null, 0, 0);   // sign
        // Sign and log out are tapped one after the other, with no wait for replies. The fragment
        // is then removed before any reply arrives.
        grid.performItemClick(null, 7, 7);   // log out
        FragmentManager fm = ((FragmentActivity) home).getSupportFragmentManager();
        fm.beginTransaction().remove(VideoTest.fragment(fm, PersonalFragment.class)).commitNow();
        host.settle(1200);
        // The stored login tag must still be cleared.
        assertTrue(!SharedPreferencesUtil.getLoginTag(SharedPreferencesUtil.getInstance(home)));
    }

    @Test
    public void myPageSignsInOnceADayAndLogsOut() {
        startHome();
        GridView grid = openMy();
        assertEquals(2, grid.getAdapter().getCount());   // logged out: privacy and clear cache

        String uid = Api.getInstance().login("13800000001", "Reader#2024a").blockingFirst().getResult();
        TopUtilKt.saveLoginInfo(true, "13800000001", "Reader#2024a", uid);
        grid = openMy();
        // Logged in, the grid shows 9 tiles.
        assertEquals(9, grid.getAdapter().getCount());
        tap(grid, R.string.signText);
        assertEquals("签到成功", lastDialogMessage());
        // The local sign time is saved, and the first tile's label changes to the already-signed
        // text.
        assertTrue((Long) SPUtil.get(RuntimeEnvironment.getApplication(), "lastSign", -1L) > 0);
        assertEquals(R.string.already_signText, (int) ((androidx.core.util.Pair<Integer, Integer>) grid.getAdapter().getItem(0)).first);
        // The server keeps the once-a-day rule too.
        SPUtil.remove(RuntimeEnvironment.getApplication(), "lastSign");
        // With the local record gone, the tile allows signing again, so the server's reply is what
        // decides the outcome.
        grid = openMy();
        tap(grid, R.string.signText);
        assertEquals("今天已经签到过了", lastDialogMessage());

        tap(grid, R.string.logoutText);
        assertEquals("退出成功！", ShadowToast.getTextOfLatestToast());
        // After logging out, the grid drops back to the 2 logged-out tiles.
        assertEquals(2, grid.getAdapter().getCount());
    }
}
