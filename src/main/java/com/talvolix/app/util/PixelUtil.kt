/*
 * Reads the display metrics again on every call through the application context, so results follow
 * the current density.
 */
package com.talvolix.app.util

import android.util.TypedValue
import com.talvolix.app.CZNewsApp

/**
 * Converts between dp/sp and pixels with the app's display metrics.
 */
object PixelUtil {

    private val metrics get() = CZNewsApp.appContext.resources.displayMetrics

    @JvmStatic
    fun dp2px(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics).toInt()

    @JvmStatic
    fun sp2px(sp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics).toInt()

    /**
     * Adding 0.5 rounds to nearest, where dp2px truncates: 46 px at density 3 gives 15.
     */
    @JvmStatic
    fun px2dp(px: Float): Int = (px / metrics.density + 0.5f).toInt()
}
