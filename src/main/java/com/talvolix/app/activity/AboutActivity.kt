/*
 * Shows the about screen: the base activity binds the layout returned from onCreate, then initView
 * fills the shared title bar with the about title and a back arrow, and sets the binding's version
 * text.
 */
package com.talvolix.app.activity

import com.gyf.immersionbar.ImmersionBar
import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseNoModelActivity
import com.talvolix.app.databinding.ActivityAboutBinding
import com.talvolix.app.util.getVersionName
import com.talvolix.app.util.visible

/**
 * 关于我们: the app icon and its version.
 */
class AboutActivity : BaseNoModelActivity<ActivityAboutBinding>() {

    override fun onCreate(): Int = R.layout.activity_about

    override fun initView() {
        dataBinding?.apply {
            ImmersionBar.setTitleBar(this@AboutActivity, layoutTitle.root)
            layoutTitle.tvTitle.text = getString(R.string.title_about)
            layoutTitle.ivLeft.visible()
            layoutTitle.ivLeft.setOnClickListener { onBackPressed() }
            // getVersionName may give null, in which case the text reads just "版本 " with no number
            // after it.
            version = "版本 " + (getVersionName() ?: "")
        }
    }

    override fun initData() {
    }
}
