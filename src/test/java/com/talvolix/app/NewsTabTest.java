/*
 * Robolectric tests that start MainActivity against the test server and check, through its views
 * and fragments, what the news tab built from the server's data and which screen each tap opens.
 * Most tests begin with startMain, which starts the activity through the shared Host and waits
 * before anything is read. Pages are reached by going from the nav host fragment to its primary
 * navigation fragment, then looking up the pager's page tags. Taps are judged by the next intent
 * the application records after the click. Before each test, the current time is stored through
 * SP.setLastIgnore and the app's theme data is cleared.
 */
package com.talvolix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baoyz.treasure.Treasure;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvolix.app.activity.ArScanActivity;
import com.talvolix.app.activity.DigitPaperActivity;
import com.talvolix.app.activity.LiveActivity;
import com.talvolix.app.activity.LiveDetailActivity;
import com.talvolix.app.activity.MainActivity;
import com.talvolix.app.activity.NewsDetailActivity;
import com.talvolix.app.activity.SearchActivity;
import com.talvolix.app.activity.VideoDetailActivity;
import com.talvolix.app.customclass.basicwebview.BasicWebViewFragment;
import com.talvolix.app.entity.ThemeBean;
import com.talvolix.app.fragment.NewsFragment1;
import com.talvolix.app.fragment.VideoFragment;
import com.talvolix.app.fragment.adapter.DataItem;
import com.talvolix.app.fragment.adapter.NewsAdapter;
import com.talvolix.app.util.SP;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The main screen's news tab: category tabs and pages, title bar buttons, news lists, item taps, theme, the business tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewsTabTest {

    /**
     * JUnit creates a new instance for each test method, so each test has its own Host and its own
     * started activities.
     */
    private final Host host = new Host();

    private static SP sp() {
        // Treasure builds the SP accessor on the Robolectric application, the same context the
        // started activities run in.
        return Treasure.get(RuntimeEnvironment.getApplication(), SP.class);
    }

    @Before
    public void noUpdateDialog() {
        sp().setLastIgnore(System.currentTimeMillis());
        // Null theme data gives the default look; serverThemeRedGreyAndTitleBackground sets its
        // own theme before it starts the activity.
        CZNewsApp.setThemeData(null);
    }

    private Activity startMain() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Tests read tabs and list items right after this returns, so the wait has to cover the
        // start-up requests to the test server.
        host.settle(2000);
        return host.current();
    }

    /** The page fragment of the news tab at the given position (FragmentStateAdapter tags "f" + id). */
    private static Fragment page(Activity main, int position) {
        Fragment nav = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_bottom);
        // The primary navigation fragment is the destination shown in the nav host; its child
        // manager holds the pager's pages.
        Fragment mainFragment = nav.getChildFragmentManager().getPrimaryNavigationFragment();
        // This returns null for a page that has not been created yet, which is why the first test
        // moves the pager to position 3 before it reads that page.
        return mainFragment.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    private static Intent clicked(View view) {
        // Clearing first makes the result belong to this click alone, so a click that starts
        // nothing returns null rather than an older intent; the type "7" case relies on that.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        view.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tabsFollowTheServersCategoriesAndTitleButtonsStartTheirScreens() {
        Activity main = startMain();
        TabLayout tabs = Host.find("news_tabs", TabLayout.class);
        // Live (type 2) and digital paper (type 5) are left out; the rest by display order.
        List<String> names = new ArrayList<>();
        // Tab texts are trimmed so surrounding spaces do not affect the comparison.
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(tabs.getTabAt(i).getText().toString().trim());
        // Positions 0, 2 and 3 used below index this list: headlines, video, government.
        assertEquals(List.of("头条", "本地", "视频", "政务"), names);
        // Page kind by category type: 0 news list, 1 video channel, 6 web page with the category's URL.
        assertTrue(page(main, 0) instanceof NewsFragment1);
        assertTrue(page(main, 2) instanceof VideoFragment);
        // The web page at position 3 is read only after the pager has moved to it and settled;
        // passing false skips the scroll animation.
        Host.find("vp_content", ViewPager2.class).setCurrentItem(3, false);
        host.settle(500);
        Fragment web = page(main, 3);
        assertTrue(web instanceof BasicWebViewFragment);
        assertTrue(web.getArguments().getString("url").endsWith("index.php?c=Wap&m=zwIndex"));

        assertEquals(SearchActivity.class.getName(), clicked(Host.find("ly_search")).getComponent().getClassName());
        assertEquals(ArScanActivity.class.getName(), clicked(Host.find("iv_ar")).getComponent().getClassName());
        // The paper button passes its page URL under the key that DigitPaperActivity's companion
        // object defines.
        Intent paper = clicked(Host.find("iv_right"));
        assertEquals(DigitPaperActivity.class.getName(), paper.getComponent().getClassName());
        assertTrue(paper.getStringExtra(DigitPaperActivity.Companion.getARG_URL()).endsWith("index.php?c=Wap&m=paper"));
        Intent live = clicked(Host.find("iv_live"));
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        // The live button passes the category id as the string "13", not as a number.
        assertEquals("13", live.getStringExtra("fid"));
    }

    private static List<DataItem> items(Fragment page) {
        // getCurrentList returns the adapter's submitted data, so checks cover rows whether or not
        // they are laid out.
        return ((NewsAdapter) ((RecyclerView) page.requireView().findViewById(R.id.recyclerView)).getAdapter()).getCurrentList();
    }

    @Test
    public void newsListLoadsWithBannerPagesByWeightAndRefreshesOnReselect() {
        Activity main = startMain();
        Fragment headlines = page(main, 0);
        List<DataItem> first = items(headlines);
        // The banner, then the first page of ten.
        assertTrue(first.get(0) instanceof DataItem.BannerItem);
        // The banner carries three articles.
        assertEquals(3, ((DataItem.BannerItem) first.get(0)).getBeanList().size());
        // 11 = 1 banner + 10 news rows.
        assertEquals(11, first.size());
        // Row kind by pic.stype: 1 default, 2 large, 3 three pictures.
        NewsAdapter adapter = (NewsAdapter) ((RecyclerView) headlines.requireView().findViewById(R.id.recyclerView)).getAdapter();
        // Starting at 1 skips the banner. Each view type must equal the row's stype read as a
        // number; for example, stype "3" gives view type 3.
        for (int i = 1; i < first.size(); i++) {
            String stype = ((DataItem.NewsItem) first.get(i)).getBean().getPic().getStype();
            assertEquals(Integer.parseInt(stype), adapter.getItemViewType(i));
        }

        SmartRefreshLayout refresh = headlines.requireView().findViewById(R.id.refreshLayout);
        // autoLoadMore runs the same load-more path that a pull at the list's end would.
        refresh.autoLoadMore();
        host.settle(1000);
        List<DataItem> all = items(headlines);
        // The next page starts below the last weight: the rest of the category, no repeats, in weight order.
        assertEquals(13, all.size());
        // Index 0 is the banner, so the comparison runs from row 1 against row 2 onward. A
        // strictly falling weight across the page boundary rules out repeated items.
        for (int i = 2; i < all.size(); i++) {
            assertTrue(Long.parseLong(((DataItem.NewsItem) all.get(i - 1)).getBean().getWeight())
                    > Long.parseLong(((DataItem.NewsItem) all.get(i)).getBean().getWeight()));
        }
        refresh.autoLoadMore();
        host.settle(1000);
        // A third load that returns nothing leaves the list at 13 and shows this toast.
        assertEquals("没有更多内容", ShadowToast.getTextOfLatestToast());
        assertEquals(13, items(headlines).size());

        // Reselecting the news tab refreshes the list on screen back to its first page.
        Host.find("nav_view", BottomNavigationView.class).setSelectedItemId(R.id.navigation_news);
        host.settle(1000);
        // The list drops from 13 back to the 11 items of the first page.
        assertEquals(11, items(headlines).size());
    }

    @Test
    public void tappingAnItemOpensItsScreenByType() {
        Activity main = startMain();
        Fragment headlines = page(main, 0);
        RecyclerView list = headlines.requireView().findViewById(R.id.recyclerView);
        // waitFor keeps checking until the condition holds, instead of waiting a fixed time.
        host.waitFor(() -> items(headlines).size() == 11);
        ((SmartRefreshLayout) headlines.requireView().findViewById(R.id.refreshLayout)).autoLoadMore();
        host.waitFor(() -> items(headlines).size() == 13);
        List<DataItem> items = items(headlines);
        NewsAdapter adapter = (NewsAdapter) list.getAdapter();
        int checked = 0;
        for (int i = 1; i < items.size(); i++) {
            com.talvolix.app.entity.NewsListBean.Thread t = ((DataItem.NewsItem) items.get(i)).getBean();
            // Each holder is created and bound directly, so rows outside the visible area are
            // tapped too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            Intent opened = clicked(holder.itemView);
            switch (t.getType()) {
                case "1":
                case "2":
                    // Type 1 opens the article screen and type 2 opens the video screen; both pass
                    // the item's pid.
                    assertEquals(("1".equals(t.getType()) ? NewsDetailActivity.class : VideoDetailActivity.class).getName(),
                            opened.getComponent().getClassName());
                    assertEquals(t.getPid(), opened.getStringExtra("pid"));
                    break;
                case "3":
                    assertEquals(LiveDetailActivity.class.getName(), opened.getComponent().getClassName());
                    // Type 3 opens the live detail screen on the special page with id 31.
                    assertTrue(opened.getStringExtra("url").endsWith("index.php?c=Special&m=detail&id=31"));
                    break;
                case "5":
                    assertEquals(LiveDetailActivity.class.getName(), opened.getComponent().getClassName());
                    assertEquals("市政府新闻发布会", opened.getStringExtra("title"));
                    // Type 5 passes the live link from the item's data as the url, along with the
                    // live title.
                    assertEquals(t.getData().getLive().getLink(), opened.getStringExtra("url"));
                    break;
                case "7":
                    // A type 7 row starts no activity.
                    assertNull(opened);
                    break;
                default:
                    // Any type not listed fails the test, so new types in the server data need a
                    // case here.
                    throw new AssertionError("type " + t.getType());
            }
            checked++;
        }
        // 12 = 13 items minus the banner, so every news row went through the switch.
        assertEquals(12, checked);

        // A banner picture opens its article.
        Intent banner = clicked((View) headlines.requireView().findViewById(R.id.iv_poster).getParent());
        assertEquals(NewsDetailActivity.class.getName(), banner.getComponent().getClassName());
        assertTrue(List.of("1001", "1002", "1003").contains(banner.getStringExtra("pid")));
    }

    @Test
    public void serverThemeRedGreyAndTitleBackground() {
        // The red theme takes a title picture from the test server and the colour string
        // "#FFFFFF".
        CZNewsApp.setThemeData(new ThemeBean("red", Host.server().baseUrl() + "pic/themetop-1080x180.png", "", "#FFFFFF"));
        Activity main = startMain();
        TypedValue primary = new TypedValue();
        main.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        // With the red theme, colorPrimary resolves to the app's red colour.
        assertEquals(main.getColor(R.color.colorRed), primary.data);
        host.settle(1000);
        // After settling, the picture has loaded and set as the title bar's bitmap background.
        assertTrue(Host.find("layout_title").getBackground() instanceof BitmapDrawable);
        // The red theme leaves the decor view without a layer.
        assertEquals(View.LAYER_TYPE_NONE, main.getWindow().getDecorView().getLayerType());

        // Memorial day: the whole main screen is drawn without colour; the default theme keeps the plain title bar.
        CZNewsApp.setThemeData(new ThemeBean("grey", "", "", ""));
        main = startMain();
        // The grey theme is seen from outside as a hardware layer on the whole decor view.
        assertEquals(View.LAYER_TYPE_HARDWARE, main.getWindow().getDecorView().getLayerType());
        main.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(main.getColor(R.color.colorPrimary), primary.data);
        // An empty picture URL leaves the title bar without a bitmap background.
        assertTrue(!(Host.find("layout_title").getBackground() instanceof BitmapDrawable));
    }

    @Test
    public void businessTabTakesTitleAndPageFromTheRuntimeSettings() {
        // The first start fetches the settings (with the access key the test run sets); the next
        // start shows them on the third tab.
        startMain();
        // On the first start nothing is stored yet, so the third tab keeps its built-in title.
        assertEquals("服务", Host.find("nav_view", BottomNavigationView.class).getMenu()
                .findItem(R.id.navigation_business).getTitle().toString());
        // The settings were saved to SP during the first start, and the second start reads them.
        assertNotNull(sp().getRuntimeInfo());
        startMain();
        BottomNavigationView nav = Host.find("nav_view", BottomNavigationView.class);
        assertEquals("专题", nav.getMenu().findItem(R.id.navigation_business).getTitle().toString());
        nav.setSelectedItemId(R.id.navigation_business);
        // Selecting the tab loads the configured special-list page into the web view.
        host.settle(1000);
        assertTrue(Host.find("webView", WebView.class).getUrl().endsWith("index.php?c=Special&m=list"));
    }
}
