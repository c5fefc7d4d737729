/*
 * Loads splash-screen entries and theme colors as soon as the view model is built. The splash list
 * is first read from a JSON cache in preferences and published to splashBean. A network request
 * then refreshes that cache, and publishes the fresh list only when the cache gave nothing. Theme
 * data from a second request is handed to the application object, and both requests deliver on the
 * main thread, so LiveData values are set directly.
 */
package com.talvolix.app.vm

import androidx.lifecycle.MutableLiveData
import com.baoyz.treasure.Treasure
import com.talvolix.app.CZNewsApp
import com.talvolix.app.activity.base.BaseViewModel
import com.talvolix.app.entity.SplashListBean
import com.talvolix.app.entity.ThemeBean
import com.talvolix.app.http.BaseObserver
import com.talvolix.app.http.util.Api
import com.talvolix.app.util.SP
import com.talvolix.app.util.toGson
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class SplashViewModel : BaseViewModel() {

    //启动页
    private fun getSplashList() {

        // Stays null when the cache is missing or the stored JSON fails to parse, which lets the
        // network result be shown instead.
        var saveData: List<SplashListBean.Splash>? = null
        try {
            val listType = object : TypeToken<List<SplashListBean.Splash>>() {}.type
            saveData = Gson().fromJson<List<SplashListBean.Splash>>(sp.splashJson, listType)
        } catch (e: JsonParseException) {

        }
        if (saveData != null && saveData.isNotEmpty()) {
            splashBean.value = saveData
        }
        // Copied into a val so the observer closure reads a fixed value.
        val local = saveData
        Api.getInstance().splash
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<SplashListBean?>() {
                    override fun onSuccess(bean: SplashListBean?) {
                        if (bean?.splash_list == null || bean.splash_list.isEmpty()) {
                            return
                        }
                        // The fresh list is cached even when a cached list is already on screen,
                        // so it shows on the next launch; for example, two cached entries are
                        // shown now and three fetched ones next time.
                        sp.splashJson = bean.splash_list.toGson()
                        if (local == null || local.isEmpty()) {
                            splashBean.value = bean.splash_list
                        }

                    }

                    override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                        e.printStackTrace()
                    }

                    override fun onFinished() {}

                })
    }

    /**
     * Starts as an empty list so observers never receive null before any data arrives.
     */
    val splashBean by lazy { MutableLiveData<List<SplashListBean.Splash>>(ArrayList()) }

    private val sp by lazy { Treasure.get(CZNewsApp.appContext, SP::class.java) }
    /**
     * 获取主题配色
     * */
    private fun getTheme() {
        Api.getInstance().theme
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ThemeBean>() {
                    override fun onSuccess(bean: ThemeBean) {
                        CZNewsApp.setThemeData(bean)
                    }

                    override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                        e.printStackTrace()
                    }

                    override fun onFinished() {}
                })
    }

    /**
     * Both requests start on construction.
     */
    init {
        getSplashList()
        getTheme()
    }
}
