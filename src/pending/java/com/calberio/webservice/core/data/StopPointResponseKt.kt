package com.calberio.webservice.core.data

import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Code
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.actions.data.toPlaceTypeAction

/**
 * Requires non-null id, lat, lon and name; any of these missing throws, so callers must catch it
 * to drop a bad stop point. Malformed codes and lines are skipped instead of failing the whole
 * stop.
 */
internal fun StopPointResponse.toStopPoint() = Place.StopPoint(
    id =id!!,
    gisTypeId = gisTypeId,
    codes = codes.mapNotNull { code ->
        try {
            // A code with a null type or value throws here and is caught below, so it is logged
            // and left out.
            Code(
                type = code.type!!,
                value = code.value!!
            )
        } catch (e: Exception) {
            Timber.logError(
                clazz = CodeResponse::class.simpleName ?: "Unknown",
                model = code,
                throwable = e,
                message = null
            )
            // Returning null makes mapNotNull drop this code.
            null
        }
    },
    latLng = LatLng(latitude = lat!!, longitude = lon!!),
    distance = distance,
    name = name!!,
    address = address,
    city = city,
    modes = modes.firstOrNull()?.let { Modes.fromEnumNullable(it) },
    modeImageName = commercialModes.firstOrNull()?.toCommercialMode()?.iconName(),
    stopArea = stopArea?.toStopArea(),
    visualInformation = visualInformation,
    audioInformation = audioInformation,
    haselevator = haselevator,
    wheelchairBoarding = wheelchairBoarding,
    extId = extid,
    type = type,
    description = description,
    brandId = operatorId,
    lines = lines.mapNotNull { line ->
        try {
        // Any exception from converting one line drops only that line after logging it.
        line.toLine()
        } catch (e: Exception) {
            Timber.logError(
                clazz = LineResponse::class.simpleName ?: "Unknown",
                model = line,
                throwable = e,
                message = null
            )
            null
        }
    },
    // Falls back to the stop area's actions when the stop point has none
    typeActions = (actions.takeIf { it.isNotEmpty() } ?: stopArea?.actions ?: emptyList()).toPlaceTypeAction(
        parentId = id,
        brandId = operatorId,
        poi = when {
            // The POI carries a type only when the response gives one, and uses gisTypeId as its
            // id when present, else the stop id.
            type != null -> Poi(
                id = gisTypeId ?: id,
                name = name,
                type = type,
                latLng = LatLng(lat!!, lon!!),
            )
            else -> Poi(
                id = gisTypeId ?: id,
                name = name,
                latLng = LatLng(lat!!, lon!!),
            )
        }
    ),
    commercialModes = commercialModes.map { it.toCommercialMode() },
)
