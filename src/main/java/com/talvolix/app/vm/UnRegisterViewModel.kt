/*
 * Drives an account-cancellation screen bound to the mobile and authCode fields. Requesting a code
 * first validates the number, then fetches a token bean and derives a client key and an encoded
 * value from it and the number. It posts them to send the SMS, and success sets authCodeResult to
 * true. Cancellation checks that both fields are non-blank, sends them and passes the server's
 * result through unRegisterResult; failures write errorMsg or show a toast, and errorMsg is never
 * cleared here.
 */
package com.talvolix.app.vm

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.talvolix.app.CZNewsApp
import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseViewModel
import com.talvolix.app.bean.errorbean.CommonResult
import com.talvolix.app.entity.SMSTokenBean
import com.talvolix.app.entity.TokenCalculateResult
import com.talvolix.app.http.BaseObserver
import com.talvolix.app.http.util.Api
import com.talvolix.app.util.MyPublicUtil
import com.talvolix.app.util.toast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class UnRegisterViewModel : BaseViewModel() {

    /**
     * Two-way bound inputs; errorMsg carries the latest validation or request failure text.
     */
    val mobile by lazy { ObservableField<String>() }
    val authCode by lazy { ObservableField<String>() }
    val errorMsg by lazy { ObservableField<String>() }
    val authCodeResult by lazy { MutableLiveData<Boolean>() }
    val unRegisterResult by lazy { MutableLiveData<CommonResult>() }
    /**
     * 获取authCode
     * */
    fun getAuthCodeToken() {
        // 以下为获取验证码前的防御式编程
        if (mobile.get().isNullOrBlank()) {
            errorMsg.set("手机号不能为空")
            return
        }
        // Only the length is checked, so any 11-character string passes while a 10-character one
        // shows the 11-digit prompt.
        if (mobile.get()?.length != 11) {
            errorMsg.set("请输入11位手机号")
            return
        }
        // 获取验证参数token
        Api.getInstance().smsToken
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<SMSTokenBean>() {
                    override fun onSuccess(result: SMSTokenBean) {
                        // A missing token field ends the flow silently, with no message to the
                        // user.
                        if (result.generator == null ||
                                result.prime == null ||
                                result.publicKey == null) return
                        // Rechecks the number because the field can change while the request runs;
                        // this makes the !! below hold.
                        if (mobile.get()?.isEmpty() != false) return
                        val (clientKey, encodeResult) = MyPublicUtil.getTokenCalculateResult(result, mobile.get()!!)
                        postTokenCalculateResult(clientKey, encodeResult)
                    }

                    override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                        e.printStackTrace()
                        errorMsg.set("验证码发送失败，请稍后再试")
                    }

                    override fun onFinished() {}
                })
    }

    private fun postTokenCalculateResult(clientKey: String, encodeResult: String) {
        Api.getInstance().sendAuthSMS(clientKey, encodeResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<TokenCalculateResult?>() {
                    override fun onSuccess(result: TokenCalculateResult?) {
                        if (result==null) return
                        // Comparing with true treats a null flag like false, so it shows the
                        // failure toast; a null message leaves that toast as just its prefix.
                        if (result.result == true) {
                            toast("验证码发送成功，请查收！", "success")
                            authCodeResult.value = true
                        } else {
                            toast("发送失败${result.message ?: ""}", "error")
                        }
                    }

                    override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                        e.printStackTrace()
                        errorMsg.set("验证码发送失败，请联系管理员")
                    }

                    override fun onFinished() {}
                })
    }

    fun unRegister() {
        if (!checkUnRegister()) return
        // Runs only after checkUnRegister passes, so both values are non-blank when read here.
        Api.getInstance().unRegister(mobile.get(), authCode.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<CommonResult?>() {
                    override fun onSuccess(result: CommonResult?) {
                        // A null body is posted as null, so observers must handle it.
                        unRegisterResult.value = result
                    }

                    override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                        e.printStackTrace()
                        toast(CZNewsApp.appContext.getString(R.string.unRegister_error_prompt), "error")
                    }

                    override fun onFinished() {}

                })
    }

    /**
     * Mobile is checked first, so with both fields empty only the mobile error shows; unlike
     * getAuthCodeToken, the length is not checked here.
     */
    private fun checkUnRegister(): Boolean {
        when {
            mobile.get().isNullOrBlank() -> {
                errorMsg.set("手机号不能为空")
                return false
            }
            authCode.get().isNullOrBlank() -> {
                errorMsg.set("验证码不能为空")
                return false
            }
            else -> return true
        }
    }
}
