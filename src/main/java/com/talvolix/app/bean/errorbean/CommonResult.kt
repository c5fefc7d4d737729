/*
 * Holder of one optional result string, null by default.
 */
package com.talvolix.app.bean.errorbean

data class CommonResult(var result: String? = null)
