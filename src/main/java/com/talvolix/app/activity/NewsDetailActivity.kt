/*
 * Shows one news item, picked by the pid extra, in an X5 WebView, with favorite, like, text size
 * and share controls. initData asks the view model for the detail and maps netState onto the state
 * view. Each newsData value renders the HTML and wires the title bar and bottom buttons, each
 * ignoring repeat taps within one second. Sharing goes through Umeng ShareAction; a card poster
 * and a copy-link button are added to the share board. The poster is a prebuilt PopupWindow that
 * holds a QR code of the share URL and is captured as a bitmap when a platform is picked. Share
 * results come back to umShareListener, which reports them to the view model. Taps on images in
 * the page reach the JavascriptInterface, which opens the image viewer.
 */
package com.talvolix.app.activity

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.baoyz.treasure.Treasure
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseActivity
import com.talvolix.app.constants.Constants
import com.talvolix.app.customclass.TextSizeIndictor
import com.talvolix.app.customclass.basicwebview.BasicWebView
import com.talvolix.app.customclass.basicwebview.BasicWebViewActivity
import com.talvolix.app.databinding.ActivityNewsDetailBinding
import com.talvolix.app.databinding.LayoutCardNewsBinding
import com.talvolix.app.databinding.LayoutTextSizeBinding
import com.talvolix.app.entity.NewsDetailBean
import com.talvolix.app.http.UserBehavior
import com.talvolix.app.util.DateUtil
import com.talvolix.app.util.PixelUtil
import com.talvolix.app.util.SP
import com.talvolix.app.util.WebViewImageUtil
import com.talvolix.app.util.createBitmap
import com.talvolix.app.util.toast
import com.talvolix.app.util.visible
import com.talvolix.app.vm.NewsDetailViewModel
import com.gyf.immersionbar.ImmersionBar
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig
import es.dmoral.toasty.Toasty
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import android.view.View
import android.widget.PopupWindow

private const val TAG = "NewsDetailActivity"

