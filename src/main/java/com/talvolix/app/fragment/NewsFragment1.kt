/*
 * Shows one news list for the id passed in arguments, either a category fid or a zone id. A pull
 * refresh calls the view model for banners, and loading more asks for the page after the last
 * loaded item's weight. The view model's bannerData feeds the adapter header. Its newsData either
 * replaces or extends both the adapter and the local newsList, which only supplies the paging key.
 */
package com.talvolix.app.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseFragment
import com.talvolix.app.databinding.FragmentNews1Binding
import com.talvolix.app.entity.NewsListBean
import com.talvolix.app.fragment.adapter.NewsAdapter
import com.talvolix.app.util.addDivider
import com.talvolix.app.util.toast
import com.talvolix.app.vm.NewsFragmentViewModel

/**
 * Bundle key shared by newInstance and listId.
 */
private const val ARG_ID = "ARG_ID"

/**
 * News list of one category (or one zone): the banner on top, then the news, refreshed by a pull
 * and paged by the weight of the last item.
 */
class NewsFragment1 : BaseFragment<NewsFragmentViewModel, FragmentNews1Binding>() {

    /**
     * -1 when the fragment was created without arguments.
     */
    private val listId by lazy { arguments?.getInt(ARG_ID, -1) ?: -1 }

    private val adapter by lazy { NewsAdapter() }

    /**
     * Mirror of the loaded beans, kept only to read the last weight for paging.
     */
    private val newsList by lazy { arrayListOf<NewsListBean.Thread>() }

    override fun onCreate(): Int = R.layout.fragment_news1

    override fun initView() {
        dataBinding.run {
            recyclerView.addDivider(requireContext(), R.drawable.news_divider)
            recyclerView.adapter = adapter
            // A refresh requests only the banner; the refresh indicator is stopped in the newsData
            // observer, not here.
            refreshLayout.setOnRefreshListener { viewModel.getBannerList(listId) }
            // The last item's weight is the paging cursor, null when nothing is loaded yet.
            refreshLayout.setOnLoadMoreListener { viewModel.getList(listId, newsList.lastOrNull()?.weight) }
        }
    }

    override fun initData() {
        viewModel.bannerData.observe(viewLifecycleOwner) { adapter.submitHeader(it) }
        viewModel.newsData.observe(viewLifecycleOwner) { result ->
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
            val list = result?.newList
            // An empty append means paging ran out and shows a toast; an empty refresh keeps the
            // current list.
            if (list.isNullOrEmpty()) {
                if (result?.isAdd == true) context?.toast("没有更多内容")
                return@observe
            }
            // A refresh result replaces the list, so ten loaded items followed by a refresh of
            // five leaves five.
            if (!result.isAdd) newsList.clear()
            newsList.addAll(list.map { it.bean })
            adapter.submitNewsList(result.isAdd, list)
        }
        // Reselecting the news tab refreshes the page on screen.
        (parentFragment as? MainFragment)?.viewModel?.refreshSelected?.observe(viewLifecycleOwner) {
            // Only the resumed page reloads, so other pages the pager keeps alive stay as they
            // are.
            if (isResumed) dataBinding.refreshLayout.autoRefresh()
        }
        // Loads the page once when the data is first wired.
        dataBinding.refreshLayout.autoRefresh()
    }

    override fun initViewModel(): NewsFragmentViewModel = viewModels<NewsFragmentViewModel>().value

    override fun showError(err: Any?) {
        context?.toast(err?.toString() ?: "数据接口访问错误！", "error")
    }

    companion object {
        /** A category list by its fid, or a zone list by its zone id. */
        @JvmStatic
        fun newInstance(fid: Int = -1, zoneId: Int = -1) = NewsFragment1().apply {
            // A zone id other than -1 wins, so newInstance(5, 3) stores 3.
            arguments = Bundle().apply { putInt(ARG_ID, if (zoneId != -1) zoneId else fid) }
        }
    }
}
