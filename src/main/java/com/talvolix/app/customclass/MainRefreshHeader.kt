/*
 * Serves as a SmartRefreshLayout pull-to-refresh header that shows a Lottie animation. The header
 * inflates its loading layout into itself when constructed and moves along with the content while
 * pulled. It plays the animation when the layout starts refreshing and cancels it on finish. Every
 * other callback does nothing.
 */
package com.talvolix.app.customclass

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.talvolix.app.R
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

class MainRefreshHeader(
    context: Context?
) : LinearLayout(context), RefreshHeader {

    /**
     * Inflated into this header when the header is made, so the first pull already shows it.
     */
    private val loadingView: LottieAnimationView? by lazy {
        // A null context makes this cast throw, so the header needs a non-null context even though
        // the parameter is nullable.
        val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Because this header is passed as the root, the layout is attached to it and the returned
        // view is the header itself, so findViewById searches the header's new children.
        val view = layoutInflater.inflate(R.layout.layout_lottie_loading, this)
        view.findViewById<LottieAnimationView>(R.id.loading_lottie)
    }

    init {
        loadingView
    }

    override fun getView(): View = this

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun setPrimaryColors(vararg colors: Int) = Unit

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) = Unit

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) = Unit

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) = Unit

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        loadingView?.playAnimation()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        loadingView?.cancelAnimation()
        // The returned 300 is the delay in milliseconds that the refresh layout waits before it
        // collapses the header.
        return 300
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) = Unit

    override fun onHorizontalDrag(offset: Float, leftDragHeight: Int, rightDragHeight: Int) = Unit

    override fun isSupportHorizontalDrag(): Boolean = false

}
