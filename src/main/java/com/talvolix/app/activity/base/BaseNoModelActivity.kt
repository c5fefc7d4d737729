/*
 * Base activity that sets its content through data binding from the layout id returned by the
 * abstract onCreate(), applies the immersion bar navigation color, then calls initView and
 * initData in that order. Rx disposables added during its life are collected and disposed in
 * onDestroy along with unbinding. Resources are served with the font scale forced to 1, so text
 * ignores the system font size setting.
 */
package com.talvolix.app.activity.base

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.talvolix.app.R
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseNoModelActivity<DB : ViewDataBinding> : AppCompatActivity() {

    protected var context: Context? = null
    protected var dataBinding: DB? = null

    private var compositeDisposable: CompositeDisposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        // The no-argument onCreate supplies the layout id, and the binding is created before
        // initView so subclasses can use dataBinding there.
        dataBinding = initDataBinding(onCreate())
        ImmersionBar.with(this)
            .navigationBarColor(R.color.colorPrimary)
            .init()
        initView()
        initData()
    }

    @LayoutRes
    protected abstract fun onCreate(): Int

    protected open fun initDataBinding(layoutId: Int): DB {
        return DataBindingUtil.setContentView(this, layoutId)
    }

    protected abstract fun initView()

    protected abstract fun initData()

    protected fun addDisposable(disposable: Disposable?) {
        // The container is created lazily and again after disposal, so a call after onDestroy
        // starts a fresh set instead of adding to a disposed one, which would dispose the new item
        // at once.
        if (compositeDisposable == null || compositeDisposable!!.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
        if (disposable != null) {
            compositeDisposable!!.add(disposable)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dataBinding?.unbind()
        compositeDisposable?.run {
            dispose()
            compositeDisposable = null
        }
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        val displayMetrics = resources.displayMetrics
        //非默认值
        if (resources != null && configuration.fontScale != 1f) {
            configuration.fontScale = 1f //设置默认
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                val configContext = createConfigurationContext(configuration)
                val newResources = configContext.resources
                displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale
                return newResources
            } else {
                resources.updateConfiguration(configuration, displayMetrics)
            }
        }
        return resources
    }

}
