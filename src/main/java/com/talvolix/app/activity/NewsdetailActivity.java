/*
 * Shows one news thread. The pid comes from a deep-link query or from intent extras, and
 * getThreadDetail fetches the thread, renders its HTML in a WebView, fills the vote counts, the
 * comment list and the favourite state in the bottom fragment, and writes the share fields into
 * Constants. Vote taps go through DAO classes that post results to the Handler, which updates the
 * local counts. A JavaScript bridge named "listener" lets the page play video, resize the view and
 * open tapped images; the image hook is injected after each page finish. Comment updates arrive as
 * RxBus "CommentChange" events, subscribed in onCreate and unregistered in onDestroy.
 */
package com.talvolix.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.rxbus.RxBus;
import com.talvolix.app.R;
import com.talvolix.app.adapter.CommentAdapter;
import com.talvolix.app.constants.Constants;
import com.talvolix.app.customclass.BasicWebViewActivity;
import com.talvolix.app.customclass.CommonTitleBar;
import com.talvolix.app.activity.base.LoadingDialog;
import com.talvolix.app.daoimpl.ThreadVoteDownDaoImpl;
import com.talvolix.app.daoimpl.ThreadVoteUpDaoImpl;
import com.talvolix.app.entity.CommentListObject;
import com.talvolix.app.entity.ThreadDetail;
import com.talvolix.app.entity.ThreadList;
import com.talvolix.app.entity.ThreadVoteDown;
import com.talvolix.app.entity.ThreadVoteUp;
import com.talvolix.app.fragment.NewsDetailBottomFragment;
import com.talvolix.app.http.BaseObserver;
import com.talvolix.app.http.util.Api;
import com.talvolix.app.util.MyPath;
import com.talvolix.app.util.TopUtilKt;
import com.talvolix.app.util.SP;
import com.baoyz.treasure.Treasure;
import com.talvolix.app.util.WebViewImageUtil;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻详情界面
 */
public class NewsdetailActivity extends BaseActivity {

    // tag名称
    private static final String TAG = "NewsdetailActivity";

    // UI 变量
    private CommonTitleBar titleBar;

    // 从哪里进入
    public static String from;

    /**
     * Show supportCounts and againstCounts; both are set from the detail response and changed by
     * the Handler.
     */
    private TextView supportTv;
    private TextView againstTv;
    private TextView refreshTv;
    private RelativeLayout newsdetailAgreeRl;
    private RelativeLayout newsdetailAgainstRl;

    /**
     * newsdetailMiddleRl is hidden while a page loads and shown when it finishes;
     * newsdetailErrorRl is shown only when the detail request fails and hidden again by a refresh.
     */
    private RelativeLayout newsdetailMiddleRl;
    private RelativeLayout newsdetailErrorRl;
    private RecyclerView commentLv;
    public RelativeLayout newsdetailCommentRl;
    /**
     * Static, so it is shared by all instances and reachable without a reference to this activity;
     * initView assigns it on every creation.
     */
    public static WebView newsdetailWv;
    private NewsDetailBottomFragment mFragment;

    /**
     * Shown in onCreate and on refresh; dismissed on page finish, request finish or request error,
     * and again in onDestroy.
     */
    private LoadingDialog newsdetailPb;

    // 当前WebView字体设置
    public static WebSettings webSettings;

    //收藏状态，0-未收藏
    public static int is_favorited = -1;

    //参数
    public String pid;
    /**
     * tid, subject, thumbPic and shareUrl are filled only in getThreadDetail's onSuccess; tid is
     * the id sent with each vote.
     */
    private String tid;
    private String subject;
    private String thumbPic;
    private String shareUrl;
    /**
     * Taken from the response, then incremented locally after each successful vote instead of
     * being fetched again.
     */
    private int supportCounts;
    private int againstCounts;
    private String error;

    private String textSize;
    /**
     * Raw HTML from the detail response; it is scanned for image URLs on page finish and checked
     * for a meta refresh when a link is followed.
     */
    private String html;
    private ThreadVoteUp threadVoteUp;
    private ThreadVoteDown threadVoteDown;

    /**
     * Endpoints handed to the vote DAOs together with tid and the Handler.
     */
    private String threadVoteUpUrl = MyPath.threadVoteUpUrl;
    private String threadVoteDownUrl = MyPath.threadVoteDownUrl;

