/*
 * Loads one page of favourites and exposes it through LiveData. getList sets netState to 1, runs
 * the request on the IO scheduler and handles results on the main thread. There, onSuccess
 * publishes the list and onFinished sets netState back to 0. Errors are mapped by
 * RetrofitErrorUtils and reported through the app context.
 */
package com.talvolix.app.vm

import androidx.lifecycle.MutableLiveData
import com.talvolix.app.CZNewsApp
import com.talvolix.app.activity.base.BaseViewModel
import com.talvolix.app.entity.FavorListBean
import com.talvolix.app.http.BaseObserver
import com.talvolix.app.http.RetrofitErrorUtils
import com.talvolix.app.http.util.Api
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class FavouriteViewModel : BaseViewModel() {

    /**
     * Sent with each request; getList never changes it, so callers set it before loading another
     * page.
     */
    var page = 1

    val favorList: MutableLiveData<List<FavorListBean.Favorite>> by lazy {
        MutableLiveData()
    }

    // 1 while a request is running, 0 otherwise
    val netState: MutableLiveData<Int> by lazy {
        MutableLiveData(0)
    }

    fun getList() {
        netState.value = 1
        Api.getInstance().getFavourite(page).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<FavorListBean>() {
                override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                    e.printStackTrace()
                    val error = RetrofitErrorUtils.commonErrorHandle(e)
                    CZNewsApp.getAppContext()?.let {
                        RetrofitErrorUtils.favouriteError(it, error)
                    }
                }

                override fun onSuccess(result: FavorListBean?) {
                    result?.run {
                        // Replaces the list instead of appending to it, so loading page 2
                        // overwrites page 1.
                        favorList.value = favorite_list
                    }
                }

                override fun onFinished() {
                    netState.value = 0
                }
            })
    }

}
