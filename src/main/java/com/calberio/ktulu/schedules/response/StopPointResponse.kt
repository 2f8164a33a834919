/*
 * Maps a decoded stop-point payload onto the StopPoint domain model. StopPointResponse leaves
 * every field optional so that decoding tolerates missing keys. toStopPoint then enforces the
 * required fields and converts nested responses through their own converters. It also takes the
 * direction from a DirectionResponse passed in by the caller rather than from the payload.
 */
package com.calberio.ktulu.schedules.response

import co.touchlab.kermit.Logger
import com.calberio.ktulu.core.model.location.LatLng
import com.calberio.ktulu.schedules.model.place.StopPoint
import com.calberio.ktulu.schedules.model.place.WheelchairBoardingStatus
import com.calberio.ktulu.schedules.model.toModeModel
import kotlinx.serialization.Serializable

/**
 * Throws if id, lat, lon, name, stopArea or stopArea.id is null, or if modes is empty. Only the
 * first entry of modes is used.
 */
internal fun StopPointResponse.toStopPoint(directionResponse: DirectionResponse): StopPoint {
    // A null or unrecognised wheelchairBoarding value maps to NoInfo.
    return StopPoint(
        id = id!!,
        gisTypeId = gisTypeId,
        latLng = LatLng(
            latitude = lat!!,
            longitude = lon!!
        ),
        name = name!!,
        address = address,
        city = city,
        mode = modes.first().toModeModel(),
        commercialMode = commercialMode?.toCommercialMode(),
        parentStopAreaId = stopArea!!.id!!,
        description = description,
        // Entries that fail to convert are logged and skipped
        lines = lines.mapNotNull {
            // The try sits inside the lambda, so one bad line drops only itself. For example,
            // three lines with one failing conversion yield two lines.
            try {
                it.toLine()
            } catch (e: Exception) {
                Logger.w(e) { "Failed to parse data" }
                null
            }
        },
        actions = actions.mapNotNull {
            // Actions get the same per-entry handling as lines, and an empty actions list yields
            // an empty list.
            try {
                it.toAction()
            } catch (e: Exception) {
                Logger.w(e) { "Failed to parse data" }
                null
            }
        },
        direction = directionResponse.toDirection(),
        wheelchairBoarding = when (wheelchairBoarding) {
            "NO_INFO" -> WheelchairBoardingStatus.NoInfo
            "PARTIAL" -> WheelchairBoardingStatus.Partial
            "NO" -> WheelchairBoardingStatus.No
            "YES" -> WheelchairBoardingStatus.Yes
            "WITH_ASSISTANCE" -> WheelchairBoardingStatus.WithAssistance
            "WITH_RESERVATION" -> WheelchairBoardingStatus.WithReservation
            else -> WheelchairBoardingStatus.NoInfo
        },
        distance = distance,
        isArrival = isArrival,
        isDeparture = isDeparture,
        isTerminus = isTerminus,
    )
}

/**
 * Each property has a default, so absent keys decode without error and the three flags fall back
 * to false.
 */
@Serializable
data class StopPointResponse(
    val id: String? = null,
    val gisTypeId: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val name: String? = null,
    val description: String? = null,
    val address: String? = null,
    val city: String? = null,
    val modes: List<String> = emptyList(),
    val commercialMode: CommercialModeResponse? = null,
    val stopArea: StopAreaResponse? = null,
    val lines: List<LineResponse> = emptyList(),
    val actions: List<ActionResponse> = emptyList(),
    val wheelchairBoarding: String? = null,
    val distance: Int? = null,
    val isTerminus: Boolean = false,
    val isArrival: Boolean = false,
    val isDeparture: Boolean = false,
)
