/*
 * Shows a topic page from the navigation arguments' URL in a WebView inside a pull-to-refresh
 * layout, with a state view switching between loading, error and content. The isError flag links
 * the callbacks: onReceivedError sets it and hides the WebView, onPageFinished reveals content
 * only while it is false, and a pull-to-refresh clears it before reloading. Link navigation passes
 * through handle, which can open an article in NewsDetailActivity instead. The current URL goes to
 * UserBehavior.setTo on resume, on unhiding and after a page finishes, but only while the fragment
 * is visible.
 */
package com.talvolix.app.fragment

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.navArgs
import com.talvolix.app.R
import com.talvolix.app.activity.NewsDetailActivity
import com.talvolix.app.activity.base.BaseNoModelFragment
import com.talvolix.app.databinding.FragmentTopicWebBinding
import com.talvolix.app.http.UserBehavior
import com.talvolix.app.util.gone
import com.talvolix.app.util.setTitleBarBg
import com.talvolix.app.util.visible
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * 专题WEB
 */
class TopicWebFragment : BaseNoModelFragment<FragmentTopicWebBinding>() {

    private val args by navArgs<TopicWebFragmentArgs>()
    /**
     * Cleared only by the refresh listener, so after a failed load the error view stays up even if
     * a later page finishes.
     */
    private var isError = false

    override fun onCreate(): Int {
        return R.layout.fragment_topic_web
    }

    override fun initView() {
        dataBinding?.let { dataBinding ->
            ImmersionBar.setTitleBar(this, dataBinding.layoutTitle.root)
            dataBinding.layoutTitle.tvTitle.text = args.title
            context?.setTitleBarBg(dataBinding.layoutTitle.root)
            // Clearing the error flag first lets onPageFinished show content again after the
            // reload.
            dataBinding.refreshLayout.setOnRefreshListener {
                isError = false
                dataBinding.stateView.showLoading()
                dataBinding.webView.reload()
                dataBinding.refreshLayout.finishRefresh()
            }
            dataBinding.refreshLayout.setEnableLoadMore(false)
            // Pull-to-refresh is allowed only when the page is scrolled to its top, and load-more
            // never is.
            dataBinding.refreshLayout.setScrollBoundaryDecider(object : ScrollBoundaryDecider {
                override fun canRefresh(content: View): Boolean {
                    return dataBinding.webView.getWebScrollY() <= 0
                }

                override fun canLoadMore(content: View?): Boolean {
                    return false
                }
            })
            dataBinding.stateView.showLoading()
            dataBinding.webView.loadUrl(args.url)
            initWebView()
        }

    }

    override fun initData() {
    }

    override fun onPause() {
        super.onPause()
        dataBinding?.webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        dataBinding?.webView?.let {
            it.onResume()
            // The URL is reported only when the fragment is both user-visible and not hidden.
            if (userVisibleHint && !isHidden) {
                UserBehavior.setTo(it.url)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        dataBinding?.webView?.let {
            if (userVisibleHint && !isHidden) {
                UserBehavior.setTo(it.url)
            }
        }
    }


    private fun initWebView() {
        dataBinding?.let { dataBinding ->
            dataBinding.webView.setWebViewClient(object : WebViewClient() {
                // A link navigation reveals the title's back button, which steps back through
                // WebView history or falls back to the activity's back press, hiding itself once
                // no history remains.
                override fun shouldOverrideUrlLoading(wv: WebView, url: String?): Boolean {
                    dataBinding.layoutTitle.ivLeft.visible()
                    dataBinding.layoutTitle.ivLeft.setOnClickListener {
                        if (wv.canGoBack()) {
                            wv.goBack()
                        } else {
                            activity?.onBackPressed()
                        }
                        if (!dataBinding.webView.canGoBack()) {
                            dataBinding.layoutTitle.ivLeft.gone()
                        }
                    }
                    return handle(url)
                }

                override fun onReceivedError(
                    wv: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    // The error view's retry calls autoRefresh, which runs the refresh listener
                    // set in initView.
                    wv?.gone()
                    isError = true
                    dataBinding.stateView.showError {
                        dataBinding.refreshLayout.autoRefresh()
                    }
                    super.onReceivedError(wv, errorCode, description, failingUrl)
                }

                override fun onPageFinished(wv: WebView?, url: String?) {
                    // Content is shown only if no error was received since the last refresh.
                    if (!isError) {
                        dataBinding.stateView.showContent()
                        wv?.visible()
                    }
                    super.onPageFinished(wv, url)
                    dataBinding.stateView.showLoading(false)
                    url?.let {
                        if (userVisibleHint && !isHidden) {
                            UserBehavior.setTo(it)
                        }
                    }
                }
            })
        }
    }

    /**
     * Returns true to keep the WebView from loading the URL; a null or empty tag or URL, or any
     * tag other than Topic, gives false.
     */
    private fun handle(url: String?): Boolean {
        if (args.handleTag.isNullOrEmpty() || url.isNullOrEmpty()) return false
        if (args.handleTag == "Topic" && url.contains("index.php?c=Wap&m=detail&id=")) {
            // The id is the text after the last '=', so index.php?c=Wap&m=detail&id=42 gives 42;
            // true is returned even when no context is available to start the activity.
            val articleId = url.substring(url.lastIndexOf("=") + 1)
            context?.let {
                val intent = Intent(it, NewsDetailActivity::class.java).apply {
                    putExtra("pid", articleId)
                }
                it.startActivity(intent)
            }
            return true
        }
        return false
    }
}
