package com.calberio.repository.searchplace.data.model

import com.calberio.webservice.core.data.StopAreaResponse
import com.calberio.webservice.core.data.place.AddressResponse
import com.calberio.webservice.core.data.place.BikeSharingStationResponse
import com.calberio.webservice.core.data.place.ParkAndRideResponse
import com.calberio.webservice.core.data.place.ParkResponse
import com.calberio.webservice.core.data.place.PointOfInterestResponse
import com.calberio.webservice.core.data.place.PointOfSaleResponse
import com.calberio.webservice.core.data.place.RideSharingParkResponse
import com.calberio.webservice.core.data.place.RideSharingStationResponse
import com.google.gson.annotations.SerializedName

/**
 * One place of a search or history answer: its type names which payload is filled. Secure bike
 * parks carry their label and coordinates on the place itself.
 */
data class PlaceResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("gisTypeId") val gisTypeId: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("stopArea") val stopArea: StopAreaResponse? = null,
    @SerializedName("address") val address: AddressResponse? = null,
    @SerializedName("park") val park: ParkResponse? = null,
    @SerializedName("parkAndRide") val parkAndRide: ParkAndRideResponse? = null,
    @SerializedName("rideSharingPark") val rideSharingPark: RideSharingParkResponse? = null,
    @SerializedName("rideSharingStation") val rideSharingStation: RideSharingStationResponse? = null,
    @SerializedName("pointOfSale") val pointOfSale: PointOfSaleResponse? = null,
    @SerializedName("pointOfInterest") val pointOfInterest: PointOfInterestResponse? = null,
    @SerializedName("bikeSharingStation") val bikeSharingStation: BikeSharingStationResponse? = null,
)

/**
 * Converts one element; a failure gives null, so the caller can drop that element and keep the rest.
 */
internal inline fun <T, R> T.parseSafeOrNull(block: (T) -> R?): R? = try {
    block(this)
} catch (e: Exception) {
    null
}
