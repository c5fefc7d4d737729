/*
 * Loads a news thread list for a given id and tells observers whether it is a fresh load or a
 * continuation. getList posts a LiveResult on success and sets netState to 1 before the request
 * and back to 0 in onFinished. Errors are only printed.
 */
package com.talvolix.app.vm

import androidx.lifecycle.MutableLiveData
import com.talvolix.app.activity.base.BaseViewModel
import com.talvolix.app.entity.NewsListBean
import com.talvolix.app.http.BaseObserver
import com.talvolix.app.http.util.Api
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class LiveViewModel : BaseViewModel() {

    /**
     * isAdd marks results that continue an earlier list; list is nullable because the response
     * field can be absent.
     */
    class LiveResult(val isAdd: Boolean, val list: List<NewsListBean.Thread>?) {

    }

    val liveData: MutableLiveData<LiveResult> by lazy {
        MutableLiveData()
    }

    // 1 while a request is running, 0 otherwise
    val netState: MutableLiveData<Int> by lazy {
        MutableLiveData(0)
    }

    fun getList(id: Int, maxId: String? = null) {
        netState.value = 1
        Api.getInstance().getNewsList(id, maxId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<NewsListBean>() {
                override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                    e.printStackTrace()
                }

                override fun onSuccess(result: NewsListBean?) {
                    result?.run {
                        // isAdd is true exactly when maxId was passed: getList(3) yields false,
                        // getList(3, "100") yields true.
                        liveData.value = LiveResult(maxId != null, thread_list)
                    }
                }

                override fun onFinished() {
                    netState.value = 0
                }

            })
    }
}
