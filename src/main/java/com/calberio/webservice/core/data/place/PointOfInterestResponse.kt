/*
 * Holds one point of interest as Gson reads it from JSON, each property filled from the key named
 * in its @SerializedName; toPointOfInterest later maps it to Place.PointOfInterest.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.actions.data.ActionResponse

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; a key absent
 * from the JSON leaves the property null, or actions empty.
 */
data class PointOfInterestResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("networkId") val networkId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("subCategory") val subCategory: PointOfInterestCategoryResponse? = null,
    @SerializedName("coordinates") val coordinates: PointOfInterestCoordinatesResponse? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
)
