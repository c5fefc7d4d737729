/*
 * Base fragment that inflates its view through data binding from the layout id given by the
 * abstract onCreate(), then runs initView and initData once the host activity is created. The
 * binding is held only between onCreateView and onDestroyView, and subclasses can show or close a
 * lazily created LoadingDialog.
 */
package com.talvolix.app.activity.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class BaseNoModelFragment<DB : ViewDataBinding> : Fragment() {

    var mContext: Context? = null
        protected set
    protected var mActivity: FragmentActivity? = null

    private var _binding: DB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    val dataBinding get() = _binding!!

    private var loadingDialog: LoadingDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initDataBinding is open so BaseFragment can also set up its view model at this point.
        _binding = initDataBinding(inflater, onCreate(), container)
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mActivity = activity
        initView()
        initData()
    }

    @LayoutRes
    protected abstract fun onCreate(): Int

    protected open fun initDataBinding(
        inflater: LayoutInflater,
        layoutId: Int,
        container: ViewGroup?
    ): DB {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return DataBindingUtil.inflate(inflater, layoutId, container, false)
    }

    protected abstract fun initView()

    protected abstract fun initData()

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to release the old views,
        // and a loading dialog still showing is closed with them.
        _binding = null
        dismissDialog()
    }

    protected fun showDialog(msg: String?) {
        // A null or empty message shows nothing, and an existing dialog is reused across calls.
        if (msg.isNullOrEmpty()) return
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireContext())
        }
        loadingDialog?.setMsg(msg)
        loadingDialog?.show()
    }

    protected fun dismissDialog() {
        loadingDialog?.dismiss()
        // Dropped after dismissing, so the next showDialog builds a new dialog with the current
        // context.
        loadingDialog = null
    }

}
