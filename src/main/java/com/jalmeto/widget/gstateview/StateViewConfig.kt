/*
 * Holds the animations and the string and drawable resource ids that GStateView reads when it
 * fills its overlays; an instance can be passed per call or stored as the global default.
 */
package com.jalmeto.widget.gstateview

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils

/**
 * Each animation argument may be an anim resource id, loaded through AnimationUtils, or a ready
 * Animation; any other type throws during construction.
 */
class StateViewConfig(context: Context, inAnim: Any = android.R.anim.fade_in, outAnim: Any = android.R.anim.fade_out) {

    constructor(context: Context) : this(context, android.R.anim.fade_in, android.R.anim.fade_out)

    var animationEnabled = true

    /**
     * GStateView starts this animation on the overlay or content view it is showing.
     */
    var inAnimation: Animation = when (inAnim) {
        is Int -> AnimationUtils.loadAnimation(context, inAnim)
        is Animation -> inAnim
        else -> {
            throw Exception("inAnim only can Int or Animation")
        }
    }

    var outAnimation: Animation = when (outAnim) {
        is Int -> AnimationUtils.loadAnimation(context, outAnim)
        is Animation -> outAnim
        else -> {
            throw Exception("outAnim only can Int or Animation")
        }
    }


    // empty config
    var emptyText = R.string.gs_text_empty
    /**
     * This is the drawable id for the empty icon; the text fields are string ids resolved with
     * getString each time the state is shown.
     */
    var emptyRes = R.drawable.gs_vec_empty

    // error config
    var errorText = R.string.gs_text_error
    var errorRes = R.drawable.gs_vec_error
    var errorBtnText = R.string.gs_btn_text_retry

    // offline config
    var offlineText = R.string.gs_text_offline
    var offlineRes = R.drawable.gs_vec_offline
    /**
     * Offline and error use the same retry label by default because both fill the same button.
     */
    var offlineBtnText = R.string.gs_btn_text_retry
}
