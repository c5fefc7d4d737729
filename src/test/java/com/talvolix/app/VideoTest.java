/*
 * Runs the video channel list and the video detail screen against the test server. Host starts the
 * screens and finds views by their resource id names. startMain, fragment and login are static
 * helpers; login switches the session held by the shared Api instance. Server state such as likes,
 * comments and share counts carries over from step to step, so several checks call detail() before
 * and after an action and compare the numbers.
 */
package com.talvolix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baoyz.treasure.Treasure;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvolix.app.activity.AboutActivity;
import com.talvolix.app.activity.LoginActivity;
import com.talvolix.app.activity.MainActivity;
import com.talvolix.app.activity.VideoDetailActivity;
import com.talvolix.app.adapter.VideoAdapter;
import com.talvolix.app.adapter.VideoDetailRecyclerViewAdapter;
import com.talvolix.app.adapter.VideoRecyclerViewAdapter;
import com.talvolix.app.entity.CommentListObject;
import com.talvolix.app.entity.NewsListBean;
import com.talvolix.app.entity.NewsDetailBean;
import com.talvolix.app.entity.ThreadList;
import com.talvolix.app.fragment.VideoFragment;
import com.talvolix.app.http.util.Api;
import com.talvolix.app.util.SP;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;

import kotlin.Unit;

