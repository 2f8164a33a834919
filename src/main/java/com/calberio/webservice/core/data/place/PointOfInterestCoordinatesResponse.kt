/*
 * Holds a point of interest's latitude and longitude, each left null when its key is absent.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class PointOfInterestCoordinatesResponse(
    @SerializedName(
        value = "lat"
    )
    val lat: Double? = null,
    @SerializedName(
        value = "lon"
    )
    val lon: Double? = null
)
