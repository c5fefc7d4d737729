/*
 * Models a thread list page. Each entry carries ids, subject, typed extra data, timing, weight,
 * and up to three picture URLs spread over thumb_pic and thumb_extra.
 */
package com.talvolix.app.entity

/** A thread list page. */
data class ThreadList(val thread_list: List<ThreadListObject<Any>>? = null) {
    data class ThreadListObject<T>(
        val pid: String? = null, val tid: String? = null, val subject: String? = null, val data: T? = null,
        val type: String? = null, val list_type: Int = 0, val dateline: String? = null, val time_past: String? = null,
        val weight: String? = null, val thumb_pic: ThumbPic? = null, val thumb_extra: ThumbExtra? = null
    ) {
        /**
         * Shape for data when an entry holds a live item; thread_list itself types data as Any.
         */
        data class DataBean(val live: Live? = null) {
            data class Live(val title: String? = null, val intro: String? = null, val link: String? = null)
        }
    }

    data class ThumbPic(val url: String? = null)

    data class ThumbExtra(val pic2: String? = null, val pic3: String? = null)
}
