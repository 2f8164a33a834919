package com.calberio.homearoundme.data.model.aroundme.list.category

import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.model.core.data.layouts.ProximityFilters

data class CategoryItem(
    val items: List<Mode>
) : ListItem() {

    /**
     * Mode is a data class with a var, so changing selectedState after the item is built also
     * changes equality and hash.
     */
    data class Mode(
        val category: ProximityFilters.Category,
        val position: Int,
        var selectedState: Boolean? = null
    )

    /**
     * Fixed id, so any two category headers count as the same row.
     */
    override val id: String = "categoryHeader"

    // Items of another type are reported as having the same content.
    override fun hasTheSameContentAs(newItem: ListItem): Boolean =
        newItem !is CategoryItem || items.size == newItem.items.size && items.indices.all {
            // Pairs elements by index once both lists are known to have the same size.
            items[it] == newItem.items[it]
        }

    /**
     * Identity depends only on the type and the fixed id, never on the modes, so a change in the
     * modes shows up as a content change on the same row.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean = newItem is CategoryItem && id == newItem.id
}
