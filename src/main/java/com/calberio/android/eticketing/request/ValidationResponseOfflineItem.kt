/*
 * Pairs one offline validation request with its status, starting from placeholder values, and
 * bases equality, hash and text on both fields.
 */
package com.calberio.android.eticketing.request

import java.util.Date

class ValidationResponseOfflineItem {
    /**
     * A placeholder request with zero ids, empty strings and the creation time keeps this field
     * non-null.
     */
    var validationRequest = ValidationRequestOfflineItem(0, 0, "", Date(), "")
        private set
    /**
     * Defaults to UNKNOWN, and only this class can reassign it.
     */
    var validationType = ValidationOfflineStatus.UNKNOWN
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidationResponseOfflineItem) return false

        if (validationRequest != other.validationRequest) return false
        if (validationType != other.validationType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = validationRequest.hashCode()
        // Combines the two hashes as the request hash times 31 plus the status hash, so both
        // fields affect the result.
        result = 31 * result + validationType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ValidationResponseOfflineItem(validationRequest=$validationRequest, validationType=$validationType)"
    }
}
