/*
 * Hosts a Tencent smtt WebView inside a pull-to-refresh layout, with a title bar, a loading and
 * error state view, and optional sharing through the Umeng share SDK. Callers build it with
 * newInstance and chain setTitleBarInfo, setCallBack and setShareInfo before the view is created,
 * because onCreateView reads the title bar and share settings only once. Navigation passes through
 * the WebViewClient, which keeps the current link in shareUrl, sets isError when a load fails and
 * lets the Callback take over links. The WebChromeClient sets the title and swaps in full-screen
 * views, and share() combines shareUrl, the page title and ShareInfo into a web share.
 */
package com.talvolix.app.customclass.basicwebview

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talvolix.app.R
import com.talvolix.app.databinding.FragmentBasicWebViewBinding
import com.talvolix.app.http.UserBehavior
import com.talvolix.app.util.isNetConnect
import com.talvolix.app.util.toast
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

private const val ARG_URL = "url"
internal const val TAG = "BasicWebViewFragment"

class BasicWebViewFragment : Fragment() {
    private var _binding: FragmentBasicWebViewBinding? = null
    private var shareInfo: ShareInfo? = null
    private var url: String? = null

    /**
     * Only valid between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    private val rxPermission: RxPermissions by lazy { RxPermissions(this) }

    private var receiveTitle: String? = null
    /**
     * Starts as the initial url and is replaced by every link passed to shouldOverrideUrlLoading;
     * umengShare shares this value.
     */
    var shareUrl: String? = null
    /**
     * Set by onReceivedError and cleared by a refresh, so onPageFinished does not show the content
     * view over an error page.
     */
    var isError = false
    /**
     * Read only in onCreateView, so replacing it after the view exists does not change the title
     * bar.
     */
    var titleBarInfo = TitleBarInfo()
    var callback: Callback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The url comes from newInstance. shareUrl starts equal to it.
        arguments?.let {
            url = it.getString(ARG_URL)
            shareUrl = url
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBasicWebViewBinding.inflate(inflater, container, false)
        val root: View = binding.root
        val binding = this.binding
        // A pull clears the error flag, shows loading and reloads, then ends the refresh animation
        // at once instead of waiting for the page.
        binding.refreshLayout.setOnRefreshListener {
            isError = false
            binding.stateView.showLoading()
            binding.webView.reload()
            binding.refreshLayout.finishRefresh()
        }
        binding.refreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh starts only while the page is scrolled to the top (webScrollY at or
        // below 0), and loading more is never allowed.
        binding.refreshLayout.setScrollBoundaryDecider(object : ScrollBoundaryDecider {
            override fun canRefresh(content: View): Boolean {
                return when {
                    binding.webView == null -> false
                    binding.webView.webScrollY <= 0 -> true
                    else -> false
                }
            }

            override fun canLoadMore(content: View): Boolean = false
        })
        val headView = binding.titleBar
        headView.setStatusBar(activity)
        // visible can only turn the bar on; when it is false, the bar keeps the visibility set in
        // the layout.
        if (titleBarInfo.visible) {
            headView.visibility = View.VISIBLE
        }
        headView.titlebar_title_tv.text = titleBarInfo.title
        if (titleBarInfo.alwaysBackVisible) {
            headView.titlebar_left_iv.visibility = View.VISIBLE
            headView.titlebar_left_iv.setOnClickListener {
                this.activity?.onBackPressed()
            }
        }
        // The share button appears only if isShare is true and setShareInfo was called before the
        // view was created, and it copies the title bar's visibility.
        if (titleBarInfo.isShare && shareInfo != null) {
            headView.titlebar_right_iv.visibility = headView.visibility
            headView.titlebar_right_iv.setOnClickListener {
                share()
            }
        }
        binding.stateView.showLoading()
        binding.webView.loadUrl(url)
        initWebView()

        return root
    }


    private fun initWebView() {
        val binding = this.binding
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(webView: WebView, url: String?): Boolean {
                // After the first in-page navigation the back button shows and goes back through
                // web history first, falling back to the activity's back. It hides again once no
                // history is left, unless alwaysBackVisible is set.
                binding.titleBar?.let { headView->
                    headView.titlebar_left_iv.visibility = View.VISIBLE
                    headView.titlebar_left_iv.setOnClickListener {
                        if(webView.canGoBack()){
                            webView.goBack()
                        }else{
                            activity?.onBackPressed()
                        }
                        if (!webView.canGoBack() && !titleBarInfo.alwaysBackVisible) {
                            headView.titlebar_left_iv.visibility = View.GONE
                        }
                    }
                }
                shareUrl = url
                // With no callback, false lets the WebView load the link itself.
                return callback?.customOverrideUrlLoading(webView, url, context) ?: false
            }

            override fun onReceivedError(
                webView: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                webView?.visibility = View.GONE
                isError = true
                // The error view's retry runs autoRefresh, which fires the refresh listener above
                // and clears isError.
                binding.stateView.showError {
                    binding.refreshLayout.autoRefresh()
                }
                super.onReceivedError(webView, errorCode, description, failingUrl)
            }

            override fun onPageFinished(webView: WebView, url: String?) {
                if (!isError) {
                    binding.stateView.showContent()
                    webView.visibility = View.VISIBLE
                }
                super.onPageFinished(webView, url)
                binding.stateView.showLoading(false)

                // The url goes to UserBehavior.setTo only while the fragment is visible, the same
                // check used in onResume and onHiddenChanged.
                if (url != null && userVisibleHint && !isHidden) {
                    UserBehavior.setTo(url)
                }
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            var fullView: View? = null
            var normalView: View? = null
            var jsCallback: IX5WebChromeClient.CustomViewCallback? = null
            override fun onReceivedTitle(webView: WebView, title: String?) {
                super.onReceivedTitle(webView, title)

                // A title that is null, blank or contains "/" (for example "a/b") is rejected, so
                // share() keeps ShareInfo's title and the bar shows titleBarInfo.title.
                receiveTitle = if (title == null || title.trim().isEmpty() || title.contains("/")) {
                    null
                } else {
                    title
                }
                this@BasicWebViewFragment.binding.titleBar.titlebar_title_tv.text =
                    if (title == null || title.trim().isEmpty() || title.contains("/")) titleBarInfo.title else title
            }

            // The full-screen view takes the WebView's place at index 0 of the same parent, and
            // the WebView and callback are kept to restore later.
            override fun onShowCustomView(view: View, customViewCallback: IX5WebChromeClient.CustomViewCallback?) {
                val webView = binding.webView
                val parent = webView.parent as ViewGroup
                parent.removeView(webView)
                parent.addView(view, 0)
                fullView = view
                normalView = webView
                jsCallback = customViewCallback
            }

            // The callback is told the view is gone, then the full-screen view is removed and the
            // WebView is added back at the end of the parent.
            override fun onHideCustomView() {
                if (jsCallback != null) {
                    jsCallback?.onCustomViewHidden()
                    jsCallback = null
                }
                if (fullView != null) {
                    val parent = fullView!!.parent as ViewGroup
                    parent.removeView(fullView)
                    parent.addView(normalView)
                }
            }
        }
    }

    /**
     * With autoTitle, a valid page title replaces ShareInfo.title. Sharing then needs a network
     * connection and both storage permissions before the board for four platforms opens.
     */
    fun share() {
        shareInfo?.let { shareInfo ->
            if (shareInfo.autoTitle && receiveTitle != null) {
                shareInfo.title = receiveTitle ?: ""
            }
            if (isNetConnect()) {
                rxPermission.request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ).subscribe {
                    if (it) {
                        ShareAction(activity).setDisplayList(
                            SHARE_MEDIA.SINA,
                            SHARE_MEDIA.QQ,
                            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                        ).setShareboardclickCallback { _, share_media ->
                            if (share_media === SHARE_MEDIA.QQ) {
                                // QQ uses posterRes only when there is no posterUrl and the
                                // resource is neither null nor -1; otherwise shareToQQ loads
                                // posterUrl as a bitmap first.
                                if (shareInfo.posterUrl == null && shareInfo.posterRes != null && shareInfo.posterRes != -1) {
                                    val image = UMImage(activity, shareInfo.posterRes!!)
                                    image.compressStyle = UMImage.CompressStyle.SCALE
                                    umengShare(image, share_media)
                                } else {
                                    shareToQQ()
                                }
                            } else {
                                // Other platforms try posterUrl first, with every "https" replaced
                                // by "http", then a valid posterRes, and finally R.drawable.icon.
                                var image: UMImage? = null
                                if (shareInfo.posterUrl != null) {
                                    val url: String = shareInfo.posterUrl?.replace(
                                        "https",
                                        "http"
                                    ) ?: ""
                                    image = UMImage(activity, url)
                                } else if (shareInfo.posterRes != null && shareInfo.posterRes != -1) {
                                    image = UMImage(activity, shareInfo.posterRes!!)
                                }
                                if (image == null) {
                                    image =
                                        UMImage(activity, R.drawable.icon)
                                }
                                image.compressStyle = UMImage.CompressStyle.SCALE
                                umengShare(image, share_media)
                            }
                        }.open()
                    }
                }
            } else activity?.toast("请检查网络！", "warning")
        }
    }

