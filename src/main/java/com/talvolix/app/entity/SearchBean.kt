/*
 * Holds a search response: a text total plus matched entries.
 */
package com.talvolix.app.entity

data class SearchBean(

        val total: String? = "",
        val data: List<Data>? = emptyList()
) {

    /**
     * Only title is var, so callers may reassign it after creation.
     */
    data class Data(
            val id: String? = "",
            var title: String? = "",
            val content: String? = "",
            val url: String? = "",
            val publish_time: String? = ""
    )
}
