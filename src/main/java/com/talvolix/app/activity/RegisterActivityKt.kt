@file:JvmName("RegisterActivityKt")

package com.talvolix.app.activity

/**
 * Log tag for the registration screen, kept at file level.
 */
private const val TAG = "RegisterActivity"
