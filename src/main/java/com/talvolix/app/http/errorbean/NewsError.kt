/*
 * Serializable data holder for a nullable error string and message.
 */
package com.talvolix.app.http.errorbean

import java.io.Serializable

data class NewsError(var error: String? = null, var message: String? = null) : Serializable
