/*
 * Shows TopicViewModel.TopicData items in a RecyclerView through ListAdapter, which compares each
 * newly submitted list with the current one using DiffCallback. onCreateViewHolder inflates one
 * ItemTopicBinding per row, and onBindViewHolder fills that binding from the item at the bound
 * position: Glide loads url into the poster with the shared Constants.glideOptions, and title goes
 * into the text view.
 */
package com.talvolix.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvolix.app.constants.Constants
import com.talvolix.app.databinding.ItemTopicBinding
import com.talvolix.app.viewmodel.TopicViewModel

class TopicAdapter :
    ListAdapter<TopicViewModel.TopicData, TopicAdapter.ViewHolder>(DiffCallback()) {

    class ViewHolder(val binding: ItemTopicBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class DiffCallback :
        DiffUtil.ItemCallback<TopicViewModel.TopicData>() {
        /**
         * Both checks use whole-object equality, so an item whose fields change is treated as one
         * item removed and another inserted, not as one item updated in place.
         */
        override fun areItemsTheSame(
            oldItem: TopicViewModel.TopicData,
            newItem: TopicViewModel.TopicData
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: TopicViewModel.TopicData,
            newItem: TopicViewModel.TopicData
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTopicBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).apply {
            Glide.with(holder.itemView.context)
                .load(url)
                .apply(Constants.glideOptions)
                .into(holder.binding.ivPoster)
            holder.binding.tvTitle.text = title
        }
    }


}
