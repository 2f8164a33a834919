package com.calberio.webservice.core.data.point

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.point.Point
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.google.gson.annotations.SerializedName

/**
 * Gson response of a proximity point; every field is nullable with a default so absent JSON keys
 * parse, and validation happens in toPointOfInterestPoint (operatorId gives the brand).
 */
data class PointOfInterestResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("subCategoryId") val subCategoryId: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
)

/**
 * Throws NullPointerException if id, lat or lon is null; an unknown subcategory gives PLACE.
 */
fun PointOfInterestResponse.toPointOfInterestPoint(): Point.PointOfInterest = Point.PointOfInterest(
    id!!,
    LatLng(lat!!, lon!!),
    operatorId,
    PointOfInterestSubCategory.fromString(subCategoryId),
)
