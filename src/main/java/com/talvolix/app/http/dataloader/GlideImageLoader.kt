/*
 * Feeds a banner with one page per URL. Each page inflates LayoutBannerBinding, Glide loads the
 * URL into ivPoster, and the title at the same position fills tvTitle.
 */
package com.talvolix.app.http.dataloader

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvolix.app.databinding.LayoutBannerBinding
import com.youth.banner.adapter.BannerAdapter

/**
 * Banner pages: each picture loaded with Glide, with its title at the bottom.
 */
class GlideImageLoader(urls: List<String?>, private val titles: List<String?>) :
    BannerAdapter<String?, GlideImageLoader.Holder>(urls) {

    class Holder(val binding: LayoutBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindView(holder: Holder, data: String?, position: Int, size: Int) {
        Glide.with(holder.itemView).load(data).into(holder.binding.ivPoster)
        /**
         * getOrNull leaves the title empty instead of throwing when titles is shorter than the URL
         * list.
         */
        holder.binding.tvTitle.text = titles.getOrNull(position)
    }
}
