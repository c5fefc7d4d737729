/*
 * Builds a focusable, full-width popup around a comment input binding and wires its behaviour. The
 * send button passes the current text to sendClick. A text watcher enables the button and sets its
 * background colour depending on whether the text is empty. Dismissing the popup tells
 * dismissClick whether any text remains. The caller must still show the returned window.
 */
package com.talvolix.app.util.comment

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.talvolix.app.R
import com.talvolix.app.databinding.CommentPopwinBinding

/**
 * 初始化评论框
 */
inline fun initCommentView(
    popCommentBinding: CommentPopwinBinding,
    crossinline sendClick: (String) -> Unit,
    crossinline dismissClick: (hasContent: Boolean) -> Unit
): PopupWindow {
    val pop = PopupWindow(
        popCommentBinding.root,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    )

    pop.contentView = popCommentBinding.root
    pop.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
    // Together with INPUT_METHOD_NEEDED, this lets the soft keyboard open and resize the window so
    // the input stays above it.
    pop.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    popCommentBinding.send.setOnClickListener {
        sendClick(popCommentBinding.content.text.toString())
    }
    popCommentBinding.content.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                popCommentBinding.send.isClickable = s.length > 0
                //Btn背景
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The cast requires the send button's background to be a GradientDrawable, and
                    // Context.getColorStateList needs API 23, which is why the version check is
                    // here.
                    val sd = popCommentBinding.send.background as GradientDrawable
                    if (s.isEmpty()) {
                        sd.color = popCommentBinding.root.context.getColorStateList(R.color.colorPrimaryDisable)
                    } else {
                        sd.color = popCommentBinding.root.context.getColorStateList(R.color.colorPrimary)

                    }
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    })
    pop.setOnDismissListener {
        dismissClick(popCommentBinding.content.text.toString().isNotEmpty())
    }
    return pop
}
