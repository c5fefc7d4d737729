/*
 * Shows a web page in a Tencent X5 WebView and lets the user share whatever page they are on. The
 * start address comes from the ARG_URL extra. shareUrl begins as that address and is replaced on
 * each intercepted navigation. title follows each received page title, with a fixed fallback.
 * Sharing first asks for storage permissions and then opens a board with four platforms. The
 * platform the user picks gets a web card built from the current shareUrl and title. Results come
 * back through umShareListener as toasts. onActivityResult passes platform results on to
 * UMShareAPI, and the lifecycle callbacks are passed on to the WebView.
 */
package com.talvolix.app.activity

import android.Manifest
import android.content.Intent
import android.util.Log
import android.view.View
import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseNoModelActivity
import com.talvolix.app.databinding.ActivityDigitPaperBinding
import com.talvolix.app.util.toast
import com.gyf.immersionbar.ImmersionBar
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.SnsPlatform
import com.umeng.socialize.utils.ShareBoardlistener
import io.reactivex.rxjava3.functions.Consumer

/**
 * 数字报纸页
 **/
@Suppress("unused")
class DigitPaperActivity : BaseNoModelActivity<ActivityDigitPaperBinding>() {

    companion object {
        /**
         * Intent extra key under which callers pass the page address to load.
         */
        val ARG_URL = "ARG_URL"
    }

    private val url by lazy { intent.getStringExtra(ARG_URL) }
    /**
     * Address that gets shared. It starts as the launch url and is overwritten by every navigation
     * that shouldOverrideUrlLoading sees, so a share targets the last page navigated to.
     */
    private var shareUrl: String? = null
    /**
     * Fallback share title, used until a usable page title arrives.
     */
    private var title: String = "示例刊物"
    private val rxPermission by lazy {
        RxPermissions(this)
    }

    override fun onCreate(): Int {
        return R.layout.activity_digit_paper
    }

    override fun initView() {
        shareUrl = url
        dataBinding?.let {
            ImmersionBar.setTitleBar(this, it.titleBar)
            it.ivFinish.setOnClickListener(object : View.OnClickListener {
                // Each listener keeps its own timestamp, so only clicks more than 1000 ms after
                // the last accepted one count. For example, clicks at t and t+600 ms finish once,
                // and another click at t+1200 ms would be accepted.
                private var lastClick: Long = 0
                override fun onClick(v: View?) {
                    if (System.currentTimeMillis() - lastClick > 1000) {
                        lastClick = System.currentTimeMillis()
                        finish()
                    }
                }
            })
            it.ivShare.setOnClickListener(object : View.OnClickListener {
                private var lastClick: Long = 0
                override fun onClick(v: View?) {
                    if (System.currentTimeMillis() - lastClick > 1000) {
                        lastClick = System.currentTimeMillis()
                        share()
                    }
                }
            })
            // The clients are installed before loadUrl, so the first load is already tracked.
            initWebView()
            it.wvContent.loadUrl(url)
        }
    }

    private fun initWebView() {
        dataBinding?.let {
            it.wvContent.setWebViewClient(object : WebViewClient() {
                override fun shouldOverrideUrlLoading(wv: WebView?, url: String?): Boolean {
                    // Records the intercepted address, then keeps the default handling by
                    // returning the super result.
                    shareUrl = url
                    return super.shouldOverrideUrlLoading(wv, url)
                }
            })
            it.wvContent.setWebChromeClient(object : WebChromeClient() {
                override fun onReceivedTitle(webView: WebView, receiveTitle: String?) {
                    super.onReceivedTitle(webView, title)
                    // Empty titles, or titles containing "/", such as "a/b", fall back to the
                    // default. Any other title is kept.
                    title = if (receiveTitle.isNullOrEmpty() || receiveTitle.contains("/")) {
                        "示例刊物"
                    } else {
                        receiveTitle
                    }
                }
            })
        }
    }

    fun share() {
        // The share board opens only when the permission emission is true. RxPermissions' request
        // emits true only when every listed permission is granted, so a denial does nothing.
        rxPermission.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(object : Consumer<Boolean> {
            override fun accept(granted: Boolean) {
                if (granted) {
                    ShareAction(this@DigitPaperActivity).setDisplayList(
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE
                    ).setShareboardclickCallback(object : ShareBoardlistener {
                        override fun onclick(
                            snsPlatform: SnsPlatform?,
                            share_media: SHARE_MEDIA?
                        ) {
                            // shareUrl and title are read when the platform is tapped, not when
                            // share() was called, so the card reflects the latest page.
                            val web = UMWeb(shareUrl)
                            web.setTitle(title)
                            val image = UMImage(this@DigitPaperActivity, R.drawable.icon)
                            web.setThumb(image)
                            web.setDescription("更多详情尽在示例刊物")
                            ShareAction(this@DigitPaperActivity).withMedia(
                                web
                            ).setPlatform(share_media).setCallback(umShareListener).share()
                        }
                    }).open()
                }
            }
        })
    }

    /**
     * A property initializer creates this during construction, so it already exists when any share
     * runs.
     */
    private val umShareListener = object : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA?) {
        }

        override fun onResult(share_media: SHARE_MEDIA?) {
            // The platform's enum name tells a WeChat favorite apart from a share, and each gets
            // its own toast.
            if (share_media?.name == "WEIXIN_FAVORITE") {
                this@DigitPaperActivity.toast("收藏成功啦!", "success")
            } else {
                this@DigitPaperActivity.toast("分享成功啦!", "success")
            }
        }

        override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
            this@DigitPaperActivity.toast("分享失败啦!", "error")
            if (throwable != null) {
                Log.i("throw", "throw:" + throwable.message)
            }
        }

        override fun onCancel(share_media: SHARE_MEDIA?) {
            this@DigitPaperActivity.toast("分享取消了!", "normal")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results from platform apps on to the share SDK so it can finish the share and
        // fire umShareListener.
        UMShareAPI.get(this@DigitPaperActivity).onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        dataBinding?.let { it.wvContent.onPause() }
    }

    override fun onResume() {
        super.onResume()
        dataBinding?.let { it.wvContent.onResume() }
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, while dataBinding is still available.
        dataBinding?.let { it.wvContent.destroy() }
        super.onDestroy()
    }

    override fun initData() {

    }
}
