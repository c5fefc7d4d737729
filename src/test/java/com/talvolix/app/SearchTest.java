/*
 * Drives the search screen under Robolectric by finding views by id name through Host and waiting
 * with settle so that pending work lands before each assertion. The tests cover four things: the
 * news tab's search entry with keyword highlighting, recovery after a failed request, paging until
 * the results run out, and the keyword history. For the history, the tests check the chips on
 * screen and the string kept in the SP preferences. The shared host keeps the activity stack for
 * one test, and search() expects the search screen to be the current activity.
 */
package com.talvolix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.treasure.Treasure;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvolix.app.activity.MainActivity;
import com.talvolix.app.activity.NewsDetailActivity;
import com.talvolix.app.activity.SearchActivity;
import com.talvolix.app.http.util.Api;
import com.talvolix.app.util.SP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Search with history (J20). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest {

    /**
     * JUnit makes a new instance for each test method, so each test starts with its own Host.
     */
    private final Host host = new Host();

    /**
     * Returns the preferences object Treasure gives for the application; tests use it to seed
     * state before a screen starts and to check what the screen stored.
     */
    private static SP sp() {
        return Treasure.get(RuntimeEnvironment.getApplication(), SP.class);
    }

    private void openSearch() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        host.settle(300);
    }

    /**
     * Types the keyword, taps the search button, then waits 900 ms so the reply has filled the
     * list before callers read it.
     */
    private void search(String keyword) {
        Host.find("et_keyword", EditText.class).setText(keyword);
        host.click("tv_search");
        host.settle(900);
    }

    private static RecyclerView results() {
        return Host.find("recyclerView", RecyclerView.class);
    }

    /**
     * Indexes the rows attached as children of the list, not adapter positions, so only laid-out
     * rows can be read.
     */
    private static String title(int row) {
        return ((TextView) results().getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Returns the history chip texts in display order, or an empty list when the flow layout is
     * absent from the tree.
     */
    private static List<String> chips() {
        List<String> out = new ArrayList<>();
        ViewGroup flow = Host.find("flow_layout", ViewGroup.class);
        for (int i = 0; flow != null && i < flow.getChildCount(); i++)
            out.add(((TextView) flow.getChildAt(i).findViewById(R.id.content)).getText().toString());
        return out;
    }

    @Test
    public void searchFromTheNewsTabShowsMarkedResultsAndOpensOne() {
        sp().setLastIgnore(System.currentTimeMillis());
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle(1500);
        host.click("ly_search");
        assertTrue(host.current() instanceof SearchActivity);
        search("地铁");

        // The keyword matches two articles. The first title must carry exactly one
        // ForegroundColorSpan, in colour 0xFFF45844, and that span must cover just the keyword.
        assertEquals(2, results().getAdapter().getItemCount());
        TextView first = results().getChildAt(0).findViewById(R.id.tv_title);
        Spanned title = (Spanned) first.getText();
        assertEquals("临江新区地铁二号线全线贯通", title.toString());
        ForegroundColorSpan[] red = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(1, red.length);
        assertEquals(0xFFF45844, red[0].getForegroundColor());
        assertEquals("地铁", title.subSequence(title.getSpanStart(red[0]), title.getSpanEnd(red[0])).toString());
        // The time must read as a four-digit year, then two-digit month and day, then hour:minute.
        assertTrue(((TextView) results().getChildAt(0).findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        results().getChildAt(0).performClick();
        host.settle(300);
        assertTrue(host.current() instanceof NewsDetailActivity);
        // Tapping a row opens the detail screen with the article id as the string extra pid.
        assertEquals("1001", host.current().getIntent().getStringExtra("pid"));
    }

    @Test
    public void aFailedSearchLetsTheNextOneRun() {
        openSearch();
        // Points the server property at a port marked offline only for the first search, and
        // restores it in finally so the retry reaches the usual server. The retry then proves the
        // failure left the screen able to search again.
        String server = System.getProperty(Api.SERVER_PROPERTY);
        System.setProperty(Api.SERVER_PROPERTY, "http://127.0.0.1:9/");   // offline
        try {
            search("地铁");
        } finally {
            System.setProperty(Api.SERVER_PROPERTY, server);
        }
        host.settle(200);
        search("地铁");
        assertEquals(2, results().getAdapter().getItemCount());
    }

    @Test
    public void loadMorePagesUntilEmptyAndClearEmptiesTheKeyword() {
        openSearch();
        // A one-character punctuation keyword returns full pages of ten. Each autoLoadMore plus
        // settle appends the next page while row 0 keeps its title.
        search("。");
        SmartRefreshLayout refresh = Host.find("refreshLayout", SmartRefreshLayout.class);
        assertEquals(10, results().getAdapter().getItemCount());
        String firstTitle = title(0);
        assertTrue(refresh.autoLoadMore());
        host.settle(900);
        assertEquals(20, results().getAdapter().getItemCount());
        assertEquals(firstTitle, title(0));
        // Loads until a round adds no rows. That empty page toasts the no-more message, after
        // which the layout refuses autoLoadMore and returns false.
        int count;
        do {
            count = results().getAdapter().getItemCount();
            refresh.autoLoadMore();
            host.settle(900);
        } while (results().getAdapter().getItemCount() > count);
        assertEquals("暂无更多相关新闻", ShadowToast.getTextOfLatestToast());
        assertFalse("load-more off at the end", refresh.autoLoadMore());

        // Clearing empties the field, removes the clear icon from the tree and empties the list.
        // Searching with no keyword then toasts the no-results message.
        host.click("iv_clear");
        assertEquals("", Host.find("et_keyword", EditText.class).getText().toString());
        assertNull(Host.find("iv_clear"));
        assertEquals(0, results().getAdapter().getItemCount());
        host.settle(800);
        host.click("tv_search");
        host.settle(900);
        assertEquals("暂无相关新闻", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyKeepsFiveNewestFirstIsStoredRestoredAndSearchesAgain() {
        // Null resets the stored history, so the history block is absent on first open.
        sp().setSearchHistory(null);
        openSearch();
        assertNull("no history yet", Host.find("ly_search_histroy"));
        // Seven searches with one repeat: newest first gives 樱花, 视频, 直播, 夜市, 防汛, 地铁. The repeat
        // moves 樱花 to the front instead of adding it twice, and the cap of five drops 地铁. The
        // preference keeps the same five oldest first, joined by "@#€".
        for (String k : new String[] {"地铁", "防汛", "樱花", "夜市", "直播", "视频", "樱花"}) search(k);
        assertEquals(List.of("樱花", "视频", "直播", "夜市", "防汛"), chips());
        assertEquals("防汛@#€夜市@#€直播@#€视频@#€樱花", sp().getSearchHistory());

        // Reopening after finish shows the same chips, so they are read back from the stored
        // string. Tapping the fourth chip, 夜市, fills the field, runs the search and moves that
        // keyword to the front.
        host.current().finish();
        openSearch();
        assertEquals(List.of("樱花", "视频", "直播", "夜市", "防汛"), chips());
        ((ViewGroup) Host.find("flow_layout")).getChildAt(3).performClick();
        host.settle(900);
        assertEquals("夜市", Host.find("et_keyword", EditText.class).getText().toString());
        assertEquals("夜市经济点亮老街", title(0));
        assertEquals(List.of("夜市", "樱花", "视频", "直播", "防汛"), chips());

        // The trash icon sets the history block to GONE, keeping it in the tree, and clears the
        // stored history.
        host.click("iv_trash");
        assertEquals(View.GONE, host.current().findViewById(R.id.ly_search_histroy).getVisibility());
        assertEquals("", sp().getSearchHistory());
    }
}
