/*
 * Converts a disruption place response and its shapes into the AroundMeZone.DisruptionPlace domain
 * model. The distance comes from the caller and is not read from the response. Every shape is
 * converted through toShape, and the shape styling fields are copied across unchanged.
 */
@file:JvmName("DisruptionPlaceResponseKt")

package com.calberio.webservice.core.data.place

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.zone.AroundMeZone
import com.calberio.model.core.data.zone.Shape
import com.calberio.webservice.actions.data.toPlaceTypeAction
import java.util.Locale

/**
 * The id, title, lat and lon fields are required and throw NullPointerException when null. The
 * resume, startDate and infoUrl fields pass through unchanged and may stay null.
 */
fun DisruptionPlaceResponse.toDisruptionPlace(distance: Int) =
    AroundMeZone.DisruptionPlace(
        id = id!!,
        name = title!!,
        typeActions = actions.toPlaceTypeAction(),
        distance = distance,
        latLng = LatLng(lat!!, lon!!),
        recap = resume,
        startDate = startDate,
        infoUrl = infoUrl,
        shapes = shapes.mapWithSafety { it.toShape() }
    )

/**
 * The type is matched case-insensitively in any device locale. Any other value throws through
 * error().
 */
@Throws(NotImplementedError::class)
fun WsShapeResponse.toShape() =
    Shape(
        type = when (type.lowercase(Locale.ROOT)) {
            "circle" -> Shape.Type.Circle
            "polygon" -> Shape.Type.Polygon
            "polyline" -> Shape.Type.Polyline
            else -> null
        }
            ?: error("Cannot parse a shape of type $type. Not implemented yet"),
        geometries = geometries,
        fillColor = fillColor,
        fillOpacity = fillOpacity,
        strokeColor = strokeColor,
        strokeOpacity = strokeOpacity,
        strokeWeight = strokeWeight,
        radius = radius
    )
