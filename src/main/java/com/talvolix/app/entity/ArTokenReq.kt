/*
 * Token request whose apiKey and expires default to StsClient values, with expires sent as a
 * string.
 */
package com.talvolix.app.entity

import com.talvolix.app.http.util.StsClient
import java.io.Serializable

data class ArTokenReq(
    val apiKey: String = StsClient.apiKey,
    val expires: String = StsClient.expires.toString(),
    val timestamp: Long,
    val signature: String
) : Serializable
