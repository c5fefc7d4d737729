/*
 * Runs a paged news search: search records the keyword in history, queries the server for the
 * current page, and publishes results with highlight markup rewritten for display. A click guard
 * and netState together keep one request in flight at a time, and both are reset when the request
 * finishes. Search history is loaded once from preferences by splitting the stored string on a
 * fixed separator.
 */
package com.talvolix.app.vm

import android.util.Log

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.baoyz.treasure.Treasure
import com.talvolix.app.CZNewsApp
import com.talvolix.app.activity.base.BaseViewModel
import com.talvolix.app.entity.SearchBean
import com.talvolix.app.http.BaseObserver
import com.talvolix.app.http.util.Api
import com.talvolix.app.util.SP
import com.talvolix.app.util.SearchHistory

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class SearchViewModel:BaseViewModel() {
    /**
     * Typed preferences proxy built on the application context, so it does not hold a reference to
     * any screen.
     */
    val sp by lazy{
        Treasure.get(CZNewsApp.appContext,SP::class.java)
    }

    val searchList by lazy { MutableLiveData<List<SearchBean.Data>>() }
    val netState by lazy { MutableLiveData(0) }  //0:空闲 1:加载中
    val keyword by lazy { ObservableField<String>() }  //搜索关键字
    var page = 1 //页码
    var totalData = 0  //全部数
    /**
     * Set false while a request is in flight so repeated calls are ignored until onFinished
     * restores it.
     */
    var isCanClick = true

    val searchHistory : SearchHistory by lazy {
        // A blank or null stored value yields an empty history rather than a list holding one
        // empty entry.
        if(sp.searchHistory.isNullOrBlank()){
            SearchHistory()
        }else{
            SearchHistory(sp.searchHistory.split("@#€"))
        }
    }

    fun search() {
        Log.i("测试", "page: $page")
        if(!isCanClick){
            return
        }

        isCanClick = false

        // The keyword is recorded before the request is sent, so it stays in history even if the
        // search fails.
        searchHistory.put(keyword.get())
        netState.value = 1

        Api.getInstance().searchNews(keyword.get(),page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<SearchBean>() {
                    override fun onSuccess(bean: SearchBean?) {
                        bean ?: return

                        // A missing or non-numeric total keeps the previous count: "12" sets 12,
                        // while "abc" leaves it unchanged.
                        totalData = bean.total?.toIntOrNull() ?: totalData

                        searchList.value = dealData(bean)
                    }

                    override fun onFinished() {
                        netState.value = 0
                        isCanClick = true
                    }

                    override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                        e.printStackTrace()
                    }
                })
    }

    /**
     * Rewrites em highlight tags into font tags with a fixed colour so titles can be rendered as
     * HTML, e.g. "a <em>b</em>" becomes "a <font ...>b</font>"; titles are changed in place on the
     * bean's own items.
     */
    private fun dealData(bean: SearchBean): List<SearchBean.Data> {
        // A null data list becomes an empty list, so observers receive an empty result instead of
        // nothing.
        val currentList = bean.data ?: mutableListOf()
        currentList.forEach {
            it.title = it.title?.replace("<em>","<font color=\"#F45844\">")
            it.title = it.title?.replace("</em>","</font>")
        }
        return currentList
    }

}
