/*
 * Shows a paged list of video threads for the id passed in the "FID" argument, loaded through
 * VideoViewModel. initView wires pull-to-refresh and load-more to getList and starts an automatic
 * refresh, while initData observes the view model's list and network-state data. Each result
 * either replaces or extends videoList, and a copy is handed to the adapter. Tapping an item opens
 * VideoDetailActivity only when the item carries live data.
 */
package com.talvolix.app.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.talvolix.app.R
import com.talvolix.app.activity.VideoDetailActivity
import com.talvolix.app.activity.base.BaseFragment
import com.talvolix.app.adapter.VideoAdapter
import com.talvolix.app.databinding.FragmentVideoBinding
import com.talvolix.app.entity.NewsListBean
import com.talvolix.app.util.addDivider
import com.talvolix.app.util.toast
import com.talvolix.app.vm.VideoViewModel

private const val TAG = "VideoFragment"

class VideoFragment : BaseFragment<VideoViewModel, FragmentVideoBinding>() {

    /**
     * If the argument is missing or not numeric, no refresh listeners are set, no automatic
     * refresh runs, and the retry callbacks do nothing.
     */
    private val fid by lazy {
        arguments?.getString("FID")
    }

    /**
     * Items without live data ignore taps; otherwise the item's pid goes to the detail screen as
     * the "pid" extra.
     */
    private val adapter by lazy { VideoAdapter {
        if (it.data?.live != null) {
            context?.let { ctx ->
                ctx.startActivity(Intent(ctx, VideoDetailActivity::class.java).apply {
                    putExtra("pid", it.pid)
                })
            }
        }
    } }

    /**
     * Holds every page loaded since the last non-append result, in load order, so its last element
     * supplies the load-more cursor.
     */
    private val videoList by lazy { arrayListOf<NewsListBean.Thread>() }

    override fun onCreate() = R.layout.fragment_video

    override fun initView() {
        dataBinding?.run {
            recyclerView.addDivider(requireContext(), R.drawable.news_divider)
            recyclerView.run {
                adapter = this@VideoFragment.adapter
            }
            fid?.toIntOrNull()?.let { id ->
                refreshLayout.setOnRefreshListener {
                    viewModel.getList(id, null)
                }
                refreshLayout.setOnLoadMoreListener {
                    // Load-more passes the weight of the last loaded item as the cursor, while
                    // refresh passes null to fetch the first page, as load-more does with no items.
                    viewModel.getList(id, videoList.lastOrNull()?.weight)
                }
                refreshLayout.autoRefresh()
            }
        }
    }

    override fun initData() {
        // Observers attach after the root view's posted callback, and old observers are removed
        // first, so repeated calls never deliver one result twice.
        dataBinding?.root?.post {
            viewModel.videoData.removeObservers(this)
            viewModel.videoData.observe(this) {
                // An empty append result means paging ran out and only shows a toast, while an
                // empty refresh result shows the empty state instead.
                if (it.list.isNullOrEmpty()) {
                    if (it.isAdd) {
                        context?.let { ctx -> ctx.toast("没有更多内容") }
                    } else {
                        dataBinding?.stateView?.showEmpty()
                    }
                } else {
                    if (!it.isAdd)
                        videoList.clear()
                    videoList.addAll(it.list!!)
                    // Each submit passes a new list instance, so later edits to videoList do not
                    // change the list the adapter already holds.
                    adapter.submitList(videoList.toMutableList())
                    dataBinding?.stateView?.showContent()
                }
            }
            viewModel.netState.removeObservers(this)
            viewModel.netState.observe(this) { state ->
                dataBinding?.let {
                    // 0: finished, 1: loading, 2: offline, 3: error
                    when (state) {
                        0 -> {
                            it.stateView.showLoading(false)
                            // A finished load ends both refresh and load-more, because one state
                            // reports both kinds of request.
                            it.refreshLayout.finishRefresh()
                            it.refreshLayout.finishLoadMore()
                        }
                        1 -> {
                            it.stateView.showLoading(true)
                        }
                        2 -> {
                            // Retry reloads the first page with a null cursor; the Unit fallback
                            // keeps the lambda's result type when the id is invalid.
                            it.stateView.showOffline {
                                fid?.toIntOrNull()?.let {
                                    viewModel.getList(it, null)
                                } ?: Unit
                            }
                        }
                        3 -> {
                            it.stateView.showError {
                                fid?.toIntOrNull()?.let {
                                    viewModel.getList(it, null)
                                } ?: Unit
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initViewModel(): VideoViewModel {
        // The view model comes from the fragment-scoped viewModels delegate.
        return viewModels<VideoViewModel>().value;
    }

    override fun showError(e: Any?) {
        context?.toast(e?.toString() ?: "数据接口访问错误！", "error")
    }

    companion object {

        @JvmStatic
        fun newInstance(fid: String) =
            VideoFragment().apply {
                // Stores the id under the same key that fid reads.
                arguments = Bundle().apply {
                    putString("FID", fid)
                }
            }
    }
}
