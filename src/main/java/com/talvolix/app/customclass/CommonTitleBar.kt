package com.talvolix.app.customclass

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.talvolix.app.R

/**
 * Title bar built in code: a back icon, a centred title with an optional second line, and a right
 * icon or text. From XML it reads android:title (title), android:text (right text) and
 * android:src (right icon); each right view is shown only when its attribute is set.
 */
class CommonTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    @JvmField
    val titlebar_left_iv: ImageView = ImageView(context)

    /** Text beside the back icon (the older news tab's live entry); hidden until shown. */
    @JvmField
    val titlebar_left_tv: TextView = TextView(context)

    @JvmField
    val titlebar_title_tv: TextView = TextView(context)

    /** Second line under the title; hidden while it has no text. */
    @JvmField
    val titlebar_below_tv: TextView = TextView(context)

    @JvmField
    val titlebar_right_iv: ImageView = ImageView(context)

    @JvmField
    val titlebar_right_tv: TextView = TextView(context)

    private val barHeight = dp(48f)

    init {
        setBackgroundColor(Color.WHITE)

        titlebar_left_iv.scaleType = ImageView.ScaleType.CENTER
        val up = context.obtainStyledAttributes(intArrayOf(R.attr.homeAsUpIndicator))
        titlebar_left_iv.setImageDrawable(up.getDrawable(0))
        up.recycle()
        addView(titlebar_left_iv, barParams(barHeight, RelativeLayout.ALIGN_PARENT_START))
        titlebar_left_tv.text = "直播"
        titlebar_left_tv.gravity = Gravity.CENTER_VERTICAL
        titlebar_left_tv.visibility = View.GONE
        addView(titlebar_left_tv, barParams(LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_START).apply { marginStart = barHeight })

        titlebar_title_tv.setTextColor(Color.parseColor("#333333"))
        titlebar_title_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        titlebar_title_tv.maxLines = 1
        titlebar_below_tv.setTextColor(Color.parseColor("#999999"))
        titlebar_below_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        titlebar_below_tv.visibility = View.GONE
        titlebar_below_tv.doAfterTextChanged {
            titlebar_below_tv.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        val center = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(titlebar_title_tv)
            addView(titlebar_below_tv)
        }
        addView(center, barParams(LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_HORIZONTAL))

        titlebar_right_tv.setTextColor(Color.parseColor("#333333"))
        titlebar_right_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        titlebar_right_tv.gravity = Gravity.CENTER_VERTICAL
        titlebar_right_tv.setPadding(dp(16f), 0, dp(16f), 0)
        addView(titlebar_right_tv, barParams(LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_END))

        titlebar_right_iv.scaleType = ImageView.ScaleType.CENTER
        titlebar_right_iv.setColorFilter(Color.parseColor("#333333"))
        addView(titlebar_right_iv, barParams(barHeight, RelativeLayout.ALIGN_PARENT_END))

        // obtainStyledAttributes needs the ids in ascending order: src < text < title.
        val a = context.obtainStyledAttributes(
            attrs, intArrayOf(android.R.attr.src, android.R.attr.text, android.R.attr.title)
        )
        titlebar_right_iv.setImageDrawable(a.getDrawable(0))
        titlebar_right_iv.visibility = if (a.hasValue(0)) View.VISIBLE else View.GONE
        titlebar_right_tv.text = a.getText(1)
        titlebar_right_tv.visibility = if (a.hasValue(1)) View.VISIBLE else View.GONE
        titlebar_title_tv.text = a.getText(2)
        a.recycle()
    }

    fun setLeftIvClickListener(listener: View.OnClickListener?) = titlebar_left_iv.setOnClickListener(listener)

    fun setLeftAreaOnClickListener(listener: View.OnClickListener?) {
        titlebar_left_iv.setOnClickListener(listener)
        titlebar_left_tv.setOnClickListener(listener)
    }

    fun setRightIvClickListener(listener: View.OnClickListener?) = titlebar_right_iv.setOnClickListener(listener)

    /**
     * Pads the bar by the status bar height, for screens drawn under a transparent status bar.
     * Calling it again does not add more padding.
     */
    fun setStatusBar(activity: Activity?) {
        val res = (activity ?: context).resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (id > 0) res.getDimensionPixelSize(id) else 0
        setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
    }

    fun setRightTvClickListener(listener: View.OnClickListener?) = titlebar_right_tv.setOnClickListener(listener)

    // Every child is barHeight tall and starts below the top padding that setStatusBar adds.
    private fun barParams(width: Int, rule: Int) = LayoutParams(width, barHeight).apply {
        addRule(rule)
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