    /**
     * Sharing happens only after Glide delivers the bitmap, and only if the fragment still has a
     * context when the load starts.
     */
    private fun shareToQQ() {
        val simpleTarget: SimpleTarget<Bitmap?> = object : SimpleTarget<Bitmap?>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap?>?
            ) {
                val thumb = UMImage(activity, resource)
                thumb.compressStyle = UMImage.CompressStyle.SCALE
                umengShare(thumb, SHARE_MEDIA.QQ)
            }
        }
        val url: String? = shareInfo?.posterUrl?.replace("https", "http")
        context?.let {
            Glide.with(it)
                .asBitmap() //必须
                .load(url).into(simpleTarget)
        }
    }

    /**
     * The shared page is shareUrl, the last link seen or the initial url, with title and
     * description from ShareInfo.
     */
    private fun umengShare(thumb: UMImage, share_media: SHARE_MEDIA) {
        val web = UMWeb(shareUrl)
        web.title = shareInfo?.title
        web.setThumb(thumb)
        web.description = shareInfo?.desc
        ShareAction(activity).withMedia(web).setPlatform(share_media)
            .setCallback(umShareListener).share()
    }

    private val umShareListener: UMShareListener = object : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA?) {}
        override fun onResult(platform: SHARE_MEDIA?) {
            // Compares the platform's enum name, so a WEIXIN_FAVORITE result shows a different
            // toast from other successes.
            if (platform?.name == "WEIXIN_FAVORITE") {
                activity?.toast("收藏成功啦!", "success")
            } else {
                activity?.toast("分享成功啦!", "success")
            }
        }

        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
            activity?.toast("分享失败啦!", "error")
            Log.i(TAG, "分享失败: " + t?.message)
            t?.let { Log.i("throw", "throw:" + it.message) }
        }

        override fun onCancel(platform: SHARE_MEDIA?) {
            activity?.toast("分享取消了!")
        }
    }


    override fun onPause() {
        super.onPause()
        binding.webView?.onPause()
    }

    /**
     * Resumes the WebView and reports its current url when the fragment is visible.
     */
    override fun onResume() {
        super.onResume()
        binding.webView?.let { webView ->
            webView.onResume()
            if (userVisibleHint && !isHidden) {
                UserBehavior.setTo(webView.url)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        binding.webView?.let { webView ->
            if (userVisibleHint && !isHidden) {
                UserBehavior.setTo(webView.url)
            }
        }
    }

    /**
     * Destroys the WebView and drops the binding, so later calls to binding throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.webView?.destroy()
        _binding = null
    }

    /**
     * posterRes defaults to the app icon; share() treats -1 as having no resource.
     */
    class ShareInfo(
        var title: String?,
        var autoTitle: Boolean = false,
        var desc: String,
        var posterUrl: String? = null,
        var posterRes: Int? = R.drawable.icon
    )

    class TitleBarInfo(
        var visible: Boolean = false,
        var title: String = "常州新闻",
        var alwaysBackVisible: Boolean = false,
        var isShare: Boolean = false
    ) {


        /**
         * Leaves isShare at its default of false.
         */
        constructor(visible: Boolean, title: String) : this(visible, title, false)

    }

    interface Callback {
        fun customOverrideUrlLoading(webView: WebView?, url: String?, context: Context?): Boolean
    }

    /**
     * The callback is read on each navigation, so unlike the title bar and share settings it can
     * be set after the view exists.
     */
    fun setCallBack(callback: Callback?): BasicWebViewFragment {
        this.callback = callback
        return this
    }

    fun setTitleBarInfo(titleBarInfo: TitleBarInfo): BasicWebViewFragment {
        this.titleBarInfo = titleBarInfo
        return this
    }

    fun setShareInfo(shareInfo: ShareInfo): BasicWebViewFragment {
        this.shareInfo = shareInfo
        return this
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String) =
            BasicWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                }
            }
    }
}
