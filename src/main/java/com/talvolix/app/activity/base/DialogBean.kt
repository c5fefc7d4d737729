/*
 * A request to show a loading dialog with msg, or to hide it.
 */
package com.talvolix.app.activity.base

data class DialogBean(
    val isShow:Boolean,
    val msg:String = ""
)
