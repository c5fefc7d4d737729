/*
 * Models a versioned category list whose entries each carry an id, name, integer type, order
 * string and a nested url.
 */
package com.talvolix.app.entity

data class CategoryBean(
    val ver: String = "",
    val cate_list: List<Cate>? = emptyList()
) {
    data class Cate(
        val fid: String = "",
        val name: String = "",
        val type: Int = 0,
        val display_order: String = "",
        val data: Data = Data()
    ) {
        data class Data(
            val url: String = ""
        )
    }
}
