/*
 * Builds the home screen: a title bar with search, AR, digital-paper and live buttons, and a
 * ViewPager2 of category pages tied to a tab strip. All data comes from the activity-scoped
 * MainViewModel. initView wires the fixed buttons and pager settings. initData observes digitUrl
 * and liveFid to reveal and wire the paper and live buttons, and observes category to rebuild the
 * pager and tabs. MainFragAdapter reads category.value each time a page is created and picks a
 * news list, video page or web page by category type.
 */
package com.talvolix.app.fragment

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talvolix.app.R
import com.talvolix.app.activity.ArScanActivity
import com.talvolix.app.activity.DigitPaperActivity
import com.talvolix.app.activity.LiveActivity
import com.talvolix.app.activity.NewsDetailActivity
import com.talvolix.app.activity.SearchActivity
import com.talvolix.app.activity.ZWListActivity
import com.talvolix.app.activity.base.BaseFragment
import com.talvolix.app.customclass.basicwebview.BasicWebViewFragment
import com.talvolix.app.databinding.MainFragmentBinding
import com.talvolix.app.util.setTitleBarBg
import com.talvolix.app.util.toast
import com.talvolix.app.util.visible
import com.talvolix.app.vm.MainViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.tencent.smtt.sdk.WebView

class MainFragment : BaseFragment<MainViewModel, MainFragmentBinding>() {
    /**
     * 初始化界面
     */
    override fun initView() {
        dataBinding?.also {
            // Lets ImmersionBar fit the title bar under the immersive status bar.
            ImmersionBar.setTitleBar(this, it.layoutTitle.root)
            // 一秒内的重复点击不响应
            var lastSearchClick = 0L
            // lastSearchClick lives in the listener's closure, so it persists between clicks:
            // clicks at 5000 ms, 5600 ms and 6100 ms open search at 5000 and 6100 only, since 600
            // is not above 1000; the first click always passes because the stored time starts at
            // 0.
            it.layoutTitle.lySearch.setOnClickListener {
                if (System.currentTimeMillis() - lastSearchClick > 1000L) {
                    lastSearchClick = System.currentTimeMillis()
                    context?.run {
                        startActivity(Intent(this, SearchActivity::class.java))
                    }
                }
            }
            context?.setTitleBarBg(it.layoutTitle.root)
            // Separate timestamp, so a search click does not block an AR click.
            var lastArClick = 0L
            it.layoutTitle.ivAr.setOnClickListener {
                if (System.currentTimeMillis() - lastArClick > 1000L) {
                    lastArClick = System.currentTimeMillis()
                    context?.run {
                        startActivity(Intent(this, ArScanActivity::class.java))
                    }
                }
            }
            // Keeps two pages on each side alive; with saving off, the pager restores no state of
            // its own and shows whatever adapter the category observer sets.
            it.vpContent.offscreenPageLimit = 2
            it.vpContent.isSaveEnabled = false
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // A null or empty URL leaves the button as it was; each new URL installs a fresh listener
        // that captures that URL and starts with its own zero timestamp.
        viewModel.digitUrl.observe(this) { url ->
            if (!url.isNullOrEmpty()) dataBinding?.layoutTitle?.also { title ->
                title.ivRight.visible()
                var lastClick = 0L
                title.ivRight.setOnClickListener {
                    if (System.currentTimeMillis() - lastClick > 1000L) {
                        lastClick = System.currentTimeMillis()
                        context?.run {
                            val i = Intent(this, DigitPaperActivity::class.java)
                            i.putExtra(DigitPaperActivity.ARG_URL, url)
                            startActivity(i)
                        }
                    }
                }
            }
        }
        // A null fid changes nothing; otherwise the live button is shown and passes the fid under
        // the key "fid".
        viewModel.liveFid.observe(this) {
            it?.also { fid ->
                dataBinding?.layoutTitle?.also { title ->
                    title.ivLive.visible()
                    var lastClick = 0L
                    title.ivLive.setOnClickListener {
                        if (System.currentTimeMillis() - lastClick > 1000L) {
                            lastClick = System.currentTimeMillis()
                            context?.run {
                                val i = Intent(this, LiveActivity::class.java)
                                i.putExtra("fid", fid)
                                startActivity(i)
                            }
                        }
                    }
                }
            }
        }

        // Every emission installs a new adapter and then attaches the mediator, which needs the
        // adapter already set; tab titles are padded with one space on each side, so "News"
        // becomes " News ".
        viewModel.category.observe(this) { list ->
            dataBinding?.also {
                it.vpContent.adapter = MainFragAdapter(this)
                TabLayoutMediator(it.newsTabs, it.vpContent) { tab, position ->
                    tab.text = " " + list[position].name + " "
                }.attach()
            }

        }
    }

    /**
     * 注入ViewModel
     */
    override fun initViewModel(): MainViewModel = activityViewModels<MainViewModel>().value

    /**
     * 配置错误界面
     * @param errorInfo Any?
     */
    override fun showError(errorInfo: Any?) {
        // Falls back to a fixed message when no error detail is given.
        context?.run {
            toast(errorInfo?.toString() ?: "数据接口访问错误！", "error")
        }
    }

    /**
     * 绑定Layout
     * @return Int
     */
    override fun onCreate(): Int = R.layout.main_fragment

    /**
     * Inner, so page count and page creation read the enclosing fragment's viewModel.
     */
    inner class MainFragAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * No category list yet means no pages.
         */
        override fun getItemCount(): Int = viewModel.category.value?.size ?: 0

        /**
         * A missing list or a null entry at the position throws; type 0 and any unlisted type give
         * a news list, 1 a video page, 6 a web page.
         */
        override fun createFragment(position: Int): Fragment = viewModel.category.value?.let { list ->
            list[position]?.let { c ->
                when (c.type) {
                    // The news list takes the fid as an Int, the video page takes it unconverted.
                    0 -> NewsFragment1.newInstance(c.fid.toInt())
                    1 -> VideoFragment.newInstance(c.fid)
                    // The callback turns two kinds of site links into native screens; every other
                    // URL reaches the final return false.
                    6 -> BasicWebViewFragment.newInstance(c.data.url).setCallBack(object : BasicWebViewFragment.Callback {
                        override fun customOverrideUrlLoading(webView: WebView?, url: String?, context: Context?): Boolean {
                            url?.also {
                                when {
                                    // The id is everything after the last "=", so
                                    // "index.php?c=Wap&m=zwList&id=12" sends zone_id "12".
                                    it.contains("index.php?c=Wap&m=zwList&id=") -> {
                                        context?.run {
                                            val i = Intent(this, ZWListActivity::class.java)
                                            i.putExtra("zone_id", it.substring(it.lastIndexOf("=") + 1))
                                            startActivity(i)
                                        }
                                        // True reports the link as handled here.
                                        return true
                                    }
                                    // An article link opens the native detail screen with its id
                                    // under "pid".
                                    it.contains("index.php?c=Wap&m=detail&id=") -> {
                                        context?.run {
                                            val i = Intent(this, NewsDetailActivity::class.java)
                                            i.putExtra("pid", it.substring(it.lastIndexOf("=") + 1))
                                            startActivity(i)
                                        }
                                        return true
                                    }
                                }
                            }
                            return false
                        }
                    })
                    else -> NewsFragment1.newInstance(c.fid.toInt())
                }
            }
        } ?: throw IndexOutOfBoundsException()
    }
}
