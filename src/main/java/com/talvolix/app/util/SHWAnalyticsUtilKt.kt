@file:JvmName("SHWAnalyticsUtilKt")

package com.talvolix.app.util

/**
 * File-private, so only code in this file can use this tag.
 */
private const val TAG = "SHWAnalyticsUtil"
