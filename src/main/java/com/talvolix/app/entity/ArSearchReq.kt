/*
 * Serializable image search request; appId defaults to StsClient.appId and expectNumber defaults
 * to one.
 */
package com.talvolix.app.entity

import com.talvolix.app.http.util.StsClient
import java.io.Serializable

data class ArSearchReq(
    val image: String,
    val appId: String = StsClient.appId,
    val notracking: Boolean = true,
    val expectNumber: Int = 1,
) : Serializable
