/*
 * Holds parsed DataResponse entries with a timestamp, giving them value-based equality, hashing
 * and a readable toString.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

class CheckDataResponse {

    /**
     * Gson sets these lateinit fields through reflection. If a key is missing from the JSON, any
     * read of that field throws UninitializedPropertyAccessException, including reads made by
     * equals, hashCode or toString.
     */
    @SerializedName("data")
    lateinit var data: List<DataResponse>

    @SerializedName("timestamp")
    lateinit var timestamp: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckDataResponse) return false

        if (timestamp != other.timestamp) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckDataResponse(timestamp=$timestamp, data=$data)"
    }

}
