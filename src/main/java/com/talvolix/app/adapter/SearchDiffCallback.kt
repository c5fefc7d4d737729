/*
 * List diffing for search results: rows with equal id are the same item, redrawn only when equals
 * finds that their contents differ.
 */
package com.talvolix.app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talvolix.app.entity.SearchBean

class SearchDiffCallback : DiffUtil.ItemCallback<SearchBean.Data>() {

    override fun areItemsTheSame(oldItem: SearchBean.Data, newItem: SearchBean.Data): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SearchBean.Data, newItem: SearchBean.Data): Boolean {
        return oldItem == newItem
    }
}
