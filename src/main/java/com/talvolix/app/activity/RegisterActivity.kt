/*
 * Drives the sign-up screen by binding the layout to RegisterViewModel and forwarding taps to it.
 * initView wires the title back arrow, the terms and privacy links, the login link, the get-code
 * button and the register button. initData observes two LiveData results: a true auth-code result
 * starts a countdown on the get-code button, and a true register result closes the screen. Errors
 * reach showError and appear as an error toast.
 */
@file:JvmName("RegisterActivityKt")

package com.talvolix.app.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseActivity
import com.talvolix.app.databinding.ActivityRegisterBinding
import com.talvolix.app.util.toast
import com.talvolix.app.util.visible
import com.talvolix.app.vm.RegisterViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "RegisterActivity"

class RegisterActivity : BaseActivity<RegisterViewModel, ActivityRegisterBinding>() {

    override fun initView() {
        dataBinding?.let {
            it.vm = viewModel
            ImmersionBar.setTitleBar(this, it.layoutTitle.root)
            it.layoutTitle.let { title ->
                title.tvTitle.text = getString(R.string.register_title)
                title.ivLeft.visible()
                title.ivLeft.setOnClickListener {
                    onBackPressed()
                }
            }

            // 协议跳转
            var lastTermsClick = 0L
            // Debounce: a tap within 1000 ms of the last accepted one is ignored, so a burst of
            // taps opens PrivacyActivity once. Each link keeps its own timestamp in this closure.
            it.tvTerms.setOnClickListener {
                if (System.currentTimeMillis() - lastTermsClick > 1000L) {
                    lastTermsClick = System.currentTimeMillis()
                    val intent = Intent(this, PrivacyActivity::class.java)
                    intent.putExtra(PrivacyActivity.FLAG_PRIVACY, PrivacyActivity.TO_TERMS)
                    startActivity(intent)
                }
            }
            // Same debounce as the terms link, with its own timestamp so the two links never block
            // each other.
            var lastPrivacyClick = 0L
            it.tvPrivacy.setOnClickListener {
                if (System.currentTimeMillis() - lastPrivacyClick > 1000L) {
                    lastPrivacyClick = System.currentTimeMillis()
                    val intent = Intent(this, PrivacyActivity::class.java)
                    intent.putExtra(PrivacyActivity.FLAG_PRIVACY, PrivacyActivity.TO_PRIVACY)
                    startActivity(intent)
                }
            }
            it.tvLogin.setOnClickListener {
                finish()
            }
            it.tvGetCode.setOnClickListener {
                viewModel.getAuthCodeToken()
            }
            // The parameter is ignored, so `it` is still the outer binding. If the agreement box
            // is unchecked, a toast is shown and register() is never called.
            it.tvRegister.setOnClickListener { _ ->
                val agree = it.cbAgree.isChecked
                if (!agree) {
                    toast("请先阅读并勾选确认条款政策！", type = "error")
                    return@setOnClickListener
                }
                viewModel.register()
            }
        }
    }


    override fun onCreate(): Int = R.layout.activity_register

    override fun initViewModel(): RegisterViewModel {
        // The viewModels() delegate scopes the instance to this activity, so it is kept across
        // configuration changes.
        val registerViewModel: RegisterViewModel by viewModels()
        return registerViewModel
    }

    override fun initData() {
        // Only a true result starts the countdown; false is ignored.
        viewModel.authCodeResult.observe(this) {
            if (it) {
                countDownTime()
            }
        }
        viewModel.registerResult.observe(this) {
            if (it) {
                finish()
            }
        }
    }

    /**
     * Launched in lifecycleScope, so the countdown is cancelled when the activity is destroyed.
     * The button stays disabled meanwhile, so the countdown cannot be started twice. Its text runs
     * from "剩余 59 S" down to "剩余 1 S", one step per second (about 59 s), then the background and
     * label are restored.
     */
    fun countDownTime() = lifecycleScope.launch {
        dataBinding?.let { binding ->
            binding.tvGetCode.let { button ->
                button.isEnabled = false
                button.background = button.resources.getDrawable(R.drawable.btn_radius_bg_select_orange)
                for (i in 59 downTo 1) {
                    button.text = "剩余 $i S"
                    delay(1000L)
                }
                button.isEnabled = true
                button.background = button.resources.getDrawable(R.drawable.btn_radius_bg_orange)
                button.text = button.resources.getString(R.string.get_auth_code_text)
            }
        }
    }

    override fun showError(error: Any?) {
        // A null error falls back to the fixed message.
        val message = error?.toString() ?: "数据接口访问错误！"
        toast(message, type = "error")
    }
}
