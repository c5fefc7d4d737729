package com.talvolix.app.entity

/** Reading history page. */
data class HistoryList(val history_list: List<HistoryListObject>? = null)
