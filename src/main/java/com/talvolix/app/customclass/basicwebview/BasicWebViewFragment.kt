package com.talvolix.app.customclass.basicwebview

/**
 * Argument key for the page url, same text as the activity's URL key.
 */
private const val ARG_URL = "url"
internal const val TAG = "BasicWebViewFragment"
