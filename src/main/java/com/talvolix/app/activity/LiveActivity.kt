/*
 * Shows a paged list of live items for the forum id passed in the intent, loaded through
 * LiveViewModel. Pull-to-refresh and load-more both call getList. The liveData observer either
 * replaces or appends to liveList, then hands a copy to the adapter. The netState observer stops
 * the loading indicators for both gestures. Tapping an item that carries live data opens
 * LiveDetailActivity with its title, description, poster and link.
 */
package com.talvolix.app.activity

import android.content.Intent
import androidx.activity.viewModels
import com.talvolix.app.activity.base.BaseActivity
import com.talvolix.app.R
import com.talvolix.app.adapter.VideoAdapter
import com.talvolix.app.databinding.ActivityLiveBinding
import com.talvolix.app.entity.NewsListBean
import com.talvolix.app.http.UserBehavior
import com.talvolix.app.util.addDivider
import com.talvolix.app.util.setMemorialDay
import com.talvolix.app.util.setTitleBarBg
import com.talvolix.app.util.toast
import com.talvolix.app.util.visible
import com.talvolix.app.vm.LiveViewModel
import com.gyf.immersionbar.ImmersionBar

private const val TAG = "LiveActivity"

class LiveActivity: BaseActivity<LiveViewModel, ActivityLiveBinding>() {

    /**
     * Read as a string, so initView parses it to an Int before any request is made.
     */
    private val fid by lazy { intent.getStringExtra("fid") }

    /**
     * Holds every item loaded so far across pages; it supplies the load-more cursor and feeds the
     * adapter.
     */
    private val liveList by lazy { ArrayList<NewsListBean.Thread>() }

    private val adapter by lazy {
        // Items without data.live ignore the tap.
        VideoAdapter { bean ->
            bean.data?.live?.let { live ->
                val detail = Intent(this@LiveActivity, LiveDetailActivity::class.java)
                detail.putExtra("title", live.title)
                // A null or empty desc falls back to the subject.
                detail.putExtra("desc", if (bean.desc.isNullOrEmpty()) bean.subject else bean.desc)
                // The first picture file, or null when there are no pictures.
                detail.putExtra("poster", bean.pic?.files?.firstOrNull())
                detail.putExtra("url", live.link)
                startActivity(detail)
            }
        }
    }

    /**
     * Applies the memorial-day styling to the window, then returns the layout the base class uses.
     */
    override fun onCreate(): Int {
        setMemorialDay(window.decorView)
        return R.layout.activity_live
    }

    override fun initView() {
        dataBinding?.run {
            ImmersionBar.setTitleBar(this@LiveActivity, layoutTitle.root)
            layoutTitle.tvTitle.text = getString(R.string.live_text)
            layoutTitle.ivLeft.visible()
            layoutTitle.ivLeft.setOnClickListener { onBackPressed() }
            context?.let { it.setTitleBarBg(layoutTitle.root) }

            recyclerView.addDivider(this@LiveActivity, R.drawable.news_divider)
            recyclerView.adapter = adapter

            // A missing or non-numeric fid sets no refresh or load-more listeners and makes no
            // first request.
            fid?.toIntOrNull()?.let { fid ->
                refreshLayout.setOnRefreshListener { viewModel.getList(fid, null) }
                // Paging cursor is the weight of the last held item. The null cursor on refresh,
                // or on load-more with no items held, asks for the first page.
                refreshLayout.setOnLoadMoreListener { viewModel.getList(fid, liveList.lastOrNull()?.weight) }

                viewModel.getList(fid, null)
            }
        }
    }

    override fun initData() {
        viewModel.liveData.observe(this) {
            when {
                // An empty load-more result keeps the current list and shows a toast, while an
                // empty first page or refresh shows the empty state.
                it.list.isNullOrEmpty() -> {
                    if (it.isAdd)
                        toast("没有更多内容！")
                    else
                        dataBinding?.stateView?.showEmpty()
                }
                else -> {
                    // A refresh drops the old items so the new page replaces them instead of being
                    // appended.
                    if (!it.isAdd)
                        liveList.clear()
                    liveList.addAll(it.list!!)
                    // A fresh copy is submitted, so later clear and addAll calls on liveList do
                    // not change the list the adapter holds.
                    adapter.submitList(liveList.toMutableList())
                    dataBinding?.stateView?.showContent()
                }
            }
        }
        viewModel.netState.observe(this) {
            when(it) {
                // One state ends both refresh and load-more, because either gesture may have
                // started the request.
                0 -> dataBinding?.run {
                    stateView.showLoading(false)
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }
                1 -> dataBinding?.stateView?.showLoading(true)
            }
        }
    }

    override fun initViewModel(): LiveViewModel {
        val model: LiveViewModel by viewModels()
        return model
    }

    override fun showError(msg: Any?) {
        // A null message falls back to a fixed error text.
        toast(msg?.toString() ?: "数据接口访问错误！", "error")
    }

    override fun onResume() {
        super.onResume()
        // Reports this page's path with fid to UserBehavior each time the screen resumes.
        UserBehavior.setTo("index.php?c=Thread&m=list&fid=$fid")
    }

}
