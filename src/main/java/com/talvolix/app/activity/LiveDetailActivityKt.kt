package com.talvolix.app.activity

/**
 * Log tag for this file only.
 */
private const val TAG = "LiveDetailActivity"
