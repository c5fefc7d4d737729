/*
 * Fetches one page of history entries and publishes them as LiveData. getList sets netState to 1,
 * calls the API on the IO scheduler and handles results on the main thread. There, onSuccess
 * stores history_list and onFinished resets netState to 0. Errors are mapped by RetrofitErrorUtils
 * before being reported.
 */
package com.talvolix.app.vm

import androidx.lifecycle.MutableLiveData
import com.talvolix.app.CZNewsApp
import com.talvolix.app.activity.base.BaseViewModel
import com.talvolix.app.entity.HistoryList
import com.talvolix.app.entity.HistoryListObject
import com.talvolix.app.http.BaseObserver
import com.talvolix.app.http.RetrofitErrorUtils
import com.talvolix.app.http.util.Api
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class HistroyViewModel : BaseViewModel() {

    /**
     * Page requested by getList; nothing here advances it, so the caller changes it between calls.
     */
    var page = 1

    val histroyList: MutableLiveData<List<HistoryListObject>> by lazy {
        MutableLiveData()
    }

    // 1 while a request is running, 0 otherwise
    val netState: MutableLiveData<Int> by lazy {
        MutableLiveData(0)
    }

    fun getList() {
        netState.value = 1
        Api.getInstance().getHistroy(page).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<HistoryList>() {
                override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                    e.printStackTrace()
                    val error = RetrofitErrorUtils.commonErrorHandle(e)
                    // The error is only reported when the application context is available; with a
                    // null context nothing is shown beyond the printed stack trace.
                    CZNewsApp.getAppContext()?.let {
                        RetrofitErrorUtils.favouriteError(it, error)
                    }
                }

                override fun onSuccess(result: HistoryList?) {
                    result?.run {
                        histroyList.value = history_list
                    }
                }

                override fun onFinished() {
                    netState.value = 0
                }
            })
    }

}
