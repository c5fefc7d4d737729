/*
 * Drives a phone-number registration screen: data-bound fields hold the user's input, and errorMsg
 * receives every validation or server failure text. Requesting a code takes two network calls in
 * order: getAuthCodeToken fetches token parameters, then postTokenCalculateResult sends values
 * derived from them and the mobile number. register validates input locally through checkRegister
 * before calling the register API. Requests run on the IO scheduler and callbacks on the main
 * thread, so the LiveData and ObservableField writes happen on the UI thread.
 */
package com.talvolix.app.vm

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.talvolix.app.activity.base.BaseViewModel
import com.talvolix.app.entity.RegisterResult
import com.talvolix.app.entity.SMSTokenBean
import com.talvolix.app.entity.TokenCalculateResult
import com.talvolix.app.http.BaseObserver
import com.talvolix.app.http.RetrofitErrorUtils
import com.talvolix.app.http.util.Api
import com.talvolix.app.util.MyPublicUtil
import com.talvolix.app.util.checkPwdValid
import com.talvolix.app.util.toast

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class RegisterViewModel: BaseViewModel() {
    val mobile: ObservableField<String> by lazy { ObservableField<String>() }
    val password: ObservableField<String> by lazy { ObservableField<String>() }
    val confirmPassword: ObservableField<String> by lazy { ObservableField<String>() }
    val authCode: ObservableField<String> by lazy { ObservableField<String>() }
    /**
     * Shared by both flows; a later failure overwrites an earlier message.
     */
    val errorMsg: ObservableField<String> by lazy { ObservableField<String>() }
    /**
     * Only ever set to true, when the server confirms the SMS was sent.
     */
    val authCodeResult: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Only ever set to true, from a successful register response.
     */
    val registerResult: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    fun getAuthCodeToken(){
        if(mobile.get().isNullOrBlank()){
            errorMsg.set("手机号不能为空")
            return
        }
        // The blank check above has already returned for null, so the !! holds here; a 10-digit
        // entry such as "1380013800" stops at this check.
        if(mobile.get()!!.length != 11){
            errorMsg.set("请输入11位手机号")
            return
        }
        Api.getInstance().smsToken
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<SMSTokenBean>(){
                override fun onSuccess(result: SMSTokenBean) {
                    // The next step runs only if all three token fields are present and the mobile
                    // field is still non-empty; otherwise the callback ends with no message.
                    if(result.generator != null && result.prime != null
                        && result.publicKey != null && mobile.get()?.isNotEmpty() == true){
                        // The mobile number is read again at callback time, so an edit made while
                        // the request was pending is the one that gets used.
                        val (clientKey, encodeResult) = MyPublicUtil.getTokenCalculateResult(result, mobile.get()!!)
                        postTokenCalculateResult(clientKey, encodeResult)
                    }
                }

                override fun onFinished() {
                }

                override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                    e.printStackTrace()
                    errorMsg.set("验证码发送失败，请稍后再试")
                }
            })
    }


    /**
     * Second step of the code request, reached only from getAuthCodeToken's success callback.
     */
    private fun postTokenCalculateResult(clientKey: String, encodeResult: String){
        Api.getInstance().sendAuthSMS(clientKey, encodeResult)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<TokenCalculateResult?>(){
                override fun onSuccess(result: TokenCalculateResult?) {
                    // A null body ends here without a toast or error message.
                    if(result == null)return
                    if(result.result == true){
                        // 验证码发送成功
                        toast("验证码发送成功，请查收！", "success")
                        authCodeResult.value = true
                    } else {
                        // A null server message leaves just the "发送失败" prefix.
                        toast("发送失败"+(result.message ?: ""), "error")
                    }
                }

                override fun onFinished() {
                }

                override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                    e.printStackTrace()
                    errorMsg.set("验证码发送失败，请联系管理员")
                }

            })
    }

    // 注册
    fun register(){
        // A failed check has already set errorMsg, so no request is sent.
        if(!checkRegister())return
        Api.getInstance().register(mobile.get(), password.get(), authCode.get())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<RegisterResult?>(){
                // The body is not inspected; any successful emission counts as registered.
                override fun onSuccess(result: RegisterResult?) {
                    // 注册成功
                    toast("注册成功！", "success")
                    registerResult.value = true
                }

                override fun onFinished() {

                }

                override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                    e.printStackTrace()
                    // Known server error strings map to fixed messages, and any other string is
                    // shown after the "注册失败" prefix.
                    val commonError = RetrofitErrorUtils.commonErrorHandle(e)
                    val error = commonError?.error
                    if (error != null) {
                        when (error) {
                            "wrong input password" -> errorMsg.set("密码错误")
                            "auth wrong" -> errorMsg.set("验证码错误，请重试")
                            "auth expire" -> errorMsg.set("验证码过期，请重试")
                            "server wrong" -> errorMsg.set("系统维护，请稍后再试")
                            "username exist" -> errorMsg.set("用户名已存在")
                            else -> errorMsg.set("注册失败: $error")
                        }
                    } else {
                        // 接口调用失败
                        return
                    }
                }

            })
    }


    /**
     * Checks run in a fixed order, and the first failure sets errorMsg and returns, so only one
     * message shows; with both the mobile and the password blank, only the mobile message appears.
     */
    private fun checkRegister(): Boolean{
        if(mobile.get().isNullOrBlank()){
            errorMsg.set("手机号不能为空")
            return false
        }
        if(authCode.get().isNullOrBlank()){
            errorMsg.set("验证码不能为空")
            return false
        }
        if(password.get().isNullOrBlank()){
            errorMsg.set("密码不能为空")
            return false
        }
        if(confirmPassword.get().isNullOrBlank()){
            errorMsg.set("再次输入密码不能为空")
            return false
        }
        if(mobile.get()!!.length != 11){
            errorMsg.set("请输入11位手机号")
            return false
        }
        // checkPwdValid returns a message and a validity flag; the message is shown only when the
        // flag is false.
        val (msg, isValid) = checkPwdValid(password.get())
        if(!isValid){
            errorMsg.set(msg)
            return false
        }
        // The match is checked only after the password itself passes, so a weak password is
        // reported before a mismatch.
        if(password.get() != confirmPassword.get()){
            errorMsg.set("两次密码不一致")
            return false
        }
        return true
    }
}
