/*
 * Drives the personal-center menu. It keeps two fixed item lists, one for signed-in users and one
 * for signed-out users, and publishes whichever applies through itemsData. logout sends the logout
 * request. When the request finishes, onFinished clears the stored login info and switches the
 * menu to the signed-out list, whatever result code came back.
 */
package com.talvolix.app.vm

import androidx.lifecycle.MutableLiveData
import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseViewModel
import com.talvolix.app.bean.errorbean.CommonResult
import com.talvolix.app.fragment.adapter.PersonAdapter
import com.talvolix.app.http.BaseObserver
import com.talvolix.app.http.util.Api
import com.talvolix.app.util.clearLoginInfo
import com.talvolix.app.util.toast
import com.umeng.analytics.MobclickAgent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class PersonViewModel : BaseViewModel() {
    /**
     * Starts as an empty list rather than null, so observers get an empty menu until a list is
     * assigned.
     */
    val itemsData by lazy { MutableLiveData<List<PersonAdapter.Item>>(ArrayList()) }
    /**
     * Order here is the menu order. It adds account-only actions, such as collection, read list,
     * password change, logout and unregister, to the shared entries.
     */
    val loginList by lazy {
        listOf(
            PersonAdapter.Item(R.string.collectionText, R.drawable.personal_iv_collection),
            PersonAdapter.Item(R.string.readListText, R.drawable.personal_iv_readlist),
            PersonAdapter.Item(R.string.modifyPasswordText, R.drawable.personal_iv_modifypassword),
            PersonAdapter.Item(R.string.privacyText, R.drawable.personal_iv_privacy),
            PersonAdapter.Item(R.string.clearCacheText, R.drawable.personal_iv_clearcache),
            PersonAdapter.Item(R.string.logoutText, R.drawable.personal_iv_logout),
            PersonAdapter.Item(R.string.unregister_title, R.drawable.personal_iv_unregister),
            PersonAdapter.Item(R.string.feedback_title, R.drawable.personal_iv_feedback),
            PersonAdapter.Item(R.string.title_about, R.drawable.personal_iv_about),
        )
    }
    /**
     * Holds the four entries of loginList that need no account, in the same relative order.
     */
    val unLoginList by lazy {
        listOf(
            PersonAdapter.Item(R.string.privacyText, R.drawable.personal_iv_privacy),
            PersonAdapter.Item(R.string.clearCacheText, R.drawable.personal_iv_clearcache),
            PersonAdapter.Item(R.string.feedback_title, R.drawable.personal_iv_feedback),
            PersonAdapter.Item(R.string.title_about, R.drawable.personal_iv_about),
        )
    }

    fun logout() {
        Api.getInstance().logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CommonResult?>() {
                override fun onSuccess(result: CommonResult?) {
                    // Treats result codes "0" and "1" as a successful logout. Only then does it
                    // end the analytics profile and show the success toast.
                    if(result?.result == "0" || result?.result == "1") {
                        MobclickAgent.onProfileSignOff()
                        toast("退出成功！", "success")
                    }
                }

                // Runs outside the result-code check, so local login state is cleared and the
                // signed-out menu is shown even when the server returns another code.
                override fun onFinished() {
                    clearLoginInfo()
                    itemsData.value = unLoginList
                }

                // Unlike the other observers here, this override takes nullable parameters, so the
                // trace is printed only when e is present.
                override fun onErrored(e: Throwable?, isNetworkError: Boolean?) {
                    e?.printStackTrace()
                }

            })
    }

}
