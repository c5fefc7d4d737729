/*
 * Shows the privacy policy and the terms in one WebView, switched by two tabs. The tab listener is
 * registered before the tabs are added. Adding the first tab selects it, so the privacy page loads
 * during initView. On every resume, the intent extra stored in `to` chooses which tab is selected.
 * Selecting the second tab loads the terms page. Reselecting the tab that is already selected does
 * nothing.
 */
package com.talvolix.app.activity

import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseNoModelActivity
import com.talvolix.app.databinding.ActivityPrivacyBinding
import com.talvolix.app.util.visible
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar

class PrivacyActivity: BaseNoModelActivity<ActivityPrivacyBinding>() {

    /**
     * Defaults to TO_PRIVACY when the extra is missing. Any value other than TO_TERMS ends up on
     * the first tab.
     */
    val to by lazy { intent.getIntExtra(FLAG_PRIVACY, TO_PRIVACY) }

    override fun onCreate(): Int = R.layout.activity_privacy

    override fun initView() {
        dataBinding?.apply {
            ImmersionBar.setTitleBar(this@PrivacyActivity, layoutTitle.root)
            layoutTitle.apply {
                tvTitle.apply {
                    text = getString(R.string.privacyTermsTitle)
                }

                ivLeft.apply {
                    visible()
                    setOnClickListener { onBackPressed() }
                }
            }

            webView.apply {
                // Turns off zoom and wide-viewport scaling and pins text zoom at 100 percent, so
                // pages render at fixed scale.
                settings.apply {
                    setBuiltInZoomControls(false)
                    setSupportZoom(false)
                    setTextZoom(100)
                    setLoadWithOverviewMode(false)
                    setUseWideViewPort(false)
                }
            }

            tabs.apply {
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        if (tab?.position == 0) {
                            webView.loadUrl("https://www.portal.example/index.php?m=ztIndex&id=524")
                        } else {
                            webView.loadUrl("https://www.portal.example/index.php?m=ztIndex&id=528")
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }

                })

                addTab(newTab().setText(R.string.privacyText))
                addTab(newTab().setText(R.string.termsText))
            }
        }
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back to the screen selects the intent's tab again,
        // replacing whichever tab the user picked.
        if (to == TO_TERMS) {
            dataBinding?.tabs?.apply {
                getTabAt(1)?.select()
            }
        } else {
            dataBinding?.tabs?.apply {
                getTabAt(0)?.select()
            }
        }
    }

    companion object {
        const val TO_PRIVACY = 1
        const val TO_TERMS = 2

        /**
         * Intent extra key whose value is TO_PRIVACY or TO_TERMS.
         */
        const val FLAG_PRIVACY = "privacy"
    }
}
