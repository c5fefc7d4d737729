/*
 * Turns a captured image into a video link by chaining three requests: a signed token request, an
 * image search, and a video lookup by target id. Work starts on the IO scheduler and switches to
 * the main thread before the observer updates arVideoResult, because LiveData value assignment
 * requires the main thread. Each stage returns an error Observable when its key field is null or
 * empty, which stops the chain before the next request.
 */
package com.talvolix.app.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.baoyz.treasure.Treasure
import com.talvolix.app.CZNewsApp
import com.talvolix.app.activity.base.BaseViewModel
import com.talvolix.app.entity.ArSearchReq
import com.talvolix.app.entity.ArSearchResp
import com.talvolix.app.entity.ArTokenReq
import com.talvolix.app.entity.ArTokenResp
import com.talvolix.app.entity.ArVideoResp
import com.talvolix.app.http.BaseObserver
import com.talvolix.app.http.util.Api
import com.talvolix.app.http.util.StsClient
import com.talvolix.app.util.SP
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class ArScanViewModel : BaseViewModel() {

    /**
     * Lazily bound preferences object that receives the token.
     */
    private val sp by lazy { Treasure.get(CZNewsApp.getAppContext(), SP::class.java) }

    val arVideoResult: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    fun ar(image: String) {
        val timeStamp = System.currentTimeMillis()
        val tokenReq = ArTokenReq(timestamp = timeStamp, signature = StsClient.getSign(timeStamp))

        Api.getArInstance().arToken(tokenReq)
            .subscribeOn(Schedulers.io())
            .flatMap { resp: ArTokenResp? ->

                val token = resp?.result?.token

                // For example, a response whose result is null yields a null token and fails here,
                // with the status code and message in the error text.
                if (token.isNullOrEmpty()) {
                    return@flatMap Observable.error<ArSearchResp>(ArError("ArToken信息有误: ${resp?.statusCode} \t ${resp?.msg}"))
                } else {
                    sp.arToken = token
                    return@flatMap Api.getArInstance().arSearch(ArSearchReq(image = image))
                }
            }
            .flatMap { resp: ArSearchResp? ->
                val targetId = resp?.data?.result?.target?.targetId

                Log.d("Ar", "识别目标: $resp")

                // Reached after the response has been logged, so an unmatched search still leaves
                // its content in the log.
                if (targetId.isNullOrEmpty()) {
                    return@flatMap Observable.error<ArVideoResp>(ArError("识别目标信息targetID有误: ${resp}"))
                } else {
                    return@flatMap Api.getArInstance().arVideo(targetId)
                }

            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArVideoResp>() {
                override fun onSuccess(bean: ArVideoResp?) {
                    if (bean?.url.isNullOrEmpty()) return
                    // Only a non-empty url is published.
                    arVideoResult.value = bean?.url
                }

                override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                    e.printStackTrace()
                }

                override fun onFinished() {
                    arVideoResult.value = "finish"
                }
            })
    }

    internal data class ArError(val msg: String?) : Exception()

}