class NewsDetailActivity :
    BaseActivity<NewsDetailViewModel, ActivityNewsDetailBinding>() {
    /**
     * Created on first use and used to ask for storage permissions before any share.
     */
    private val rxPermission: RxPermissions
            by lazy { RxPermissions(this) }

    /**
     * Built by initCardPopWin for each news item, shown by cardShare, and dismissed when a
     * platform is picked or the share board closes.
     */
    private var cardPopWindow: PopupWindow? = null

    private val pref: SP
            by lazy { Treasure.get(this, SP::class.java) }

    var textSizeDialog: MaterialDialog? = null

    /**
     * Missing extra or intent gives an empty pid; the same value is used for the detail request,
     * favorite, like, share reporting and the behavior path.
     */
    val pid: String
            by lazy { intent?.getStringExtra("pid") ?: "" }

    /**
     * Image URLs parsed from the article HTML, rebuilt after each page load and handed whole to
     * the image viewer.
     */
    private val mImages: ArrayList<String>
            by lazy { arrayListOf<String>() }

    override fun initView() {

        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)

        dataBinding?.apply {
            vm = viewModel
            ImmersionBar.with(this@NewsDetailActivity)
                .titleBar(layoutTitle.root)
                .statusBarDarkFont(true)
                .init()
            // 1秒内的重复点击不响应
            var lastBackClick = 0L
            // Taps within 1000 ms of the last accepted one are ignored; e.g. accepted at t=5000, a
            // tap at 5800 is dropped and one at 6001 goes through.
            layoutTitle.ivBack.setOnClickListener {
                if (System.currentTimeMillis() - lastBackClick > 1000L) {
                    lastBackClick = System.currentTimeMillis()
                    onBackPressed()
                }
            }
        }
    }

    override fun initData() {
        viewModel.getThreadDetail(pid)

        viewModel.netState.observe(this) {
            dataBinding?.apply {
                // 3 and 2 show the error and offline views with a retry that re-requests the
                // detail; 1 and 0 show and hide loading; other values change nothing.
                when (it) {
                    3 -> {
                        stateView.showError {
                            viewModel.getThreadDetail(pid)
                        }
                    }
                    2 -> {
                        stateView.showOffline {
                            viewModel.getThreadDetail(pid)
                        }
                    }
                    1 -> {
                        stateView.showLoading(true)
                    }
                    0 -> {
                        stateView.showLoading(false)
                    }
                }

            }
        }

        viewModel.newsData.observe(this) {
            dataBinding?.apply {
                stateView.showContent()
                // Each emission reloads the page and sets the click listeners again, replacing
                // those of the previous emission.
                arrayOf<View>(wvContent, lyWeb).visible()
                initWebView(it)

                // Any nonzero is_favorited marks the star as set.
                viewModel.starState.set(it.is_favorited != 0)
                // 1秒内的重复点击不响应
                var lastStarClick = 0L
                layoutTitle.ivStar.setOnClickListener {
                    if (System.currentTimeMillis() - lastStarClick > 1000L) {
                        lastStarClick = System.currentTimeMillis()
                        viewModel.postFavorite(pid)
                    }
                }

                var lastFontClick = 0L
                layoutTitle.ivFont.setOnClickListener {
                    if (System.currentTimeMillis() - lastFontClick > 1000L) {
                        lastFontClick = System.currentTimeMillis()
                        showTextSizeDialog()
                    }
                }

                // The raw count is turned into the label the button shows, so a missing or zero
                // count shows the like text.
                viewModel.thumbUpNum.set(thumbUpHelper(false, it.support_counts))
                var lastThumbUpClick = 0L
                lyThumbUp.setOnClickListener {
                    if (System.currentTimeMillis() - lastThumbUpClick > 1000L) {
                        lastThumbUpClick = System.currentTimeMillis()
                        viewModel.postPraise(pid)
                    }
                }

                viewModel.thumbUpResult.observe(this@NewsDetailActivity) { result ->
                    if (result.error == "0") { //点赞成功
                        viewModel.thumbUpState.set(true)
                        // Counts up from the current label; e.g. "12" becomes "13", and the like
                        // text, which is not a number, becomes "1".
                        viewModel.thumbUpNum.set(thumbUpHelper(true, viewModel.thumbUpNum.get()))
                    }
                }

                initShare(it)
            }
        }
    }

    private fun initShare(bean: NewsDetailBean) {

        // The poster is built before any share so that cardShare can show it straight away.
        initCardPopWin(bean.share_url)
        dataBinding?.apply {
            // 1秒内的重复点击不响应
            var lastShareClick = 0L
            layoutTitle.ivShare.setOnClickListener {
                if (System.currentTimeMillis() - lastShareClick > 1000L) {
                    lastShareClick = System.currentTimeMillis()
                    // Both storage permissions must be granted; a denial ends the tap silently.
                    rxPermission
                        .request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .subscribe { granted ->
                            if (!granted) return@subscribe
                            ShareAction(this@NewsDetailActivity)
                                .setDisplayList(
                                    SHARE_MEDIA.SINA,
                                    SHARE_MEDIA.QQ,
                                    SHARE_MEDIA.WEIXIN,
                                    SHARE_MEDIA.WEIXIN_CIRCLE
                                )
                                .addButton(
                                    "卡片分享",
                                    "CARD_PIC",
                                    "share_poster",
                                    "share_poster"
                                )
                                .addButton(
                                    "复制链接",
                                    "LINK",
                                    "share_link",
                                    "share_link"
                                )
                                .setShareboardclickCallback { snsPlatform, share_media ->
                                    when {
                                        // A null platform means one of the buttons added with
                                        // addButton was tapped, and its keyword tells the poster
                                        // from copy link; a null snsPlatform matches neither.
                                        share_media == null -> {
                                            when {
                                                snsPlatform?.mKeyword.equals("CARD_PIC", false) -> {
                                                    cardShare()
                                                }
                                                snsPlatform?.mKeyword.equals("LINK", false) -> {
                                                    linkShare()
                                                }
                                            }
                                        }
                                        // QQ gets a thumbnail loaded as a bitmap first; every
                                        // other platform gets one built from the image URL.
                                        share_media == SHARE_MEDIA.QQ -> {
                                            shareToQQ()
                                        }
                                        else -> {
                                            shareToOther(share_media)
                                        }
                                    }

                                }.open()
                        }
                }
            }

            // The bottom QQ and WeChat buttons skip the share board and go straight to their
            // platform, with the same permission check.
            var lastQqClick = 0L
            lyShareQq.setOnClickListener {
                if (System.currentTimeMillis() - lastQqClick > 1000L) {
                    lastQqClick = System.currentTimeMillis()
                    rxPermission
                        .request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .subscribe { granted ->
                            if (!granted) return@subscribe
                            shareToQQ()
                        }
                }
            }

            var lastWxClick = 0L
            lyShareWx.setOnClickListener {
                if (System.currentTimeMillis() - lastWxClick > 1000L) {
                    lastWxClick = System.currentTimeMillis()
                    rxPermission
                        .request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .subscribe { granted ->
                            if (!granted) return@subscribe
                            shareToOther(SHARE_MEDIA.WEIXIN)
                        }
                }
            }
        }

    }

    fun shareToOther(share_media: SHARE_MEDIA?) {
        // Takes the first picture of the item and replaces each "https" in it with "http"; a null
        // or empty result falls back to the app icon.
        val base =
            viewModel.newsData.value?.pic?.files?.getOrNull(0)?.replace("https", "http")
        val thumbnail = if (TextUtils.isEmpty(base)) {
            UMImage(this, R.drawable.icon)
        } else {
            UMImage(this, base)
        }
        // SCALE compresses the thumbnail by scaling it down.
        thumbnail.compressStyle = UMImage.CompressStyle.SCALE
        umengShare(thumbnail, share_media)
    }

    fun shareToQQ() {

        // Glide loads the bitmap asynchronously, and the share starts only in onResourceReady,
        // once the bitmap is ready.
        val target = object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val thumbnail = UMImage(this@NewsDetailActivity, resource)
                thumbnail.compressStyle = UMImage.CompressStyle.SCALE
                umengShare(thumbnail, SHARE_MEDIA.QQ)
            }
        }
        val base =
            viewModel.newsData.value?.pic?.files?.getOrNull(0)?.replace("https", "http")
        Glide.with(this)
            .asBitmap()
            .load(if (TextUtils.isEmpty(base)) R.drawable.icon else base)
            .into(target)
    }

    /**
     * 第三方分享
     */
    private fun umengShare(
        thumbnail: UMImage,
        shareMedia: SHARE_MEDIA?
    ) {
        // Does nothing while newsData holds no value; the share card uses share_url and subject,
        // with desc as the description unless it is null or empty, in which case subject is used
        // again.
        viewModel.newsData.value?.apply bean@{
            val web = UMWeb(share_url).apply {
                title = this@bean.subject
                setThumb(thumbnail)
                description = if (this@bean.desc.isNullOrEmpty()) {
                    this@bean.subject
                } else {
                    this@bean.desc
                }
            }
            ShareAction(this@NewsDetailActivity)
                .withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(umShareListener)
                .share()
        }

    }

    /**
     * Opens a board with the four platforms and shows the poster over the page; picking a platform
     * captures the poster view as a bitmap and shares it as an image.
     */
    fun cardShare() {
        ShareAction(this)
            .setDisplayList(
                SHARE_MEDIA.SINA,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE
            )
            .setShareboardclickCallback { snsPlatform, shareMedia ->
                cardPopWindow?.let {
                    it.dismiss()
                    // The popup is dismissed first, and its content view is then rendered to the
                    // bitmap that is shared.
                    val bmp = createBitmap(it.contentView)
                    val image = UMImage(this, bmp)
                    val thumbnail = UMImage(this, bmp).apply {
                        compressStyle = UMImage.CompressStyle.SCALE
                    }
                    image.setThumb(thumbnail)

                    // The full image uses QUALITY compression while its thumbnail uses SCALE.
                    image.compressStyle = UMImage.CompressStyle.QUALITY//大小压缩，适合普通很大的图
                    //调用分享接口
                    ShareAction(this).withMedia(image)
                        .setPlatform(shareMedia)
                        .setCallback(umShareListener).share()
                }
            }
            .open(
                ShareBoardConfig()
                    .setOnDismissListener {
                        // Closing the board without a pick also removes the poster.
                        cardPopWindow?.run { dismiss() }
                    }
            )
        // The poster is centred on the window of lyBottomShare and moved 300 pixels up.
        cardPopWindow?.showAtLocation(dataBinding?.lyBottomShare, Gravity.CENTER, 0, -300)
    }

    fun linkShare() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData =
            ClipData.newPlainText("链接分享", viewModel.newsData.value?.subject + " \n " + viewModel.newsData.value?.share_url)
        clipboard.setPrimaryClip(clipData)

        Toasty.normal(this, "复制成功").apply {
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }

    /**
     * 初始化WebView
     */
    private fun initWebView(newsDataBean: NewsDetailBean) {
        dataBinding?.apply {
            // The HTML is loaded as data with no base URL.
            wvContent.loadDataWithBaseURL(
                null,
                newsDataBean.html,
                "text/html",
                "utf-8",
                null
            )

            // The stored index picks a percentage from textSizeArray; e.g. index 1 gives 100%.
            wvContent.settings.textZoom = textSizeArray[pref.textSizeIndex]

            enableX5FullscreenFunc(wvContent)
            // Registered as "listener" to match window.listener in the script injected by
            // addImageClickListener.
            wvContent.addJavascriptInterface(JavascriptInterface(this@NewsDetailActivity), "listener")

            wvContent.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: com.tencent.smtt.sdk.WebView,
                    url: String?
                ): Boolean {
                    // Every link is opened in BasicWebViewActivity and true is returned, so this
                    // WebView itself never navigates; a null or empty URL is only swallowed.
                    if (!url.isNullOrEmpty()) {
                        startActivity(
                            Intent()
                                .putExtra("url", url)
                                .setClass(this@NewsDetailActivity, BasicWebViewActivity::class.java)
                        )
                        overridePendingTransition(
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                        )
                        // If the article HTML, lowercased, holds a refresh meta tag, this activity
                        // finishes once the link has been handed to the new activity.
                        val isRefreshPage =
                            viewModel.newsData.value?.html?.lowercase(Locale.getDefault())
                                ?.contains("http-equiv=\"refresh\"") ?: false
                        if (isRefreshPage) finish()
                    }
                    return true
                }

                override fun onPageFinished(p0: com.tencent.smtt.sdk.WebView?, p1: String?) {
                    super.onPageFinished(p0, p1)
                    // After each load finishes, the image list is rebuilt and the click handlers
                    // are attached.
                    addImageClickListener(wvContent)
                }

                // Cancelling the handler stops the load whenever the certificate check fails.
                override fun onReceivedSslError(
                    webView: com.tencent.smtt.sdk.WebView?,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    // 证书校验未通过时不继续加载
                    handler.cancel()
                }
            }
        }

    }

    /**
     * 启用X5的全屏功能
     * 该方法包含了QQ视频播放传参数的实现
     */
    private fun enableX5FullscreenFunc(webView: BasicWebView) {
        // Nothing is set when the WebView exposes no X5 extension.
        if (webView.x5WebViewExtension != null) {
            val data = Bundle()
            // WebView是否支持全屏与小窗口的参数
            // 如果设置值为false，则该WebView不支持全屏和小窗口播放
            data.putBoolean("standardFullScreen", false)
            data.putBoolean("supportLiteWnd", false)
            // 0：全屏， 1：横屏， 2：竖屏
            data.putInt("DefaultVideoScreen", 1)
            webView.x5WebViewExtension.invokeMiscMethod("setVideoParams", data)
        }
    }


    /**
     * 给WebView文中的图片添加点击事件
     * @param webView WebView
     */
    private fun addImageClickListener(webView: WebView?) {
        // Cleared first so that repeated page loads do not collect the same URLs twice.
        mImages.clear()
        mImages.addAll(WebViewImageUtil.getAllImageUrlFromHtml(viewModel.newsData.value?.html ?: ""))
        // Gives every img element an onclick that calls the Java bridge with the image's src.
        webView?.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{  " +
                "objs[i].onclick=function()    " +
                "{      " +
                "window.listener.onImageClicked(this.src);    " +
                "}  " +
                "}" +
                "})()")
    }

    /**
     * 点赞数量辅助计算函数
     * @param up Boolean 点赞成功？
     * @param num String 点赞数量
     * @return String 点赞数量
     */
    fun thumbUpHelper(up: Boolean, num: String?): String {
        // A successful like adds one to the number; text that is not a number counts as 0, so the
        // result is "1".
        if (up) {
            return ((num?.toIntOrNull() ?: 0) + 1).toString()
        } else {
            // Without a like, a null, blank or "0" count becomes the like label; any other text,
            // e.g. "7", is returned as it is.
            if (num.isNullOrBlank() || "0" == num) {
                return "点赞"
            }
        }
        return num
    }

    /**
     * JavaScript交互
     */
    inner class JavascriptInterface(private val context: Context) {

        @android.webkit.JavascriptInterface
        fun onImageClicked(url: String?) {
            // The viewer gets the clicked URL and the whole mImages list; the transition is set on
            // the outer activity, since this is an inner class.
            val intent = Intent()
            intent.putExtra("current_image", url)
            intent.putExtra("all_images", mImages)
            intent.setClass(context, WebViewImageViewActivity::class.java)
            context.startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    /**
     * Text zoom percentages; pref.textSizeIndex and the indicator index must stay within 0 to 3.
     */
    val textSizeArray = arrayOf(75, 100, 125, 150)

    fun showTextSizeDialog() {
        // Any earlier dialog is dismissed before a new one is built, so only one is kept.
        textSizeDialog?.dismiss()
        textSizeDialog = MaterialDialog(
            this, BottomSheet(LayoutMode.WRAP_CONTENT)
        ).apply {
            lifecycleOwner(this@NewsDetailActivity)
            customView(R.layout.layout_text_size)
            cancelOnTouchOutside(false)
        }

        // The layout was set as the custom view just above, so getCustomView is not null here.
        DataBindingUtil.bind<LayoutTextSizeBinding>(textSizeDialog?.getCustomView()!!)
            ?.let { binding ->
                // 1秒内的重复点击不响应
                var lastFinishClick = 0L
                binding.btnFinish.setOnClickListener {
                    if (System.currentTimeMillis() - lastFinishClick > 1000L) {
                        lastFinishClick = System.currentTimeMillis()
                        textSizeDialog?.dismiss()
                    }
                }
                // The indicator starts at the stored index; each change applies the zoom at once
                // and saves it, e.g. index 2 sets 125%.
                binding.textSizeIndictor.curIndex = pref.textSizeIndex
                binding.textSizeIndictor.setOnIndexChangedListener(object :
                    TextSizeIndictor.IOnIndexChangedListener {
                    override fun onIndexChanged(preIndex: Int, index: Int) {
                        this@NewsDetailActivity.dataBinding?.wvContent?.settings?.textZoom =
                            textSizeArray[index]
                        pref.textSizeIndex = index
                    }
                })
                binding.executePendingBindings()
            }
        textSizeDialog?.show()
    }

    override fun showError(obj: Any?) {
        toast(obj?.toString() ?: "数据接口访问错误！", "error")
    }


    private fun initCardPopWin(shareUrl: String?) {
        val cardLayoutBinding: LayoutCardNewsBinding =
            LayoutCardNewsBinding.inflate(layoutInflater).apply {

                // The poster shows today's date, the subject and the first picture, or the app
                // icon when there is none.
                tvDate.text = DateUtil.toString(Date(), "yyyy-MM-dd")
                tvTitle.text = viewModel.newsData.value?.subject

                val imageUrl = viewModel.newsData.value?.pic?.files?.getOrNull(0)

                Glide.with(this@NewsDetailActivity)
                    .load(if (TextUtils.isEmpty(imageUrl)) R.drawable.icon else imageUrl)
                    .apply(Constants.glideFitOptions)
                    .into(image)

                // The QR code is encoded from the share URL only when one exists; otherwise the
                // code image stays empty.
                lifecycleScope.launch {
                    if (!shareUrl.isNullOrEmpty()) {
                        ivBarCode.setImageBitmap(
                            QRCodeEncoder.syncEncodeQRCode(
                                shareUrl,
                                PixelUtil.px2dp(300F)
                            )
                        )
                    }

                }
            }
        // The popup wraps its content and does not take focus.
        cardPopWindow = PopupWindow(
            cardLayoutBinding.root, //要显示的View
            ViewGroup.LayoutParams.WRAP_CONTENT, //宽度
            ViewGroup.LayoutParams.WRAP_CONTENT,//高度
            false  //指定PopupWindow的焦点
        )
    }

    /**
     * 标准友盟分享回调
     */
    private val umShareListener: UMShareListener = object : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA) {}
        // A WeChat favorite only gets its own toast; every other success is reported with "weixin"
        // for WeChat, "weibo" for Sina and an empty channel for the rest.
        override fun onResult(share_media: SHARE_MEDIA) {
            if (share_media.name == "WEIXIN_FAVORITE") {
                toast("收藏成功啦！", "success")
            } else {
                toast("分享成功啦！", "success")
                viewModel.postShare(
                    pid,
                    when (share_media) {
                        SHARE_MEDIA.WEIXIN -> "weixin"
                        SHARE_MEDIA.SINA -> "weibo"
                        else -> ""
                    }
                )
            }
        }

        // The error's message is logged when present.
        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable?) {
            toast("分享失败啦！", "error")
            throwable?.let { Log.d("throw", "throw:" + it.message) }
        }

        override fun onCancel(share_media: SHARE_MEDIA) {
            toast("分享取消了！", "normal")
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The text size dialog is dismissed after the back press has been handled.
        textSizeDialog?.dismiss()
    }

    override fun onCreate(): Int {
        return R.layout.activity_news_detail
    }


    override fun initViewModel(): NewsDetailViewModel {
        val model: NewsDetailViewModel by viewModels()
        return model
    }

    override fun onResume() {
        super.onResume()
        dataBinding?.wvContent?.run {
            onResume()
        }

        // Each resume records this article's detail path, with its pid, as the current behavior
        // target.
        UserBehavior.setTo("index.php?c=Thread&m=detail&pid=$pid&source=android")
    }

    override fun onPause() {
        super.onPause()
        dataBinding?.wvContent?.run {
            onPause()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before the base class finishes its own teardown.
        dataBinding?.wvContent?.run {
            destroy()
        }
        textSizeDialog?.dismiss()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding the result lets the Umeng SDK finish shares that returned from a platform app
        // and call umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }


}
