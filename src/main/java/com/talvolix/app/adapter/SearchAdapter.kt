/*
 * Shows search results as rows of title and publish time. The title is parsed as HTML, so markup
 * in it renders as styled text, and tapping a row opens the detail screen.
 */
package com.talvolix.app.adapter

import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talvolix.app.R
import com.talvolix.app.activity.NewsDetailActivity
import com.talvolix.app.entity.SearchBean

class SearchAdapter : ListAdapter<SearchBean.Data, SearchAdapter.ViewHolder>(SearchDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // A null item is skipped, leaving whatever the holder showed before.
        item?.let {
            holder.tvTitle.text = Html.fromHtml(item.title)
            holder.tvTime.text = item.publish_time
            holder.itemView.setOnClickListener {
                // The result's id is passed under the same "pid" key the other lists use for the
                // detail screen.
                it.context.startActivity(Intent(it.context, NewsDetailActivity::class.java).putExtra("pid", item.id))
            }
        }
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: AppCompatTextView = view.findViewById(R.id.tv_title)
        val tvTime: AppCompatTextView = view.findViewById(R.id.tv_time)
    }
}
