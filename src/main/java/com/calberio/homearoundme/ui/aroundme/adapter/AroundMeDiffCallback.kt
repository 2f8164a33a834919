/*
 * Lets DiffUtil decide whether list rows match, changed, or carry a partial-change payload. It
 * hands each of these questions to the ListItem's own methods, so each item type defines its own
 * rules.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calberio.feature.interop.homearoundme.model.ListItem

/**
 * Compares list items through their own identity, content and payload methods.
 */
internal object AroundMeDiffCallback : DiffUtil.ItemCallback<ListItem>() {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.isTheSameAs(newItem)
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.hasTheSameContentAs(newItem)
    }

    /**
     * A non-null value here is what DiffUtil passes on as a payload for a partial rebind.
     */
    override fun getChangePayload(oldItem: ListItem, newItem: ListItem): Any? {
        return oldItem.getChangePayloadFor(newItem)
    }
}
