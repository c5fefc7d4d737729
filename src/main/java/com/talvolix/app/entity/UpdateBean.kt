/*
 * Describes an update entry with version text, where id and disable default to 0.
 */
package com.talvolix.app.entity

data class UpdateBean(

    val id: Int = 0,
    val model: String? = "",
    val version: String? = "",
    val last_publish: String? = "",
    val intro: String? = "",
    val disable: Int = 0
)
