package com.talvolix.app.entity

/** A thread detail whose extra data is of type T. */
data class ThreadDetail<T>(val tid: String? = null, val subject: String? = null, val data: T? = null)
