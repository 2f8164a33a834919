/*
 * Holds a filter descriptor as read from JSON. The keys labelField and orderField carry the label
 * and order values. Each field is nullable, so an absent key becomes null. equals, hashCode and
 * toString are hand-written over all four fields.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

class FilterDescriptorResponse(
    @SerializedName("name") val name: String? = null,
    @SerializedName("labelField") val labelField: String? = null,
    @SerializedName("orderField") val orderField: String? = null,
    @SerializedName("type") val type: String? = null
) {

    /**
     * Worked example: name "a" (hash 97) with the other three fields null gives 97·31·31·31 =
     * 2889727.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (labelField?.hashCode() ?: 0)
        result = 31 * result + (orderField?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    /**
     * Field-by-field comparison in the same order as hashCode, so equal instances hash equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterDescriptorResponse) return false

        if (name != other.name) return false
        if (labelField != other.labelField) return false
        if (orderField != other.orderField) return false
        if (type != other.type) return false

        return true
    }

    override fun toString(): String {
        return "FilterDescriptorResponse(name=$name, labelField=$labelField, orderField=$orderField, type=$type)"
    }

}
