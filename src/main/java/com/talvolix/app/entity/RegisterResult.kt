package com.talvolix.app.entity

/** Answer of register; any 2xx answer means success and the app reads no field of it. */
data class RegisterResult(val result: String? = null)
