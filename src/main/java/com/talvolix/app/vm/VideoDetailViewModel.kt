/*
 * Fetches a video's detail and comment list, and posts praise, shares and comments for a pid
 * through the Api singleton. Each request is subscribed on the io scheduler and observed on the
 * main thread. Results reach the screen only through the lazily created LiveData fields, which the
 * callbacks set. Every method returns before making a request when pid is null or empty. Praise
 * and comment failures are parsed by RetrofitErrorUtils and reported through
 * newsdetail_commentError, while detail, list and share failures are only printed.
 */
package com.talvolix.app.vm

import androidx.lifecycle.MutableLiveData
import com.talvolix.app.CZNewsApp
import com.talvolix.app.activity.base.BaseViewModel
import com.talvolix.app.entity.CommentListBean
import com.talvolix.app.entity.NewsDetailBean
import com.talvolix.app.http.BaseObserver
import com.talvolix.app.http.RetrofitErrorUtils
import com.talvolix.app.http.errorbean.CommonError
import com.talvolix.app.http.util.Api
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class VideoDetailViewModel : BaseViewModel() {
    val videoData by lazy { MutableLiveData<NewsDetailBean>() }
    /**
     * Starts as an empty list, but getCommentList can replace it with null when the response or
     * its comment_list is null, so observers must handle null.
     */
    val commentData by lazy { MutableLiveData<MutableList<CommentListBean.Comment>>(mutableListOf()) }
    val showPopWin by lazy { MutableLiveData(false) }
    /**
     * Only ever set to true, by postVideoPraise when the server answers with error "0"; nothing
     * here sets it back to false.
     */
    val statePraise by lazy { MutableLiveData(false) }
    /**
     * Receives the server's answer to postComment whatever its error code, so observers decide
     * between success and failure.
     */
    val commentResult by lazy { MutableLiveData<CommonError>() }

    // 网络状态
    val netStateComment by lazy { MutableLiveData(0) }
    fun postVideoPraise(pid: String?) {
        if (pid.isNullOrEmpty()) return
        Api.getInstance().newsPraise(pid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CommonError>() {
                override fun onSuccess(result: CommonError?) {
                    result?.run {
                        // Only error "0" counts as a successful praise; any other code leaves
                        // statePraise unchanged and reports nothing.
                        if (error == "0") {
                            statePraise.value = true
                        }
                    }
                }

                override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                    e.printStackTrace()
                    // Converts the throwable to a CommonError and passes it to
                    // newsdetail_commentError with the app context; when getAppContext returns
                    // null, nothing is reported.
                    val commonError = RetrofitErrorUtils.commonErrorHandle(e)
                    CZNewsApp.getAppContext()?.let { ctx ->
                        RetrofitErrorUtils.newsdetail_commentError(ctx, commonError)
                    }
                }

                override fun onFinished() {}
            })
    }

    fun getCommentList(pid: String?) {
        if (pid.isNullOrEmpty()) return
        Api.getInstance().getComment(pid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CommentListBean>() {
                override fun onSuccess(result: CommentListBean?) {
                    commentData.value = result?.comment_list?.toMutableList()
                }

                override fun onFinished() {
                    // Reset to 0 once the request ends; nothing in this class sets it to any other
                    // value.
                    netStateComment.value = 0
                }

                override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                    e.printStackTrace()
                }
            })
    }

    fun postShare(pid: String?, type: String) {
        if (pid.isNullOrEmpty()) return
        Api.getInstance().postShare(pid, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CommonError>() {
                override fun onSuccess(result: CommonError?) {
                    result?.run {
                        if (error == "0") { // 成功
                        }
                    }
                }

                override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                    e.printStackTrace()
                }

                override fun onFinished() {}
            })
    }

    fun getVideoDetail(pid: String?) {
        if (pid.isNullOrEmpty()) return
        // Sends a fixed "android" string as the second argument and publishes only non-null
        // results, so a null body leaves videoData unchanged.
        Api.getInstance().getNewsDetail(pid, "android")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<NewsDetailBean>() {
                override fun onSuccess(result: NewsDetailBean?) {
                    result?.run {
                        videoData.value = this
                    }
                }

                override fun onErrored(e: Throwable?, isNetworkError: Boolean) {
                    e?.printStackTrace()
                }

                override fun onFinished() {}
            })
    }

    fun postComment(pid: String?, message: String) {
        if (pid.isNullOrEmpty()) return
        Api.getInstance().sendComment(pid, message)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CommonError>() {
                override fun onSuccess(result: CommonError?) {
                    result?.run {
                        commentResult.value = this
                    }
                }

                override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                    // Same error path as postVideoPraise, except that the stack trace is not
                    // printed.
                    val commonError = RetrofitErrorUtils.commonErrorHandle(e)
                    CZNewsApp.getAppContext()?.let { ctx ->
                        RetrofitErrorUtils.newsdetail_commentError(ctx, commonError)
                    }
                }

                override fun onFinished() {}
            })
    }

}
