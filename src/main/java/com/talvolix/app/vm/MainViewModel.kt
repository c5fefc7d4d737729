/*
 * Loads the home channel list once when the view model is created and, when asked, checks the
 * server for a newer app version, exposing both results through LiveData. The channel response is
 * split three ways: the first entry of type 5 supplies digitUrl, the first entry of type 2
 * supplies liveFid, and all remaining entries go to category sorted by display_order. Both
 * requests run on the IO scheduler and deliver on the main thread, so the LiveData are written
 * there through value. Failures are only printed, so observers see no change.
 */
package com.talvolix.app.vm

import androidx.lifecycle.MutableLiveData
import com.talvolix.app.activity.base.BaseViewModel
import com.talvolix.app.entity.CategoryBean
import com.talvolix.app.entity.UpdateBean
import com.talvolix.app.http.BaseObserver
import com.talvolix.app.http.util.Api
import com.talvolix.app.util.getVersionName
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 主界面数据：分类信息
 */
class MainViewModel : BaseViewModel() {

    /** 首页栏目列表（不含“直播”和数字化栏目），按显示顺序排序 */
    val category: MutableLiveData<List<CategoryBean.Cate>> by lazy {
        // Starts as an empty list so observers get a non-null value before the request returns.
        MutableLiveData(mutableListOf())
    }

    /** 直播栏目ID */
    val liveFid: MutableLiveData<String> by lazy { MutableLiveData() }

    /** 数字化连接 */
    val digitUrl: MutableLiveData<String> by lazy { MutableLiveData() }

    /** 请求刷新首页栏目列表的当前选中项 */
    val refreshSelected: MutableLiveData<Int> by lazy { MutableLiveData() }

    /** 接口返回有效的更新数据 */
    val updateBean: MutableLiveData<UpdateBean> by lazy { MutableLiveData() }

    init {
        // getCategoryList is private and this is its only call, so the channel data is requested
        // exactly once per view model instance.
        getCategoryList()
    }

    /** 获取全部栏目信息 */
    private fun getCategoryList() {
        Api.getInstance().getCategoryList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CategoryBean?>() {
                override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                    e.printStackTrace()
                }

                override fun onSuccess(bean: CategoryBean?) {
                    // A null or empty cate_list leaves all three LiveData holding their earlier
                    // values; the !! operators below rely on this check having passed.
                    if (bean?.cate_list.isNullOrEmpty()) return
                    // If there is no type 5 entry, or it has no data or url, digitUrl is set to
                    // null rather than left unchanged; liveFid on the next line behaves the same
                    // way for type 2.
                    digitUrl.value = bean!!.cate_list!!.firstOrNull { it.type == 5 }?.data?.url
                    liveFid.value = bean.cate_list!!.firstOrNull { it.type == 2 }?.fid
                    category.value = bean.cate_list!!.filter { it.type != 2 && it.type != 5 }
                            .sortedBy { it.display_order }
                }

                override fun onFinished() {

                }
            })
    }

    /** 判断更新信息，版本更高的才传递监听者 */
    fun getUpdateInfo() {
        Api.getInstance().getUpdate()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<UpdateBean?>() {
                override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                    e.printStackTrace()
                }

                override fun onSuccess(bean: UpdateBean?) {
                    if (bean?.version != null && getVersionName() != null) {
                        // Compared part by part as numbers: "1.10.0" against "1.9.2" gives > 0, so
                        // only a higher server version is posted.
                        val server = bean.version!!.split(".").map { it.toIntOrNull() ?: 0 }
                        val local = getVersionName()!!.split(".").map { it.toIntOrNull() ?: 0 }
                        // The shorter list is padded with zeros, so "2.1" against "2.1.0" gives no
                        // difference and nothing is posted; a non-numeric part counts as 0, so
                        // "1.2b" compares as [1, 0].
                        val firstDifference = (0 until maxOf(server.size, local.size))
                                .map { server.getOrElse(it) { 0 } - local.getOrElse(it) { 0 } }
                                .firstOrNull { it != 0 } ?: 0
                        if (firstDifference > 0) {
                            updateBean.value = bean
                        }
                    }
                }

                override fun onFinished() {

                }
            })
    }
}
