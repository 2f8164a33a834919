/*
 * Gson parses bike parks from the service, and toBikePark turns each one into a Place.BikePark. It
 * renames operatorId to brandId and passes the optional fields through as they are. It builds the
 * park's actions with a Poi at the same position, tagged with the bike park mode. The Poi id is
 * gisTypeId, or id when gisTypeId is null: for example, id "42" with no gisTypeId gives a Poi id
 * of "42".
 */
package com.calberio.webservice.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.actions.data.ActionResponse
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.google.gson.annotations.SerializedName

/**
 * Gson response of a bike park; toBikePark throws when id, lat, lon or name is missing.
 */
data class BikeParkResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("capacity") val capacity: Int? = null,
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
)

/**
 * Wraps the parks under the key bikeParks. An absent key gives an empty list, because every
 * parameter has a default.
 */
data class BikeParksResponse(
    @SerializedName("bikeParks") val bikeParks: List<BikeParkResponse> = listOf()
)

/**
 * A missing capacity becomes -1, so it stays distinct from zero.
 */
fun BikeParkResponse.toBikePark(): Place.BikePark = Place.BikePark(
    id = id!!,
    gisTypeId = gisTypeId,
    latLng = LatLng(lat!!, lon!!),
    distance = distance,
    name = name!!,
    brandId = operatorId,
    typeActions = actions.toPlaceTypeAction(
        parentId = id,
        brandId = operatorId,
        poi = Poi(name = name, latLng = LatLng(lat, lon), id = gisTypeId ?: id),
        taggingInfo = TaggingInfo(Modes.BIKEPARK.mode, false)
    ),
    description = description,
    capacity = capacity ?: -1
)
