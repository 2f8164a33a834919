/*
 * Geographic helpers on LatLng pairs: forward bearing, haversine distance in kilometres, and
 * shifting a point by a distance in metres. The metre offsets turn metres into degrees using an
 * Earth radius. boundingBox builds on those offsets, and isCloseTo builds on boundingBox.
 */
package com.`is`.android.sharedextensions

import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

// Bearing
// -------

fun LatLng.bearingToDeg(other: LatLng): Double {
    val bearing = bearingToRad(other)
    // atan2 returns values in (-π, π], and adding 360 before the modulo maps them to [0, 360); for
    // example, -90° becomes 270°.
    return (bearing * (180.0 / PI) + 360) % 360
}

fun LatLng.bearingToRad(other: LatLng): Double {
    val lat1 = this.latitude.toRadians()
    val lat2 = other.latitude.toRadians()
    val deltaLng = (other.longitude - this.longitude).toRadians()

    // This is the initial great-circle bearing, measured from north with east positive; it is 0
    // when other lies due north.
    return atan2(
        sin(deltaLng) * cos(lat2),
        cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(deltaLng)
    )
}

fun Pair<LatLng, LatLng>.bearingRad() = first.bearingToRad(second)

// Bounding Box
// ------------

fun LatLng.boundingBox(meters: Double) = LatLngBounds.Builder()
    .include(offsetLatitudeExact(meters / 2.0))
    .include(offsetLatitudeExact(-meters / 2.0))
    .include(offsetLongitudeExact(meters / 2.0))
    .include(offsetLongitudeExact(-meters / 2.0))
    .build()

// Close to
// --------

fun LatLng.isCloseTo(other: LatLng, meters: Double = 2.0) =
    boundingBox(meters).contains(other)

fun LatLngBounds.visibleHeightInMeters() =
    abs((southwest.latitude - northeast.latitude) * 17717.0)

// Distance
// --------

private const val EARTH_RADIUS_IN_KM = 6371.071

fun haversineDistance(mk1: LatLng, mk2: LatLng): Double {
    val lat1 = mk1.latitude * (PI / 180.0)
    val lat2 = mk2.latitude * (PI / 180.0)
    val deltaLng = (mk2.longitude - mk1.longitude) * (PI / 180.0)
    val halfDeltaLat = (lat2 - lat1) / 2
    val halfDeltaLng = deltaLng / 2
    val a = sin(halfDeltaLat) * sin(halfDeltaLat) +
            cos(lat1) * cos(lat2) * sin(halfDeltaLng) * sin(halfDeltaLng)
    // For two points on one meridian 1° apart, rad is about 0.008727, so the result is about 111.2
    // km.
    val rad = asin(sqrt(a))
    return 2 * EARTH_RADIUS_IN_KM * rad
}

// Offset Meters
// -------------

private const val EARTH_RAD = 6378137.0

fun LatLng.offsetLatitude(meters: Double): LatLng {
    val meterOffset = 1.05
    val realOffset = EARTH_RAD
    return LatLng(
        latitude + (meters * meterOffset / realOffset) * 180.0 / PI,
        longitude
    )
}

fun LatLng.offsetLatitudeExact(meters: Double): LatLng {
    val realOffset = EARTH_RAD
    return LatLng(
        latitude + (meters / realOffset) * 180.0 / PI,
        longitude
    )
}

fun LatLng.offsetLongitude(meters: Double, padding: Double = 1.0) = offsetLongitudeExact(meters * padding)

fun LatLng.offsetLongitudeExact(meters: Double): LatLng {
    // Parallels shrink with cos(latitude): at 60° the divisor halves, so 1000 m gives about
    // 0.01797° of longitude, twice the value at the equator.
    val realOffset = EARTH_RAD * cos(latitude * PI / 180.0)
    return LatLng(
        latitude,
        longitude + (meters / realOffset) * 180.0 / PI
    )
}

// Helpers
// -------

fun Double.toRadians(): Double = this * (PI / 180.0)
