/*
 * Plays one video, identified by the "pid" extra, above a two-page pager holding a details tab and
 * a comments tab, together with a comment popup and a share board. initView stores the id in the
 * top-level pid and requests the details. When videoData arrives, initData gives the link to the
 * player, builds the pager and wires sharing. The nested fragments get the same
 * VideoDetailViewModel through activityViewModels, so showPopWin, videoData, commentData and
 * statePraise are shared between them and the activity. Setting showPopWin to true or false is how
 * any of them opens or closes the comment popup.
 */
package com.talvolix.app.activity

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talvolix.app.CZNewsApp
import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseActivity
import com.talvolix.app.activity.base.BaseFragment
import com.talvolix.app.constants.Constants
import com.talvolix.app.databinding.ActivityVideoDetailBinding
import com.talvolix.app.databinding.CommentPopwinBinding
import com.talvolix.app.databinding.TabViewVideoCommentBinding
import com.talvolix.app.databinding.TabViewVideoInfoBinding
import com.talvolix.app.entity.CommentListBean
import com.talvolix.app.entity.NewsDetailBean
import com.talvolix.app.util.toast
import com.talvolix.app.vm.VideoDetailViewModel
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jalmeto.widget.gstateview.StateViewConfig
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * Used only when logging a share error.
 */
private const val TAG = "VideoDetailActivity"

// id of the video on screen, shared with the tab fragments
var pid: String = ""

