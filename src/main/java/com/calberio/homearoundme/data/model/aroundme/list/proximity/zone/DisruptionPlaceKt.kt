/*
 * Converts a network disruption zone into the list model. Each raw shape becomes zero or more
 * drawable shapes, and one that fails to parse is logged and dropped without affecting the others.
 * Actions are split by type, and any type other than primary, secondary or tertiary is discarded.
 * The place-level colours start at 0 and fetchedMoreInfo starts false, while each shape carries
 * its own colours.
 */
@file:JvmName("DisruptionPlaceKt")

package com.calberio.homearoundme.data.model.aroundme.list.proximity.zone

import androidx.core.graphics.ColorUtils
import com.calberio.design.R
import com.calberio.log.Timber
import com.calberio.maps.PolyUtil
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.zone.AroundMeZone
import com.calberio.model.core.data.zone.Shape
import com.`is`.android.sharedextensions.parseColor

internal fun AroundMeZone.DisruptionPlace.toDisruptionPlace(
    brand: AppNetwork.Operator?,
    categories: List<ProximityFilters.Category>,
): DisruptionPlace = DisruptionPlace(
    id = id,
    title = name,
    description = recap,
    distance = distance,
    latLng = latLng,
    shapes = shapes.mapNotNull { shape ->
        try {
            // Deserialize a [Shape] to a list of [ZoneShape]
            // We handle different types of shapes (Poly Line, Polygon, Circle)
            val strokeColor = shape.strokeColor.parseColor(defaultColor = R.color.black_light)
            // A missing or non-numeric opacity falls back to 0.5, which gives alpha 127 (127.5
            // truncated). A value outside 0..1 gives an alpha outside 0..255, which
            // setAlphaComponent rejects by throwing, so the shape is dropped.
            val fillOpacity = shape.fillOpacity?.toDoubleOrNull() ?: 0.5
            // convert the fill opacity to an alpha value (0 is transparent and 255 is opaque)
            val fillColor =
                ColorUtils.setAlphaComponent(
                    shape.fillColor.parseColor(defaultColor = R.color.black_light),
                    (255 * fillOpacity).toInt()
                )

            when (shape.type) {
                // geometries[0] is read as latitude and [1] as longitude. Fewer than two entries,
                // a non-numeric entry or a null radius throws, and the catch below drops the
                // shape.
                Shape.Type.Circle -> listOf(
                    ZoneShape.Circle(
                        center = LatLng(
                            latitude = shape.geometries[0].toDouble(),
                            longitude = shape.geometries[1].toDouble(),
                        ),
                        radius = shape.radius!!,
                        strokeColor = strokeColor,
                        fillColor = fillColor,
                    )
                )

                Shape.Type.Polyline, Shape.Type.Polygon -> {
                    // Each line or polygon can contain several closed shapes as it's stored like a city
                    // or country shape with different polygon covering different area
                    shape.decodeGeometries { encoded -> PolyUtil.decode(encoded).map { it } }.map {
                        // Each decoded point list becomes its own shape, and all of them share
                        // this shape's colours. A line takes no fill colour.
                        if (shape.type == Shape.Type.Polyline) ZoneShape.Line(
                            points = it,
                            strokeColor = strokeColor,
                        ) else ZoneShape.Polygon(
                            points = it,
                            strokeColor = strokeColor,
                            fillColor = fillColor,
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Returning null lets mapNotNull skip only this shape. The log includes the whole
            // shape so the bad input can be seen.
            Timber.e(e, "Error while deserializing ${Shape::class.simpleName ?: "Unknown"}: $shape")
            null
        }
    }.flatten(),
    categories = categories,
    brand = brand,
    primaryAction = typeActions.firstOrNull { it.type == Action.Type.PRIMARY },
    secondaryActions = typeActions.filter { it.type == Action.Type.SECONDARY }.map { it },
    infoAction = typeActions.firstOrNull { it.type == Action.Type.TERTIARY },
    duration = startDate,
    fetchedMoreInfo = false,
    fillColor = 0,
    strokeColor = 0,
)
