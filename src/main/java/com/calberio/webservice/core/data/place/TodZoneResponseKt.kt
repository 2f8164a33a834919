/*
 * Converts a zone response into the TodZone model. The GeoJSON geometry string is parsed with a
 * geok-aware Gson into one coordinate list per feature. The fill color is the zone color with an
 * alpha channel built from the opacity, and stop points are turned into POIs. The !! assertions
 * make a missing id, lName or zoneColor throw.
 */
@file:JvmName("TodZoneResponseKt")

package com.calberio.webservice.core.data.place

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.toPoi
import com.calberio.model.core.data.tod.TodZone
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.calberio.webservice.core.data.toStopPoint
import me.piruin.geok.geometry.FeatureCollection
import me.piruin.geok.geometry.LineString
import me.piruin.geok.geometry.MultiLineString
import me.piruin.geok.geometry.MultiPoint
import me.piruin.geok.geometry.MultiPolygon
import me.piruin.geok.geometry.Point
import me.piruin.geok.geometry.Polygon
import me.piruin.geok.gson.registerGeokTypeAdapter

// Gson able to parse the GeoJSON geometries of a zone
private val geoGsonBuilder: Gson by lazy {
    // Built once on first use and shared by every conversion.
    GsonBuilder().registerGeokTypeAdapter().create()
}

// Prepends the opacity as a hex alpha channel to the color
private fun applyOpacity(color: String, opacity: Float): String {
    // Opacity 0.5 gives (255 * 0.5).toInt() = 127, hex "7f", so "ff0000" becomes "#7fff0000".
    // Values below 0.0625 are zero-padded to two hex digits, and negatives give a long
    // two's-complement string.
    val normalizedOpacity = Integer.toHexString((255 * opacity).toInt()).padStart(2, '0')
    // The color is expected without a leading '#', which toTodZone strips first; otherwise the
    // result would contain two.
    return "#${normalizedOpacity}${color}"
}

private fun me.piruin.geok.LatLng.toLatLng() = LatLng(latitude, longitude)
/**
 * Returns one list per feature, in feature order, and concatenates a multi-geometry's parts into
 * that one list. Features whose runOrLog block yields null are dropped.
 */
fun <T> FeatureCollection<T>.toLatLngs() = features.mapNotNull {
    // Unsupported geometry types reach error(), which throws IllegalStateException inside this
    // block.
    it.runOrLog { feature ->
        when (feature.geometry) {
            is Point -> listOf(feature.geometry.coordinates.toLatLng())
            is LineString -> feature.geometry.coordinates.map { it.toLatLng() }
            is Polygon -> feature.geometry.boundary.map { it.toLatLng() }
            is MultiPoint -> feature.geometry.points.map { it.coordinates.toLatLng() }
            is MultiLineString -> feature.geometry.lines.flatMap {
                it.coordinates.map { it.toLatLng() }
            }
            is MultiPolygon -> feature.geometry.polygons.flatMap {
                it.boundary.map { it.toLatLng() }
            }
            else -> error("No support for ${feature.type}")
        }
    }
}

/**
 * When opacity is null, 0.2 is used, so zoneColor "#ff0000" gives (255 * 0.2).toInt() = 51, hex
 * "33", and a fill of "#33ff0000". A null geometries string makes Gson return null, which leaves
 * coordinates empty.
 */
fun TodZoneResponse.toTodZone(): TodZone =
    TodZone(
        id = id!!,
        operatorId = operatorId,
        name = lName!!,
        description = bookingInfo?.message,
        typeActions = actions.toPlaceTypeAction(
            id,
            id,
            brandId = operatorId,
            taggingInfo = TaggingInfo(Modes.TOD.mode, false),
        ),
        zoneColor = zoneColor!!,
        fillColor = applyOpacity(zoneColor.removePrefix("#"), opacity ?: .2f),
        durationBeforeBooking = bookingInfo?.duration,
        coordinates = geoGsonBuilder.fromJson(geometries, FeatureCollection::class.java)
            ?.toLatLngs().orEmpty(),
        dropoffPoints = dropOffPoints.map { it.runOrLog { it.toStopPoint().toPoi() } }.filterNotNull(),
        meetingPoints = meetingPoints.map { it.runOrLog { it.toStopPoint().toPoi() } }.filterNotNull() ,
    )
