/*
 * Tells ListAdapter when two feed rows are the same row and when their content is unchanged.
 */
package com.talvolix.app.fragment.adapter

import androidx.recyclerview.widget.DiffUtil

import com.talvolix.app.util.toGson

class NewsListDiffCallback : DiffUtil.ItemCallback<DataItem>() {
    override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
        // Banners match only when the lists are equal, the same size and serialise to the same
        // JSON; news rows use data-class equality. Contents compare ids, and every banner's id is
        // -1.
        return if (oldItem is DataItem.BannerItem && newItem is DataItem.BannerItem){
            oldItem.beanList == newItem.beanList
                    && oldItem.beanList.size == newItem.beanList.size
                    && oldItem.beanList.toGson() == newItem.beanList.toGson()
        }else{
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean =
        oldItem.id == newItem.id
}
