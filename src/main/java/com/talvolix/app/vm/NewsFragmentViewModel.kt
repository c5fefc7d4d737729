/*
 * Loads a forum's banner and then its news list, publishing each through its own LiveData for the
 * fragment to observe. getBannerList is the entry point: when its request finishes, onFinished
 * starts getList with the same fid, so the banner request comes first and the list request
 * follows. A later call to getList with a maxId loads a further page, and the flag in NewsResult
 * tells observers whether to append it or replace the list.
 */
package com.talvolix.app.vm

import androidx.lifecycle.MutableLiveData
import com.talvolix.app.activity.base.BaseViewModel
import com.talvolix.app.entity.NewsListBean
import com.talvolix.app.fragment.adapter.DataItem
import com.talvolix.app.http.BaseObserver
import com.talvolix.app.http.util.Api
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class NewsFragmentViewModel:BaseViewModel() {
    val bannerData by lazy { MutableLiveData<DataItem.BannerItem>() }
    val newsData by lazy { MutableLiveData<NewsResult?>() }

    fun getBannerList(fid: Int) {
        Api.getInstance().getBannerList(fid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<NewsListBean>() {
                override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                    e.printStackTrace()
                }

                override fun onSuccess(bean: NewsListBean?) {
                    // Only an explicitly empty thread list skips the banner update
                    if(bean?.thread_list?.isEmpty() != true){
                        bannerData.value = DataItem.BannerItem(bean!!.thread_list)
                    }
                }

                override fun onFinished() {
                    // Chains the first news-page load to the banner request, so one getBannerList
                    // call fills both LiveData values.
                    getList(fid)
                }
            })
    }

   fun getList(fid : Int, maxId: String? = null) {
        Api.getInstance().getNewsList(fid, maxId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<NewsListBean>() {
                override fun onSuccess(bean: NewsListBean?) {
                    // A maxId means a follow-up page. For example, getList(5) gives isAdd false
                    // (replace), while getList(5, "123") gives true (append).
                    val isAdd = maxId != null
                    // Null when the bean or its thread_list is null; that null is still posted, so
                    // observers must handle it.
                    val list = bean?.thread_list?.map { DataItem.NewsItem(it) }
                    newsData.value = NewsResult(isAdd, list)
                }

                override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                    e.printStackTrace()
                }

                override fun onFinished() {

                }
            })
    }


    /**
     * Pairs a page of items with whether it extends the current list.
     */
    class NewsResult(val isAdd: Boolean, val newList: List<DataItem.NewsItem>?)
}
