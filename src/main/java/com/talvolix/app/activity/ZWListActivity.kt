/*
 * Shows one zone's news list, whose id comes from the ZONE_ID extra, inside a NewsFragment1 placed
 * in the content container under a title bar with a back arrow. Each onResume reports a target URL
 * carrying that zone id through UserBehavior.
 */
package com.talvolix.app.activity

import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseNoModelActivity
import com.talvolix.app.databinding.ActivityZwlistBinding
import com.talvolix.app.fragment.NewsFragment1
import com.talvolix.app.http.UserBehavior
import com.talvolix.app.util.visible
import com.gyf.immersionbar.ImmersionBar

class ZWListActivity : BaseNoModelActivity<ActivityZwlistBinding>() {
    companion object {
        private const val TAG = "ZWListActivity"
        const val ZONE_ID: String = "zone_id"
    }

    override fun onCreate(): Int = R.layout.activity_zwlist


    /**
     * A missing or non-numeric extra gives -1, which is then passed to the fragment and into the
     * reported URL as id=-1.
     */
    private val zoneId by lazy {
        intent.getStringExtra(ZONE_ID)?.toIntOrNull() ?: -1
    }


    override fun initView() {
        dataBinding?.layoutTitle?.apply {
            ImmersionBar.setTitleBar(this@ZWListActivity, this.root)
            tvTitle.text = getString(R.string.title_zw)
            ivLeft.visible()
            ivLeft.setOnClickListener {
                onBackPressed()
            }
        }

        val zoneFragment= NewsFragment1.newInstance(zoneId=zoneId)
        // Replaces whatever is in the content container, and commitAllowingStateLoss does not
        // throw if state has already been saved.
        supportFragmentManager.beginTransaction().replace(R.id.content, zoneFragment)
            .commitAllowingStateLoss()
    }



    override fun onResume() {
        super.onResume()

        // Called on every resume, so returning to this screen reports the URL again.
        UserBehavior.setTo(targetUrl = "index.php?c=Wap&m=zwList&id=${zoneId}")
    }

    override fun initData() {

    }

}
