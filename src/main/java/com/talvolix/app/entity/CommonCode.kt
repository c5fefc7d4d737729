package com.talvolix.app.entity

/** Answer of the user-behaviour statistics call. */
data class CommonCode(val code: Int? = null)
