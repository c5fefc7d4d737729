package com.talvolix.app.entity

/** A thread detail (thread/detail.php) whose extra data is of type T. */
data class ThreadDetail<T>(
    val tid: String? = null, val subject: String? = null, val data: T? = null,
    val is_favorited: Int = 0, val thumb_pic: String? = null, val share_url: String? = null, val html: String? = null,
    val support_counts: Int = 0, val against_counts: Int = 0, val comment_list: List<CommentListObject> = emptyList()
)
