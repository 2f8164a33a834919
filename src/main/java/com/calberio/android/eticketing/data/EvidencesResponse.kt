/*
 * Wraps the "evidences" array. The list defaults to empty rather than null when it is built
 * without an argument.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

class EvidencesResponse(@SerializedName("evidences") val evidences: List<EvidenceResponse> = emptyList()) {

    /**
     * Delegates to the list, so equality and hashing are element-wise and rely on
     * EvidenceResponse.equals and hashCode.
     */
    override fun hashCode(): Int {
        return evidences.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvidencesResponse) return false

        if (evidences != other.evidences) return false

        return true
    }

    override fun toString(): String {
        return "EvidencesResponse(evidences=$evidences)"
    }

}
