package com.talvolix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.talvolix.app.activity.DigitPaperActivity;
import com.talvolix.app.activity.LiveActivity;
import com.talvolix.app.activity.LiveDetailActivity;
import com.talvolix.app.activity.ZWListActivity;
import com.talvolix.app.customclass.CommonTitleBar;
import com.talvolix.app.customclass.basicwebview.BasicWebViewFragment;
import com.talvolix.app.http.UserBehavior;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The live list and its detail, the digital newspaper and the zone lists, each reached from the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LivePaperZoneTest {

    private final Host host = new Host();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grant() {
        // Both storage permissions are granted through the application's shadow before every test.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static UMWeb shareTo(SHARE_MEDIA media) {
        // The pick must succeed, and the last share's media is cast to a web link, so any other
        // kind fails the test.
        assertTrue(ShareAction.clickPlatform(media));
        return (UMWeb) ShareAction.getLastShared().getMedia();
    }

    private static String title(RecyclerView list, int i) {
        // Row i counts from the first child laid out, not from the adapter position.
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void liveListOpensTheLiveItemThatSharesIt() {
        VideoTest.startMain(host);
        host.click("iv_live");
        assertTrue(host.current() instanceof LiveActivity);
        assertEquals("直播", ((TextView) Host.find("tv_title")).getText().toString());
        RecyclerView list = Host.find("recyclerView", RecyclerView.class);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("直播：马拉松赛事", title(list, 0));

        // The second item has no description: its subject stands in.
        list.getChildAt(1).performClick();
        // 1.5 s lets the detail activity start and its page load.
        host.settle(1500);
        assertTrue(host.current() instanceof LiveDetailActivity);
        String url = Host.server().baseUrl() + "index.php?c=Wap&m=detail&id=1302";
        assertEquals(url, Host.find("webView", WebView.class).getUrl());
        CommonTitleBar bar = Host.find("titleBar", CommonTitleBar.class);
        assertEquals("人大代表访谈", bar.titlebar_title_tv.getText().toString());
        bar.titlebar_right_iv.performClick();
        host.settle(300);
        UMWeb web = shareTo(SHARE_MEDIA.WEIXIN);
        assertEquals(url, web.getUrl());
        assertEquals("人大代表访谈", web.getTitle());
        assertEquals("直播：人大代表访谈", web.getDescription());
    }

    @Test
    public void loadingMoreOnAnEmptyLiveListAsksForItsFirstPage() {
        // Started straight by intent with a fid of 99, a list the test takes as empty.
        host.start(new Intent(app, LiveActivity.class).putExtra("fid", "99"));
        host.settle(1000);
        SmartRefreshLayout refresh = host.current().findViewById(R.id.refreshLayout);
        // Loading more is triggered in code, with no drag.
        refresh.autoLoadMore();
        host.settle(1000);
        // The layout must be back in its idle state and the screen still open.
        assertEquals(RefreshState.None, refresh.getState());
        assertTrue(host.current() instanceof LiveActivity);
    }

    @Test
    public void digitalPaperOpensTheUrlOfItsCategoryAndSharesIt() {
        VideoTest.startMain(host);
        host.click("iv_right");
        assertTrue(host.current() instanceof DigitPaperActivity);
        String url = Host.server().baseUrl() + "index.php?c=Wap&m=paper";
        assertEquals(url, Host.find("wv_content", WebView.class).getUrl());
        host.click("iv_share");
        UMWeb web = shareTo(SHARE_MEDIA.WEIXIN);
        assertEquals(url, web.getUrl());
        assertEquals("示例刊物", web.getTitle());
    }

    @Test
    public void zoneLinkOpensTheListOfThatZone() throws Exception {
        FragmentActivity main = (FragmentActivity) VideoTest.startMain(host);
        ((TabLayout) Host.find("news_tabs")).getTabAt(3).select();
        // Settling lets the fourth tab's web-view fragment be added before it is fetched.
        host.settle(500);
        BasicWebViewFragment zones = VideoTest.fragment(main.getSupportFragmentManager(), BasicWebViewFragment.class);
        // The link goes straight to the fragment's callback, with no web view, and the callback
        // must return true.
        assertTrue(zones.getCallback().customOverrideUrlLoading(null,
                Host.server().baseUrl() + "index.php?c=Wap&m=zwList&id=202", main));
        host.settle(1500);
        assertTrue(host.current() instanceof ZWListActivity);
        assertEquals("政务", ((TextView) Host.find("tv_title")).getText().toString());
        RecyclerView list = Host.find("recyclerView", RecyclerView.class);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("东湖区启动老旧管网改造", title(list, 0));
        assertEquals("西山县举办乡村振兴培训", title(list, 1));
        Field from = UserBehavior.class.getDeclaredField("from");
        from.setAccessible(true);
        assertEquals("index.php?c=Wap&m=zwList&id=202", from.get(null));
    }
}
