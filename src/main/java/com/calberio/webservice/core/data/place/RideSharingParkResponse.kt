/*
 * Parses a ride sharing park from the web service and maps it to Place.RideSharingPark.
 * toRideSharingPark asserts the required fields and passes operatorId on as brandId. It builds the
 * place's type actions from the same id, operator and position, with a Poi whose id is gisTypeId
 * when present and the park id otherwise. RideSharingParksResponse wraps a list of these
 * responses.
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
 * Gson response of a ride sharing park; toRideSharingPark throws when id, lat, lon, name or city
 * is missing.
 */
data class RideSharingParkResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("distance") val distance: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("capacity") val capacity: Int? = null,
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList()
)

/**
 * Wrapper for the list under the rideSharingParks key; when the key is absent, the list stays
 * empty.
 */
data class RideSharingParksResponse(
    @SerializedName("rideSharingParks") val rideSharingParks: List<RideSharingParkResponse> = listOf()
)

/**
 * A missing capacity becomes -1, so it stays distinct from zero.
 */
fun RideSharingParkResponse.toRideSharingPark(): Place.RideSharingPark = Place.RideSharingPark(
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
        taggingInfo = TaggingInfo(Modes.RIDESHARINGPARK.mode, false)
    ),
    description = description,
    city = city!!,
    capacity = capacity ?: -1
)
