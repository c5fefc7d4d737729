/*
 * Shows a splash screen that only continues once privacy consent has been given, then counts down
 * three seconds before opening MainActivity. Meanwhile it loads the splash picture whose size best
 * fits the display. onResume reads the stored consent flag in sp. If consent is stored it starts
 * the countdown; if not, it shows the dialog, whose confirm button stores consent and starts the
 * countdown. Separately, initData routes each splashBean emission to initSplash, which picks one
 * random splash entry and the closest-sized picture for Glide. countDown records that the
 * countdown coroutine was launched, so it starts at most once per activity instance.
 */
package com.talvolix.app.activity

import android.content.Intent
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.baoyz.treasure.Treasure
import com.bumptech.glide.Glide
import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseActivity
import com.talvolix.app.constants.Constants
import com.talvolix.app.databinding.ActivitySplashBinding
import com.talvolix.app.entity.SplashListBean
import com.talvolix.app.util.SP
import com.talvolix.app.util.isAvailable
import com.talvolix.app.util.toast
import com.talvolix.app.vm.SplashViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import kotlin.math.abs

/**
 * @desc 启动页
 */

class SplashActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>() {

    /**
     * Computed once on first access and used only as the width target when scoring splash pictures
     * in initSplash.
     */
    private val screenWidth by lazy {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        dm.widthPixels
    }

    /**
     * Height counterpart of screenWidth, used only for the tie-break in initSplash.
     */
    private val screenHeight by lazy {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        dm.heightPixels
    }

    /**
     * Holds the privacy-consent flag, which onResume reads and the dialog's confirm button writes.
     */
    private val sp: SP by lazy { Treasure.get(this, SP::class.java) }

    /**
     * Once non-null it is never cleared, so repeat calls to startCountDown from onResume or the
     * dialog's confirm button do nothing.
     */
    private var countDown: Job? = null

