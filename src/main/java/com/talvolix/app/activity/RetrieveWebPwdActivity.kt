/*
 * Shows password retrieval as a fixed web page inside a BasicWebViewFragment with a configured
 * title bar, so this screen has no view model or data loading.
 */
package com.talvolix.app.activity

import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseNoModelActivity
import com.talvolix.app.customclass.basicwebview.BasicWebViewFragment
import com.talvolix.app.databinding.ActivityRetrieveWebPwdBinding

private const val TAG = "CommonWebViewActivity"

class RetrieveWebPwdActivity : BaseNoModelActivity<ActivityRetrieveWebPwdBinding>() {

    override fun onCreate(): Int {
        return R.layout.activity_retrieve_web_pwd
    }

    override fun initView() {
        val fragment = BasicWebViewFragment.newInstance("https://blog.news.example/index.php?c=Wap&m=password").setTitleBarInfo(
            BasicWebViewFragment.TitleBarInfo(true, "找回密码", true, false))
        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // has been saved, where commit would throw.
        supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss()
    }

    /**
     * Left empty because the web page loads its own content.
     */
    override fun initData() {}
}
