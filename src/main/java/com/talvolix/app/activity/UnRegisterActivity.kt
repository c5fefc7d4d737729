/*
 * Lets the user request a verification code and then unregister the account, with the network work
 * done in UnRegisterViewModel. Clicks in initView call getAuthCodeToken or unRegister. initData
 * observes the two results: a true authCodeResult starts a countdown on the code button, and a
 * result of 0 in unRegisterResult clears the local login info and leaves the screen.
 */
package com.talvolix.app.activity

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseActivity
import com.talvolix.app.databinding.ActivityUnregisterBinding
import com.talvolix.app.util.clearLoginInfo
import com.talvolix.app.util.toast
import com.talvolix.app.util.visible
import com.talvolix.app.vm.UnRegisterViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UnRegisterActivity : BaseActivity<UnRegisterViewModel, ActivityUnregisterBinding>() {

    override fun onCreate(): Int {
        return R.layout.activity_unregister
    }

    /**
     * Runs in lifecycleScope, so the loop stops when the activity is destroyed. The button stays
     * disabled while counting so no second code request can be sent. Counting starts at 59 with a
     * one-second delay per step, so it shows 59 down to 1 and re-enables after about 59 seconds.
     * If tvGetCode is null, nothing happens.
     */
    fun countDownTime() = lifecycleScope.launch {
        var count = 59
        this@UnRegisterActivity.dataBinding?.tvGetCode?.let {
            it.isEnabled = false
            it.background = it.resources.getDrawable(R.drawable.btn_radius_bg_select_orange)
            //每秒刷新一次剩余秒数
            while (count > 0) {
                it.text = "剩余 $count S"
                delay(1000)
                count--
            }
            it.isEnabled = true
            it.background = it.resources.getDrawable(R.drawable.btn_radius_bg_orange)
            it.text = it.resources.getString(R.string.get_auth_code_text)

        }


    }

    override fun initView() {
        dataBinding?.apply {
            this.vm = viewModel
            ImmersionBar.setTitleBar(this@UnRegisterActivity, layoutTitle.root)
            layoutTitle.tvTitle.text = getString(R.string.unregister_title)
            layoutTitle.ivLeft.visible()
            layoutTitle.ivLeft.setOnClickListener {
                onBackPressed()
            }
            tvGetCode.setOnClickListener {
                viewModel.getAuthCodeToken()
            }
            tvUnregister.setOnClickListener {
                viewModel.unRegister()
            }


        }


    }


    override fun initData() {
        viewModel.authCodeResult.observe(this) {
            if (it) {
                countDownTime()
            }

        }
        viewModel.unRegisterResult.observe(this) {
            // The result is parsed as an integer, so a null, non-numeric or nonzero value all take
            // the failure branch. For example, "0" succeeds, but " 0" parses to null and fails.
            val isSuccess = it?.result?.toIntOrNull() == 0
            if (isSuccess) {
                val msg = getString(R.string.unRegister_prompt)
                toast(msg, "success")
                // Login info is cleared before the screen is left.
                clearLoginInfo()
                onBackPressed()
            } else {
                toast("注销失败！", "error")
            }


        }


    }

    override fun initViewModel(): UnRegisterViewModel {
        // The viewModels() delegate is scoped to this activity, and reading it returns that
        // activity-scoped instance.
        val unRegisterViewModel: UnRegisterViewModel by viewModels()
        return unRegisterViewModel
    }

    override fun showError(errorMsg: Any?) {
        // A null error object falls back to a generic interface-error message.
        toast(errorMsg?.toString() ?: "数据接口访问错误！", "error")
    }


}
