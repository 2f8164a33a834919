/*
 * Wraps a list of offline validation results, and equality and hash depend on that list alone, so
 * two instances are equal when their items match in order.
 */
package com.calberio.android.eticketing.request

class ValidationResponseOffline {
    /**
     * The setter is private, but the list itself stays mutable, so its items can still change.
     */
    var offlineValidations = mutableListOf<ValidationResponseOfflineItem>()
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidationResponseOffline) return false

        if (offlineValidations != other.offlineValidations) return false

        return true
    }

    override fun hashCode(): Int {
        return offlineValidations.hashCode()
    }

    override fun toString(): String {
        return "ValidationResponseOffline(offlineValidations=$offlineValidations)"
    }
}
