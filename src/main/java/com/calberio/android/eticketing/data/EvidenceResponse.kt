/*
 * Holds one evidence entry as Gson reads it from JSON. Every field is nullable and defaults to
 * null, so a missing key leaves the property null instead of failing parsing. toProductEvidence
 * then decides which entries are complete enough to keep. equals and hashCode are written by hand
 * over the same eight fields, so any two instances that compare equal also hash equal.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName
import java.util.Date

class EvidenceResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("typeId") val typeId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("creationDate") val creationDate: Date? = null,
    @SerializedName("expirationDate") val expirationDate: Date? = null
) {

    /**
     * Folds the fields in declaration order with a multiplier of 31, and a null field counts as 0.
     * Because of this, changing the field order changes every hash.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (typeId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (creationDate?.hashCode() ?: 0)
        result = 31 * result + (expirationDate?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares every field in turn and returns false at the first mismatch. Dates are compared
     * with Date.equals, so two dates match only when their milliseconds are the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvidenceResponse) return false

        if (id != other.id) return false
        if (typeId != other.typeId) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (status != other.status) return false
        if (comment != other.comment) return false
        if (creationDate != other.creationDate) return false
        if (expirationDate != other.expirationDate) return false

        return true
    }

    /**
     * Prints every field, including the free-text comment, so logging an instance exposes all of
     * its content.
     */
    override fun toString(): String {
        return "EvidenceResponse(id=$id, typeId=$typeId, name=$name, description=$description, " +
            "status=$status, comment=$comment, creationDate=$creationDate, expirationDate=$expirationDate)"
    }

}
