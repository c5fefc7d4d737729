/*
 * Models a list of favorites, each holding a pid, subject and favorited time as nullable strings.
 */
package com.talvolix.app.entity

data class FavorListBean(
    val favorite_list: List<Favorite> = emptyList()
) {
    data class Favorite(
        val pid: String? = "",
        val subject: String? = "",
        val favorited_time: String? = ""
    )
}
