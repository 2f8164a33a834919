package com.calberio.search.ui

import androidx.recyclerview.widget.DiffUtil
import com.calberio.search.data.place.model.SearchItem

/**
 * Diffs search list updates with the items' own identity and content rules.
 */
class SearchItemDiff : DiffUtil.ItemCallback<SearchItem>() {
    override fun areItemsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean = oldItem.isTheSameAs(newItem)

    override fun areContentsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean = oldItem.hasTheSameContentAs(newItem)
}
