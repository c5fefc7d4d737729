/*
 * Holder of an optional message and an optional boolean result, both null by default.
 */
package com.talvolix.app.bean.errorbean

data class CommonMessage(var message: String? = null, var result: Boolean? = null)
