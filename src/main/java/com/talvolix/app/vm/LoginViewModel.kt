/*
 * Sends a username and password to the login API and publishes the response. When status is 0, the
 * sign-in is recorded with MobclickAgent and the credentials are stored through saveLoginInfo.
 * Request errors show an error toast instead.
 */
package com.talvolix.app.vm

import androidx.lifecycle.MutableLiveData
import com.talvolix.app.activity.base.BaseViewModel
import com.talvolix.app.bean.UserLogin
import com.talvolix.app.http.BaseObserver
import com.talvolix.app.http.util.Api
import com.talvolix.app.util.saveLoginInfo
import com.talvolix.app.util.toast
import com.umeng.analytics.MobclickAgent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class LoginViewModel : BaseViewModel() {

    val loginResult: MutableLiveData<UserLogin> by lazy {
        MutableLiveData()
    }

    fun postLogin(username: String, password: String) {
        Api.getInstance().login(username, password).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<UserLogin>() {
                override fun onErrored(e: Throwable, isNetworkError: Boolean) {
                    e.printStackTrace()
                    toast("服务器出错，请稍后再试", "error")
                }

                override fun onSuccess(result: UserLogin?) {
                    // A null body ends here without posting anything.
                    result ?: return
                    // Posted before the status check, so observers receive failed logins too and
                    // must inspect status themselves.
                    loginResult.value = result
                    if (result.status == 0) {
                        MobclickAgent.onProfileSignIn(username)
                        saveLoginInfo(true, username, password, result.result)
                    }
                }

                // Left empty because this view model keeps no loading state to reset.
                override fun onFinished() {

                }


            })
    }
}
