/*
 * Gson-mapped shape of one secure bike park entry. Every scalar is nullable with a null default,
 * and actions defaults to an empty list. The extension toSecureBikePark needs id, lat, lon and
 * name. It turns missing stand counts into -1. Here address is a plain string that is copied
 * through unchanged.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.actions.data.ActionResponse

data class SecureBikeParkResponse(
    @SerializedName("city") val city: String? = null,
    @SerializedName("coveredBikeStands") val coveredBikeStands: Int? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("secureBikeStands") val secureBikeStands: Int? = null,
    @SerializedName("subscription") val subscription: Boolean? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("actions") val actions: List<ActionResponse> = listOf(),
    @SerializedName("address") val address: String? = null
)
