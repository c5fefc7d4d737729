/*
 * Collects free-text feedback with a live character count against a limit of 300. As text changes,
 * the counter shows the length and turns red once it passes 300, going back to the saved default
 * color at 300 or below. The send button first runs checkSend, which rejects empty or over-long
 * text with an error toast. Only when the check passes does send run; it shows a thank-you toast
 * and closes the screen after a short delay. The 300 limit appears separately in the watcher and
 * in checkSend, so both must change together.
 */
package com.talvolix.app.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.talvolix.app.R
import com.talvolix.app.databinding.ActivityFeedBackBinding
import com.talvolix.app.util.toast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedBackActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFeedBackBinding
    /**
     * The color is read in onCreate, before any text change, and kept from then on as the color
     * for counts within the limit.
     */
    var defaultTextColor = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedBackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        defaultTextColor = binding.tvCount.currentTextColor

        with(binding) {
            with(titlebar) {
                titlebar.setStatusBar(this@FeedBackActivity)
                titlebar_left_iv.setOnClickListener {
                    finish()
                }

                // send runs only when checkSend reports no error; any error has already been shown
                // as a toast.
                titlebar_right_tv.setOnClickListener {
                    if (checkSend()) {
                        send()
                    }
                }
            }

            etText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // For example, 305 characters show 305 against 300 in red, while exactly 300 keeps
                // the default color.
                override fun afterTextChanged(s: Editable?) {
                    if (s == null) {
                        return
                    }

                    tvCount.text = getString(R.string.feedback_count, s.length, 300)
                    if (s.length <= 300) {
                        tvCount.setTextColor(defaultTextColor)
                    } else {
                        tvCount.setTextColor(resources.getColor(R.color.red_hint))
                    }
                }

            })
        }

    }

    private fun send() {
        // The thanks show first; the screen closes about 500 ms later, without holding this
        // thread.
        lifecycleScope.launch {
            toast("感谢您的反馈，我们会尽快查看！", "success")
            delay(500)
            finish()
        }
    }

    private fun checkSend(): Boolean {
        // Empty text is checked first, so an empty field never reaches the length check; an empty
        // string stands for valid input.
        val errorMsg = when {
            binding.etText.length() == 0 -> {
                "请输入反馈意见！"
            }

            binding.etText.length() > 300 -> {
                "超出最大字数！"
            }

            else -> {
                ""
            }
        }

        if (errorMsg.isNotEmpty()) {
            toast(errorMsg, "error")
        }

        // True only when neither check produced a message.
        return errorMsg.isEmpty()
    }
}
