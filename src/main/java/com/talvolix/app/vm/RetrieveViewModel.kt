/*
 * Drives a password-reset screen: input arrives through two-way bound observable fields, and each
 * validation or network failure is reported by writing text into errorMsg. Requesting a code is a
 * two-step chain: getAuthCodeToken fetches key parameters and combines them with the phone number
 * into a client key and encoded value, and only then does postTokenCalculateResult ask the server
 * to send the SMS. retrieve validates every field locally before submitting the reset, and logout
 * clears stored login info. Callbacks are observed on the main thread, so LiveData is assigned
 * with value rather than posted.
 */
package com.talvolix.app.vm

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.talvolix.app.activity.base.BaseViewModel
import com.talvolix.app.entity.SMSTokenBean
import com.talvolix.app.entity.TokenCalculateResult
import com.talvolix.app.http.BaseObserver
import com.talvolix.app.http.RetrofitErrorUtils
import com.talvolix.app.http.errorbean.CommonError
import com.talvolix.app.http.util.Api
import com.talvolix.app.util.MyPublicUtil
import com.talvolix.app.util.toast
import com.talvolix.app.util.checkPwdValid
import com.talvolix.app.util.clearLoginInfo
import com.talvolix.app.bean.errorbean.CommonResult
import com.umeng.analytics.MobclickAgent

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class RetrieveViewModel:BaseViewModel() {

    /**
     * Backing fields for two-way data binding; they are created lazily on first access, and get()
     * can return null until the view writes into them.
     */
    val mobile by lazy { ObservableField<String>() }
    val password by lazy { ObservableField<String>() }
    val authCode by lazy { ObservableField<String>() }
    /**
     * Single channel for user-visible error text from both validation and network failures; each
     * new failure overwrites it, and nothing here clears it on success.
     */
    val errorMsg by lazy { ObservableField<String>() }
    /**
     * Set only to true, after the server confirms the SMS was sent, so observers never see false
     * from this view model.
     */
    val authCodeResult by lazy { MutableLiveData<Boolean>() }
    /**
     * Receives the raw body of a successful reset call, which may be null; interpreting it is left
     * to the observer.
     */
    val retrieveResult by lazy { MutableLiveData<CommonError>() }

    fun getAuthCodeToken() {
        if (mobile.get().isNullOrBlank()) {
            errorMsg.set("手机号不能为空")
            return
        }

        // Only the length is checked, so any 11-character value reaches the token request.
        if (mobile.get()?.length != 11) {
            errorMsg.set("请输入11位手机号")
            return
        }

        Api.getInstance()
                .getSMSToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<SMSTokenBean>() {
                    override fun onSuccess(result: SMSTokenBean) {

                        // If any of the three key parameters is missing, the response is dropped
                        // silently, with no message and no retry.
                        if (result.generator != null
                                && result.prime != null
                                && result.publicKey != null) {

                            // The phone number is read again here because the field may have
                            // changed while the request was in flight; the token is computed from
                            // the current value, not the one validated above.
                            if (!mobile.get().isNullOrEmpty()) {
                                // The helper returns a pair whose first part is sent as the client
                                // key and second as the encoded result.
                                val (clientKey,encodeResult) = MyPublicUtil.getTokenCalculateResult(result, mobile.get()!!)
                                // 调用服务端发送验证码
                                postTokenCalculateResult(clientKey,encodeResult)
                            }
                        }
                    }

                    override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                        e.printStackTrace()
                        errorMsg.set("验证码发送失败，请稍后再试")
                    }

                    override fun onFinished() {}

                })
    }

    private fun postTokenCalculateResult(clientKey: String, encodeResult: String) {
        Api.getInstance()
                .sendAuthSMS(clientKey,encodeResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :BaseObserver<TokenCalculateResult>(){
                    override fun onSuccess(result: TokenCalculateResult?) {
                        // A null body is ignored without any toast or error text.
                        result ?: return

                        // Comparing with true means a null flag is treated as a failure.
                        if(result.result == true){
                            toast("验证码发送成功，请查收！", "success")
                            authCodeResult.value = true
                        }else{
                            toast("发送失败" + (result.message ?: ""), "error")
                        }
                    }

                    override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                        e.printStackTrace()
                        errorMsg.set("验证码发送失败，请联系管理员")
                    }

                    override fun onFinished() {}

                })
    }

    fun retrieve(){
        if(!checkRetrieve()){
            return
        }

        Api.getInstance()
                .retrieve(mobile.get(),
                        password.get(),
                        authCode.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<CommonError>(){
                    override fun onSuccess(result: CommonError?) {
                        retrieveResult.value = result
                    }

                    override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                        e.printStackTrace()
                        val error = RetrofitErrorUtils.commonErrorHandle(e)
                        errorMsg.set("重设密码失败: ${error?.error}")
                    }

                    override fun onFinished() {}

                })
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message is shown:
     * empty phone, empty code, empty password, phone length, then password rules; for example an
     * empty phone with a weak password reports only the phone.
     */
    private fun checkRetrieve(): Boolean {
        if(mobile.get().isNullOrBlank()){
            errorMsg.set("手机号不能为空")
            return false
        }

        if(authCode.get().isNullOrBlank()){
            errorMsg.set("验证码不能为空")
            return false
        }

        if(password.get().isNullOrBlank()){
            errorMsg.set("新密码不能为空")
            return false
        }

        if(mobile.get()?.length != 11){
            errorMsg.set("请输入11位手机号")
            return false
        }

        // The helper returns a pair of message and validity flag; only an explicit false blocks
        // the reset, and its message is shown unchanged.
        val checkPwdValid = checkPwdValid(password.get())
        if(checkPwdValid.second == false){
            errorMsg.set(checkPwdValid.first)
            return false
        }

        return true
    }

    fun logout(){
        Api.getInstance()
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<CommonResult>(){
                    override fun onSuccess(result: CommonResult?) {
                        if(result == null){
                            return
                        }

                        // Only result codes "0" and "1" sign the profile off in analytics; any
                        // other code skips that step.
                        when(result.result){
                            "0","1" -> {
                                //登出成功
                                MobclickAgent.onProfileSignOff()
                            }
                        }
                    }

                    // Login info is cleared here rather than in onSuccess, so it does not depend
                    // on the result code checked above.
                    override fun onFinished() {
                        clearLoginInfo()
                    }

                    override fun onErrored(e: Throwable?, isNetworkError: Boolean?) {
                        e?.printStackTrace()
                    }
                })
    }
}
