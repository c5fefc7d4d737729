/*
 * Wraps another RecyclerView adapter and can put one header view above its items. When a header is
 * set, position 0 is the header and every wrapped position shifts down by one, so type lookup and
 * binding subtract one before delegating; an observer on the wrapped adapter adds the same offset
 * when forwarding its change events.
 */
package com.talvolix.app.util

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class HeaderAndFooterRecycleAdapter(private val targetAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type returned for the header row; onCreateViewHolder keys on it to wrap headerView
     * instead of delegating.
     */
    private val TYPE_HEADER = 111
    private var headerView: View? = null

    fun hasHeader(): Boolean {
        return headerView != null
    }

    fun setHeaderView(view: View) {
        headerView = view
    }

    init {
        targetAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                // Example: with a header, removing wrapped items 2 to 3 is announced as positions
                // 3 to 4.
                notifyItemRangeRemoved(positionStart + (if (hasHeader()) 1 else 0), itemCount)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                notifyItemMoved(fromPosition + (if (hasHeader()) 1 else 0), toPosition + (if (hasHeader()) 1 else 0))
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Inserts are not offset but trigger a full refresh.
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                notifyItemRangeChanged(positionStart + (if (hasHeader()) 1 else 0), itemCount)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when(viewType) {
            TYPE_HEADER ->headerView
            else -> null
        }
        return if (view != null)
            object : RecyclerView.ViewHolder(view) {}
        else {
            targetAdapter.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getItemCount(): Int {
        return targetAdapter.itemCount + if (hasHeader()) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The header holder wraps the supplied view as is, so it needs no binding.
        if (getItemViewType(position) == TYPE_HEADER)
            return

        var position = position
        if (hasHeader())
            position--
        targetAdapter.onBindViewHolder(holder, position)

    }

    override fun getItemViewType(position: Int): Int {
        if (hasHeader() && position == 0) {
            return TYPE_HEADER
        }
        var position = position
        if (hasHeader())
            position--;
        return targetAdapter.getItemViewType(position)
    }
}
