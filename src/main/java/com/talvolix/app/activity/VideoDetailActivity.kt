package com.talvolix.app.activity

private const val TAG = "VideoDetailActivity"
/**
 * Top-level mutable value shared process-wide; null until assigned.
 */
var pid: String? = null
