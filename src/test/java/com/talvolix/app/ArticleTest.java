/*
 * Tests the article screens end to end. NewsDetailActivity is opened with a "pid" extra, and the
 * system WebView behind BasicWebView is inspected through its Robolectric shadow to read the
 * loaded HTML and the registered JavaScript interface. Server state is read with blocking Api
 * calls before and after UI actions, and statistics events come from
 * PushTest.awaitStore("events"). Web view client callbacks such as onPageFinished and
 * shouldOverrideUrlLoading are called by hand, and the resulting screen changes are checked after
 * a settle.
 */
package com.talvolix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baoyz.treasure.Treasure;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talvolix.app.activity.LoginActivity;
import com.talvolix.app.activity.MainActivity;
import com.talvolix.app.activity.NewsDetailActivity;
import com.talvolix.app.activity.WebViewImageViewActivity;
import com.talvolix.app.customclass.CommonTitleBar;
import com.talvolix.app.customclass.TextSizeIndictor;
import com.talvolix.app.customclass.basicwebview.BasicWebView;
import com.talvolix.app.customclass.basicwebview.BasicWebViewActivity;
import com.talvolix.app.entity.NewsDetailBean;
import com.talvolix.app.http.util.Api;
import com.talvolix.app.util.SP;
import com.talvolix.app.util.WebViewImageUtil;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Reading an article: body, images, favourite, like, text size, share, statistics, topic tab, web pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ArticleTest {

    private final Host host = new Host();

    private static SP sp() {
        return Treasure.get(RuntimeEnvironment.getApplication(), SP.class);
    }

    /**
     * The 800 ms settle lets the detail request return and the body load before the caller looks
     * at the screen.
     */
    private NewsDetailActivity open(String pid) {
        host.start(new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("pid", pid));
        host.settle(800);
        return (NewsDetailActivity) host.current();
    }

    /**
     * The cast assumes BasicWebView is backed by the platform WebView; any other backing view
     * throws ClassCastException.
     */
    private static android.webkit.WebView system(WebView web) {
        return (android.webkit.WebView) web.getView();
    }

    /**
     * blockingFirst waits on the test thread for the first reply, so server state can be compared
     * before and after a UI action.
     */
    private static NewsDetailBean detail(String pid) {
        return Api.getInstance().getNewsDetail(pid, "android").blockingFirst();
    }

    /**
     * The body arrives through loadDataWithBaseURL, so the HTML is read from that call's data.
     * With no size stored, the text zoom is 100.
     */
    @Test
    public void articleShowsItsBodyAndReportsTheView() throws Exception {
        open("1001");
        BasicWebView web = Host.find("wv_content", BasicWebView.class);
        assertEquals(View.VISIBLE, web.getVisibility());
        String html = shadowOf(system(web)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("临江新区地铁二号线全线贯通"));
        assertEquals(100, web.getSettings().getTextZoom());
        assertNotNull(Host.find("ly_web"));

        List<Map<String, Object>> events = PushTest.<List<Map<String, Object>>>awaitStore("events", e -> true);
        // Only the newest event is checked; its "to" is the detail path carrying the pid and
        // source=android.
        Map<String, Object> last = events.get(events.size() - 1);
        assertEquals("index.php?c=Thread&m=detail&pid=1001&source=android", last.get("to"));

        // An unknown article shows the server's refusal and no body.
        open("424242");
        // A pid the server does not know gives a toast, and ly_web is hidden instead of showing an
        // empty body.
        assertEquals("该新闻未找到", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, host.current().findViewById(R.id.ly_web).getVisibility());
    }

    @Test
    public void tappedPictureOpensTheViewerAtItAndLinksOpenAWebPage() {
        NewsDetailActivity article = open("1001");
        BasicWebView web = Host.find("wv_content", BasicWebView.class);
        // onPageFinished is called directly, so the client's page-finished work has run before the
        // interface is used.
        web.getWebViewClient().onPageFinished(web, null);
        // The image list is built from the same article HTML the screen holds, in document order,
        // so index 1 is the second picture.
        List<String> images = new ArrayList<>(WebViewImageUtil.getAllImageUrlFromHtml(article.getViewModel().getNewsData().getValue().getHtml()));
        assertEquals(2, images.size());
        NewsDetailActivity.JavascriptInterface listener =
                (NewsDetailActivity.JavascriptInterface) shadowOf(system(web)).getJavascriptInterface("listener");
        // Tapping the second of two images opens the viewer with the full list, and its counter
        // shows the 1-based position over the total, "2/2".
        listener.onImageClicked(images.get(1));
        host.settle(300);
        Activity viewer = host.current();
        assertTrue(viewer instanceof WebViewImageViewActivity);
        assertEquals(images, viewer.getIntent().getStringArrayListExtra("all_images"));
        assertEquals("2/2", ((TextView) Host.find("tv_index")).getText().toString());

        // A link in the body opens the web page screen.
        String link = Host.server().baseUrl() + "index.php?c=Wap&m=zwIndex";
        // Returning true means the client handled the link itself, here by opening
        // BasicWebViewActivity with the link as its "url" extra.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, link));
        host.settle(300);
        assertTrue(host.current() instanceof BasicWebViewActivity);
        assertEquals(link, host.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void pictureUrlsAreTakenFromImgTagsInOrderOnce() {
        // Matching ignores case and accepts both quote kinds, so IMG with single quotes matches.
        // The repeated a.png keeps its first place in the LinkedHashSet. data-src is skipped
        // because the pattern needs whitespace right before "src".
        assertEquals(List.of("http://h/a.png", "http://h/b.jpg"), new ArrayList<>(WebViewImageUtil.getAllImageUrlFromHtml(
                "<p><IMG alt='x' src='http://h/a.png'></p><img src=\"http://h/b.jpg\"/><img src=\"http://h/a.png\"><img data-src=\"http://h/c.png\">")));
    }

    /**
     * A logged-out tap shows a toast and opens LoginActivity. Logged in, the star toggles on.
     * Reopening the article shows the server's state, and the second toggle clears it both on
     * screen and in is_favorited.
     */
    @Test
    public void favouriteNeedsLoginThenTogglesWithTheServer() {
        VideoTest.login(false);
        open("1002");
        host.click("iv_star");
        assertEquals("用户未登录", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof LoginActivity);

        VideoTest.login(true);
        NewsDetailActivity article = open("1002");
        assertFalse(article.getViewModel().getStarState().get());
        host.click("iv_star");
        assertEquals("收藏成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(article.getViewModel().getStarState().get());

        article = open("1002");
        assertTrue("server state shown on opening", article.getViewModel().getStarState().get());
        host.click("iv_star");
        assertEquals("取消收藏成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(article.getViewModel().getStarState().get());
        assertEquals(0, detail("1002").is_favorited());
    }

    /**
     * The count shown goes from the server's value to one more. A second tap only shows a toast,
     * and the server count also stays at one more, so the like is counted once.
     */
    @Test
    public void likeIsCountedOnce() {
        VideoTest.login(true);
        int before = Integer.parseInt(detail("1104").getSupport_counts());
        open("1104");
        host.click("ly_thumb_up");
        host.settle(800);
        TextView count = (TextView) Host.find("tv_thumb_up");
        assertEquals(String.valueOf(before + 1), count.getText().toString());
        host.click("ly_thumb_up");
        assertEquals("您已经表态过了", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(before + 1), count.getText().toString());
        assertEquals(String.valueOf(before + 1), detail("1104").getSupport_counts());
    }

    private static void release(TextSizeIndictor view, float x) {
        // Only an ACTION_UP is sent, at y = 10; the indicator picks its index from the x of the
        // release.
        MotionEvent up = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 10, 0);
        view.dispatchTouchEvent(up);
        up.recycle();
    }

    @Test
    public void textSizeIsAppliedStoredAndKept() {
        sp().setTextSizeIndex(1);
        open("1001");
        host.click("iv_font");
        TextSizeIndictor sizes = Host.find("text_size_indictor", TextSizeIndictor.class);
        assertEquals(1, sizes.getCurIndex());
        BasicWebView web = (BasicWebView) host.current().findViewById(R.id.wv_content);
        int w = sizes.getWidth();
        assertTrue(w > 0);
        // Positions 0, 0.4w, 0.6w and w-1 fall in the four slots. For example, w = 600 gives 0,
        // 240, 360 and 599, which select indices 0 to 3.
        float[] xs = {0, w * 0.4f, w * 0.6f, w - 1};
        // Zoom grows by 25 per index starting at 75, so index i gives 75 + 25·i.
        int[] zooms = {75, 100, 125, 150};
        for (int i = 0; i < 4; i++) {
            release(sizes, xs[i]);
            assertEquals(i, sizes.getCurIndex());
            assertEquals(zooms[i], web.getSettings().getTextZoom());
        }
        // The last release is stored as index 3, which is why the next article opens at zoom 150.
        assertEquals(3, sp().getTextSizeIndex());
        host.click("btn_finish");
        assertNull(Host.find("text_size_indictor"));

        open("1002");
        assertEquals(150, ((BasicWebView) Host.find("wv_content")).getSettings().getTextZoom());
    }

    @Test
    public void sharingCountsCopiesTheLinkAndMakesTheCard() {
        // Recorded shares from earlier tests are cleared, so getLastShared only sees this test's
        // shares.
        ShareAction.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        NewsDetailBean before = detail("1003");
        open("1003");
        host.click("iv_share");
        assertTrue(ShareAction.clickPlatform(SHARE_MEDIA.WEIXIN));
        host.settle(800);
        UMWeb web = (UMWeb) ShareAction.getLastShared().getMedia();
        assertEquals(before.getShare_url(), web.getUrl());
        NewsDetailBean after = detail("1003");
        // Sharing to WeChat sends the article's share_url as a web link and raises shares_weixin
        // by one on the server.
        assertEquals(Integer.parseInt(before.getShares_weixin()) + 1, Integer.parseInt(after.getShares_weixin()));

        host.click("iv_share");
        assertTrue(ShareAction.clickButton("LINK"));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is subject, " \n ", then share_url.
        assertEquals(before.getSubject() + " \n " + before.getShare_url(), clip.getPrimaryClip().getItemAt(0).getText().toString());

        // The 1000 ms settle lets the link copy finish before the card flow starts.
        host.settle(1000);
        host.click("iv_share");
        assertTrue(ShareAction.clickButton("CARD_PIC"));
        host.settle(300);
        ImageView code = Host.find("iv_bar_code", ImageView.class);
        assertNotNull("card shown", code);
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
        assertTrue(ShareAction.clickPlatform(SHARE_MEDIA.QQ));
        host.settle(800);
        assertTrue(ShareAction.getLastShared().getMedia() instanceof UMImage);
        assertNull("card closed", Host.find("iv_bar_code"));
        // "after" was read before the link copy, so this assert proves that the copy and the card
        // share together raise share_counts by exactly one.
        assertEquals(Integer.parseInt(after.getShare_counts()) + 1, Integer.parseInt(detail("1003").getShare_counts()));
    }

    /**
     * The topic tab loads the Special list URL, and the page becomes visible only after
     * onPageFinished; a statistics event with that URL as "to" is recorded. Special detail links
     * stay in the web view. A Wap detail link opens NewsDetailActivity, with its id passed as
     * "pid".
     */
    @Test
    public void topicTabLoadsItsPageAndOpensArticlesNatively() throws Exception {
        sp().setAgreePrivacy(true);
        sp().setLastIgnore(System.currentTimeMillis());
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle(500);
        ((BottomNavigationView) Host.find("nav_view")).setSelectedItemId(R.id.navigation_topic);
        host.settle(500);
        BasicWebView web = Host.find("webView", BasicWebView.class);
        assertEquals("http://cznews.example/index.php?c=Special&m=list", web.getUrl());
        assertEquals("专题", ((TextView) Host.find("tv_title")).getText().toString());
        web.getWebViewClient().onPageFinished(web, web.getUrl());
        host.settle(300);
        assertEquals(View.VISIBLE, web.getVisibility());
        // Any recorded event may match, since other events can be stored around this one.
        assertTrue(PushTest.<List<Map<String, Object>>>awaitStore("events", e -> true).stream().anyMatch(e -> web.getUrl().equals(e.get("to"))));

        assertFalse("topic pages stay in the web view",
                web.getWebViewClient().shouldOverrideUrlLoading(web, "http://cznews.example/index.php?c=Special&m=detail&id=3"));
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "http://cznews.example/index.php?c=Wap&m=detail&id=1003"));
        host.settle(800);
        assertTrue(host.current() instanceof NewsDetailActivity);
        assertEquals("1003", host.current().getIntent().getStringExtra("pid"));
    }

    /**
     * Without a "title" extra, the title bar reads "详情" and article links are left to the web
     * view. With a title, the same article link opens NewsDetailActivity with the link's id as
     * "pid".
     */
    @Test
    public void webPageHasItsTitleAndOnlyTopicPagesOpenArticles() {
        String url = Host.server().baseUrl() + "index.php?c=Special&m=detail&id=3";
        host.start(new Intent(RuntimeEnvironment.getApplication(), BasicWebViewActivity.class).putExtra("url", url));
        host.settle(300);
        CommonTitleBar bar = Host.find("titleBar", CommonTitleBar.class);
        assertEquals("详情", bar.titlebar_title_tv.getText().toString());
        BasicWebView web = Host.find("webView", BasicWebView.class);
        assertEquals(url, web.getUrl());
        String article = Host.server().baseUrl() + "index.php?c=Wap&m=detail&id=1001";
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(web, article));

        // Host.start returns the started activity, which is kept to check that it finishes later.
        Activity topic = host.start(new Intent(RuntimeEnvironment.getApplication(), BasicWebViewActivity.class)
                .putExtra("url", url).putExtra("title", "专题：春季文旅"));
        host.settle(300);
        web = Host.find("webView", BasicWebView.class);
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, article));
        host.settle(800);
        assertTrue(host.current() instanceof NewsDetailActivity);
        assertEquals("1001", host.current().getIntent().getStringExtra("pid"));

        host.current().finish();
        host.settle(300);
        // After the article is finished, the topic page is current again, and its left title icon
        // finishes it.
        Host.find("titleBar", CommonTitleBar.class).titlebar_left_iv.performClick();
        host.settle(300);
        assertTrue(topic.isFinishing());
    }
}
