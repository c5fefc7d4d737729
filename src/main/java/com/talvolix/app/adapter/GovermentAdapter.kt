/*
 * Shows a list of GovermentData items, each as a poster image loaded by Glide and a title.
 * ListAdapter diffs each submitted list against the previous one on a background thread through
 * DiffCallback before rows rebind.
 */
package com.talvolix.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvolix.app.constants.Constants
import com.talvolix.app.databinding.ItemGovermentBinding
import com.talvolix.app.viewmodel.GovermentViewModel

class GovermentAdapter :ListAdapter<GovermentViewModel.GovermentData,GovermentAdapter.ViewHolder>(DiffCallback()) {
    class ViewHolder(val binding : ItemGovermentBinding):RecyclerView.ViewHolder(binding.root)

    /**
     * Both checks use ==, so an item counts as the same row only when it equals the new one as a
     * whole. A changed title or url shows up as a removal plus an insertion, not an in-place
     * rebind.
     */
    private class DiffCallback : DiffUtil.ItemCallback<GovermentViewModel.GovermentData>(){
        override fun areItemsTheSame(oldItem: GovermentViewModel.GovermentData, newItem: GovermentViewModel.GovermentData): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: GovermentViewModel.GovermentData, newItem: GovermentViewModel.GovermentData): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemGovermentBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Holders are reused, so into() replaces any earlier pending load on that ImageView.
        Glide.with(holder.itemView.context)
            .load(item.url)
            .apply(Constants.glideOptions)
            .into(holder.binding.ivPoster)
        holder.binding.tvTitle.text = item.title
    }

}
