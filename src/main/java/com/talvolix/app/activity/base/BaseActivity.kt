package com.talvolix.app.activity.base

import androidx.databinding.ViewDataBinding
import com.talvolix.app.util.toast

/**
 * Activity with a ViewModel: the twin of BaseFragment. The ViewModel is set right after the
 * binding, before initView, and its dialog and error events are observed.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseNoModelActivity<DB>() {

    lateinit var viewModel: VM
        protected set

    private var mainActivity = false
    private var lastBackPress = 0L
    private var loadingDialog: LoadingDialog? = null

    protected abstract fun initViewModel(): VM

    /**
     * 显示错误
     */
    protected abstract fun showError(errorMsg: Any?)

    override fun initDataBinding(layoutId: Int): DB {
        val dataBinding = super.initDataBinding(layoutId)
        viewModel = initViewModel()
        initObserve()
        return dataBinding
    }

    /** The main screen asks for a second back press within 2 s before it closes. */
    fun setMainActivity(isMain: Boolean) {
        mainActivity = isMain
    }

    override fun onBackPressed() {
        val now = System.currentTimeMillis()
        if (mainActivity && now - lastBackPress > 2000L) {
            lastBackPress = now
            toast("再按一次退出")
            return
        }
        super.onBackPressed()
    }

    private fun initObserve() {
        viewModel.dialog.observe(this) {
            if (it == null) return@observe
            if (it.isShow) {
                if (it.msg.isNullOrEmpty()) return@observe
                val dialog = loadingDialog ?: LoadingDialog(this).also { d -> loadingDialog = d }
                dialog.setMsg(it.msg)
                dialog.show()
            } else {
                loadingDialog?.dismiss()
                loadingDialog = null
            }
        }
        viewModel.getError(this) {
            showError(it)
        }
    }
}
