/*
 * Lists NewsListBean.Thread items as rows with a title, a rounded poster and a time label, and
 * passes a tapped thread to the click lambda given to the constructor. ListAdapter diffs submitted
 * lists with DiffCallback. Each bind reads the thread at the position and fills a reused
 * ItemVideoListBinding, so every field shown must be set again on each bind.
 */
package com.talvolix.app.adapter

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvolix.app.databinding.ItemVideoListBinding
import com.talvolix.app.entity.NewsListBean
import com.talvolix.app.util.radiusOptions
import java.text.SimpleDateFormat
import java.util.Calendar

class VideoAdapter(val click: (NewsListBean.Thread) -> Unit) :
    ListAdapter<NewsListBean.Thread, VideoAdapter.ViewHolder>(DiffCallback()) {

    class ViewHolder(val binding: ItemVideoListBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class DiffCallback :
        DiffUtil.ItemCallback<NewsListBean.Thread>() {
        override fun areItemsTheSame(
            oldItem: NewsListBean.Thread,
            newItem: NewsListBean.Thread
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: NewsListBean.Thread,
            newItem: NewsListBean.Thread
        ): Boolean {
            return oldItem.pid == newItem.pid
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVideoListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            val thread = getItem(position)
            tvTitle.text = thread.subject
            // A null pic or an empty or null files list reaches Glide as a null model.
            Glide.with(root)
                .load(thread.pic?.files?.firstOrNull())
                .apply(radiusOptions)
                .into(ivPoster)
            // time_past is set first as the default, so a recycled row never keeps the previous
            // row's label; the dateline branch below may overwrite it.
            ivTime.text = thread.time_past
            thread.dateline?.apply {
                if (!isNullOrEmpty()) {
                    // Only a leading yyyy-MM-dd part is read and any trailing text is ignored; a
                    // dateline that does not start in that form makes parse throw ParseException.
                    val date = SimpleDateFormat("yyyy-MM-dd").parse(this)
                    if (date != null) {
                        // Items not from today show month-day instead of the relative time
                        if (!DateUtils.isToday(date.time)) {
                            val cal = Calendar.getInstance()
                            cal.time = date
                            // Calendar.MONTH counts from zero, so a parsed month index of 2 and a
                            // day of 5 give the label "3-5".
                            ivTime.text = "${cal.get(Calendar.MONTH) + 1}-${cal.get(Calendar.DATE)}"
                        }
                    }
                }
            }
            // The listener is set again on every bind so that it holds this row's thread; a
            // recycled view then never reports the item it showed before.
            root.setOnClickListener {
                click(thread)
            }
        }
    }


}
