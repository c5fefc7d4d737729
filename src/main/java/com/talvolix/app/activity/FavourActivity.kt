/*
 * Shows the user's favourites as a paged list with an edit mode the adapter toggles. Each
 * load-more gesture asks the view model for the next page, whose results arrive through its
 * favorList LiveData. Those results are appended to a local list, and a copy of that list is
 * handed to the adapter. The activity itself advances viewModel.page after each non-empty page.
 * The view model's netState drives the loading overlay and ends the load-more animation.
 */
package com.talvolix.app.activity

import androidx.activity.viewModels
import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseActivity
import com.talvolix.app.adapter.FavouriteAdapter
import com.talvolix.app.databinding.ActivityFavourHistroyBinding
import com.talvolix.app.entity.FavorListBean
import com.talvolix.app.util.addDivider
import com.talvolix.app.util.toast
import com.talvolix.app.vm.FavouriteViewModel

class FavourActivity : BaseActivity<FavouriteViewModel, ActivityFavourHistroyBinding>() {

    private val adapter: FavouriteAdapter by lazy { FavouriteAdapter() }

    /**
     * Holds every page received so far; the adapter only ever gets copies of it.
     */
    private val favorList by lazy { ArrayList<FavorListBean.Favorite>() }

    override fun onCreate(): Int {
        return R.layout.activity_favour_histroy
    }

    override fun initView() {
        dataBinding?.apply {
            with(titleBar) {
                setStatusBar(this@FavourActivity)
                // The title button text follows adapter.editState: "完成" while editing, "编辑"
                // otherwise.
                titlebar_right_tv.setOnClickListener { adapter.changeDeleteShow() }

                adapter.editState.observe(this@FavourActivity) {
                    titlebar_right_tv.text = if (it) "完成" else "编辑"
                }

                titlebar_left_iv.setOnClickListener { onBackPressed() }
            }

            recyclerView.addDivider(this@FavourActivity)

            recyclerView.adapter = adapter

            // Pull-to-refresh is off, and autoLoadMore starts a load at once, so the first page
            // comes through the same listener as later pages.
            refreshLayout.apply {
                setEnableRefresh(false)
                setOnLoadMoreListener { viewModel.getList() }
                autoLoadMore()
            }
        }
    }

    override fun initData() {
        viewModel.favorList.observe(this) {
            // An empty page means no more data; the toast appears only if items are already shown,
            // and page is not advanced, so the next load asks for the same page again.
            if (it == null || it.isEmpty()) {
                if (favorList.isNotEmpty()) {
                    toast("没有更多内容")
                }
                return@observe
            }

            // Page 1 clears old items, so loading from the start replaces the list instead of
            // appending to it.
            if (viewModel.page == 1) {
                favorList.clear()
            }

            favorList.addAll(it)
            // A fresh copy each time keeps the adapter from being handed the same list instance it
            // already holds.
            adapter.submitList(favorList.toMutableList())

            // For example, after page 1 arrives, page becomes 2 for the next load-more.
            ++viewModel.page
        }

        // 1: loading started, 0: loading finished
        viewModel.netState.observe(this) {
            dataBinding?.apply {
                when (it) {
                    1 -> {
                        stateView.showLoading(true)
                    }
                    0 -> {
                        stateView.showLoading(false)
                        refreshLayout.finishLoadMore()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        adapter.cancelDialog()
        super.onDestroy()
    }

    override fun initViewModel(): FavouriteViewModel {
        val viewModel: FavouriteViewModel by viewModels()
        return viewModel
    }

    override fun showError(error: Any?) {
        // A null error falls back to a fixed message.
        val errMsg = if (error != null) error.toString() else "数据接口访问错误！"
        toast(errMsg, "error")
    }
}
