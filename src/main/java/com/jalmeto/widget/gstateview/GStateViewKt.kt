@file:JvmName("GStateViewKt")

package com.jalmeto.widget.gstateview

/**
 * These are used both as state ids and as view tags. They must stay distinct so addView can tell
 * state views from content.
 */
internal const val CONTENT = "type_content"
internal const val EMPTY = "type_empty"
internal const val ERROR = "type_error"
internal const val LOADING = "type_loading"
internal const val OFFLINE = "type_offline"
