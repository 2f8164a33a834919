/*
 * Provides a clickable placeholder item whose properties are all constants, so the identity and
 * content checks succeed against any other DefaultItem and fail against every other type.
 */
package com.calberio.core.feature.rocket

/**
 * Every field is fixed (null, 0 or no actions), so any two DefaultItem instances are equal.
 */
class DefaultItem : RocketHubItem(), RocketHubItem.Clickable {
    override fun hasTheSameContentAs(newItem: RocketHubItem): Boolean {
        return newItem is DefaultItem && this == newItem
    }

    override fun isTheSameAs(newItem: RocketHubItem): Boolean {
        // Both ids are null, so this returns true for any DefaultItem.
        return newItem is DefaultItem && id == newItem.id
    }

    override val id: String? = null
    val title: String? = null
    val iconRes: Int = 0
    val colorRes: Int = 0
    override val actions: List<RocketHubItem.Action> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultItem) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (iconRes != other.iconRes) return false
        if (colorRes != other.colorRes) return false
        if (actions != other.actions) return false
        return true
    }

    override fun hashCode(): Int {
        // id and title are always null here, so they contribute 0
        // to the hash.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (iconRes.hashCode())
        result = 31 * result + (colorRes.hashCode())
        // Worked through: the four zero contributions keep the result at 0, then the empty list's
        // hash of 1 gives 31 * 0 + 1 = 1, so every DefaultItem hashes to 1.
        result = 31 * result + actions!!.hashCode()
        return result
    }

    override fun toString(): String {
        return "DefaultItem(id=$id, title=$title, iconRes=$iconRes, colorRes=$colorRes, actions=$actions)"
    }

}
