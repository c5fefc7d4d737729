/*
 * Holds a push message's title, article id, description, image, type and link, all nullable
 * strings defaulting to empty.
 */
package com.talvolix.app.entity

data class PushBean(
        val title: String?="",
        val article_id: String?="",
        val desc: String?="",
        val img_url: String?="",
        val type_id: String?="",
        val url: String?=""
)
