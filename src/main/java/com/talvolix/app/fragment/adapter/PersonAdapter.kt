/*
 * Shows a grid of entries, each a title and an image resource id, in a single layout.
 * submitPersonList hands a copy of the list to ListAdapter on the main thread. Every bind sets a
 * click listener that passes that row's Item to the click callback.
 */
package com.talvolix.app.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.talvolix.app.databinding.GridItemPersonalBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PersonAdapter(val click: (Item) -> Unit) : ListAdapter<PersonAdapter.Item, RecyclerView.ViewHolder>(PersonDiffCallback()){
    private val adapterScope = CoroutineScope(Dispatchers.Main)



     fun submitPersonList(list:List<Item>){
        adapterScope.launch {
            withContext(Dispatchers.Main){
                submitList(list.toMutableList())
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every position uses the same holder, so viewType is ignored.
        return ItemHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder){
            val item = getItem(position)
            holder.bind(item)
            // The listener is replaced on every bind, so a recycled row reports the item it now
            // shows.
            holder.itemView.setOnClickListener { click(item) }
        }
    }

    /**
     * Both fields are resource ids: img is set as an image resource, and title is handed to the
     * layout binding.
     */
    class Item(var title:Int,var img:Int)

    class ItemHolder private constructor(val binding: GridItemPersonalBinding) :
        RecyclerView.ViewHolder(binding.root){
        fun bind(item: Item){
            binding.item=item
            binding.ivIcon.setImageResource(item.img)
           binding.executePendingBindings()
        }
        companion object {
            fun from(parent: ViewGroup): ItemHolder {
                val binding = GridItemPersonalBinding.inflate(
                    LayoutInflater.from(parent.context),parent,false)

                return ItemHolder(binding)
            }
        }
    }
}
