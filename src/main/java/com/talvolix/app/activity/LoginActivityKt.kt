package com.talvolix.app.activity

/**
 * Log tag for the login screen, private to this file.
 */
private const val TAG = "LoginActivity"
