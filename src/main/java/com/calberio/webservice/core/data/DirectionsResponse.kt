/*
 * Wraps the list read from the "directions" key; equality and hashing depend only on that list.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

class DirectionsResponse(
    @SerializedName("directions")
    val directions: List<DirectionResponse> = emptyList()
) {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is DirectionsResponse) return false

        val that = o
        return directions.equals(that.directions)
    }

    /**
     * An empty list hashes to 1, so the result is 0 * 31 + 1 = 1.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + directions.hashCode()
        return result
    }

    override fun toString(): String {
        return "DirectionsResponse(" +
                "directions=$directions)"
    }
}
