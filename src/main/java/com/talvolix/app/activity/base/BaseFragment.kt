/*
 * Adds a view model to the no-model fragment base: the view model is created right after the
 * binding is inflated, then its dialog and error LiveData are observed, so a subclass only
 * supplies initViewModel and showError.
 */
package com.talvolix.app.activity.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseNoModelFragment<DB>() {

    lateinit var viewModel: VM
        protected set

    protected abstract fun initViewModel(): VM

    override fun initDataBinding(inflater: LayoutInflater, layoutId: Int, container: ViewGroup?): DB {
        val dataBinding = super.initDataBinding(inflater, layoutId, container)
        // The view model must exist before initObserve reads its LiveData, so this order is
        // required.
        viewModel = initViewModel()
        initObserve()
        return dataBinding
    }

    /**
     * 显示错误
     */
    protected abstract fun showError(err: Any?)

    private fun initObserve() {
        viewModel.dialog.observe(this) {
            if (it == null) return@observe
            if (it.isShow) {
                showDialog(it.msg)
            } else {
                dismissDialog()
            }
        }
        viewModel.getError(this) {
            showError(it)
        }
    }

}
