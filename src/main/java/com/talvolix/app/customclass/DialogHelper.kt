/*
 * Builds MaterialDialog instances for two cases: a privacy-and-terms dialog that only its own
 * buttons can close, and a general prompt dialog with an optional cancel button.
 * createPrivacyDialog turns an HTML string resource into styled text and makes two fixed character
 * ranges clickable, each calling its callback. That text goes into a custom layout whose accept
 * and exit buttons call their callbacks and then dismiss. getCommonDialog takes title and message
 * as either a resource id or text and falls back to defaults.
 */
package com.talvolix.app.customclass

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.talvolix.app.R

object DialogHelper {

    fun createPrivacyDialog(
        context: Context,
        positiveCallBack: PositiveCallBack?,
        negativeCallBack: NegativeCallBack?,
        privacyCallBack: PrivacyCallBack?,
        termsCallBack: TermsCallBack?
    ): MaterialDialog {
        val builder = SpannableStringBuilder()
        //需要采用html展示文本样式
        val html = context.resources.getString(R.string.privacy_dialog_content)
        val htmlSpan = Html.fromHtml(html)
        builder.append(htmlSpan)
        val privacyClickSpan = object : ClickableSpan() {

            override fun onClick(widget: View) {
                privacyCallBack?.onClick()
            }

            // Link colour is kept, but the underline is removed.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }
        val termsClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                termsCallBack?.onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }

        }
        // The offsets 30–38 and 40–46 count characters of the text left after the HTML is parsed,
        // so they cover the link words only while the string resource keeps that exact wording; an
        // end past the builder's length makes setSpan throw IndexOutOfBoundsException.
        builder.setSpan(privacyClickSpan, 30, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(termsClickSpan, 40, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val dialog = MaterialDialog(context).apply {
            title(R.string.privacyTermsTitle)
            customView(R.layout.dialog_privacy, scrollable = true)
            // With both cancel flags off, back presses and outside touches leave the dialog open;
            // only pos or exit close it.
            cancelOnTouchOutside(false)
            cancelable(false)
            cornerRadius(res = R.dimen.common_5dp)
        }
        val view = dialog.getCustomView()
        val content = view.findViewById<TextView>(R.id.content)
        val pos = view.findViewById<Button>(R.id.btn_pos)
        val exit = view.findViewById<TextView>(R.id.exit)
        // LinkMovementMethod is what passes taps on the ClickableSpans to their onClick; without
        // it the links display but do nothing.
        content.movementMethod = LinkMovementMethod.getInstance()
        content.text = builder
        pos.setOnClickListener {
            positiveCallBack?.onClick()
            dialog.dismiss()
        }
        exit.setOnClickListener {
            negativeCallBack?.onClick()
            dialog.dismiss()
        }
        return dialog
    }

    interface PositiveCallBack {
        fun onClick()
    }

    interface NegativeCallBack {
        fun onClick()
    }

    interface PrivacyCallBack {
        fun onClick()
    }

    interface TermsCallBack {
        fun onClick()
    }

    /**
     * 通用的dialog flase:无取消按钮
     */
    fun getCommonDialog(
        context: Context,
        title: Any? = null,
        message: Any? = null,
        negativeShow: Boolean = true
    ): MaterialDialog {
        val dialog = MaterialDialog(context)
        // The title is chosen by its runtime type: an Int is used as a string resource id, a
        // String as literal text, and anything else, null included, falls back to
        // R.string.prompt_text.
        if (title is Int) {
            dialog.title(res = title)
        } else if (title is String) {
            dialog.title(text = title)
        } else {
            dialog.title(res = R.string.prompt_text)
        }
        if (message is Int) {
            dialog.message(res = message)
        } else if (message is CharSequence) {
            dialog.message(text = message)
        } else {
            dialog.message(text = "暂无提示信息")
        }
        dialog.cornerRadius(res = R.dimen.common_5dp)
        // No positive button is added here, so callers attach their own.
        if (negativeShow) {
            dialog.negativeButton()
        }
        return dialog
    }


}
