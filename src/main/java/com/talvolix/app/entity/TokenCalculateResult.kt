package com.talvolix.app.entity

/** Answer of sendAuthcode2: result true when the SMS code was sent. */
data class TokenCalculateResult(val result: Boolean? = null, val message: String? = null)
