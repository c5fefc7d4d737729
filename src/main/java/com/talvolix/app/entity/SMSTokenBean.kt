/*
 * Carries three strings named prime, generator and publicKey, each nullable and defaulting to
 * empty.
 */
package com.talvolix.app.entity

data class SMSTokenBean(
    val prime: String? = "",

    val generator: String? = "",

    val publicKey: String? = ""
)
