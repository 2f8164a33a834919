/*
 * Holds a vehicle's live position and status for a journey, parsed by Gson, and turns it into the
 * adapter's LiveService. Both positions are copied into LiveService.Position and stay null when
 * absent. A missing vehicle type becomes "--". The status string is mapped to a string resource
 * through vehicleStatusOf.
 */
package com.`is`.android.domain.ridesharing

import com.`is`.android.views.home.bottomsheet.adapter.LiveService
import com.google.gson.annotations.SerializedName
import com.calberio.model.core.data.type.StringResource

data class UserJourneyLiveResponse(
    @SerializedName("vehicleType") val vehicleType: String?,
    @SerializedName("vehicleStatus") val vehicleStatus: String,
    @SerializedName("vehiclePosition") val vehiclePosition: Position?,
    @SerializedName("nextRefreshTime") val nextRefreshTime: String?,
    @SerializedName("status") val status: String,
    @SerializedName("arrivalHour") val arrivalHour: String?,
    @SerializedName("destination") val destination: Position?,
) {
    data class Position(
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double,
    )
}

/**
 * Null and empty both give "--", so the view never shows a blank type; any other value, such as
 * "Bus", passes through unchanged.
 */
private fun String?.getVehicleType() = if (this.isNullOrEmpty()) {
    "--"
} else {
    this
}

internal fun UserJourneyLiveResponse.toLiveService() = LiveService(
    vehiclePosition = vehiclePosition?.let {
        LiveService.Position(it.latitude, it.longitude)
    },
    destination = destination?.let {
        LiveService.Position(it.latitude, it.longitude)
    },
    vehicleType = vehicleType.getVehicleType(),
    vehicleStatus = StringResource(vehicleStatusOf(vehicleStatus).resId),
)
