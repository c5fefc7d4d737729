/*
 * Shows a paged list of point records with a title-bar dialog listing the point rules. initView
 * wires the title bar, the divider-decorated RecyclerView and the refresh layout, whose load-more
 * listener is the only trigger for viewModel.getList(). initData observes pointList and netState
 * from the view model. The shared viewModel.page counter decides whether a batch replaces the
 * adapter's list (page 1) or is appended to it, and it is advanced here after each non-empty
 * batch.
 */
package com.talvolix.app.activity

import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseActivity
import com.talvolix.app.adapter.PointAdapter
import com.talvolix.app.databinding.ActivityPointBinding
import com.talvolix.app.util.addDivider
import com.talvolix.app.util.toast
import com.talvolix.app.vm.PointViewModel

private const val TAG = "PointActivity"

class PointActivity: BaseActivity<PointViewModel, ActivityPointBinding>() {
    private val pointAdapter: PointAdapter by lazy { PointAdapter() }

    /**
     * Shown as-is in the rules dialog, one entry per line.
     */
    private val rules = listOf("每日登陆     5   积分/可完成1次",
        "分享新闻     2   积分/可完成5次",
        "分享被阅读   0.1 积分/可完成150次",
        "评论被点赞   0.1 积分/可完成100次",
        "评论新闻     2   积分/可完成5次",
        "阅读新闻     1   积分/可完成10次",
        "点击广告     10  积分/可完成1次")

    private val dialog by lazy {
        MaterialDialog(this).apply {
            title(text = "积分规则")
        }
    }

    override fun onDestroy() {
        // Dismisses the dialog before the activity goes away so it is not left attached to a
        // destroyed window.
        if (dialog.isShowing) dialog.dismiss()
        super.onDestroy()
    }

    override fun onCreate() = R.layout.activity_point

    override fun initView() {
        dataBinding?.let { binding ->
            binding.titleBar.apply {
                setStatusBar(this@PointActivity)
                titlebar_left_iv.setOnClickListener { finish() }
                // The rules are set as the dialog's items on every click, and then the dialog is
                // shown.
                titlebar_right_iv.setOnClickListener { dialog.listItems( items = rules ).show() }
            }

            binding.recyclerView.addDivider(this, R.drawable.news_divider)
            binding.recyclerView.adapter = pointAdapter
            binding.refreshLayout.apply {
                // Pull-to-refresh is off, so load-more is the only way pages are requested.
                setEnableRefresh(false)
                setOnLoadMoreListener { viewModel.getList() }
                // Starts a load-more right away, so the first page arrives through the same
                // listener as later pages.
                autoLoadMore()
            }
        }
    }

    override fun initData() {
        viewModel.pointList.observe(this) {
            if (it.isNullOrEmpty()) {
                // An empty batch toasts only when records are already listed, so an empty first
                // page stays silent.
                if (pointAdapter.currentList.isNotEmpty()) toast("暂无更多积分记录")
            } else {
                if (viewModel.page == 1) {
                    pointAdapter.submitList(it.toMutableList())
                } else {
                    // A new combined list is built because currentList cannot be modified and
                    // submitList needs a fresh instance to diff.
                    pointAdapter.submitList(pointAdapter.currentList.toMutableList() + it)
                }
                // Adds up delta over this batch only, for example deltas 5 and 2 show 7.0.
                var sum = 0.0
                it.forEach { bean ->
                    sum += bean.delta
                }
                dataBinding?.titleBar?.titlebar_below_tv?.text = sum.toString()
                // Advanced only after a non-empty batch, so an empty result leaves the page
                // unchanged for the next request.
                viewModel.page++
            }
        }

        // 0: request finished, 1: loading
        viewModel.netState.observe(this) {
            dataBinding?.let { binding ->
                when (it) {
                    0 -> {
                        binding.stateView.showLoading(false)
                        // Ends the footer's load-more animation once the request is over.
                        binding.refreshLayout.finishLoadMore()
                    }
                    1 -> {
                        binding.stateView.showLoading(true)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun showError(errMsg: Any?) {
        // Falls back to a fixed message when no error is given.
        toast(errMsg?.toString() ?: "数据接口访问错误！", "error")
    }

    override fun initViewModel(): PointViewModel {
        val model: PointViewModel by viewModels()
        return model
    }
}
