package com.talvolix.app.fragment

/**
 * Argument key, private to this file.
 */
private const val ARG_ID = "ARG_ID"
