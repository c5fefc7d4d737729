/*
 * Runs the password-reset screen: button clicks call RetrieveViewModel, and its LiveData results
 * come back through observers set up in initData. A true authCodeResult starts a coroutine that
 * locks the code button for 59 seconds. A retrieveResult whose error is "0" shows a toast and
 * leaves the screen, first opening LoginActivity and logging out if the stored logintag flag is
 * true. Any other result writes a failure message into errorMsg.
 */
package com.talvolix.app.activity

import android.content.Intent
import android.graphics.BitmapFactory
import androidx.activity.viewModels
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.lifecycle.lifecycleScope
import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseActivity
import com.talvolix.app.databinding.ActivityRetrieveBinding
import com.talvolix.app.util.SPUtil
import com.talvolix.app.util.toast
import com.talvolix.app.util.visible
import com.talvolix.app.vm.RetrieveViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "RetrieveActivity"

class RetrieveActivity : BaseActivity<RetrieveViewModel, ActivityRetrieveBinding>() {

    /**
     * Returns the layout resource id instead of doing creation work itself.
     */
    override fun onCreate(): Int {
        return R.layout.activity_retrieve
    }

    override fun initView() {
        dataBinding?.let {
            // Hands the view model to the layout so its expressions can bind to view model fields.
            it.vm = viewModel

            ImmersionBar.setTitleBar(this, it.layoutTitle.root)
            it.layoutTitle.tvTitle.text = "找回密码"
            it.layoutTitle.ivLeft.visible()
            it.layoutTitle.ivLeft.setOnClickListener { onBackPressed() }

            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon)
            val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
            // Circular cropping turns the square app icon into a round avatar.
            roundedBitmapDrawable.isCircular = true
            it.ivIcon.setImageDrawable(roundedBitmapDrawable)

            // Clicks only trigger view model requests; the outcomes arrive through the observers
            // in initData.
            it.tvGetCode.setOnClickListener {
                viewModel.getAuthCodeToken()
            }

            it.rlRetrieve.setOnClickListener {
                viewModel.retrieve()
            }
        }
    }

    override fun initData() {
        viewModel.authCodeResult.observe(this) {
            // A false result is ignored, so the button stays enabled for another try.
            if (it) {
                countDownTime()
            }
        }
        viewModel.retrieveResult.observe(this) {
            // A null result goes to the else branch, and the message then shows "null".
            if (it?.error == "0") {
                toast("重设密码成功！", "success")
                // The flag defaults to false when it is absent, which skips the login redirect.
                if (SPUtil.get(this, "logintag", false) as Boolean) {
                    startActivity(Intent(this, LoginActivity::class.java))
                    viewModel.logout()
                }
                // Both success paths close this screen.
                onBackPressed()
            } else {
                viewModel.errorMsg.set("重设密码失败：${it?.error}")
            }
        }
    }

    override fun initViewModel(): RetrieveViewModel {
        return viewModels<RetrieveViewModel>().value
    }

    override fun showError(error: Any?) {
        toast(error?.toString() ?: "数据接口访问错误！", "error")
    }


    /**
     * 倒计时
     */
    fun countDownTime() = lifecycleScope.launch {
        // The coroutine runs in lifecycleScope, so the countdown stops if the activity is
        // destroyed.
        dataBinding?.let {
            val tvGetCode = it.tvGetCode

            // The button is disabled so no new code can be requested during the countdown.
            tvGetCode.isEnabled = false
            tvGetCode.background = tvGetCode.resources.getDrawable(R.drawable.btn_radius_bg_select_orange)

            // Shows 59, 58, … 1, each for one second, then restores the button after about 59
            // seconds.
            for (i in 59 downTo 1) {
                tvGetCode.text = "剩余 ${i} S"
                delay(1000)
            }

            tvGetCode.isEnabled = true
            tvGetCode.background = tvGetCode.resources.getDrawable(R.drawable.btn_radius_bg_orange)
            tvGetCode.text = tvGetCode.resources.getString(R.string.get_auth_code_text)
        }
    }
}
