/*
 * Fetches one page of credit records and publishes it through pointList, while netState reports
 * whether a request is running. getList sets netState to 1 before sending and back to 0 in
 * onFinished. The page number is read from page, which this class never changes.
 */
package com.talvolix.app.vm

import androidx.lifecycle.MutableLiveData
import com.talvolix.app.CZNewsApp
import com.talvolix.app.activity.base.BaseViewModel
import com.talvolix.app.entity.PointListBean
import com.talvolix.app.http.BaseObserver
import com.talvolix.app.http.RetrofitErrorUtils
import com.talvolix.app.http.util.Api
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class PointViewModel : BaseViewModel() {

    /**
     * Requested page number; callers must change it themselves to load other pages.
     */
    var page = 1
    val pointList by lazy { MutableLiveData<List<PointListBean.CreditListBean>?>() }
    /**
     * 0 while idle, 1 while a getList request is running.
     */
    val netState by lazy { MutableLiveData<Int>(0) }

    fun getList() {
        netState.value = 1
        Api.getInstance().postIntegration(page, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PointListBean>() {
                override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                    val error = RetrofitErrorUtils.commonErrorHandle(e)
                    // The error is shown only when an application context is available; otherwise
                    // it is dropped.
                    CZNewsApp.appContext?.let {
                        RetrofitErrorUtils.favouriteError(it, error)
                    }
                }

                override fun onSuccess(result: PointListBean?) {
                    // A null result leaves the previous pointList value in place. Otherwise the
                    // list is replaced with this page's entries, not appended.
                    result?.let {
                        pointList.value = result.credit_list
                    }
                }

                override fun onFinished() {
                    netState.value = 0
                }
            })
    }
}
