package com.talvolix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talvolix.app.activity.CollectionActivity;
import com.talvolix.app.activity.HistoryActivity;
import com.talvolix.app.activity.NewsdetailActivity;
import com.talvolix.app.activity.WebviewVideoActivity;
import com.talvolix.app.customclass.CommonTitleBar;
import com.talvolix.app.entity.FavorListBean;
import com.talvolix.app.entity.HistoryListObject;
import com.talvolix.app.http.util.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.vov.vitamio.widget.VideoView;

/** The older loopj-era screens (favourites, history, video), started by intent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoopjScreensTest {

    private final Host host = new Host();

    private static void login() {
        // Host.server() comes first: it sets the server property the Api then reaches.
        Host.server();
        // The login must answer with status 0 before any list is asked for.
        assertEquals(Integer.valueOf(0), Api.getInstance().login("newsfan2020", "Forum#2024b").blockingFirst().getStatus());
    }

    private Activity start(Class<? extends Activity> screen) {
        return host.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Rows of the pull-to-refresh list, without its header row. */
    private static int rows(ListView list) {
        // A list with no adapter yet counts as empty; 21 adapter items with one header give 20
        // rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    /** Drags the list up from its end, as a finger would. */
    private static void pullUp(PullToRefreshListView view) {
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y position: the finger goes down at 500 and moves up to
        // 100, 400 pixels in all, at x 100, every event with the same time stamp.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 500}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}};
        for (int[] m : moves) view.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100, m[1], 0));
    }

    /** Taps the list's first row: the older article screen opens with its pid; then closes it. */
    private void firstRowOpensArticle(ListView list, String pid) {
        // Child and position 1 are the first row, past the header.
        list.performItemClick(list.getChildAt(1), 1, 0);
        host.settle(300);
        assertTrue(host.current() instanceof NewsdetailActivity);
        assertEquals(pid, host.current().getIntent().getStringExtra("pid"));
        // Finishing and settling lets Host close the article and bring the list back on top.
        host.current().finish();
        host.settle(300);
    }

    @Test
    public void favouritesAreListedAndOneIsRemoved() {
        login();
        Api.getInstance().favouriteAdd("1001").blockingFirst();
        Api.getInstance().favouriteAdd("1002").blockingFirst();
        // The server's own list fixes the expected order and count.
        List<FavorListBean.Favorite> server = Api.getInstance().getFavourite(1).blockingFirst().getFavorite_list();
        start(CollectionActivity.class);
        ListView list = Host.find("collectionListView", PullToRefreshListView.class).getRefreshableView();
        host.waitFor(() -> rows(list) == server.size());
        TextView first = list.getChildAt(1).findViewById(R.id.collectionItemSubjectTv);
        assertEquals(server.get(0).getSubject(), first.getText().toString());
        firstRowOpensArticle(list, server.get(0).getPid());

        ((CommonTitleBar) Host.find("titlebar")).titlebar_right_tv.performClick();
        host.settle(300);
        // The title bar's right text is clicked first, so each row shows its delete icon.
        list.getChildAt(1).findViewById(R.id.collectionItemDelIv).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row must go from the screen, and below, the server must have dropped that favourite
        // too.
        host.waitFor(() -> rows(list) == server.size() - 1);
        String removed = server.get(0).getPid();
        assertTrue(Api.getInstance().getFavourite(1).blockingFirst().getFavorite_list().stream().noneMatch(f -> f.getPid().equals(removed)));
    }

    @Test
    public void pullingUpBeforeTheFirstPageArrivesStillListsIt() {
        login();
        Api.getInstance().favouriteAdd("1001").blockingFirst();
        // Reading an article gives the history list an entry, as the favourite does for the other
        // list.
        Api.getInstance().getNewsDetail("1001", "android").blockingFirst();
        // Each pull comes right after onCreate has asked for the first page, before its reply.
        PullToRefreshListView[] views = {
                Robolectric.buildActivity(CollectionActivity.class).create().get().findViewById(R.id.collectionListView),
                Robolectric.buildActivity(HistoryActivity.class).create().get().findViewById(R.id.historyListView)};
        // These activities are only created, outside Host's stack; waitFor then runs the looper so
        // the pending replies reach both.
        for (PullToRefreshListView view : views) pullUp(view);
        for (PullToRefreshListView view : views) host.waitFor(() -> rows(view.getRefreshableView()) > 0);
    }

    @Test
    public void historyIsListedAndPagedByPullingUp() {
        login();
        // Twenty-two read articles, more than the twenty rows the first page shows.
        String[] read = {"1001", "1002", "1003", "1004", "1005", "1006", "1007", "1008", "1009", "1010", "1011",
                "1012", "1101", "1102", "1103", "1104", "1201", "1202", "1203", "1204", "1301", "1302"};
        for (String pid : read) Api.getInstance().getNewsDetail(pid, "android").blockingFirst();
        List<HistoryListObject> page1 = Api.getInstance().getHistroy(1).blockingFirst().getHistory_list();
        // What two pages hold, the count the screen must reach after one successful pull.
        int total = page1.size() + Api.getInstance().getHistroy(2).blockingFirst().getHistory_list().size();
        start(HistoryActivity.class);
        PullToRefreshListView view = Host.find("historyListView", PullToRefreshListView.class);
        ListView list = view.getRefreshableView();
        host.waitFor(() -> rows(list) == 20);
        assertEquals(page1.get(0).getSubject(), ((TextView) list.getChildAt(1).findViewById(R.id.historyItemSubjectTv)).getText().toString());
        firstRowOpensArticle(list, page1.get(0).getPid());

        // A page that fails to load is asked for again by the next pull.
        String server = Host.server().baseUrl();
        System.setProperty(Api.SERVER_PROPERTY, "http://127.0.0.1:9/");
        // Selecting the last item scrolls to the list's end, where a pull up loads more.
        list.setSelection(list.getCount() - 1);
        host.settle(200);
        pullUp(view);
        host.settle(1100);
        System.setProperty(Api.SERVER_PROPERTY, server);
        assertEquals(20, rows(list));
        list.setSelection(list.getCount() - 1);
        host.settle(200);
        pullUp(view);
        host.waitFor(() -> rows(list) == total);
        host.settle(1100);
        list.setSelection(list.getCount() - 1);
        host.settle(200);
        pullUp(view);
        // The third pull finds no further page and toasts so; the count stays at total.
        host.waitFor(() -> "没有更多阅读了！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(total, rows(list));
    }

    @Test
    public void listsAskForLoginWhenTheServerSaysSo() {
        login();
        Api.getInstance().logout().blockingFirst();
        start(CollectionActivity.class);
        host.waitFor(() -> "请先登录！".equals(ShadowToast.getTextOfLatestToast()));
        // Resetting clears the first toast, so the second wait can only pass on the history
        // screen's own toast.
        ShadowToast.reset();
        start(HistoryActivity.class);
        host.waitFor(() -> "请先登录！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void videoPageStartsItsPlayerWithTheUrlAndClosesOnASecondBack() {
        String url = Host.server().baseUrl() + "media/clip.mp4";
        Activity video = host.start(new Intent(RuntimeEnvironment.getApplication(), WebviewVideoActivity.class).putExtra("videoPath", url));
        host.settle(200);
        VideoView player = Host.find("webviewVideo", VideoView.class);
        assertEquals(url, player.getVideoPath());
        assertTrue(player.isPlaying());
        // Host.find skips gone views, so null means the icon is gone or absent; an invisible one
        // would still be found.
        assertNull("loading icon hidden", Host.find("videoLoadProgressIv"));

        // Two passes: the first back must leave the page open, checked at the start of the second,
        // and the second back finishes it.
        for (int i = 0; i < 2; i++) {
            assertFalse(video.isFinishing());
            video.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            video.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        assertTrue(video.isFinishing());
    }
}
