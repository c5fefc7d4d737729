package com.talvolix.app.entity

/** A thread list page. */
data class ThreadList(val thread_list: List<ThreadListObject>? = null) {
    data class ThreadListObject(val pid: String? = null, val subject: String? = null, val data: DataBean? = null) {
        data class DataBean(val live: Live? = null) {
            data class Live(val title: String? = null, val intro: String? = null, val link: String? = null)
        }
    }
}
