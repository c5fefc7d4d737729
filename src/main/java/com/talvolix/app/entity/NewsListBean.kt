/*
 * Immutable holders for a list of news threads, each nesting picture files and a link or live
 * block; every field has a default, so construction with missing values never fails.
 */
package com.talvolix.app.entity

data class NewsListBean(
    val thread_list: List<Thread> = listOf()
) {
    /**
     * Counters are strings defaulting to "0", so numeric parsing is left to callers; nested parts
     * default to empty instances yet stay nullable, so readers must handle both.
     */
    data class Thread(
        val pid: String?="",
        val subject: String?="",
        val desc: String?="",
        val type: String?="",
        val dateline: String?="",
        val time_past: String?="",
        val comment_counts: String?="0",
        val support_counts: String?="0",
        val against_counts: String?="0",
        val shares_weibo: String?="0",
        val shares_weixin: String?="0",
        val hits: String?="0",
        val weight: String?="",
        val pic: Pic? = Pic(),
        val data: Data? = Data()
    ) {
        data class Pic(
            val stype: String?="",
            val files: List<String>? = listOf()
        )

        data class Data(
            val live: Live? = Live(),
            val link: String?=""
        ) {
            data class Live(
                val title: String?="",
                val link: String?="",
                val intro: String?=""
            )
        }
    }
}
