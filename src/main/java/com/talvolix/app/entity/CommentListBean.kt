/*
 * Models a list of comments; every Comment field is a nullable string defaulting to empty, so
 * readers must handle both null and empty.
 */
package com.talvolix.app.entity

data class CommentListBean(
    val comment_list: List<Comment> = emptyList()
) {
    data class Comment(
        val id: String? = "",
        val author: String? = "",
        val authorid: String? = "",
        val message: String? = "",
        val dateline: String? = "",
        val time_past: String? = "",
        val support_counts: String? = "",
        val against_counts: String? = "",
        val avatar: String? = ""
    )
}
