/*
 * Token response; result, when present, holds the token and its expiry values.
 */
package com.talvolix.app.entity

data class ArTokenResp(
    val statusCode: Int,
    val timestamp: Long,
    val msg: String?,
    val result: Result?
) {
    data class Result(
        val apiKey: String?,
        val expires: Int,
        val token: String?,
        val expiration: String?
    )
}
