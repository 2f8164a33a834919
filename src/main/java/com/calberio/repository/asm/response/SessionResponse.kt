/*
 * Parsed session returned by the server. Gson fills its lateinit fields by reflection, and
 * equality, hashing and toString are written by hand over all seven fields.
 */
package com.calberio.repository.asm.response

import com.google.gson.annotations.SerializedName

class SessionResponse {
    /**
     * The three date fields stay private, so they count only in equals, hashCode and toString.
     */
    @SerializedName(value = "accessDate")
    private lateinit var accessDate: String

    @SerializedName(value = "application")
    lateinit var application: String
        private set

    @SerializedName(value = "sessionContext")
    lateinit var context: SessionContextResponse
        private set

    @SerializedName(value = "creationDate")
    private lateinit var creationDate: String

    @SerializedName(value = "data")
    lateinit var data: SessionDataResponse
        private set

    @SerializedName(value = "id")
    lateinit var id: String
        private set

    @SerializedName(value = "updateDate")
    private lateinit var updateDate: String

    /**
     * Reading any unset lateinit field here throws UninitializedPropertyAccessException, so
     * compare only instances that Gson filled completely.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionResponse) return false
        if (id != other.id) return false
        if (application != other.application) return false
        if (data != other.data) return false
        if (context != other.context) return false
        if (creationDate != other.creationDate) return false
        if (updateDate != other.updateDate) return false
        if (accessDate != other.accessDate) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same seven fields as equals with a multiply-by-31 fold, so equal instances
        // hash alike. The same lateinit precondition holds.
        var result = id.hashCode()
        result = result * 31 + application.hashCode()
        result = result * 31 + data.hashCode()
        result = result * 31 + context.hashCode()
        result = result * 31 + creationDate.hashCode()
        result = result * 31 + updateDate.hashCode()
        result = result * 31 + accessDate.hashCode()
        return result
    }

    /**
     * This also reads every lateinit field, so logging a partly filled instance throws.
     */
    override fun toString(): String {
        return "SessionResponse(id=$id, application=$application, data=$data, context=$context, " +
            "creationDate=$creationDate, updateDate=$updateDate, accessDate=$accessDate)"
    }
}
