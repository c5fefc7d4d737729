/*
 * Backs the article detail screen: it loads one article by pid and sends like, share and favourite
 * requests for it. Each method returns at once on a null or empty pid, then runs its request on
 * the IO scheduler and handles the reply on the main thread. getThreadDetail reports progress
 * through netState and the article through newsData. postPraise hands the raw server reply to
 * thumbUpResult for the screen to interpret, while postFavorite flips starState only after the
 * server confirms. postShare discards its outcome apart from printing errors.
 */
package com.talvolix.app.vm

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.talvolix.app.CZNewsApp
import com.talvolix.app.activity.base.BaseViewModel
import com.talvolix.app.entity.NewsDetailBean
import com.talvolix.app.http.BaseObserver
import com.talvolix.app.http.RetrofitErrorUtils
import com.talvolix.app.http.errorbean.CommonError
import com.talvolix.app.http.util.Api
import com.talvolix.app.util.toast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 新闻详情
 */
class NewsDetailViewModel : BaseViewModel(){

    /** 加载状态 0=加载完成 1=正在加载 2=无网 3=服务器异常 */
    val netState: MutableLiveData<Int> by lazy { MutableLiveData<Int>(0) }

    /** 详情数据 */
    val newsData: MutableLiveData<NewsDetailBean> by lazy { MutableLiveData() }

    /** 点赞结果 */
    val thumbUpResult: MutableLiveData<CommonError> by lazy { MutableLiveData() }

    /** 收藏状态 */
    val starState: ObservableBoolean by lazy { ObservableBoolean() }

    /** 点赞状态 */
    val thumbUpState: ObservableField<Boolean> by lazy { ObservableField<Boolean>() }

    /** 点赞数量 */
    val thumbUpNum: ObservableField<String> by lazy { ObservableField<String>("点赞") }

    /**
     * 从网络获取文章详情
     */
    fun getThreadDetail(pid: String?) {
        if (pid.isNullOrEmpty()) return
        // Set to the loading state before subscribing so the screen can show progress while the
        // request is in flight; the callbacks below move it to 0, 2 or 3.
        netState.value = 1
        Api.getInstance().getNewsDetail(pid, "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<NewsDetailBean?>() {

                    override fun onSuccess(result: NewsDetailBean?) {
                        // A null body leaves newsData at its previous value and reports no error.
                        if (result == null) return
                        newsData.value = result
                    }

                    override fun onFinished() {
                        netState.value = 0
                    }

                    override fun onErrored(e: Throwable?, isNetworkError: Boolean?) {
                        e?.printStackTrace()
                        // isNetworkError is nullable here: only an explicit true maps to 2 (no
                        // network), while false or null both give 3 (server error).
                        netState.value = if (isNetworkError == true) 2 else 3
                        e?.let {
                            // The error is passed on to newsError only when newDetailErrorHandle
                            // produces a CommonError from it; otherwise netState is the only sign
                            // of the failure.
                            val commonErr = RetrofitErrorUtils.newDetailErrorHandle(it)
                            if (commonErr != null) {
                                RetrofitErrorUtils.newsError(CZNewsApp.appContext, commonErr)
                            }
                        }
                    }
                })
    }

    /**
     * 点赞
     */
    fun postPraise(pid: String?) {
        if (pid.isNullOrEmpty()) return
        Api.getInstance().newsPraise(pid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CommonError?>() {

                override fun onSuccess(result: CommonError?) {
                    if (result == null) return
                    // The reply's error code is not checked here, unlike in postFavorite, so
                    // observers of thumbUpResult must read it themselves.
                    thumbUpResult.value = result
                }

                override fun onErrored(e: Throwable, isNetworkError: Boolean?) {
                    val commonErr = RetrofitErrorUtils.commonErrorHandle(e)
                    // When appContext is null the error is only printed and never reaches
                    // voteAndFavouriteError.
                    CZNewsApp.appContext?.let { RetrofitErrorUtils.voteAndFavouriteError(it, commonErr) }
                    e.printStackTrace()
                }

                override fun onFinished() {

                }
            })
    }

    /**
     * 分享
     */
    fun postShare(pid: String?, type: String) {
        if (pid.isNullOrEmpty()) return
        Api.getInstance().postShare(pid, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            //只需要调用，不用管回调结果
            .subscribe(object : BaseObserver<CommonError?>() {
                override fun onSuccess(result: CommonError?) {
                }

                override fun onErrored(e: Throwable, isNetworkError: Boolean?) {
                    e.printStackTrace()
                }

                override fun onFinished() {

                }
            })
    }

    /**
     * 收藏&取消收藏
     */
    fun postFavorite(pid: String?) {
        if (pid.isNullOrEmpty()) return
        // The requested state is the inverse of the current one, read once before the request:
        // with starState false, favouriteAdd is called and success sets it to true; with it true,
        // favouriteDel is called and success sets it to false. onSuccess uses this captured value,
        // not a fresh read of starState.
        val type = !starState.get() //true=收藏 false=取消收藏
        (if (type) Api.getInstance().favouriteAdd(pid) else Api.getInstance().favouriteDel(pid))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CommonError?>() {

                override fun onSuccess(result: CommonError?) {
                    // Only the error code "0" counts as success; any other code or a null reply
                    // leaves starState unchanged and shows no toast.
                    if (result?.error == "0") {
                        if (type) {
                            toast("收藏成功！", type = "success")
                        } else {
                            toast("取消收藏成功！", type = "success")
                        }
                        // Updated only after the server confirms, so bound views never show a
                        // favourite state that the server has not accepted.
                        starState.set(type)
                    }
                }

                override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                    val commonErr = RetrofitErrorUtils.commonErrorHandle(e)
                    CZNewsApp.appContext?.let { RetrofitErrorUtils.voteAndFavouriteError(it, commonErr) }
                    e.printStackTrace()
                }

                override fun onFinished() {

                }
            })
    }
}
