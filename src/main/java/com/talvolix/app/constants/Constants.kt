package com.talvolix.app.constants

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.talvolix.app.R

/**
 * Glide options shared by the screens.
 */
object Constants {

    /** List and title pictures: cropped to fill, with the loading picture as placeholder. */
    @JvmField
    val glideOptions: RequestOptions = RequestOptions()
        .transform(CenterCrop())
        .placeholder(R.drawable.loading_pic)
        .error(R.drawable.loading_pic)

    /** The splash picture: cropped to fill the screen, no placeholder over the splash layout. */
    @JvmField
    val glideSplashOptions: RequestOptions = RequestOptions().transform(CenterCrop())

    /** Pictures shown whole (the share card). */
    @JvmField
    val glideFitOptions: RequestOptions = RequestOptions()
        .transform(FitCenter())
        .placeholder(R.drawable.loading_pic)
        .error(R.drawable.loading_pic)

    /** Gson of the older Java screens (re-reads list item data as beans). */
    @JvmField
    val myGson: com.google.gson.Gson = com.google.gson.Gson()

    /** What the older screens share: set by the last article loaded. */
    @JvmField
    var url: String = ""

    @JvmField
    var title: String = ""

    @JvmField
    var text: String = ""

    @JvmField
    var imageurl: String = ""

    /** Extra headers the older web screens send with each page; none are needed by the server. */
    @JvmField
    val webViewHeader: MutableMap<String, String> = HashMap()

    /** User agent of the older article screen's web view. */
    @JvmField
    val userAgent: String = "Mozilla/5.0 (Linux; Android) AppleWebKit/537.36 (KHTML, like Gecko) Mobile Safari/537.36 CZNews"
}
