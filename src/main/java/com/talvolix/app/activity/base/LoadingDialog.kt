/*
 * A loading dialog in the LoadingDialog style that ignores touches outside it, shows the
 * dialog_loading binding as its content, and lets setMsg replace its message text.
 */
package com.talvolix.app.activity.base

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.talvolix.app.R
import com.talvolix.app.databinding.DialogLoadingBinding
import com.talvolix.app.util.toPx

class LoadingDialog(context: Context) : Dialog(context, R.style.LoadingDialog) {

    private val binding: DialogLoadingBinding

    init {
        setCanceledOnTouchOutside(false)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_loading, null, false)
        setContentView(binding.root)

        window?.attributes?.let {
            // The window is sized to 150 by 110 units converted through toPx and centered, and the
            // attributes are assigned back so the change takes effect.
            it.width = 150f.toPx.toInt()
            it.height = 110f.toPx.toInt()
            it.gravity = Gravity.CENTER
            window?.attributes = it
        }
    }

    fun setMsg(msg: String?) {
        if (msg.isNullOrEmpty()) return
        binding.tvMsg.text = msg
    }

}
