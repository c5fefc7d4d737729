/*
 * Runs the login screen: it shows the app icon clipped to a circle, checks the username and
 * password locally, and only then asks the view model to log in. The outcome arrives through the
 * view model's loginResult, which either toasts success and leaves the screen or shows a message
 * chosen by the returned code. Other buttons open registration or a two-choice dialog for
 * recovering a password.
 */
package com.talvolix.app.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.talvolix.app.R
import com.talvolix.app.activity.base.BaseActivity
import com.talvolix.app.databinding.ActivityLoginBinding
import com.talvolix.app.util.checkPwdValid
import com.talvolix.app.util.toast
import com.talvolix.app.vm.LoginViewModel

private const val TAG = "LoginActivity"

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {
    override fun initView() {
        val icon: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon)
        // Wrapping the decoded bitmap lets isCircular clip it to a circle without changing the
        // resource itself.
        val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, icon)
        circularBitmapDrawable.isCircular = true
        // The safe call skips all view wiring if the binding is null, so no click listeners get
        // set.
        dataBinding?.apply {
            ivIcon.setImageDrawable(circularBitmapDrawable)
            titlebar.setStatusBar(this@LoginActivity)
            titlebar.titlebar_left_iv.setOnClickListener {
                finish()
            }
            tvLogin.setOnClickListener {
                val userName = etUsername.text.toString()
                val password = etPassword.text.toString()
                // An empty username stops here, before the password is checked, and shows the
                // message in the shared error view.
                if (userName.isEmpty()) {
                    tvErrorMessage.text = "用户名不能为空"
                    tvErrorMessage.visibility = View.VISIBLE
                    return@setOnClickListener
                }
                // checkPwdValid returns a pair that is split here into its message and its
                // validity flag. On failure, a reset-password note is added and no request is
                // sent.
                val (message, isPwdValid) = checkPwdValid(password)
                if (!isPwdValid) {
                    tvErrorMessage.text = message + "\n需要重置密码"
                    tvErrorMessage.visibility = View.VISIBLE
                    return@setOnClickListener
                }
                // This is reached only when both local checks pass. The server's answer comes back
                // through loginResult, not as a return value.
                viewModel.postLogin(userName, password)
            }
            tvRegister.setOnClickListener {
                startActivity(Intent(this@LoginActivity, RegisterActivity::class.java))
            }
            tvRetrieve.setOnClickListener {
                val items = listOf("手机号注册用户", "论坛用户")
                val dialog = MaterialDialog(this@LoginActivity)
                dialog.listItemsSingleChoice(items = items) { _, index, _ ->
                    when (index) {
                        0 -> {
                            startActivity(Intent(this@LoginActivity, RetrieveActivity::class.java))
                        }
                        1 -> {
                            startActivity(
                                Intent(
                                    this@LoginActivity,
                                    RetrieveWebPwdActivity::class.java
                                )
                            )
                        }
                    }
                }
                dialog.show()
            }
        }
    }

    /**
     * Returns the layout resource id that BaseActivity uses for this screen.
     */
    override fun onCreate(): Int = R.layout.activity_login

    override fun initViewModel(): LoginViewModel {
        // The viewModels() delegate scopes the view model to this activity.
        val loginViewModel: LoginViewModel by viewModels()
        return loginViewModel
    }

    override fun initData() {
        // The observer is bound to this activity's lifecycle, so it only fires while the activity
        // is active.
        viewModel.loginResult.observe(this) {
            dataBinding?.apply {
                // Status 0 means success. Any other status is compared as the string codes "-1",
                // "-2" and "-3", and a code outside these shows no message.
                if (it.status == 0) {
                    toast("登录成功!", "success")
                    onBackPressed()
                } else {
                    if (it.result == "-1") {
                        tvErrorMessage.text = "用户名不存在，请重新输入"
                        tvErrorMessage.visibility = View.VISIBLE
                    } else if (it.result == "-2") {
                        tvErrorMessage.text = "密码错误，请重新输入"
                        tvErrorMessage.visibility = View.VISIBLE
                    } else if (it.result == "-3") {
                        tvErrorMessage.text = "需要重新设置密码"
                        tvErrorMessage.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun showError(error: Any?) {
        // A null error falls back to a default message.
        toast(error?.toString() ?: "数据接口访问错误！", "error")
    }
}
