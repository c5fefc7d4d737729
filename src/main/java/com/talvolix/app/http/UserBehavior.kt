package com.talvolix.app.http

import com.talvolix.app.CZNewsApp
import com.talvolix.app.entity.CommonCode
import com.talvolix.app.http.util.Api
import com.talvolix.app.util.SPUtil
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID

/**
 * Reports page-to-page moves to the statistics server: each page shown is sent with the page
 * shown before it and the device's uuid (kept in SPUtil under "cznews-uuid").
 */
object UserBehavior {

    private var from: String = ""

    @JvmStatic
    fun setTo(targetUrl: String?) {
        val to = targetUrl ?: return
        val context = CZNewsApp.appContext
        var uuid = SPUtil.get(context, "cznews-uuid", "") as String?
        if (uuid.isNullOrEmpty()) {
            uuid = UUID.randomUUID().toString()
            SPUtil.put(context, "cznews-uuid", uuid)
        }
        val ctime = (System.currentTimeMillis() / 1000).toString()
        Api.getInstance().sendUserBehavior(uuid, ctime, from, to)
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<CommonCode>(false) {
                override fun onSuccess(t: CommonCode?) {}

                override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                    e.printStackTrace()
                }

                override fun onFinished() {}
            })
        from = to
    }
}
