/*
 * Groups a list of CardItem entries under one id and treats the row as unchanged only when the
 * whole list is equal element by element.
 */
package com.calberio.core.feature.rocket

class HorizontalRecyclerItem(
    override val id: String,
    val items: List<CardItem>
) : RocketHubItem() {

    override fun hasTheSameContentAs(newItem: RocketHubItem): Boolean {
        return newItem is HorizontalRecyclerItem && this == newItem
    }

    override fun isTheSameAs(newItem: RocketHubItem): Boolean {
        return newItem is HorizontalRecyclerItem && id == newItem.id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalRecyclerItem) return false
        if (id != other.id) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // For an empty items list the result is 31 * id.hashCode() + 1, since an empty list hashes
        // to 1.
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "HorizontalRecyclerItem(id=$id, items=$items)"
    }
}
