package com.talvolix.app.http.util

import java.security.MessageDigest

/**
 * Credentials and request signing of the AR cloud-recognition service. The account values are
 * placeholders, as the analytics ids are: the real ones are issued with the account.
 */
object StsClient {

    const val appId: String = "YOUR_AR_APP_ID"

    const val apiKey: String = "YOUR_AR_API_KEY"

    private const val apiSecret: String = "YOUR_AR_API_SECRET"

    /** Lifetime asked for each token, in seconds. */
    const val expires: Int = 3600

    /**
     * SHA-256 (hex) of the token request's parameters in name order, each name followed by its
     * value, then the secret.
     */
    @JvmStatic
    fun getSign(timestamp: Long): String {
        val text = "apiKey" + apiKey + "expires" + expires + "timestamp" + timestamp + apiSecret
        return MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }
}
