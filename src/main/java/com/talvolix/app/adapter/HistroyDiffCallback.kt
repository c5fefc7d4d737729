/*
 * List diffing for history records: rows with equal pid are the same item, and they are redrawn
 * only when equals reports a difference.
 */
package com.talvolix.app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talvolix.app.entity.HistoryListObject

class HistroyDiffCallback : DiffUtil.ItemCallback<HistoryListObject>() {

    override fun areItemsTheSame(oldItem: HistoryListObject, newItem: HistoryListObject): Boolean {
        return oldItem.pid == newItem.pid
    }

    override fun areContentsTheSame(oldItem: HistoryListObject, newItem: HistoryListObject): Boolean {
        return oldItem == newItem
    }
}
