/*
 * Models a titled header row with an optional description, identified by id and compared by value
 * on all three properties.
 */
package com.calberio.core.feature.rocket

class HeaderItem(
    override val id: String,
    val title: String,
    val description: String?) : RocketHubItem() {
    override fun hasTheSameContentAs(newItem: RocketHubItem): Boolean {
        return newItem is HeaderItem && this == newItem
    }

    override fun isTheSameAs(newItem: RocketHubItem): Boolean {
        // Matching ids with a changed title or description count as the same entry with new
        // content, since hasTheSameContentAs then returns false.
        return newItem is HeaderItem && id == newItem.id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        // A null description contributes 0 to the hash.
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HeaderItem(" +
                "id=$id" +
                ", title=$title" +
                ", description=$description" +
                ")"
    }
}
