/*
 * Hosts a BasicWebViewFragment that loads the live link sent by LiveActivity. The title and share
 * settings come from the title, desc and poster extras. Activity results are forwarded to
 * UMShareAPI so its share flow can finish.
 */
package com.talvolix.app.activity

import android.content.Intent
import android.graphics.PixelFormat
import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseNoModelActivity
import com.talvolix.app.customclass.basicwebview.BasicWebViewFragment
import com.talvolix.app.databinding.ActivityLiveDetailBinding
import com.umeng.socialize.UMShareAPI

private const val TAG = "LiveDetailActivity"

class LiveDetailActivity: BaseNoModelActivity<ActivityLiveDetailBinding>() {

    /**
     * Missing extras become empty strings, while poster stays nullable.
     */
    private val url by lazy { intent.getStringExtra("url") ?: "" }

    private val title by lazy { intent.getStringExtra("title") ?: "" }

    private val desc by lazy { intent.getStringExtra("desc") ?: "" }

    private val poster by lazy { intent.getStringExtra("poster") }

    override fun onCreate(): Int {
        window.setFormat(PixelFormat.TRANSLUCENT)
        return R.layout.activity_live_detail
    }

    override fun initView() {
        // With an empty url no fragment is added, and the content container stays empty.
        if (url.isNotEmpty()) {
            // Uses commitAllowingStateLoss, so the commit does not throw if the activity's state
            // has already been saved.
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, BasicWebViewFragment.newInstance(url)
                    .setTitleBarInfo(BasicWebViewFragment.TitleBarInfo(true, title, true, true))
                    .setShareInfo(BasicWebViewFragment.ShareInfo(title, false, desc, poster, null)))
                .commitAllowingStateLoss()
        }
    }

    override fun initData() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands every result to the Umeng share SDK after the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

}
