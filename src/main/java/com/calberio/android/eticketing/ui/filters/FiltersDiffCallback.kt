/*
 * Tells DiffUtil how to compare FiltersItem values by passing identity, content equality and
 * change payloads to the items' own methods. The payload returned here is what the switch row's
 * partial bind receives.
 */
package com.calberio.android.eticketing.ui.filters

import androidx.recyclerview.widget.DiffUtil
import com.calberio.android.eticketing.data.filters.FiltersItem

object FiltersDiffCallback : DiffUtil.ItemCallback<FiltersItem>() {
    override fun areItemsTheSame(oldItem: FiltersItem, newItem: FiltersItem): Boolean {
        return oldItem.isTheSameAs(newItem)
    }

    override fun areContentsTheSame(oldItem: FiltersItem, newItem: FiltersItem): Boolean {
        return oldItem.hasTheSameContentAs(newItem)
    }

    override fun getChangePayload(
        oldItem: FiltersItem,
        newItem: FiltersItem
    ): Any? {
        return oldItem.getChangePayloadFor(newItem)
    }
}
