package com.talvolix.app.activity

/**
 * Tag for log messages written from this file.
 */
private const val TAG = "NewsDetailActivity"
