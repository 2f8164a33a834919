@file:JvmName("StopAreaResponseKt")

package com.calberio.webservice.core.data

import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.actions.data.toPlaceTypeAction

fun StopAreaResponse.toStopArea(stopPointIds: List<String> = emptyList()): Place.StopArea {
    // id, lat, lon and name must be present; a null throws NullPointerException and aborts the
    // whole conversion.
    id!!
    val gis = LatLng(lat!!, lon!!)
    // After these !! checks, smart casts let id, name, lat and lon be used as non-null below.
    name!!
    // Only the first mode is used; an empty list or an unknown value gives null.
    val modes = this.modes.firstOrNull()?.let { Modes.fromEnumNullable(it) }
    // The icon comes from the first commercial mode only; none gives null.
    val renderModeName = commercialModes.firstOrNull()?.toCommercialMode()?.iconName()

    // Lines that fail to convert are logged and skipped
    val lines = lines.mapNotNull { lineResponse ->
        try {
            lineResponse.toLine()
        } catch (e: Exception) {
            Timber.e(e, "Unable to convert ${LineResponse::class.simpleName ?: "Unknown"}: $lineResponse")
            null
        }
    }

    // The Poi id falls back to the stop area id when gisTypeId is null.
    val placeTypeActionsClass = actions.toPlaceTypeAction(
        id = id,
        brandId = operatorId,
        poi = Poi(
            name = name,
            latLng = LatLng(lat, lon),
            id = gisTypeId ?: id
        ),
        stopArea = Place.StopArea.StopAreaAction(id, LatLng(lat, lon), name)
    )

    // Stop points that fail to convert are logged and skipped
    val stopPoints = stopPoints.mapNotNull {
        try {
            it.toStopPoint()
        } catch (e: Exception) {
            Timber.e(e, "Unable to convert ${StopPointResponse::class.simpleName ?: "Unknown"}: $it")
            null
        }
    }

    // Arguments are positional, so their order must match the Place.StopArea constructor.
    return Place.StopArea(
        id,
        gisTypeId,
        gis,
        distance,
        name,
        placeTypeActionsClass,
        description,
        operatorId,
        modes,
        renderModeName,
        city,
        lines,
        stopPointIds,
        stopPoints
    )
}
