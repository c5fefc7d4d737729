/*
 * Immutable value holders for a detail record, with picture, data and video types nested inside
 * it. Every property has a default, so each class can be built with no arguments and gets
 * data-class equality and copy.
 */
package com.talvolix.app.entity

/**
 * Counters are strings defaulting to "0". is_favorited is the only non-nullable property, an Int
 * defaulting to 0.
 */
data class NewsDetailBean(
    val pid : String? = "",
    val subject : String? = "",
    val desc : String? = "",
    val type : String? = "",
    val dateline : String? = "",
    val author : String? = "",
    val article_author : String? = "",
    val article_source : String? = "",
    val comment_counts : String? = "0",
    val support_counts : String? = "0",
    val against_counts : String? = "0",
    val share_counts : String? = "0",
    val shares_weibo : String? = "0",
    val shares_weixin : String? = "0",
    val share_url : String? = "",
    val hits : String? = "0",
    val pic : Pic? = Pic(),
    val is_closed : String? = "",
    val is_favorited : Int = 0,
    val comment_list : List<Any>? = listOf(),
    val has_video : Boolean? = false,
    val data : Data? = Data(),
    val html : String? = ""
) {
    data class Pic(
        val stype : String? = "",
        val files : List<String>? = listOf()
    )

    /**
     * A default Data holds an empty Video rather than null.
     */
    data class Data(
        val video : Video? = Video()
    ) {
        data class Video(
            val title : String? = "",
            val link : String? = "",
            val poster : String? = "",
            val intro : String? = ""
        )
    }
}
