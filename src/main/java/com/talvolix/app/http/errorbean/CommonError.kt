package com.talvolix.app.http.errorbean

import java.io.Serializable

/** Answer of most write calls and the body of every failed call; error "0" means success. */
data class CommonError(var error: String? = null) : Serializable