@SuppressLint("SetTextI18n")
class VideoDetailActivity :
    BaseActivity<VideoDetailViewModel, ActivityVideoDetailBinding>() {
    /**
     * Built on the first showPopWindow call and reused after that; null until then.
     */
    private var popWindow: PopupWindow? = null

    override fun initView() {
        // Keeps the screen awake while this activity is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The global player flags are set here, before the videoData observer starts playback.
        SuperPlayerGlobalConfig.getInstance().apply {
            enableFloatWindow = false //不开启悬浮窗
            enablePIP = false //不开启小窗
        }
        // Assigned before the fragments exist, because they read the top-level pid when they load
        // comments or send a praise. A missing extra gives an empty id.
        pid = intent?.getStringExtra("pid") ?: ""
        viewModel.getVideoDetail(pid)
        dataBinding?.apply {
            ImmersionBar.with(this@VideoDetailActivity)
                .barColor(R.color.black)
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init()

            // clicks within a second of the last one are ignored
            var lastBackClick = 0L
            // The back button is looked up by id on the activity rather than through the binding.
            // Clicks are debounced, so for example a second click 600 ms after the first is
            // ignored.
            findViewById<View>(R.id.superplayer_iv_back).setOnClickListener {
                if (System.currentTimeMillis() - lastBackClick > 1000L) {
                    lastBackClick = System.currentTimeMillis()
                    this@VideoDetailActivity.onBackPressed()
                }
            }

            // Has its own timestamp, so this button is debounced independently of the back button.
            var lastGoCommentClick = 0L
            tvGoComment.setOnClickListener {
                if (System.currentTimeMillis() - lastGoCommentClick > 1000L) {
                    lastGoCommentClick = System.currentTimeMillis()
                    // Only sets the flag; the showPopWin observer in initData does the showing.
                    viewModel.showPopWin.value = true
                }
            }

            // Jumps to the comments page, which is index 1 in VideoPagerAdapter.
            tvComment.setOnClickListener {
                if (viewPager.currentItem != 1) {
                    viewPager.currentItem = 1
                }
            }
        }
    }

    override fun initData() {
        // True shows the popup. False dismisses it only when it is showing, so repeated false
        // values, such as the one sent from onBackPressed, do nothing.
        viewModel.showPopWin.observe(this) {
            if (it) {
                showPopWindow()
            } else {
                popWindow?.let { pw ->
                    if (pw.isShowing) {
                        pw.dismiss()
                    }
                }
            }
        }

        // Each emission overwrites the url of the shared model, restarts playback with it and
        // replaces the pager adapter.
        viewModel.videoData.observe(this) { detail ->
            dataBinding?.apply {
                model.url = detail.data?.video?.link
                superVideoView.playWithModelNeedLicence(model)
                // The adapter is created only after details have arrived, so VideoInfo.initView
                // finds videoData.value already set.
                viewPager.adapter = VideoPagerAdapter(supportFragmentManager)
                tvShare.setShareClick(detail)
            }
        }

        viewModel.commentResult.observe(this) { result ->
            dataBinding?.apply {
                // An error of "0" counts as success; any other value is ignored here. On success,
                // the draft is cleared and the popup closed only if the popup was ever built, and
                // the comments page is shown.
                if (result.error == "0") {
                    popWindow?.let {
                        popCommentBinding.content.setText("")
                        viewModel.showPopWin.value = false
                    }
                    toast("评论成功!", "success")
                    if (viewPager.currentItem != 1) {
                        viewPager.currentItem = 1
                    }
                }
            }
        }
    }

    override fun onCreate(): Int {
        return R.layout.activity_video_detail
    }

    override fun initViewModel(): VideoDetailViewModel {
        // This is the same activity-scoped instance the tab fragments obtain through
        // activityViewModels.
        return viewModels<VideoDetailViewModel>().value
    }

    override fun showError(obj: Any?) {
        toast(obj?.toString() ?: "数据接口访问错误！", "error")
    }

    override fun onResume() {
        super.onResume()
        // The player is resumed with the activity and its need-to-pause flag is cleared; onPause
        // does the reverse.
        dataBinding?.superVideoView?.let {
            it.onResume()
            it.setNeedToPause(false)
        }
    }

    override fun onPause() {
        super.onPause()
        dataBinding?.superVideoView?.let {
            it.onPause()
            it.setNeedToPause(true)
        }
    }

    override fun onDestroy() {
        // The player is released and reset before super.onDestroy.
        dataBinding?.superVideoView?.let {
            it.release()
            it.resetPlayer()
        }
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the same black, hidden-bar settings as initView after a configuration change
        // such as a rotation.
        ImmersionBar.with(this)
            .barColor(R.color.black)
            .statusBarDarkFont(false)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
    }

    /**
     * One player model is shared for the activity's lifetime; only its url changes per videoData
     * emission.
     */
    val model: SuperPlayerModel by lazy {
        SuperPlayerModel()
    }

    /**
     * Exactly two pages are reported, so getItem only sees 0 (VideoInfo) and 1 (VideoComment), and
     * getPageTitle's else branch is never used by the pager.
     */
    inner class VideoPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            if (position == 0) {
                return VideoInfo()
            }
            return VideoComment()
        }

        override fun getCount(): Int = 2

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> "详情"
                1 -> "评论"
                else -> ""
            }
        }
    }

    /**
     * Created lazily, on the first share click, and bound to this activity.
     */
    private val rxPermission by lazy {
        RxPermissions(this)
    }

    /**
     * Inflated once and reused, so typed text survives dismissal. The dismiss listener reads it to
     * decide the hint.
     */
    private val popCommentBinding: CommentPopwinBinding by lazy {
        CommentPopwinBinding.inflate(layoutInflater)
    }

    /**
     * The first call builds a focusable popup that can take keyboard input; later calls reuse it.
     * Each call toggles the soft keyboard, focuses the input and shows the popup at the bottom of
     * the window, anchored on the viewPager.
     */
    private fun showPopWindow() {
        if (popWindow == null) {
            val view = popCommentBinding.root
            popWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                contentView = view
                inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
                softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                popCommentBinding.send.setOnClickListener {
                    val comment = popCommentBinding.content.text.toString()
                    // The click does nothing until loaded details carry a pid; the comment is then
                    // posted under the top-level pid.
                    viewModel.videoData.value?.pid?.let { _ ->
                        viewModel.postComment(pid, comment)
                    }
                }
                // Send is clickable only while there is text.
                popCommentBinding.content.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        s?.let {
                            popCommentBinding.send.isClickable = it.isNotEmpty()
                            // Context.getColorStateList needs API 23, so below that only
                            // clickability changes. The recolouring assumes the send background is
                            // a GradientDrawable.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val drawable = popCommentBinding.send.background as GradientDrawable
                                if (it.isEmpty()) {
                                    drawable.setColor(
                                        getColorStateList(R.color.colorPrimaryDisable)
                                    )
                                } else {
                                    drawable.setColor(
                                        getColorStateList(R.color.colorPrimary)
                                    )
                                }
                            }
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int, count: Int
                    ) {
                    }
                })
                // On dismiss, the hint tells whether a draft is still waiting to be sent.
                setOnDismissListener {
                    dataBinding?.let {
                        if (popCommentBinding.content.text.toString().isNotEmpty()) {
                            it.tvGoComment.hint = getString(R.string.prompt_draft_send)
                        } else {
                            it.tvGoComment.hint = getString(R.string.comment_prompt_text)
                        }
                    }
                }
            }
        }
        val imm = applicationContext.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS)
        popWindow?.let {
            // The input takes focus before the popup appears.
            popCommentBinding.content.requestFocus()
            dataBinding?.let { vb ->
                it.showAtLocation(vb.viewPager, Gravity.BOTTOM, 0, 0)
            }
        }
    }

    /**
     * Fills its views once, in initView, from the current videoData.value; it does not observe
     * later updates to videoData.
     */
    class VideoInfo : BaseFragment<VideoDetailViewModel, TabViewVideoInfoBinding>() {
        override fun initView() {
            dataBinding?.apply {
                viewModel.videoData.value?.let { data ->
                    data.data?.let {
                        title.text = it.video?.title
                        time.text = data.dateline
                        // A null or empty intro falls back to a placeholder text.
                        val introText = if (!it.video?.intro.isNullOrEmpty()) {
                            it.video?.intro
                        } else {
                            "暂无更多详细信息"
                        }
                        intro.text = introText
                        intro.movementMethod = ScrollingMovementMethod.getInstance()

                        // The count is shown only when non-empty and not "0": "12" shows 12, while
                        // "0" or null shows the praise label.
                        infoPraiseText.text = if (
                            !data.support_counts.isNullOrEmpty() && data.support_counts != "0"
                        )
                            data.support_counts
                        else
                            "赞"

                        // clicks within a second of the last one are ignored
                        var lastPraiseClick = 0L
                        infoPraiseIcon.setOnClickListener {
                            if (System.currentTimeMillis() - lastPraiseClick > 1000L) {
                                lastPraiseClick = System.currentTimeMillis()
                                viewModel.postVideoPraise(pid)
                            }
                        }
                        // Separate timestamp, so comment clicks are debounced independently of
                        // praise clicks.
                        var lastCommentClick = 0L
                        infoComment.setOnClickListener {
                            if (System.currentTimeMillis() - lastCommentClick > 1000L) {
                                lastCommentClick = System.currentTimeMillis()
                                viewModel.showPopWin.value = true
                            }
                        }
                        (activity as? VideoDetailActivity)?.apply {
                            infoShare.setShareClick(data)
                        }
                    }
                }
            }
        }

        override fun initData() {
            // After a successful praise, the click listener is removed so no second praise is
            // sent. The label shows support_counts plus one: "12" becomes 13, and a missing or
            // non-numeric count becomes 1. videoData itself is not changed.
            viewModel.statePraise.observe(this) {
                if (it) {
                    dataBinding?.apply {
                        infoPraiseIcon.setOnClickListener(null)
                        var sum = viewModel.videoData.value?.support_counts?.toIntOrNull() ?: 0
                        sum += 1
                        infoPraiseText.text = sum.toString()
                        infoPraiseIcon.setImageResource(R.drawable.ic_praise)
                    }
                }
            }
        }

        override fun initViewModel(): VideoDetailViewModel {
            // Shares the hosting activity's view model instance.
            return activityViewModels<VideoDetailViewModel>().value
        }

        override fun showError(obj: Any?) {
            // When the fragment is detached, context is null and no toast is shown.
            context?.let {
                it.toast(obj?.toString() ?: "数据接口访问错误！", "error")
            }
        }

        override fun onCreate(): Int {
            return R.layout.tab_view_video_info
        }
    }

    /**
     * Loads the comment list for the top-level pid through pull-to-refresh, with load-more turned
     * off, and shows either the list or an empty state.
     */
    class VideoComment : BaseFragment<VideoDetailViewModel, TabViewVideoCommentBinding>() {
        override fun initView() {
            dataBinding?.apply {
                recyclerView.adapter = commentAdapter
                refreshLayout.setOnRefreshListener {
                    viewModel.getCommentList(pid)
                }
                refreshLayout.setEnableLoadMore(false)
                // The adapter is attached before autoRefresh triggers the first load.
                refreshLayout.autoRefresh()
            }
        }

        override fun initData() {
            viewModel.commentData.observe(this) {
                // A null or empty list shows the empty state. A non-empty list is copied into
                // commentList, which the adapter holds by reference.
                if (it.isNullOrEmpty()) {
                    dataBinding?.apply {
                        stateView.showEmpty(commentConfig)
                    }
                } else {
                    commentList.clear()
                    commentList.addAll(it)
                    commentAdapter.setList(commentList)
                    dataBinding?.apply {
                        stateView.showContent()
                    }
                }
            }
            viewModel.netStateComment.observe(this) {
                dataBinding?.apply {
                    // Only a value of 0 finishes the refresh animation.
                    if (it == 0) {
                        refreshLayout.finishRefresh()
                    }
                }
            }
        }

        /**
         * Owned by the fragment and handed to the adapter by reference. It is refilled with clear
         * and addAll, then setList is called again.
         */
        var commentList = arrayListOf<CommentListBean.Comment>()
        var commentAdapter = CommentAdapter()

        val commentConfig by lazy {
            // Falls back to the application context when the fragment has none. The !! throws if
            // that is null as well.
            val context = context ?: CZNewsApp.appContext!!
            StateViewConfig(context).apply {
                emptyRes = R.drawable.gs_vec_comment_empty
                emptyText = R.string.text_comment_empty
            }
        }

        inner class CommentAdapter :
            RecyclerView.Adapter<CommentAdapter.ViewHolder>() {

            private var list: ArrayList<CommentListBean.Comment>? = null

            /**
             * Stores the given list reference and redraws every row.
             */
            @SuppressLint("NotifyDataSetChanged")
            fun setList(list: ArrayList<CommentListBean.Comment>) {
                this.list = list
                notifyDataSetChanged()
            }

            override fun getItemCount(): Int = list?.size ?: 0

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                list?.get(position)?.let {
                    // An empty or null avatar gets the built-in placeholder; otherwise Glide loads
                    // it with the shared options.
                    if (TextUtils.isEmpty(it.avatar)) {
                        holder.head.setImageResource(R.drawable.comment_tophead_iv)
                    } else {
                        Glide.with(holder.itemView)
                            .load(it.avatar)
                            .apply(Constants.glideOptions)
                            .into(holder.head)
                    }
                    // removeSurrounding with an empty suffix strips a leading "mb_" only.
                    // "mb_abcdefgh" becomes "abcdefgh" and is shown as "abc****gh"; a name of
                    // fewer than 6 characters keeps what it has of the first 3: "abcd" gives "abc****".
                    holder.userName.text = it.author?.removeSurrounding("mb_", "")?.run { replaceRange(minOf(3, length), minOf(6, length), "****") }
                    holder.time.text = it.dateline
                    holder.comment.text = it.message
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                return ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_news_comment, parent, false)
                )
            }

            inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
                val head: ImageView = view.findViewById(R.id.iv_head)
                val userName: TextView = view.findViewById(R.id.tv_username)
                val time: TextView = view.findViewById(R.id.tv_time)
                val comment: TextView = view.findViewById(R.id.tv_comment)
            }
        }

        override fun initViewModel(): VideoDetailViewModel {
            return activityViewModels<VideoDetailViewModel>().value
        }

        override fun showError(obj: Any?) {
            context?.let {
                it.toast(obj?.toString() ?: "数据接口访问错误！", "error")
            }
        }

        override fun onCreate(): Int {
            return R.layout.tab_view_video_comment
        }
    }

    /**
     * Extension on a nullable TextView; a null receiver attaches nothing. Each click requests both
     * storage permissions. Only when they are granted and the detail has a video is the board
     * opened. The QQ entry shares a poster bitmap; the others share the poster URL, or the app
     * icon when the poster is empty.
     */
    fun TextView?.setShareClick(result: NewsDetailBean) {
        this?.setOnClickListener {
            rxPermission.request(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
                .subscribe {
                    if (it) {
                        result.data?.video?.let { video ->
                            ShareAction(this@VideoDetailActivity)
                                .setDisplayList(
                                    SHARE_MEDIA.SINA,
                                    SHARE_MEDIA.QQ,
                                    SHARE_MEDIA.WEIXIN,
                                    SHARE_MEDIA.WEIXIN_CIRCLE
                                )
                                .setShareboardclickCallback { _, media ->
                                    if (media == SHARE_MEDIA.QQ) {
                                        shareToQQ()
                                    } else {
                                        // Every "https" occurrence in the poster URL is replaced
                                        // with "http".
                                        val url = video.poster?.replace("https", "http")
                                        val uShareImage = if (url.isNullOrEmpty()) {
                                            UMImage(
                                                this@VideoDetailActivity,
                                                R.drawable.icon
                                            )
                                        } else {
                                            UMImage(this@VideoDetailActivity, url)
                                        }
                                        uShareImage.compressStyle = UMImage.CompressStyle.SCALE
                                        umengShare(uShareImage, media)
                                    }
                                }
                                .open()
                        }
                    }
                }
        }
    }

    /**
     * Shares only once Glide delivers the poster bitmap; if that load never produces a resource,
     * nothing is shared.
     */
    private fun shareToQQ() {
        val bitmapTarget: SimpleTarget<Bitmap> = object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val imageMedia = UMImage(this@VideoDetailActivity, resource)
                imageMedia.compressStyle = UMImage.CompressStyle.SCALE
                umengShare(imageMedia, SHARE_MEDIA.QQ)
            }
        }
        Glide.with(this).asBitmap()
            .load(viewModel.videoData.value?.data?.video?.poster?.replace("https", "http"))
            .into(bitmapTarget)
    }

    /**
     * Builds a web share from share_url, with the video title, the given thumbnail and desc as
     * description, or subject when desc is null or empty. Nothing is shared while videoData is
     * null.
     */
    private fun umengShare(
        image: UMImage, shareMedia: SHARE_MEDIA
    ) {
        val mediaWeb = UMWeb(viewModel.videoData.value?.share_url)
        viewModel.videoData.value?.let {
            mediaWeb.title = it.data?.video?.title
            mediaWeb.setThumb(image)
            mediaWeb.description = if (it.desc.isNullOrEmpty()) it.subject else it.desc
            ShareAction(this)
                .withMedia(mediaWeb)
                .setPlatform(shareMedia)
                .setCallback(umShareListener)
                .share()
        }
    }

    private val umShareListener: UMShareListener = object : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA) {}
        // A WEIXIN_FAVORITE result gets its own toast and is not reported. Every other success is
        // reported through postShare as "weixin", "weibo" or an empty type; QQ and WEIXIN_CIRCLE
        // fall into the empty type.
        override fun onResult(platform: SHARE_MEDIA) {
            if (platform.name == "WEIXIN_FAVORITE") {
                toast("收藏成功啦！", "success")
            } else {
                toast("分享成功啦！", "success")
                val type = when (platform) {
                    SHARE_MEDIA.WEIXIN -> "weixin"
                    SHARE_MEDIA.SINA -> "weibo"
                    else -> ""
                }
                viewModel.postShare(pid, type)
            }
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            toast("分享失败啦！", "error")
            Log.i(TAG, "分享失败: " + t.message)
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            toast("分享取消了！")
        }
    }

    override fun onBackPressed() {
        // Closes the popup flag first; this does nothing when the popup is not showing.
        viewModel.showPopWin.value = false
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results so the share SDK receives the outcome of screens it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}
