/*
 * Treats a FrameLayout's own children as content and swaps them with loading, empty and error
 * overlays that are inflated on first use. Every child added from outside is recorded as content.
 * The overlays tag themselves before they are attached, so addView can tell them apart. The show
 * methods all go through switchState, which records the new state, hides every overlay, then shows
 * or hides the content and fills the chosen overlay from a StateViewConfig. When no config is
 * passed it falls back to the shared global config or a default one. Offline reuses the error
 * overlay with its own texts and icon, while loading is only an overlay toggled over the content.
 */
package com.jalmeto.widget.gstateview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringDef
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/**
 * These are both state values and view tags; a child carrying one of the overlay tags is not
 * tracked as content.
 */
internal const val CONTENT = "type_content"
internal const val EMPTY = "type_empty"
internal const val ERROR = "type_error"
internal const val LOADING = "type_loading"
internal const val OFFLINE = "type_offline"

class GStateView : FrameLayout {

    /**
     * This is read once, on the first switch made without an explicit config, so globalConfig must
     * be set before that to affect this view.
     */
    private val defaultConfig by lazy { globalConfig ?: StateViewConfig(context) }
    /**
     * Holds every child added other than the tagged overlays; setContentVisibility shows or hides
     * them as a group.
     */
    private val contentViews = arrayListOf<View>()

    /** 当前状态 */
    @ViewState
    var currentState = CONTENT
        /**
         * This changes only through switchState, and because it starts at CONTENT, a first
         * showContent call returns early.
         */
        private set

    private val inflater: LayoutInflater by lazy {
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * Each overlay is inflated, tagged and attached full size on first access; the tag is set
     * before addView so the override does not count the overlay as content.
     */
    private val loadingStateView: View by lazy {
        val view = inflater.inflate(R.layout.gs_layout_loading, null)
        view.findViewById<FrameLayout>(R.id.layout_loading).apply {
            tag = LOADING
            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            lp.gravity = Gravity.CENTER
            this@GStateView.addView(this, lp)
        }
    }

    private val emptyStateView: View by lazy {
        val view = inflater.inflate(R.layout.gs_layout_empty, null)
        view.findViewById<LinearLayout>(R.id.layout_empty).apply {
            tag = EMPTY
            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            lp.gravity = Gravity.CENTER
            this@GStateView.addView(this, lp)
        }
    }

    private val errorStateView: View by lazy {
        val view = inflater.inflate(R.layout.gs_layout_error, null)
        view.findViewById<LinearLayout>(R.id.layout_error).apply {
            tag = ERROR
            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            lp.gravity = Gravity.CENTER
            this@GStateView.addView(this, lp)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.GStateView)
        a.recycle()
    }

    constructor(context: Context) : this(context, null)

    /** 成功页 */
    fun showContent() {
        switchState(CONTENT)
    }

    /** 空白页 */
    fun showEmpty() {
        switchState(EMPTY)
    }

    fun showEmpty(config: StateViewConfig) {
        switchState(EMPTY, config = config)
    }

    /** 错误页 */
    fun showError(onClick: (() -> Any)? = null) {
        switchState(ERROR, onClick)
    }

    fun showError(onClick: (() -> Any)? = null, config: StateViewConfig) {
        switchState(ERROR, onClick, config)
    }

    /** 无网页 */
    fun showOffline(onClick: (() -> Any)? = null) {
        switchState(OFFLINE, onClick)
    }

    fun showOffline(onClick: (() -> Any)? = null, config: StateViewConfig) {
        switchState(OFFLINE, onClick, config)
    }

    /** 加载页 */
    fun showLoading(isShow: Boolean? = true) {
        // Loading is toggled only while content shows: true forces VISIBLE, false forces GONE, and
        // null flips it, so null on a GONE overlay gives VISIBLE and on a VISIBLE one gives GONE;
        // in any other state the call does nothing.
        when (currentState) {
            CONTENT -> {
                loadingStateView.visibility = if (isShow == false) View.GONE else {
                    if (isShow == true || loadingStateView.visibility == View.GONE) View.VISIBLE else View.GONE
                }
            }
            else -> {
            }
        }
    }

    private fun switchState(@ViewState state: String, onClick: (() -> Any)? = null, config: StateViewConfig = defaultConfig) {
        // Repeating the current state returns at once, so a new onClick or config passed for that
        // same state is not applied.
        if (state == currentState) return
        currentState = state
        // Touching all three lazy overlays here inflates and attaches them, which the findViewById
        // lookups below rely on.
        hideAllState()
        when (state) {
            CONTENT -> {
                setContentVisibility(true, config)
            }
            EMPTY -> {
                setContentVisibility(false, config)
                emptyStateView.run {
                    startAnimation(config.inAnimation)
                    visibility = View.VISIBLE
                }
                findViewById<AppCompatImageView>(R.id.iv_empty_icon).setImageResource(config.emptyRes)
                findViewById<TextView>(R.id.tv_empty_title).text = context.getString(config.emptyText)
            }
            ERROR -> {
                setContentVisibility(false, config)
                findViewById<AppCompatImageView>(R.id.iv_error_icon).setImageResource(config.errorRes)
                findViewById<AppCompatTextView>(R.id.tv_error_title).text = context.getString(config.errorText)
                findViewById<AppCompatTextView>(R.id.tv_error_retry).text = context.getString(config.errorBtnText)
                // With a null onClick, a listener set by an earlier call stays on the retry text.
                onClick?.apply {
                    findViewById<AppCompatTextView>(R.id.tv_error_retry).setOnClickListener { onClick() }
                }
                errorStateView.apply {
                    startAnimation(config.inAnimation)
                    visibility = View.VISIBLE
                }
            }
            // Offline writes into the same ids as the error overlay, so it overwrites whatever the
            // error state last set there.
            OFFLINE -> {
                setContentVisibility(false, config)
                findViewById<AppCompatImageView>(R.id.iv_error_icon).setImageResource(config.offlineRes)
                findViewById<AppCompatTextView>(R.id.tv_error_title).text = context.getString(config.offlineText)
                findViewById<AppCompatTextView>(R.id.tv_error_retry).text = context.getString(config.offlineBtnText)
                onClick?.apply {
                    findViewById<AppCompatTextView>(R.id.tv_error_retry).setOnClickListener { onClick() }
                }
                errorStateView.apply {
                    startAnimation(config.inAnimation)
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * This also hides loading, so any switch between states clears the loading overlay.
     */
    private fun hideAllState() {
        loadingStateView.run { visibility = View.GONE }
        emptyStateView.run { visibility = View.GONE }
        errorStateView.run { visibility = View.GONE }
    }

    private fun setContentVisibility(visible: Boolean, config: StateViewConfig) {
        contentViews.onEach {
            if (visible) {
                if (it.visibility == View.VISIBLE)
                    return
                it.startAnimation(config.inAnimation)
            }
            it.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * ViewGroup's other addView overloads, including those used during XML inflation, end up here;
     * any child without an overlay tag, a null tag included, joins contentViews.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        val tag = child?.tag
        if (tag == null || tag != EMPTY && tag != LOADING && tag != ERROR && tag != OFFLINE) {
            contentViews.add(child!!)
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(CONTENT, EMPTY, ERROR, LOADING, OFFLINE)
    annotation class ViewState

    companion object {
        /**
         * A fallback shared by every instance when no config is passed; each view reads it once
         * through defaultConfig.
         */
        var globalConfig: StateViewConfig? = null
    }
}
