/*
 * Shows a web page in a pull-to-refresh WebView with an optional title bar, back arrow, share
 * button and keyword-based redirect handling. Callers set it up through the chained setters before
 * the view exists, because onCreateView reads those flags once to build the title bar and pick the
 * first URL. DefaultWebViewClient updates currentUrl and isRedirect as pages load. setTitleBar's
 * back arrow uses that state to return from a redirect page to the earlier URL instead of leaving
 * the screen. Every load passes Constants.webViewHeader as extra headers.
 */
package com.talvolix.app.customclass;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.talvolix.app.R;
import com.talvolix.app.constants.Constants;
import com.talvolix.app.util.TopUtilKt;
import com.talvolix.app.util.PermissionUtils;
import com.talvolix.app.util.PixelUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载一般网页
 * Use the {@link BasicWebViewFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BasicWebViewFragment extends Fragment {

    private static final String TAG = "BasicWebViewFragment";

    private static final String ARG_URL = "url";

    private String url;

    private String title;

    /**
     * Title shown while on a redirect page; when null, onCreateView falls back to title for the
     * back-arrow setup.
     */
    private String redirectTitle = null;

    private PullToRefreshWebView pullToRefresh;

    private WebView webView;

    private RelativeLayout error_rlyt;

    private CommonTitleBar titleBar;

    private DefaultWebViewClient webViewClient;

    private boolean isTitleBarShow = false;

    private boolean backShow = false;

    /**
     * Share title, intro and poster start at the Constants defaults; share() does nothing until
     * all three are replaced through setShareInfo.
     */
    private String shareTitle = Constants.title;

    private String shareIntro = Constants.text;

    private String sharePoster = Constants.imageurl;

    private boolean isShare = false;

    /**
     * True while the shown page matched a redirect keyword or came from setRedirectUrl; it decides
     * the first load in onCreateView and what the back arrow does.
     */
    private boolean isRedirect = false;

    /**
     * Page reloaded by pull-to-refresh and by tapping the error overlay; set by setRedirectUrl,
     * redirect navigations, load errors (the failing URL) and the back arrow.
     */
    private String currentUrl;

    /**
     * Null or empty means no URL counts as a redirect.
     */
    private String[] redirectKeyWords;

    /**
     * Consulted only for redirect URLs; when null, defaultCallBack loads them.
     */
    private Callback callback = null;

    /**
     * Lets the owner take over navigation to a redirect URL; returning false hands the URL back to
     * the default load.
     */
    public interface Callback {

        /**
         * 根据url是否满足条件来定制操作
         *
         * @param view
         * @param url
         * @return 是否已处理
         */
        boolean customOverrideUrlLoading(WebView view, String url,
                                         Context context);

    }

    /**
     * Loads the URL in the same WebView with the app headers and returns true, so the WebView does
     * not also continue the original request.
     */
    private Callback defaultCallBack = new Callback() {

        @Override
        public boolean customOverrideUrlLoading(WebView view, String url,
                                                Context context) {
            view.loadUrl(url,Constants.webViewHeader);
            return true;
        }
    };

    /**
     * Reports the share panel's outcome with toasts; a WEIXIN_FAVORITE result is worded as a save
     * rather than a share.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat:", "platform" + platform);
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(getActivity(), " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), " 分享失败啦", Toast.LENGTH_SHORT).show();
            android.util.Log.i(TAG, "分享失败: " + t.getMessage());
            if (t != null) {
                android.util.Log.i("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    public BasicWebViewFragment() {
        // Required empty public constructor
    }

    /**
     * 根据url新建实例
     *
     * @param url 页面Url
     * @return A new instance of fragment BasicWebViewFragment.
     */
    public static BasicWebViewFragment newInstance(String url) {
        // Stays null when url is null or empty, so no fragment is made for a blank address.
        BasicWebViewFragment fragment = null;
        if (null != url && 0 != url.length()) {
            fragment = new BasicWebViewFragment();
            Bundle args = new Bundle();
            args.putString(ARG_URL, url);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString(ARG_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_basic_webview_java,
                container, false);
        titleBar = view.findViewById(R.id.titlebar);
        // Hidden unless setTitle(true, ...) ran before this view was created.
        if (isTitleBarShow) {
            titleBar.setStatusBar(getActivity());
            titleBar.setVisibility(View.VISIBLE);
            titleBar.titlebar_title_tv.setText(title);
            ViewGroup.LayoutParams lp = titleBar.titlebar_title_tv
                    .getLayoutParams();
            // Title text gets a fixed 250dp width, converted to pixels for the screen density,
            // with height wrapping the text.
            lp.width = PixelUtil.dp2px(250.0F);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            titleBar.titlebar_title_tv.setLayoutParams(lp);
            if (backShow) {
                // Shows title now and keeps redirectTitle (or title when null) as the text
                // restored when the arrow leaves a redirect; url is the page that arrow reloads.
                setTitleBar(title, redirectTitle == null ? title : redirectTitle, url);
            }
            if (isShare) {
                titleBar.titlebar_right_iv.setVisibility(View.VISIBLE);
                titleBar.titlebar_right_iv
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                share();
                            }
                        });
            }
        }
        error_rlyt = view.findViewById(R.id.error_rlyt);
        // Retries currentUrl, which onReceivedError set to the failing address; when offline only
        // a toast appears and the overlay stays up.
        error_rlyt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TopUtilKt.isNetworkAvailable(getActivity())) {
                    webView.loadUrl(currentUrl,Constants.webViewHeader);
                    error_rlyt.setVisibility(View.GONE);
                } else {
                    Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
        pullToRefresh = view.findViewById(R.id.pulltorefreshtopicwebview);
        webView = pullToRefresh.getRefreshableView();
        // Only a pull down from the top refreshes; there is no pull-up action.
        pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefresh
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {

                    @Override
                    public void onRefresh(PullToRefreshBase<WebView> refreshView) {
                        if (refreshView.isHeaderShown()) {
                            // 获取最新数据
                            webView.loadUrl(currentUrl,Constants.webViewHeader);
                            // The refresh header closes after a fixed 1000 ms, whether or not the
                            // reload has finished.
                            pullToRefresh.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pullToRefresh.onRefreshComplete();
                                }
                            }, 1000);
                        }
                    }
                });
        webViewClient = new DefaultWebViewClient();
        webView.setWebViewClient(webViewClient);
        final ProgressBar topProgressBar = view.findViewById(R.id.topProgressBar);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again, so each new load brings it
                // back.
                if (newProgress == 100) {
                    topProgressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == topProgressBar.getVisibility()) {
                        topProgressBar.setVisibility(View.VISIBLE);
                    }
                    topProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 支持js
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // setMixedContentMode exists only from Lollipop. NEVER_ALLOW keeps https pages from loading
        // http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // A URL given to setRedirectUrl before the view existed opens first, with the title
        // switched to redirectTitle and the back arrow returning to url; otherwise url itself
        // becomes currentUrl.
        if (isRedirect && currentUrl != null) {
            webView.loadUrl(currentUrl,Constants.webViewHeader);
            setTitleBar(redirectTitle, title, url);
        } else {
            currentUrl = url;
            webView.loadUrl(currentUrl,Constants.webViewHeader);
        }
        return view;
    }

    /**
     * 设置标题栏
     *
     * @param show        是否显示标题栏
     * @param title       标题
     * @param redirectTitle     重定向页标题
     * @return
     */
    public BasicWebViewFragment setTitle(boolean show, String title, String redirectTitle) {
        // Only stores values; they take effect when onCreateView builds the title bar.
        isTitleBarShow = show;
        this.title = title;
        this.redirectTitle = redirectTitle;
        return this;
    }

    public BasicWebViewFragment setTitle(boolean show, String title) {
        // Reuses title as the redirect title.
        return setTitle(show, title, title);
    }

    public BasicWebViewFragment setBack(boolean show) {
        // Read only in onCreateView, and only when the title bar is shown.
        backShow = show;
        return this;
    }

    /**
     * 设置根据关键字跳转的回调，参数是重定向url中的关键字
     *
     * @param callback           回调
     * @param redirectKeyWords   重定向的关键字，只要包含任一一个即视为重定向操作,传入空即清除callback和keywords
     * @return
     */
    public BasicWebViewFragment setRedirect(Callback callback, String[] redirectKeyWords) {
        // Null keywords turn off redirect detection; with keywords but a null callback, matching
        // URLs are still marked as redirects and loaded by defaultCallBack.
        this.callback = callback;
        this.redirectKeyWords = redirectKeyWords;
        return this;
    }

    /**
     * 启动后直接跳转重定向页面的Url
     * @param redirectUrl
     */
    public BasicWebViewFragment setRedirectUrl(String redirectUrl) {
        // Before the view exists this picks the first page; afterwards it only changes currentUrl,
        // which the next refresh or retry loads.
        isRedirect = true;
        currentUrl = redirectUrl;
        return this;
    }

    public BasicWebViewFragment setShareInfo(boolean show, String shareTitle, String shareIntro, String sharePoster) {
        // When show is true the title bar's right icon calls share(), but only if the title bar
        // itself is shown.
        isShare = show;
        this.shareTitle = shareTitle;
        this.shareIntro = shareIntro;
        this.sharePoster = sharePoster;
        return this;
    }

    /**
     * 直接进入重定向页面
     * @param redirectUrl
     */
    public void enterRedirectPage(String redirectUrl) {
        // Needs onCreateView to have run, since it uses webView and titleBar; the back arrow then
        // returns to url and shows title.
        setRedirectUrl(redirectUrl);
        webView.loadUrl(currentUrl,Constants.webViewHeader);
        setTitleBar(redirectTitle, title, url);
    }

    private class DefaultWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean urlLoadState = true;
            // isRedirect is worked out again for every navigation: a URL containing any keyword
            // sets it, any other URL clears it.
            if (null != redirectKeyWords && null != checkKeyWord(url)) {
                isRedirect = true;
            } else {
                isRedirect = false;
            }
            // 回调未处理时走默认加载
            if (!isRedirect || null == callback
                    || !callback.customOverrideUrlLoading(view, url, getContext())) {
                // setTitleBar must run before currentUrl moves on, because it captures the page
                // being left as the back-arrow target.
                if (isRedirect) {
                    setTitleBar(redirectTitle, title,
                            currentUrl);
                    currentUrl = url;
                }
                urlLoadState = defaultCallBack.customOverrideUrlLoading(
                        view, url, getContext());
            }
            // Every branch yields true: the callback handled the URL or defaultCallBack loaded it
            // with headers, so the WebView never continues the original load itself.
            return urlLoadState;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The WebView stays hidden from onPageStarted until here, so only the progress bar
            // shows while a page loads.
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView webview, int errorCode, String error,
                                    String failingurl) {
            super.onReceivedError(webview, errorCode, error, failingurl);
            // Blanks the WebView so the engine's error page is not left under the overlay, and
            // keeps the failing URL so tapping the overlay retries it.
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8",
                    null);
            currentUrl = failingurl;
            error_rlyt.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 检查Url是否含有重定向关键字
     * @param url
     * @return
     */
    private String checkKeyWord(String url) {
        // Returns the first keyword, in array order, found as a substring: with keywords
        // {"login","pay"} and url ".../pay?x=1" it returns "pay"; null when nothing matches or the
        // array is empty.
        if (null != redirectKeyWords && 0 != redirectKeyWords.length) {
            for(String word : redirectKeyWords) {
                if (url.contains(word)) {
                    return word;
                }
            }
        }
        return null;
    }

    /**
     * 设置标题
     * @param currentTitle 当前标题
     * @param backTitle 前页标题
     * @param backUrl
     */
    private void setTitleBar(String currentTitle, final String backTitle, final String backUrl) {
        titleBar.titlebar_title_tv.setText(currentTitle);
        // The click handler captures backTitle and backUrl from this call, so each call replaces
        // the arrow's target.
        titleBar.titlebar_left_iv
                .setVisibility(View.VISIBLE);
        titleBar.titlebar_left_iv
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // While redirected, the arrow reloads backUrl inside the WebView, restores
                        // backTitle and hides itself instead of leaving the screen; isRedirect
                        // keeps its value until shouldOverrideUrlLoading next runs.
                        if (isRedirect) {
                            if (null != backUrl && 0 != backUrl.length()) {
                                webView.loadUrl(backUrl,Constants.webViewHeader);
                                currentUrl = backUrl;
                            }
                            titleBar.titlebar_title_tv.setText(backTitle);
                            titleBar.titlebar_left_iv
                                    .setVisibility(View.GONE);
                        } else {
                            // Outside a redirect the arrow acts like the system back button.
                            getActivity().onBackPressed();
                        }
                    }
                });
    }

    /**
     * 分享
     */
    private void share() {
        // Sharing goes on only when title, poster and intro all differ from the Constants
        // defaults, so without setShareInfo data a tap does nothing.
        if (!shareTitle.equals(Constants.title) && !sharePoster.equals(Constants.imageurl)
                && !shareIntro.equals(Constants.text)){
            if (TopUtilKt.isNetworkAvailable(getActivity())){
                // Both storage permissions are needed; if either is missing they are requested and
                // this tap shares nothing, so the user taps again after granting.
                if (PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionUtils.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)){
                    UMImage thumb = new UMImage(getActivity(), sharePoster);
                    thumb.compressStyle = UMImage.CompressStyle.SCALE;
                    // The shared link is the fragment's starting url, not currentUrl; the poster
                    // becomes a thumbnail with scale compression.
                    UMWeb web = new UMWeb(url);
                    web.setTitle(shareTitle);
                    web.setThumb(thumb);
                    web.setDescription(shareIntro);
                    // Opens the share panel limited to SINA, QQ, WEIXIN and WEIXIN_CIRCLE, with
                    // umShareListener receiving the outcome.
                    new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(web)
                            .setCallback(umShareListener).open();
                }else {
                    checkPublishPermission();
                }
            }else {
                Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 检查存储权限，缺少时向用户申请
     */
    private boolean checkPublishPermission() {
        // Runtime permissions apply only from Marshmallow, so older devices return true at once;
        // otherwise only the missing permissions are requested with code 100, and false is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> list = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED){
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED){
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (list.size() != 0) {
                ActivityCompat.requestPermissions(getActivity(), list.toArray(new String[0]), 100);
                return false;
            }
        }
        return true;
    }

}
