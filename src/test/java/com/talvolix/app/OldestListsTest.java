/*
 * Shows ItemFragment and HomePictureFragment in a bare FragmentActivity with a channel id and
 * waits with await for their feed loads. Each test checks row counts, the screens that rows open,
 * paging, and what is read back when the server property points at an unreachable address. show
 * passes the channel under the id argument, await polls the main looper against a deadline, and
 * pull calls the pull-to-refresh view's private start method. Each offline block restores the
 * server property in finally, so a failure there does not leave later tests offline.
 */
package com.talvolix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.talvolix.app.activity.HomePictureFragment;
import com.talvolix.app.activity.ItemFragment;
import com.talvolix.app.activity.NewsDetailActivity;
import com.talvolix.app.activity.PictureShowActivity;
import com.talvolix.app.adpter.HomePictureAdapter;
import com.talvolix.app.http.util.Api;
import com.talvolix.app.model.News;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The oldest XML list screens: loaded from the feed, paged by id, stored, read back offline. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OldestListsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Polls for up to 8000 ms, draining the main looper and sleeping 20 ms each round so
     * background loads can post their results. On timeout it returns without failing and leaves
     * the verdict to the caller's asserts. The last idle runs anything posted after the check
     * first passed.
     */
    static void await(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <F extends Fragment> View show(F fragment, String channel) {
        Bundle args = new Bundle();
        args.putString("id", channel);
        fragment.setArguments(args);
        // commitNow adds the fragment at once, so getView already holds its layout when show
        // returns.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /** A pull on the list as the pull-to-refresh view starts it. */
    static void pull(PullToRefreshBase<?> list, boolean fromStart) throws Exception {
        // startRefresh is private, so it is reached through getDeclaredMethod and setAccessible;
        // false is the pull from the end of the list.
        Method start = PullToRefreshBase.class.getDeclaredMethod("startRefresh", boolean.class);
        start.setAccessible(true);
        start.invoke(list, fromStart);
    }

    @Test
    public void newsListLoadsPagesStoresAndShowsOffline() throws Exception {
        Host.server();
        View root = show(new ItemFragment(), "11");
        PullToRefreshBase<?> ptr = root.findViewById(R.id.listView);
        ListView list = (ListView) ptr.getRefreshableView();
        TextView head = root.findViewById(R.id.titleTextView);
        // Both the rows and the headline text are waited on, as either can arrive first.
        await(() -> list.getAdapter().getCount() > 2 && head.getText().length() > 0);
        // pager header + headline + 3 rows (channel 11 has 4 items)
        assertEquals(5, list.getAdapter().getCount());
        String headline = head.getText().toString();

        // Position 2 is the first plain row after the pager header and the headline.
        list.performItemClick(list, 2, 0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("pid").matches("\\d+"));

        pull(ptr, false);   // nothing after the last id: pull-up is switched off
        // Once there is nothing after the last id, the mode drops to pull-down only and the count
        // stays at 5.
        await(() -> ptr.getMode() == PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        assertEquals(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH, ptr.getMode());
        assertEquals(5, list.getAdapter().getCount());

        String server = System.getProperty(Api.SERVER_PROPERTY);
        System.setProperty(Api.SERVER_PROPERTY, "http://127.0.0.1:9/");   // offline
        try {
            // A fresh fragment on the same channel has only the stored data: the same headline,
            // the same five entries, and no error view.
            View again = show(new ItemFragment(), "11");
            ListView cached = (ListView) ((PullToRefreshBase<?>) again.findViewById(R.id.listView)).getRefreshableView();
            TextView cachedHead = again.findViewById(R.id.titleTextView);
            // Waiting for the loading view to go as well makes sure loading has finished, not just
            // that rows were drawn.
            await(() -> cached.getAdapter().getCount() > 2 && again.findViewById(R.id.loadingView).getVisibility() == View.GONE);
            assertEquals(headline, cachedHead.getText().toString());
            assertEquals(5, cached.getAdapter().getCount());
            assertEquals(View.GONE, again.findViewById(R.id.loadError).getVisibility());

            View none = show(new ItemFragment(), "404");   // nothing stored, no server: the error view
            await(() -> none.findViewById(R.id.loadError).getVisibility() == View.VISIBLE);
            assertEquals("数据加载异常，请重试！", ((TextView) none.findViewById(R.id.errorTx)).getText().toString());
        } finally {
            System.setProperty(Api.SERVER_PROPERTY, server);
        }
    }

    @Test
    public void photoListOpensPicturesKeptForOffline() throws Exception {
        Host.server();
        View root = show(new HomePictureFragment(), "10");
        ListView list = (ListView) ((PullToRefreshBase<?>) root.findViewById(R.id.listView)).getRefreshableView();
        await(() -> list.getAdapter().getCount() > 1);
        assertEquals(1 + 10, list.getAdapter().getCount());   // pager header + the first page, no headline

        // Position 1 is the first photo row, right after the pager header.
        list.performItemClick(list, 1, 0);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(PictureShowActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1001", open.getStringExtra("id"));   // the heaviest item of channel 10
        Host host = new Host();
        // A new Host starts the intent the photo row fired.
        ViewPager pager = host.start(open).findViewById(R.id.pictureViewPager);
        await(() -> pager.getAdapter().getCount() > 0);
        assertEquals(3, pager.getAdapter().getCount());   // its three pictures; the feed's cover item is skipped

        // A row reused for an item without a picture drops the old one's tag, so its late load is not drawn there.
        HomePictureAdapter adapter = new HomePictureAdapter(app, list);
        News pictured = new News(), bare = new News();
        pictured.setNewsImageUrl(Host.server().baseUrl() + "pic/1001-1.jpg");
        adapter.setMdatas(new ArrayList<>(List.of(pictured, bare)));
        View row = adapter.getView(0, null, list);
        // The row from position 0 is passed back as the view to reuse, so the same view object is
        // refilled for the item without a picture.
        adapter.getView(1, row, list);
        assertNull(row.findViewById(R.id.homeImageView).getTag());

        String server = System.getProperty(Api.SERVER_PROPERTY);
        System.setProperty(Api.SERVER_PROPERTY, "http://127.0.0.1:9/");   // offline: read back from the image table
        try {
            // The same intent started again while offline must still give three pictures.
            ViewPager again = host.start(open).findViewById(R.id.pictureViewPager);
            await(() -> again.getAdapter().getCount() > 0);
            assertEquals(3, again.getAdapter().getCount());
        } finally {
            System.setProperty(Api.SERVER_PROPERTY, server);
        }
    }
}
