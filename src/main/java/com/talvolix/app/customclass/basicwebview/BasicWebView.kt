package com.talvolix.app.customclass.basicwebview

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

/**
 * The X5 web view of the app's web screens. JavaScript and DOM storage are on, since the pages
 * and the image-click script that NewsDetailActivity injects need them.
 */
class BasicWebView : WebView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
