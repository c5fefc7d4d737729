/*
 * List diffing for favourites: rows with the same pid count as one item, and that item is redrawn
 * only when equals finds its contents changed.
 */
package com.talvolix.app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talvolix.app.entity.FavorListBean

class FavouriteDiffCallback : DiffUtil.ItemCallback<FavorListBean.Favorite>() {

    override fun areItemsTheSame(oldItem: FavorListBean.Favorite, newItem: FavorListBean.Favorite): Boolean {
        return oldItem.pid == newItem.pid
    }

    override fun areContentsTheSame(oldItem: FavorListBean.Favorite, newItem: FavorListBean.Favorite): Boolean {
        return oldItem == newItem
    }
}
