/*
 * Drives a keyword search screen where the search button, the keyboard's search action and the
 * history chips all lead to toSearch, which resets the view model's page to 1 and asks it to
 * search. Results come back through the searchList LiveData: page 1 replaces the adapter's list,
 * later pages are appended, and then page is incremented and load-more is enabled. The view
 * model's isCanClick flag gates new searches and load-more, and the observer sets it back to true
 * after each result. The search history lives in the view model, and each change to its list is
 * saved as one joined string and redrawn as clickable chips.
 */
package com.talvolix.app.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.talvolix.app.activity.base.BaseActivity
import com.talvolix.app.adapter.SearchAdapter
import com.talvolix.app.customclass.SearchHistroyView
import com.talvolix.app.databinding.ActivitySearchBinding
import com.talvolix.app.util.toast
import com.talvolix.app.util.addDivider
import com.talvolix.app.util.gone
import com.talvolix.app.util.hideInput
import com.talvolix.app.util.visible
import com.talvolix.app.vm.SearchViewModel
import com.gyf.immersionbar.ImmersionBar
import com.talvolix.app.R

class SearchActivity : BaseActivity<SearchViewModel, ActivitySearchBinding>() {

    override fun onCreate(): Int = R.layout.activity_search

    override fun initViewModel(): SearchViewModel {
        val model: SearchViewModel by viewModels()
        return model
    }

    /**
     * Lazy, so the adapter filled by the searchList observer in initData is the same one attached
     * to the RecyclerView in initView.
     */
    private val searchAdapter by lazy { SearchAdapter() }

    override fun showError(error: Any?) {
        // A null error falls back to a fixed message.
        toast(error?.toString() ?: "数据接口访问错误！", "error")
    }

    override fun initView() {
        dataBinding?.let { binding ->
            binding.vm = viewModel
            //初始化沉浸式
            ImmersionBar.with(this).apply {
                titleBar(binding.lvSearchBar)  //解决状态栏和布局重叠问题
                statusBarDarkFont(true)
                navigationBarDarkIcon(true)
            }.init()
            // Debounce: a click counts only if more than 1000 ms have passed since the last
            // accepted one. For example, with lastClick at 5000, a click at 5800 is ignored and
            // one at 6100 goes through. Each listener keeps its own timestamp in its closure.
            var lastClick = 0L
            binding.ivBack.setOnClickListener {
                if (System.currentTimeMillis() - lastClick > 1000) {
                    lastClick = System.currentTimeMillis()
                    onBackPressed()
                }
            }
            binding.etKeyword.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Any edit hides stale results: the list is emptied and load-more is disabled, so
                // pages for an old keyword can't be appended under a new one.
                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty()){
                        binding.ivClear.visible()
                    }
                    else{
                        binding.ivClear.gone()
                    }
                    binding.refreshLayout.setEnableLoadMore(false)
                    searchAdapter.submitList(arrayListOf())
                }

            })
            // Returns true only for the search action, which consumes it; other actions go on to
            // default handling.
            binding.etKeyword.setOnEditorActionListener { v, actionId, event ->
                var flag = false
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    binding.etKeyword.hideInput()
                    toSearch()
                    flag = true
                }
                flag
            }
            var lastClearClick = 0L
            binding.ivClear.setOnClickListener {
                if (System.currentTimeMillis() - lastClearClick > 1000) {
                    lastClearClick = System.currentTimeMillis()
                    // The keyword field is bound to the EditText, and executePendingBindings
                    // pushes the empty text at once. That fires afterTextChanged, which hides this
                    // icon and clears the list.
                    viewModel.keyword.set("")
                    binding.executePendingBindings()
                }
            }
            var lastSearchClick = 0L
            binding.tvSearch.setOnClickListener {
                if (System.currentTimeMillis() - lastSearchClick > 1000) {
                    lastSearchClick = System.currentTimeMillis()
                    toSearch()
                }
            }
            //初始化recycleView和分割线
            binding.recyclerView.addDivider(this, R.drawable.news_divider)
            binding.recyclerView.adapter = searchAdapter
            //设置上拉加载不可用
            binding.refreshLayout.apply {
                // Load-more starts disabled and is enabled only after a non-empty page arrives in
                // initData.
                setEnableRefresh(false)
                setEnableLoadMore(false)
                setOnLoadMoreListener {
                    // Skips the request while isCanClick is false.
                    if (!viewModel.isCanClick) return@setOnLoadMoreListener
                    viewModel.search()
                }
            }
            //点击事件
            var lastTrashClick = 0L
            binding.ivTrash.setOnClickListener {
                if (System.currentTimeMillis() - lastTrashClick > 1000) {
                    lastTrashClick = System.currentTimeMillis()
                    viewModel.searchHistory.clearAll()
                }
            }
        }
    }

    override fun initData() {
        viewModel.searchList.observe(this) {
            if (it.isNullOrEmpty()) {
                // A page of 1 or less means this empty result answers a fresh search, so the list
                // is cleared. On later pages, the earlier results are kept.
                if (viewModel.page <= 1) {
                    toast("暂无相关新闻")
                    searchAdapter.submitList(arrayListOf())
                } else {
                    toast("暂无更多相关新闻")
                }
                dataBinding?.refreshLayout?.setEnableLoadMore(false)
            } else {
                if (viewModel.page <= 1) {
                    //首次加载
                    searchAdapter.submitList(it.toMutableList())
                } else {
                    //非首次刷新，追加数据
                    searchAdapter.submitList(searchAdapter.currentList.toMutableList() + it)
                }
                // Advanced only on a non-empty result. For example, a fresh search sets page to 1,
                // items arrive and page becomes 2, which the next load-more call then sees.
                viewModel.page++
                dataBinding?.refreshLayout?.setEnableLoadMore(true)
            }
            // Reset in both branches, so an empty result still lets the user search again.
            viewModel.isCanClick = true
        }
        viewModel.netState.observe(this) {
            dataBinding?.let { binding ->
                if (it == 0)  //加载成功，结束上拉加载
                {
                    // Only a netState of 0 ends the load-more footer; other values leave it as it
                    // is.
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }
        viewModel.searchHistory.lruList.observe(this) { list->
            // 以 "@#€" 分隔保存搜索历史
            viewModel.sp.searchHistory = viewModel.searchHistory.lru.keys.joinToString("@#€")
            dataBinding?.let { binding ->
                binding.flowLayout.removeAllViews()
                if (list.isNullOrEmpty()){
                    binding.lySearchHistroy.gone()
                }
                else{
                    binding.lySearchHistroy.visible()
                    list.forEach { text ->
                        binding.flowLayout.addView(SearchHistroyView(this).apply {
                            setContent(text)
                            var lastTime = 0L
                            setOnClickListener {
                                if (System.currentTimeMillis() - lastTime > 1000){
                                    lastTime = System.currentTimeMillis()
                                    // Fills the keyword before searching; executePendingBindings
                                    // makes the EditText show it right away.
                                    viewModel.keyword.set(text)
                                    binding.executePendingBindings()
                                    toSearch()
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    fun toSearch(){
        // Page is reset only when the gate is open, so a blocked tap leaves the paging state
        // unchanged.
        if (!viewModel.isCanClick) return
        viewModel.page = 1
        viewModel.search()
    }

}
