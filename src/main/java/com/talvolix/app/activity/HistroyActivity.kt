/*
 * Shows a paged history list that grows as the user scrolls to load more. initView attaches the
 * adapter and starts the first load through the load-more listener, which calls the view model's
 * getList. Each non-empty page from the view model is appended to the local list, pushed to the
 * adapter, and advances the view model's page counter. netState drives the loading view and ends
 * the load-more animation.
 */
package com.talvolix.app.activity

import android.view.View
import androidx.activity.viewModels
import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseActivity
import com.talvolix.app.adapter.HistoryAdapter
import com.talvolix.app.databinding.ActivityFavourHistroyBinding
import com.talvolix.app.entity.HistoryListObject
import com.talvolix.app.util.addDivider
import com.talvolix.app.util.toast
import com.talvolix.app.vm.HistroyViewModel

class HistroyActivity : BaseActivity<HistroyViewModel, ActivityFavourHistroyBinding>() {
    private val histroyList: ArrayList<HistoryListObject> by lazy { arrayListOf() }
    private val adapter: HistoryAdapter by lazy { HistoryAdapter() }

    override fun initData() {
        viewModel.histroyList.observe(this) {
            // A null or empty result does not advance the page; the toast appears only when
            // earlier items exist, so an empty first load stays silent.
            if (it.isNullOrEmpty()) {
                if (histroyList.isNotEmpty()) toast("没有更多内容!")
                return@observe
            }
            // On page 1 the list is replaced rather than appended to.
            if (viewModel.page == 1) {
                histroyList.clear()
            }
            histroyList.addAll(it)
            // A new copy is passed each time, so the adapter receives a different list instance
            // than the one it was given before.
            adapter.submitList(histroyList.toMutableList())

            viewModel.page++
        }
        viewModel.netState.observe(this) { netStatus ->
            dataBinding?.run {
                // 0 hides loading and stops the load-more spinner, 1 shows loading, and any other
                // value is ignored.
                when (netStatus) {
                    0 -> {
                        stateView.showLoading(false)
                        refreshLayout.finishLoadMore()
                    }

                    1 -> {
                        stateView.showLoading(true)
                    }
                }
            }
        }
    }

    override fun onCreate(): Int {
        return R.layout.activity_favour_histroy
    }

    override fun initView() {
        dataBinding?.run {
            titleBar.setStatusBar(this@HistroyActivity)
            titleBar.titlebar_title_tv.text = getString(R.string.title_history)
            titleBar.titlebar_right_tv.visibility = View.GONE
            titleBar.titlebar_right_tv.setOnClickListener(null)
            titleBar.titlebar_left_iv.setOnClickListener {
                onBackPressed()
            }

            recyclerView.addDivider(this@HistroyActivity)
            recyclerView.adapter = adapter

            refreshLayout.setEnableRefresh(false)
            refreshLayout.setOnLoadMoreListener { viewModel.getList() }
            refreshLayout.autoLoadMore()
        }
    }

    override fun initViewModel(): HistroyViewModel {
        val model: HistroyViewModel by viewModels()
        return model
    }

    override fun showError(error: Any?) {
        // A null error falls back to a default message.
        val errorMsg = error?.toString() ?: "数据接口访问错误！"
        toast(errorMsg, "error")
    }
}
