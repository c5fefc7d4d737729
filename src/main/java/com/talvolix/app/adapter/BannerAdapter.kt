/*
 * Feeds news threads into a carousel from the youth banner library: the library asks
 * onCreateHolder for a page view and onBindView to fill it. Each filled page shows the thread's
 * first picture and subject, and opens the detail screen when tapped.
 */
package com.talvolix.app.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvolix.app.activity.NewsDetailActivity
import com.talvolix.app.databinding.LayoutBannerBinding
import com.talvolix.app.entity.NewsListBean
import com.talvolix.app.util.radiusOptions

class BannerAdapter(list: MutableList<NewsListBean.Thread>) :
    com.youth.banner.adapter.BannerAdapter<NewsListBean.Thread, BannerAdapter.BannerViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder.from(parent)
    }


    /**
     * Null data skips binding entirely.
     */
    override fun onBindView(holder: BannerViewHolder, data: NewsListBean.Thread?, position: Int, size: Int) {
        data?.let {
            holder.bind(data)
        }
    }

    class BannerViewHolder private constructor(val binding: LayoutBannerBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): BannerViewHolder {
                val binding = LayoutBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return BannerViewHolder(binding)
            }
        }

        fun bind(item: NewsListBean.Thread) {
            // getOrNull(0) yields null when pic, files or the first entry is missing, and that
            // null is what Glide is given to load.
            Glide.with(binding.root)
                .load(item.pic?.files?.getOrNull(0))
                .apply(radiusOptions)
                .into(binding.ivPoster)

            binding.tvTitle.text = item.subject
            binding.executePendingBindings()

            // Set again on every bind so a reused page opens the thread it now shows; pid travels
            // under the key "pid".
            binding.root.setOnClickListener {
                val intent = Intent(it.context, NewsDetailActivity::class.java)
                intent.putExtra("pid", item.pid)
                it.context.startActivity(intent)
            }
        }
    }
}
