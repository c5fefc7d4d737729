/*
 * Loads one page of the news list for a channel id and publishes it as a VideoResult. While that
 * happens, netState tracks the request: 1 when it starts, 0 once it finishes, 2 for a network
 * error and 3 for any other error.
 */
package com.talvolix.app.vm

import androidx.lifecycle.MutableLiveData
import com.talvolix.app.activity.base.BaseViewModel
import com.talvolix.app.entity.NewsListBean
import com.talvolix.app.http.BaseObserver
import com.talvolix.app.http.util.Api
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class VideoViewModel : BaseViewModel() {
    val videoData by lazy { MutableLiveData<VideoResult>() }

    // 网络状态
    val netState by lazy { MutableLiveData(0) }

    /**
     * 频道数据
     */
    fun getList(id: Int, maxId: String? = null) {
        netState.value = 1
        Api.getInstance().getNewsList(id, maxId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<NewsListBean>() {
                override fun onSuccess(result: NewsListBean?) {
                    result?.run {
                        // isAdd is true exactly when a maxId was passed, so getList(7) yields
                        // isAdd false and getList(7, "abc") yields true.
                        videoData.value = VideoResult(maxId != null, thread_list.toMutableList())
                    }
                }

                override fun onFinished() {
                    netState.value = 0
                }

                override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                    e.printStackTrace()
                    netState.value = if (isNetworkError) 2 else 3
                }
            })
    }


    /**
     * Pairs a page of threads with the isAdd flag, so an observer can tell a call made with a
     * maxId from one made without.
     */
    class VideoResult(val isAdd: Boolean, val list: MutableList<NewsListBean.Thread>)
}