    /**
     * Built on the first show only, so later onResume calls reuse the same dialog and listeners.
     * The parsed HTML is copied into a builder so clickable spans can be layered over it.
     */
    private val privacyDialog by lazy {
        val spannable = SpannableStringBuilder()
        val spanned =
            Html.fromHtml(this.resources.getString(R.string.privacy_dialog_content))
        spannable.append(spanned)
        //隐私政策
        val privacyClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(this@SplashActivity, PrivacyActivity::class.java).apply {
                        putExtra(PrivacyActivity.FLAG_PRIVACY, PrivacyActivity.TO_PRIVACY)
                    }
                )
            }

            // Keeps the link colour but drops the underline that ClickableSpan draws by default.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false

            }
        }
        //用户协议
        val userClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(this@SplashActivity, PrivacyActivity::class.java).apply {
                        putExtra(PrivacyActivity.FLAG_PRIVACY, PrivacyActivity.TO_TERMS)
                    }
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false

            }
        }
        // The offsets are fixed character positions in the parsed text, so they must stay within
        // its length and match the string resource, or setSpan throws or marks the wrong words.
        spannable.setSpan(privacyClickSpan, 30, 38, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(userClickSpan, 40, 46, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // Back press and outside taps cannot close it, so the user can only leave by agreeing or
        // by pressing exit.
        MaterialDialog(this)
            .title(R.string.privacyTermsTitle)
            .customView(R.layout.dialog_privacy, scrollable = true)
            .cancelOnTouchOutside(false)
            .cancelable(false)
            .cornerRadius(res = R.dimen.common_5dp).apply {
                this.getCustomView().let { v ->
                    val content = v.findViewById<TextView>(R.id.content)
                    val cbAgree = v.findViewById<AppCompatCheckBox>(R.id.cb_agree)
                    val btnPos = v.findViewById<Button>(R.id.btn_pos)
                    val exit = v.findViewById<TextView>(R.id.exit)
                    //允许使用连接
                    content.movementMethod = LinkMovementMethod.getInstance()
                    content.text = spannable
                    btnPos.setOnClickListener {
                        // With the box unchecked, only a toast appears; nothing is stored and the
                        // dialog stays open.
                        if (!cbAgree.isChecked) {
                            //提示请先阅读并同意条款
                            toast("请先阅读并勾选确认条款政策！", "error")
                            return@setOnClickListener
                        }
                        // Storing the flag makes later onResume calls skip the dialog.
                        startCountDown()
                        //设置同意隐私
                        sp.setAgreePrivacy(true)
                        dismiss()
                    }

                    // Leaves without storing consent, so the next launch shows the dialog again.
                    exit.setOnClickListener {
                        //不同意直接退出
                        finish()
                    }
                }
            }
    }

    override fun onCreate(): Int = R.layout.activity_splash

    override fun initView() {
        hideSystemUI()
    }

    override fun initData() {
        viewModel.splashBean.observe(this, ::initSplash)
    }

    /**
     * Runs on every return to the foreground, so consent is checked each time.
     */
    override fun onResume() {
        super.onResume()
        //判断是否同意了隐私协议
        if (sp.isAgreePrivacy()) {
            startCountDown()
        } else {
            privacyDialog.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isDestroyed is already true here, so the dialog is dismissed outside that check.
        if (privacyDialog.isShowing) {
            privacyDialog.dismiss()
        }
        if (!this.isDestroyed) {
            Glide.with(this).pauseRequests()
        }
    }

    /**
     * tvSkip shows "剩余 3 S", then 2, then 1, one second apart, so navigation happens after about
     * three seconds of resumed time.
     */
    private fun startCountDown() {
        // Runs only while resumed and suspends in the background, so the countdown pauses instead
        // of jumping to MainActivity behind another screen; a later onResume lets it go on.
        if (countDown != null) return
        countDown = lifecycleScope.launchWhenResumed {
            // If dataBinding is null, the block does nothing: no countdown, no skip handler and no
            // navigation.
            dataBinding?.run {
                var lastClick = 0L
                //跳过，1秒内重复点击无效
                tvSkip.setOnClickListener {
                    // lastClick starts at 0, so the first tap always passes, and a second tap
                    // within 1000 ms is ignored so MainActivity is not started twice.
                    if (System.currentTimeMillis() - lastClick > 1000L) {
                        lastClick = System.currentTimeMillis()
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        this@SplashActivity.finish()
                    }
                }
                //倒计时3秒
                for (i in 3 downTo 1) {
                    tvSkip.text = "剩余 ${i} S"
                    delay(1000L)
                }
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                this@SplashActivity.finish()
            }
        }
    }

    private fun initSplash(splashList: List<SplashListBean.Splash>?) {
        // A null or empty list, or an entry without pictures, leaves the image view untouched.
        if (splashList.isNullOrEmpty()) return

        val splash = splashList.random()
        if (splash.pics.isNullOrEmpty()) return

        //拿到第一张图片
        var index = 0
        //目前给予的图片与手机屏幕的最小宽度差
        var minDifferenceWidth = abs(splash.pics?.get(0)?.width?.toInt()!! - screenWidth)
        //目前给予的图片与手机屏幕的最小高度差
        var minDifferenceHeight = abs(splash.pics?.get(0)?.height?.toInt()!! - screenHeight)

        splash.pics?.forEachIndexed { i, pic ->
            val w = abs(pic.width.toInt() - screenWidth)
            val h = abs(pic.height.toInt() - screenHeight)
            //假如某一张图片与手机宽度差和第一张图片差不多，但是屏幕高度和图宽更接近，这选用这张图片
            if (minDifferenceWidth == w) {
                if (h < minDifferenceHeight) {
                    minDifferenceHeight = h
                    index = i
                }
                return@forEachIndexed
            }
            // A strictly closer width always wins and resets the height baseline, even when its
            // height fits worse. For example, 1080x1000 beats 1000x2340 on a 1080-wide screen.
            if (minDifferenceWidth > w) {
                minDifferenceHeight = h
                minDifferenceWidth = w
                index = i
            }
        }
        val url = splash.pics?.get(index)?.url

        // If the binding is gone or isAvailable is false, no image is loaded.
        val binding = dataBinding ?: return
        if (this.isAvailable()) {
            Glide.with(binding.ivContent).load(url).apply(Constants.glideSplashOptions)
                .into(binding.ivContent)
        }
    }

    /**
     * Sticky immersive mode re-hides bars after a swipe reveals them. The LAYOUT_ flags lay the
     * content out as if the bars were absent, so it does not jump when they appear.
     */
    private fun hideSystemUI() {
        // 粘性沉浸式全屏，隐藏状态栏和导航栏
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    override fun initViewModel(): SplashViewModel {
        // The viewModels delegate scopes the instance to this activity, so it survives
        // configuration changes.
        val vm: SplashViewModel by viewModels()
        return vm
    }

    override fun showError(errorMsg: Any?) {
        // Falls back to a fixed message when errorMsg is null.
        toast(errorMsg?.toString() ?: "数据接口访问错误！", "error")
    }
}
