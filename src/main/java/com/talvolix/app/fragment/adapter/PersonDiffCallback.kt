/*
 * Lets DiffUtil match Person list items by title alone, and treat them as unchanged when both
 * title and img match.
 */
package com.talvolix.app.fragment.adapter

import androidx.recyclerview.widget.DiffUtil

class PersonDiffCallback : DiffUtil.ItemCallback<PersonAdapter.Item>() {

    override fun areItemsTheSame(oldItem: PersonAdapter.Item, newItem: PersonAdapter.Item): Boolean {
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: PersonAdapter.Item, newItem: PersonAdapter.Item): Boolean {
        return oldItem.title == newItem.title && oldItem.img == newItem.img
    }
}