    /**
     * Holds either the full list from the response or at most the first three entries of an RxBus
     * update.
     */
    public List<CommentListObject> commentList;
    public static CommentAdapter adapter;

    /**
     * Rebuilt from html at each page finish and passed to the image viewer as the pageable set.
     */
    private ArrayList<String> mImages;

    /**
     * Reset to true each time the views are built.
     */
    public static boolean textSizeTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 开启硬件加速
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // The layout must be set before the fragment lookup and initView, which both find views in
        // it.
        setContentView(R.layout.activity_newsdetail);

        //底部fragment
        mFragment = (NewsDetailBottomFragment) getSupportFragmentManager().findFragmentById(R.id.newsDetailBottomFragment);

        // A data Uri wins over extras: pid comes from its "pid" query parameter and from is forced
        // to "push", so back leads to HomeActivity; otherwise both come from the extras and may be
        // null.
        if (getIntent() != null) {
            Uri url = getIntent().getData();
            if (url != null) {
                pid = url.getQueryParameter("pid");
                from = "push";
            } else {
                pid = getIntent().getStringExtra("pid");
                from = getIntent().getStringExtra("from");
            }
            // The fragment gets pid now; tid follows only after the detail response.
            if (mFragment != null) {
                mFragment.setNewsData("pid", pid);
            }
        }
        // initView must run first, since it creates newsdetailPb and webSettings, which show() and
        // loadData() use.
        initView();
        newsdetailPb.show();
        loadData();
        acceptCommentChange();
    }

    private void initView() {
        newsdetailPb = new LoadingDialog(this);
        textSizeTag = true;

        titleBar = findViewById(R.id.titlebar);
        titleBar.setStatusBar(NewsdetailActivity.this);
        // Only an entry from "home" simply closes; any other origin, including null, opens
        // HomeActivity first so the user lands on the home screen.
        titleBar.setLeftIvClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if ("home".equals(from)) {
                    finish();
                } else {
                    Intent homeIntent = new Intent();
                    homeIntent.setClass(NewsdetailActivity.this, HomeActivity.class);
                    startActivity(homeIntent);
                    finish();
                }
            }
        });
        // Opens the text-size popup at the bottom of the WebView; the icon only becomes visible in
        // onPageFinished.
        titleBar.setRightIvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextSizePopWindow textsizePopWindow = new TextSizePopWindow(
                        NewsdetailActivity.this);
                textsizePopWindow.showAtLocation(newsdetailWv,
                        Gravity.BOTTOM, 0, 0);
            }
        });


        supportTv = findViewById(R.id.newsdetailAgreeCountsTv1);
        againstTv = findViewById(R.id.newsdetailAgainstCountsTv1);
        refreshTv = findViewById(R.id.newsdetailErrorRefreshTv);
        // Shares newsdetailListener with the vote layouts; the listener tells them apart by view
        // id.
        refreshTv.setOnClickListener(newsdetailListener);

        newsdetailMiddleRl = findViewById(R.id.newsdetailMiddleRl);
        newsdetailErrorRl = findViewById(R.id.newsdetailErrorRl);
        commentLv = findViewById(R.id.newsdetailCommentLv);
        commentLv.setLayoutManager(new LinearLayoutManager(this));
        newsdetailCommentRl = findViewById(R.id.newsdetailCommentRl);
        newsdetailWv = findViewById(R.id.newsdetailWebView);
        // Runs after the views used by the WebView callbacks (middle layout, title bar) are found.
        initWebView();

        newsdetailAgreeRl = findViewById(R.id.newsdetailAgreeRl);
        newsdetailAgainstRl = findViewById(R.id.newsdetailAgainstRl);
        newsdetailAgreeRl.setOnClickListener(newsdetailListener);
        newsdetailAgainstRl.setOnClickListener(newsdetailListener);
    }

    private void initWebView() {
        webSettings = newsdetailWv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //开启JavaScript支持
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持通过JS打开新窗口
        webSettings.setAllowFileAccess(true);
        //允许访问文件
        webSettings.setUseWideViewPort(true);
        //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);
        //缩放至屏幕的大小
        webSettings.setSupportZoom(true);
        //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false);
        //隐藏原生的缩放控件
        webSettings.setDomStorageEnabled(true);
        //开启DOM storage
        //设置User-Agent
        webSettings.setUserAgentString(Constants.userAgent);
        // Exposed to page scripts as window.listener; the injected image script calls
        // onImageClicked, while playVideo and resize are for the page's own scripts.
        newsdetailWv.addJavascriptInterface(new JavascriptInterface(this), "listener");

        newsdetailWv.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Hides the middle block until the page finishes, so it never shows beside a
                // half-rendered page.
                newsdetailMiddleRl.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finish, so the image hooks and mImages always match the content
                // just rendered.
                addImageClickListener(view);
                newsdetailMiddleRl.setVisibility(View.VISIBLE);
                titleBar.titlebar_right_iv.setVisibility(View.VISIBLE);
                newsdetailPb.dismiss();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each non-empty link opens in BasicWebViewActivity with a fade, and returning
                // true keeps the detail page in this WebView; an empty URL is ignored but still
                // consumed.
                if (!TextUtils.isEmpty(url)) {
                    Intent clickIntent = new Intent();
                    clickIntent.putExtra(BasicWebViewActivity.URL, url);
                    clickIntent.setClass(NewsdetailActivity.this, BasicWebViewActivity.class);
                    startActivity(clickIntent);
                    overridePendingTransition(android.R.anim.fade_in,
                            android.R.anim.fade_out);
                    // The lowercase match catches a meta refresh in any letter case; for such a
                    // page the detail screen closes after opening the target, so back does not
                    // return to it.
                    if (html.toLowerCase().contains("http-equiv=\"refresh\"")) {
                        finish();
                    }
                }
                return true;
            }
        });

        // Every override only delegates to the default behaviour.
        newsdetailWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
    }

    /**
     * The detail request starts asynchronously, while the stored text zoom is applied right away.
     */
    public void loadData() {
        // Called from onCreate and from the refresh button, whose callers show newsdetailPb first.
        getThreadDetail();
        // The size TextSizePopWindow stores (a zoom of 75, 100, 120 or 150).
        webSettings.setTextZoom(Treasure.get(this, SP.class).getTextSize());
    }

    /**
     * 监听
     */
    View.OnClickListener newsdetailListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches on view id because one listener serves the two vote layouts and the
            // refresh text.
            switch (v.getId()) {
                case R.id.newsdetailAgreeRl://点赞
                    // A new DAO is made per tap; its result reaches handler as message 2 or 3 for
                    // a like and 4 or 5 for a dislike, following the case comments below.
                    ThreadVoteUpDaoImpl threadVoteUpDaoImpl = new ThreadVoteUpDaoImpl();
                    threadVoteUpDaoImpl.postThreadVoteUp(NewsdetailActivity.this, threadVoteUpUrl, tid, handler);
                    break;
                case R.id.newsdetailAgainstRl://踩
                    ThreadVoteDownDaoImpl threadVoteDownImpl = new ThreadVoteDownDaoImpl();
                    threadVoteDownImpl.postThreadVoteDown(NewsdetailActivity.this, threadVoteDownUrl, tid, handler);
                    break;
                case R.id.newsdetailErrorRefreshTv:
                    // Reloads only when a network is available: it hides the error layout, shows
                    // the dialog and requests again; otherwise it shows a toast and leaves the
                    // error layout in place.
                    if (TopUtilKt.isNetworkAvailable(NewsdetailActivity.this)) {
                        //网络正常才刷新
                        newsdetailErrorRl.setVisibility(View.GONE);
                        newsdetailPb.show();
                        loadData();
                    } else {
                        Toast.makeText(NewsdetailActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 响应
     */
    Handler handler = new Handler() {
        // Built with no Looper argument while the activity is constructed on the main thread, so
        // messages are handled there and may touch views.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2://点赞
                    threadVoteUp = (ThreadVoteUp) msg.obj;
                    error = threadVoteUp.getError();
                    // Only the error string "0" counts as success; the count rises by one locally,
                    // e.g. 12 becomes 13, without asking the server again.
                    if (error.equals("0")) {
                        supportCounts = supportCounts + 1;
                        supportTv.setText(String.valueOf(supportCounts));
                    }
                    break;
                case 3://点赞错误
                    threadVoteUp = (ThreadVoteUp) msg.obj;
                    error = threadVoteUp.getError();
                    // Three known server strings map to their own toasts; any other string gets
                    // the generic system-error toast.
                    if (error.equals("user not login")) {
                        Toast.makeText(NewsdetailActivity.this, "请先登录！", Toast.LENGTH_SHORT).show();
                    } else if (error.equals("thread does not exist")) {
                        Toast.makeText(NewsdetailActivity.this, "帖子不存在,请重试！", Toast.LENGTH_SHORT).show();
                    } else if (error.equals("you already voted")) {
                        Toast.makeText(NewsdetailActivity.this, "已经表态过了！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(NewsdetailActivity.this, "系统错误，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 4://踩
                    threadVoteDown = (ThreadVoteDown) msg.obj;
                    error = threadVoteDown.getError();
                    // Same as the like case: "0" adds one to againstCounts, e.g. 4 becomes 5.
                    if (error.equals("0")) {
                        againstCounts = againstCounts + 1;
                        againstTv.setText(String.valueOf(againstCounts));
                    }
                    break;
                case 5://踩错误
                    threadVoteDown = (ThreadVoteDown) msg.obj;
                    error = threadVoteDown.getError();
                    // Same mapping as the like errors, with the generic toast for any unknown
                    // string.
                    if (error.equals("user not login")) {
                        Toast.makeText(NewsdetailActivity.this, "请先登录！", Toast.LENGTH_SHORT).show();
                    } else if (error.equals("thread does not exist")) {
                        Toast.makeText(NewsdetailActivity.this, "帖子不存在,请重试！", Toast.LENGTH_SHORT).show();
                    } else if (error.equals("you already voted")) {
                        Toast.makeText(NewsdetailActivity.this, "已经表态过了！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(NewsdetailActivity.this, "系统错误，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands results to UMShareAPI so that share flows started from this screen can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Follows the same rule as the title-bar back arrow: HomeActivity is opened unless the
        // screen was entered from "home".
        if ("home".equals(from)) {
            finish();
        } else {
            Intent homeIntent = new Intent();
            homeIntent.setClass(NewsdetailActivity.this, HomeActivity.class);
            startActivity(homeIntent);
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the WebView's own pause and resume in step with the activity.
        newsdetailWv.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        newsdetailWv.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (newsdetailPb != null) {
            newsdetailPb.dismiss();
        }
        // Matches the subscription made in acceptCommentChange so that events stop once the
        // activity is gone.
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before recreate so that the new onCreate reads the new pid or Uri.
        setIntent(intent);
        recreate();
    }

    private void acceptCommentChange() {
        RxBus.getDefault().subscribe(this, "CommentChange", new RxBus.Callback<ArrayList<CommentListObject>>() {
            @Override
            public void onEvent(ArrayList<CommentListObject> changeCommentList) {
                // A non-empty list shows at most three comments: five comments give indices 0 to 2
                // and two give both; a null or empty list hides the comment block.
                if (changeCommentList != null && changeCommentList.size() > 0) {
                    if (changeCommentList.size() >= 3) {
                        commentList = changeCommentList.subList(0, 3);
                    } else {
                        commentList = changeCommentList;
                    }
                    // Reuses the adapter created in getThreadDetail rather than building a new
                    // one.
                    adapter.setList(commentList);
                    newsdetailCommentRl.setVisibility(View.VISIBLE);
                } else {
                    newsdetailCommentRl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 对html添加一些js，
     * 点击图片可查看大图
     */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    private <Web extends WebView> void addImageClickListener(Web web) {
        // Image URLs are parsed from html, not from the DOM, and kept for the viewer.
        mImages = new ArrayList<>(WebViewImageUtil.getAllImageUrlFromHtml(html));
        // Attaches an onclick to each img in the current DOM that sends its src to
        // window.listener.onImageClicked.
        web.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++) " +
                " { " +
                "  objs[i].onclick=function() " +
                "    { " +
                "      window.listener.onImageClicked(this.src);" +
                "    }  " +
                "}" +
                "})()");
    }

    public void getThreadDetail() {
        // The request runs on the io scheduler and its callbacks on the main thread, so the views
        // can be updated directly.
        Api.getInstance().getLiveThreadDetail(pid, "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ThreadDetail<ThreadList.ThreadListObject.DataBean>>() {
                    @Override
                    public void onSuccess(ThreadDetail<ThreadList.ThreadListObject.DataBean> threadDetail) {
                        tid = threadDetail.getTid();
                        is_favorited = threadDetail.is_favorited();
                        // The fragment receives tid here, after the pid it got in onCreate.
                        mFragment.setNewsData("tid", tid);
                        subject = threadDetail.getSubject();
                        thumbPic = threadDetail.getThumb_pic();
                        shareUrl = threadDetail.getShare_url();
                        // Share data is kept in static Constants fields, so each loaded thread
                        // replaces the previous thread's values.
                        Constants.url = shareUrl;
                        Constants.text = subject;
                        Constants.title = subject;
                        Constants.imageurl = thumbPic;
                        html = threadDetail.getHtml();
                        // Loaded as a string with no base URL; link taps still reach
                        // shouldOverrideUrlLoading.
                        newsdetailWv.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        supportCounts = threadDetail.getSupport_counts();
                        againstCounts = threadDetail.getAgainst_counts();
                        supportTv.setText(String.valueOf(supportCounts));
                        againstTv.setText(String.valueOf(againstCounts));
                        commentList = threadDetail.getComment_list();
                        // With no bottom fragment, the comment adapter and the favourite state are
                        // both skipped.
                        if (mFragment != null) {
                            //评论列表
                            if (commentList.size() > 0) {
                                newsdetailCommentRl.setVisibility(View.VISIBLE);
                                mFragment.iv_comment.setBackgroundResource(R.drawable.newsdetail_iv_comment_active);
                            }
                            adapter = new CommentAdapter(NewsdetailActivity.this);
                            adapter.setList(commentList);
                            commentLv.setAdapter(adapter);
                            //收藏
                            if (is_favorited == 0) {
                                mFragment.favourite_iv.setBackgroundResource(R.drawable.newsdetail_iv_favourite_default);
                                mFragment.newsdetailFavouriteTv.setText("收藏");
                            } else {
                                mFragment.favourite_iv.setBackgroundResource(R.drawable.newsdetail_iv_favourite_select);
                                mFragment.newsdetailFavouriteTv.setText("取消");
                            }
                        }
                    }

                    @Override
                    public void onFinished() {
                        // The dialog is dismissed here as well as in onPageFinished, so it closes
                        // even if the page never finishes.
                        newsdetailPb.dismiss();
                    }

                    @Override
                    public void onErrored(Throwable e, Boolean isNetworkError) {
                        e.printStackTrace();
                        // On failure the error layout appears, and its refresh text retries
                        // through newsdetailListener.
                        newsdetailPb.dismiss();
                        newsdetailErrorRl.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * js通信接口JavaScriptInterface
     */
    public class JavascriptInterface {
        /**
         * Stores the context given at construction; the bridge methods use the outer activity
         * directly.
         */
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Only methods with this annotation can be called from page JavaScript, and the WebView
         * runs them off the main thread.
         */
        @android.webkit.JavascriptInterface
        public void playVideo(String videoPath) {
            Intent videoIntent = new Intent();
            videoIntent.putExtra("videoPath", videoPath);
            videoIntent.setClass(NewsdetailActivity.this, WebviewVideoActivity.class);
            startActivity(videoIntent);
        }

        @android.webkit.JavascriptInterface
        public void resize(final float height) {
            // Layout changes must happen on the UI thread, so the new size is posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // height is in CSS pixels and is scaled by density, e.g. 500 at density 3.0
                    // gives 1500 px, while the width is the full screen width.
                    newsdetailWv.setLayoutParams(new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int) (height * getResources().getDisplayMetrics().density)));
                }
            });
        }

        @android.webkit.JavascriptInterface
        public void onImageClicked(String url) {
            Intent imageIntent = new Intent();
            imageIntent.putExtra("current_image", url);
            // A GIF URL is sent alone; any other image also sends the full mImages list so the
            // viewer can page through it.
            if (!WebViewImageUtil.isGifSuffix(url))
                imageIntent.putExtra("all_images", mImages);
            imageIntent.setClass(NewsdetailActivity.this, WebViewImageViewActivity.class);
            startActivity(imageIntent);
        }
    }
}