/** Video channel and video detail: player, info tab with like, comments and the comment pop-up, share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own Host; app is static
     * so the static helpers can use it.
     */
    private final Host host = new Host();
    private static final Application app = RuntimeEnvironment.getApplication();

    /** The main screen as the app reaches it once privacy is agreed and the update put off. */
    static Activity startMain(Host host) {
        SP sp = Treasure.get(app, SP.class);
        sp.setAgreePrivacy(true);
        sp.setLastIgnore(System.currentTimeMillis());
        host.start(new Intent(app, MainActivity.class));
        host.settle(1500);
        return host.current();
    }

    /**
     * Depth-first: each fragment is tested before its children, and the first match in list order
     * wins. Returns null when no fragment at any depth has the type.
     */
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    static void login(boolean in) {
        Host.server();
        // blockingFirst waits for the call, so the session is settled when login returns; a login
        // status other than 0 fails the test, while the logout result is ignored.
        if (in) assertEquals(0, (int) Api.getInstance().login("13800000001", "Reader#2024a").blockingFirst().getStatus());
        else Api.getInstance().logout().blockingFirst();
    }

    /**
     * The detail screen takes the thread id as the pid extra; returns the screen on top after
     * settling.
     */
    private Activity openVideo(String pid) {
        host.start(new Intent(app, VideoDetailActivity.class).putExtra("pid", pid));
        host.settle(1500);
        return host.current();
    }

    private static String text(String id) {
        // Throws ClassCastException if the view found under the name is not a TextView.
        return ((TextView) Host.find(id)).getText().toString();
    }

    private static NewsDetailBean detail(String pid) {
        // Reads the server's current detail for pid through the API, so counts can be checked
        // apart from what the screen shows.
        return Api.getInstance().getNewsDetail(pid, "android").blockingFirst();
    }

    /** A finger tap: unlike performClick it does nothing on a view that is not clickable. */
    private void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // Both events share the down time, and the up comes 50 ms later at the same point (1,1),
        // which lies inside the view, so together they make a click only if the view takes clicks.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        host.settle(800);
    }

    @Test
    public void videoChannelPagesItsCategoryAndOpensTheDetail() throws IOException {
        FragmentActivity main = (FragmentActivity) startMain(host);
        ((TabLayout) Host.find("news_tabs")).getTabAt(2).select();
        // Selecting the tab at index 2 is what brings a VideoFragment into the main screen, which
        // is then found by type wherever it is nested.
        host.settle(500);
        VideoFragment video = fragment(main.getSupportFragmentManager(), VideoFragment.class);
        RecyclerView list = video.requireView().findViewById(R.id.recyclerView);
        // Four rows are expected here; the load-more check below shows that no fifth row comes.
        assertEquals(4, list.getAdapter().getItemCount());
        TextView first = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("视频：地铁二号线贯通现场", first.getText().toString());

        // Load-more asks below the last item's weight: nothing is left, so a toast and the list stays.
        SmartRefreshLayout refresh = video.requireView().findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        host.settle(800);
        assertEquals("没有更多内容", ShadowToast.getTextOfLatestToast());
        assertEquals(4, list.getAdapter().getItemCount());

        // Offline: a refresh shows the offline page; its retry reloads the first page.
        String server = Host.server().baseUrl();
        // Port 0 binds a free port, and the socket is closed when the try block ends, so requests
        // sent to that port fail to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            // Only the port in the base URL is replaced, so the next requests go to a port where
            // nothing listens.
            System.setProperty(Api.SERVER_PROPERTY, server.replace(":" + Host.server().port() + "/", ":" + closed.getLocalPort() + "/"));
        }
        refresh.autoRefresh();
        host.settle(800);
        // Restored after the failed refresh and before the retry, so the retry reaches the live
        // server.
        System.setProperty(Api.SERVER_PROPERTY, server);
        assertFalse(list.isShown());
        video.requireView().findViewById(R.id.tv_error_retry).performClick();
        host.settle(800);
        assertTrue(list.isShown());
        assertEquals(4, list.getAdapter().getItemCount());

        // Clicking the row itself opens the detail of that row's item; the title checked below
        // belongs to the second row.
        list.getChildAt(1).performClick();
        host.settle(1500);
        assertTrue(host.current() instanceof VideoDetailActivity);
        assertEquals("樱花季慢镜头", text("title"));
    }

    @Test
    public void loadMoreOnAnEmptyChannelAsksForTheFirstPageAgain() {
        Host.server();
        // A bare FragmentActivity holds the fragment alone, without MainActivity and its tabs.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Channel 999 is expected to have no items, so the first page comes back empty.
        VideoFragment video = VideoFragment.newInstance("999");
        // commitNow attaches the fragment at once, so requireView can be called after settling.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, video).commitNow();
        host.settle(800);
        ((SmartRefreshLayout) video.requireView().findViewById(R.id.refreshLayout)).autoLoadMore();
        host.settle(800);
        assertTrue(video.requireView().findViewById(R.id.layout_empty).isShown());
    }

    @Test
    public void videoRowsTakeItemsWithoutPictureOrDateline() {
        // VideoAdapter takes a Kotlin function, so the lambda must return Unit; it ignores the
        // item it is given.
        VideoAdapter channel = new VideoAdapter(t -> Unit.INSTANCE);
        // The item has an empty files array and no dateline, so binding passes only if the adapter
        // copes with a missing first picture and a missing date.
        channel.submitList(List.of(new Gson().fromJson("{\"subject\":\"无图\",\"pic\":{\"files\":[]}}", NewsListBean.Thread.class)));
        // createViewHolder and bindViewHolder are the calls RecyclerView itself makes, so the
        // adapter's own create and bind run as they would in a list; the FrameLayout is only the
        // parent they are given.
        VideoAdapter.ViewHolder row = channel.createViewHolder(new FrameLayout(app), 0);
        channel.bindViewHolder(row, 0);
        assertEquals("无图", row.getBinding().tvTitle.getText().toString());

        VideoRecyclerViewAdapter older = new VideoRecyclerViewAdapter(app, null);
        older.setThreadList(List.of(new Gson().fromJson("{\"subject\":\"无日期\"}", ThreadList.ThreadListObject.class)));
        // The raw cast lets the test call the generic create and bind without naming the adapter's
        // own holder type; the unchecked warning is suppressed for it.
        @SuppressWarnings("unchecked") RecyclerView.Adapter<RecyclerView.ViewHolder> olderRows = (RecyclerView.Adapter) older;
        RecyclerView.ViewHolder olderRow = olderRows.createViewHolder(new FrameLayout(app), 0);
        olderRows.bindViewHolder(olderRow, 0);
        assertEquals("无日期", ((TextView) olderRow.itemView.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void videoDetailPlaysTheVideoWithItsInfoAndComments() {
        Activity a = openVideo("1201");
        SuperPlayerView player = (SuperPlayerView) Host.find("super_video_view");
        // The expected URL is built from the base URL, so it holds whatever port the server has.
        assertEquals(Host.server().baseUrl() + "media/v1201.mp4", player.getUrl());
        assertEquals(SuperPlayerView.State.PLAYING, player.getState());
        assertEquals("地铁二号线贯通现场", text("title"));
        // The expected dateline comes from the server, not a literal, so the check holds whatever
        // time the seed gives.
        assertEquals(detail("1201").getDateline(), text("time"));
        assertEquals("盾构机破土瞬间。", text("intro"));

        // Comments, newest first, with the user name masked.
        RecyclerView comments = Host.find("recyclerView", RecyclerView.class);
        assertEquals(2, comments.getAdapter().getItemCount());
        View newest = comments.getChildAt(0), older = comments.getChildAt(1);
        assertEquals("期待开通", ((TextView) newest.findViewById(R.id.tv_comment)).getText().toString());
        assertEquals("new****n2020", ((TextView) newest.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("138****00001", ((TextView) older.findViewById(R.id.tv_username)).getText().toString());

        // The comment icon in the bottom bar moves the pager to page 1.
        a.findViewById(R.id.ly_comment).findViewById(R.id.tv_comment).performClick();
        assertEquals(1, ((ViewPager) Host.find("view_pager")).getCurrentItem());

        // The player follows the screen: paused in the background, released when closed.
        host.start(new Intent(app, AboutActivity.class));
        assertEquals(SuperPlayerView.State.PAUSED, player.getState());
        // Finishing the screen in front brings the detail back, and the player is expected to be
        // playing again.
        host.current().finish();
        host.settle(300);
        assertEquals(SuperPlayerView.State.PLAYING, player.getState());
        // The player's own back button closes the detail screen.
        host.click("superplayer_iv_back");
        assertTrue(a.isFinishing());
    }

    @Test
    public void commentRowTakesAShortMobileNameWithoutDateline() {
        VideoDetailRecyclerViewAdapter adapter = new VideoDetailRecyclerViewAdapter(app);
        // The author mb_12345 comes with no dateline field. The expected name 123**** has lost the
        // mb_ prefix, keeps the first three digits and ends with four stars, though only two
        // digits follow.
        adapter.setCommentList(List.of(new Gson().fromJson("{\"author\":\"mb_12345\",\"message\":\"好\"}", CommentListObject.class)));
        VideoDetailRecyclerViewAdapter.ViewHolder row = adapter.createViewHolder(new FrameLayout(app), 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("123****", row.mUserNameTv.getText().toString());
    }

    @Test
    public void likeNeedsLoginCountsOnceAndIntroFallsBack() {
        // Starts logged out so that the like is refused.
        login(false);
        openVideo("1202");
        // Thread 1202 is expected to have no intro, so the fixed fallback text shows.
        assertEquals("暂无更多详细信息", text("intro"));
        // Before any like, the label holds text, not a number.
        assertEquals("赞", text("info_praise_text"));
        host.click("info_praise_icon");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // A logged-out tap shows the login toast and opens LoginActivity, which is then closed to
        // return to the video.
        assertTrue(host.current() instanceof LoginActivity);
        host.current().finish();
        host.settle(300);

        login(true);
        host.settle(1100);  // taps within 1 s of the last one are ignored
        host.click("info_praise_icon");
        // After the like, the label shows the count, and the server agrees with it.
        assertEquals("1", text("info_praise_text"));
        assertEquals("1", detail("1202").getSupport_counts());
        host.click("info_praise_icon");  // listener removed: nothing sent
        assertEquals("1", detail("1202").getSupport_counts());

        // Reopening the thread loads the server's state: the count is 1, and a tap gets the
        // already-voted toast without a second vote.
        openVideo("1202");
        assertEquals("1", text("info_praise_text"));
        host.click("info_praise_icon");
        assertEquals("已经表态过了", ShadowToast.getTextOfLatestToast());
        assertEquals("1", detail("1202").getSupport_counts());
    }

    @Test
    public void postedCommentIsListedAfterRefresh() {
        login(true);
        openVideo("1204");
        // Opens the comment pop-up that holds the content field and the send view.
        host.click("tv_go_comment");
        ((EditText) Host.find("content")).setText("夜市真热闹");
        // tap, not performClick, so whether send is clickable is honoured.
        tap(Host.find("send"));
        assertEquals("评论成功!", ShadowToast.getTextOfLatestToast());
        // find gives null once the pop-up's views are gone.
        assertNull("pop-up closed", Host.find("send"));
        assertEquals(1, ((ViewPager) Host.find("view_pager")).getCurrentItem());

        // A refresh reloads the comments, and the new one is expected at row 0 under the logged-in
        // user's masked name.
        Host.find("refreshLayout", SmartRefreshLayout.class).autoRefresh();
        host.settle(800);
        View newest = Host.find("recyclerView", RecyclerView.class).getChildAt(0);
        assertEquals("夜市真热闹", ((TextView) newest.findViewById(R.id.tv_comment)).getText().toString());
        assertEquals("138****00001", ((TextView) newest.findViewById(R.id.tv_username)).getText().toString());
    }

    @Test
    public void emptyCommentIsRefusedAndTheDraftHintShown() {
        login(true);
        openVideo("1203");
        // The count before, so the end can show that no empty comment was stored.
        String before = detail("1203").getComment_counts();
        host.click("info_comment");
        // Sent empty on first opening: the server refuses it.
        tap(Host.find("send"));
        assertEquals("系统出错，稍后再试", ShadowToast.getTextOfLatestToast());
        // Emptied after typing: send no longer takes a tap.
        EditText content = (EditText) Host.find("content");
        // Typing and then clearing is what turns send off; on first opening it was still
        // clickable, as the tap above reached the server.
        content.setText("草稿");
        content.setText("");
        assertFalse(Host.find("send").isClickable());
        tap(Host.find("send"));
        assertEquals(before, detail("1203").getComment_counts());

        content.setText("草稿");
        // Leaving the pop-up with text in it keeps a draft, and the bar's hint changes to the
        // draft prompt.
        host.current().onBackPressed();
        host.settle(300);
        assertEquals(app.getString(R.string.prompt_draft_send), ((TextView) Host.find("tv_go_comment")).getHint().toString());
    }

    @Test
    public void shareSendsTheVideoPageAndIsCounted() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        openVideo("1201");
        // The WeChat share count is read before sharing, so the test counts by the difference.
        int before = Integer.parseInt(detail("1201").getShares_weixin());
        host.click("tv_share");
        // Picks the WEIXIN platform, and the test requires that the pick succeeds.
        assertTrue(ShareAction.clickPlatform(SHARE_MEDIA.WEIXIN));
        host.settle(800);
        UMWeb web = (UMWeb) ShareAction.getLastShared().getMedia();
        // The shared page is the server's detail URL for the pid, built from the base URL.
        assertEquals(Host.server().baseUrl() + "index.php?c=Wap&m=detail&id=1201", web.getUrl());
        assertEquals("地铁二号线贯通现场", web.getTitle());
        assertEquals("盾构机破土瞬间。", web.getDescription());
        assertEquals("分享成功啦！", ShadowToast.getTextOfLatestToast());
        // The WeChat counter grew by exactly one.
        assertEquals(before + 1, Integer.parseInt(detail("1201").getShares_weixin()));
    }
}
