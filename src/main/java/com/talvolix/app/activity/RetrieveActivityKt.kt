package com.talvolix.app.activity

/**
 * Private to this file, so it doesn't clash with other file-level TAGs.
 */
private const val TAG = "RetrieveActivity"
