/*
 * Converts a deserialized ride-sharing station response into a Place.RideSharingStation. Each line
 * is mapped on its own, and the actions are built around a Poi for the same station. A missing id,
 * lat, lon, name or address makes the conversion throw instead of returning a partial station.
 */
package com.calberio.webservice.core.data.place

import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.calberio.webservice.core.data.LineResponse
import com.calberio.webservice.core.data.toLine

fun RideSharingStationResponse.toRideSharingStation(): Place.RideSharingStation {
    // The `!!` here and on lat, lon, name and the address throws a NullPointerException, so the
    // caller gets an exception rather than a station.
    val id = id!!
    val gisId = gisTypeId
    val location = LatLng(lat!!, lon!!)
    val distance = distance
    val name = name!!
    // This is null when either address or its nameWithCity is null, and the trailing `!!` then
    // throws.
    val address = address?.nameWithCity!!
    val operator = operatorId
    val description = description
    // Lines that fail to map are logged and skipped
    val lines = lines.mapNotNull { line ->
        try {
            line.toLine()
        } catch (e: Exception) {
            // The class's simple name serves as the log message, and the failing line is passed
            // along with it.
            Timber.e(e, LineResponse::class.simpleName ?: "Unknown", line)
            null
        }
    }
    // The station is its own parent here, since parentId equals id. The Poi id prefers gisTypeId,
    // so a null gisTypeId with id "s1" gives the Poi id "s1".
    val actions = actions.toPlaceTypeAction(
        id = this.id,
        parentId = this.id,
        poi = Poi(
            name = this.name,
            id = gisTypeId ?: this.id,
            latLng = LatLng(this.lat!!, this.lon!!)
        ),
        taggingInfo = TaggingInfo(Modes.RIDESHARINGSTATION.mode, false)
    )
    // operatorId becomes brandId, and the address's nameWithCity becomes nameWithCity.
    return Place.RideSharingStation(
        id = id,
        gisTypeId = gisId,
        latLng = location,
        distance = distance,
        name = name,
        lines = lines,
        typeActions = actions,
        description = description,
        brandId = operator,
        nameWithCity = address
    )

}
