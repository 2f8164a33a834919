/*
 * Holds widget items plus a flag, and gives it copy, equality, hashing and a string form field by
 * field, in the way a data class would.
 */
package com.calberio.model.feature.homearoundme

/**
 * A section including a list of items to display
 */
class DataSection(
    val items: List<WidgetItem>,
    val individualCards: Boolean = true
) : Section() {

    fun copy(items: List<WidgetItem> = this.items, individualCards: Boolean = this.individualCards): DataSection {
        return DataSection(items, individualCards)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataSection) return false

        // Lists compare element by element, so two sections built from equal items in the same
        // order are equal.
        if (items != other.items) return false
        if (individualCards != other.individualCards) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        // True adds 1 and false adds 0 after multiplying by 31, so the same items with opposite
        // flags always hash differently.
        result = 31 * result + (if (individualCards) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DataSection(items=$items, individualCards=$individualCards)"
    }

}
