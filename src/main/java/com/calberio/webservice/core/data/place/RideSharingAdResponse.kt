/*
 * Gson-mapped model of a ride-sharing advert as the web service returns it: the advert with its
 * driver, start and end addresses, trip figures and a list of actions. Nested classes mirror the
 * nested JSON objects, and @SerializedName binds the JSON keys, so several Kotlin names differ
 * from the names on the wire. Every constructor parameter has a default, so Kotlin also generates
 * a no-argument constructor, and absent keys keep null or an empty action list.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.actions.data.ActionResponse

/**
 * The JSON key "driver" fills user and "departureTime" fills nextDepartureDate; properties
 * declared private can be read only inside this class.
 */
data class RideSharingAdResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("type") private val type: String? = null,
    @SerializedName("disabled") private val disabled: Boolean? = null,
    @SerializedName("driver") val user: User? = null,
    @SerializedName("from") val from: Address? = null,
    @SerializedName("to") val to: Address? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("walkDuration") val walkDuration: Int? = null,
    @SerializedName("departureTime") val nextDepartureDate: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
) {
    /**
     * Here name and city are public, while type and address stay private.
     */
    data class Address(
        @SerializedName("id") val id: String? = null,
        @SerializedName("type") private val type: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("address") private val address: String? = null,
        @SerializedName("lat") val lat: Double? = null,
        @SerializedName("lon") val lon: Double? = null
    )

    /**
     * The JSON "name" key becomes alias.
     */
    data class User(
        @SerializedName("id") private val id: String? = null,
        @SerializedName("name") val alias: String? = null,
        @SerializedName("imageUrl") val imageUrl: String? = null,
        @SerializedName("rating") private val rating: Rating? = null
    )

    data class Rating(
        @SerializedName("sum") private val sum: Int? = null,
        @SerializedName("count") private val count: Int? = null,
        @SerializedName("rate") private val rate: Double? = null
    )
}
