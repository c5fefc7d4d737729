/*
 * Wraps another RecyclerView adapter and can put one extra header row, given as a ready-made View,
 * above its items. Every position passed to the wrapped adapter, and every change notification
 * coming back from it, is shifted by one while a header is set, so the wrapped adapter only ever
 * sees its own indices. Call setHeaderView before the list is shown, because setting it sends no
 * notification.
 */
package com.talvolix.app.widget

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class HeaderAndFooterRecycleAdapter(private val targetAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * header VIEW
     */
    private var headerView: View? = null

    /**
     * Must differ from every view type the wrapped adapter returns, or those rows would be built
     * from the header view.
     */
    private val TYPE_HEADER = 111

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View? =
            if (viewType == TYPE_HEADER) {
                 headerView
            } else null
        view?.let {
            // The header holder just wraps the stored View instance, and onBindViewHolder binds
            // nothing to it.
            return object : RecyclerView.ViewHolder(it){}
        }
        return targetAdapter.onCreateViewHolder(parent, viewType)
    }


    override fun getItemCount(): Int {
        // Example: with 5 wrapped items and a header set, this returns 6.
        return targetAdapter.itemCount + if (hasHeader()) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_HEADER) return
        // Shift past the header row when one is present
        val pos = if (hasHeader()) position - 1 else position
        targetAdapter.onBindViewHolder(holder, pos)
    }

    init {
        // Forward change notifications from the wrapped adapter
        targetAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                // Example: wrapped removal at 2 with a header becomes an outer removal at 3.
                notifyItemRangeRemoved(positionStart + (if (hasHeader()) 1 else 0), itemCount)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                notifyItemMoved(fromPosition + (if (hasHeader()) 1 else 0), toPosition + (if (hasHeader()) 1 else 0))
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                notifyItemRangeInserted(positionStart + (if (hasHeader()) 1 else 0), itemCount)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                notifyItemRangeChanged(positionStart + (if (hasHeader()) 1 else 0), itemCount)
            }

        })
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with a header, position 3 maps to wrapped position 2.
        if (hasHeader() && position == 0) return TYPE_HEADER
        val pos = if (hasHeader()) position - 1 else position
        return targetAdapter.getItemViewType(pos)
    }

    fun setHeaderView(view: View){
        headerView = view
    }

    fun hasHeader(): Boolean  {
        return headerView != null
    }
}
