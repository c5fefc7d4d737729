/*
 * Plays one video full-screen in the SuperPlayer view. It builds the address by appending the
 * "arVideoUrl" extra to a fixed prefix, turns off the player's floating window and
 * picture-in-picture globally, hides the system bars in black, and starts playback. The lifecycle
 * callbacks pass resume, pause and destroy on to the player view.
 */
package com.talvolix.app.activity

import android.content.res.Configuration
import android.util.Log
import android.view.WindowManager
import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseNoModelActivity
import com.talvolix.app.databinding.ActivityArVideoBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig
import com.tencent.liteav.demo.superplayer.SuperPlayerModel

/**
 * AR视频播放页
 **/
@Suppress("unused")
class ArVideoActivity : BaseNoModelActivity<ActivityArVideoBinding>() {
    /**
     * Supplies the layout resource id for this screen.
     */
    override fun onCreate(): Int {
        return R.layout.activity_ar_video
    }

    override fun initView() {
        // Keeps the display awake while the video plays.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val config = SuperPlayerGlobalConfig.getInstance()
        //是否启用悬浮窗
        config.enableFloatWindow = false
        //是否启用画中画
        config.enablePIP = false
        // If the extra is missing, getStringExtra returns null and the concatenation appends the
        // text "null".
        val arVideoUrl="https://media.example:8080/"+intent.getStringExtra("arVideoUrl")
        Log.d("Ar","视频url: "+arVideoUrl)
        dataBinding?.let {
            ImmersionBar.with(this).barColor(R.color.black).statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_BAR).init()
            // First access to the lazy model creates it here, and it gets its url just before
            // playback starts.
            model.url=arVideoUrl
            it.superVideoView.playWithModelNeedLicence(model)
        }
    }

    override fun initData() {

    }

    val model by lazy {
        SuperPlayerModel()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
            // Reapplies the black, hidden-bar setup after each configuration change, such as a
            // rotation.
            ImmersionBar.with(this).barColor(R.color.black).statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_BAR).init()
    }

    override fun onResume() {
        super.onResume()
        dataBinding?.let {
            // onResume and onPause mirror each other and toggle the same pause flag in opposite
            // directions.
            it.superVideoView.onResume()
            it.superVideoView.setNeedToPause(false)
        }
    }

    override fun onPause() {
        super.onPause()
        dataBinding?.let {
            it.superVideoView.onPause()
            it.superVideoView.setNeedToPause(true)
        }
    }

    override fun onDestroy() {
        dataBinding?.let {
            // The player is released and reset before super.onDestroy, while the binding is still
            // reachable.
            it.superVideoView.release()
            it.superVideoView.resetPlayer()
        }
        super.onDestroy()
    }
}
