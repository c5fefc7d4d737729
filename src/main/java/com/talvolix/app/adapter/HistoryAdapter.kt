/*
 * Shows viewing history as a list of titles, reusing the favourites row layout, and opens the
 * detail screen for a row's pid when it is tapped. Item identity for list diffs comes from
 * HistroyDiffCallback.
 */
package com.talvolix.app.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvolix.app.R
import com.talvolix.app.activity.NewsDetailActivity
import com.talvolix.app.entity.HistoryListObject

class HistoryAdapter : ListAdapter<HistoryListObject, HistoryAdapter.ViewHolder>(HistroyDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_favourite, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.tvTitle.text = item.subject
        // Reset on each bind so a recycled row opens the item it currently shows, not the one it
        // showed before.
        holder.itemView.setOnClickListener {
            it.context.startActivity(Intent(it.context, NewsDetailActivity::class.java).putExtra("pid", item.pid))
        }
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
    }
}
