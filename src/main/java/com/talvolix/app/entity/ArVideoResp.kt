/*
 * Video response with nullable msg, code, webUrl and url fields.
 */
package com.talvolix.app.entity

data class ArVideoResp(
    val msg: String?,
    val code: Int?,
    val webUrl: String?,
    val url: String?
)
