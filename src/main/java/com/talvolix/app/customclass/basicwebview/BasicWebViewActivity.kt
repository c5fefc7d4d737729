/*
 * Reads the url and title extras and shows that page in a BasicWebViewFragment placed in
 * R.id.content, with a visible title bar and a back button that always shows. Titles containing
 * "专题" also get link handling that opens NewsDetailActivity.
 */
package com.talvolix.app.customclass.basicwebview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talvolix.app.R
import com.talvolix.app.activity.NewsDetailActivity
import com.talvolix.app.util.newsDetailRegex
import com.tencent.smtt.sdk.WebView

/**
 * 基础Web Activity
 * 可传一个url，然后默认使用了BasicWebViewFragment，显示了标题，不显示右侧控件
 *
 * 传入参数为title 与 url
 */
class BasicWebViewActivity : AppCompatActivity() {
    companion object {
        const val URL = "url"
        const val TITLE = "title"
    }

    var url : String? = null
    var title : String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic_web_view)

        url = intent.getStringExtra(URL)
        title = intent.getStringExtra(TITLE)
        // A missing url extra becomes an empty string for the fragment, and a missing title shows
        // "详情".
        val basicWebViewFragment = BasicWebViewFragment.newInstance(url ?: "")
            .setTitleBarInfo(BasicWebViewFragment.TitleBarInfo(
                visible = true,
                title = title ?: "详情",
                alwaysBackVisible = true
            ))
        // 如果是专题，可能会有跳转
        if(title?.contains("专题") == true) {
            // Only these titles get a Callback, which sets the title bar again and intercepts
            // links the page navigates to.
            basicWebViewFragment.setTitleBarInfo(
                BasicWebViewFragment.TitleBarInfo(
                visible = true,
                title = title ?: "专题详情",
                alwaysBackVisible = true
            )
            ).setCallBack(object : BasicWebViewFragment.Callback {
                override fun customOverrideUrlLoading(
                    webView: WebView?,
                    url: String?,
                    context: Context?
                ): Boolean {
                    if(url != null && url.contains(newsDetailRegex)) {
                        // pid is the text after the last "=", so a link ending "?pid=42" gives
                        // "42"; a link with no "=" gives the whole link, because lastIndexOf
                        // returns -1.
                        val pid = url.substring(url.lastIndexOf("=")+1)
                        startActivity(Intent(context,NewsDetailActivity::class.java).apply {
                            putExtra("pid",pid)
                        })
                        // Returning true stops the WebView from loading the link itself, and false
                        // lets it load normally.
                        return true
                    }
                    return false
                }
            })
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.content,
                basicWebViewFragment
            )
            .commitAllowingStateLoss()
    }
}
