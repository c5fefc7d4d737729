/*
 * Lets ListAdapter diff lists of point records by their cid, which decides both whether two
 * entries are the same row and whether that row needs rebinding.
 */
package com.talvolix.app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talvolix.app.entity.PointListBean

class PointDiffCallback : DiffUtil.ItemCallback<PointListBean.CreditListBean>() {

    override fun areItemsTheSame(
        oldItem: PointListBean.CreditListBean,
        newItem: PointListBean.CreditListBean
    ): Boolean {
        return oldItem.cid == newItem.cid
    }

    override fun areContentsTheSame(
        oldItem: PointListBean.CreditListBean,
        newItem: PointListBean.CreditListBean
    ): Boolean {
        return oldItem.cid == newItem.cid
    }

}
