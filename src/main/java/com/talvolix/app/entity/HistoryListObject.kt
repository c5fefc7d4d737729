/*
 * One history entry: pid and subject, both nullable and defaulting to null.
 */
package com.talvolix.app.entity

data class HistoryListObject(val pid: String? = null, val subject: String? = null)
