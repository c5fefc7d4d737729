@file:JvmName("VideoFragmentKt")

package com.talvolix.app.fragment

/**
 * Tag string for this fragment, private to this file.
 */
private const val TAG = "VideoFragment"
