/*
 * Formats distances for the screen and for speech, using coarser rounding steps as the distance
 * grows. Also computes points spaced along a straight path between two coordinates. Android
 * Location supplies the bearing and length of that path. Each point is then projected on a
 * spherical Earth by the destination-point formula. Rounding goes through Numbers.roundToNearest
 * with steps chosen per range.
 */
package com.`is`.android.nornetor

import android.content.Context
import android.location.Location
import fr.nornetor.core.engine.GeoPoint
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.Pair
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

object Distances {
    /**
     * Sphere radius in meters used to turn a travelled distance into an angle at the Earth's
     * centre.
     */
    private const val RADIUS_EARTH_METERS = 6378137
    /**
     * Degrees-to-radians factor (pi / 180) held as a Float.
     */
    private const val DEG2RAD = 0.017453292f

    private fun convertToKm(distance: Long): Double {
        // Divides by 1000 and keeps one decimal, rounding half up. For example, 1234 becomes 1.234
        // and then 1.2, and 1250 becomes 1.25 and then 1.3.
        val valueInKm = BigDecimal.valueOf(distance / 1000.0)
        return valueInKm.setScale(1, RoundingMode.HALF_UP).toDouble()
    }

    fun format(meters: Double): String {
        // The fraction is truncated before formatting, so 99.9 is handled as 99 and prints "99m".
        return format(meters.toLong())
    }

    fun formatForVoice(context: Context, metersInDouble: Double): String {
        val meters = metersInDouble.toLong()
        // Values up to 9999 are still spoken in meters, with a rounding step of 5, 10, 50 or 100.
        // Only 10000 and above switch to kilometers with one decimal.
        return if (meters < 50) {
            val rounded = Numbers.roundToNearest(meters, 5)
            "$rounded ${context.getString(R.string.common_meters)}"
        } else if (meters < 300) {
            val rounded = Numbers.roundToNearest(meters, 10)
            "$rounded ${context.getString(R.string.common_meters)}"
        } else if (meters < 1000) {
            val rounded = Numbers.roundToNearest(meters, 50)
            "$rounded ${context.getString(R.string.common_meters)}"
        } else if (meters < 10000) {
            val rounded = Numbers.roundToNearest(meters, 100)
            "$rounded ${context.getString(R.string.common_meters)}"
        } else {
            "${convertToKm(meters)} ${context.getString(R.string.common_kilometers)}"
        }
    }

    private fun calculateDestinationPoint(
        initialPoint: GeoPoint,
        aDistanceInMeters: Double,
        aBearingInDegrees: Float
    ): GeoPoint {
        // Angular distance in radians: arc length divided by the radius.
        val delta = aDistanceInMeters / RADIUS_EARTH_METERS
        val tempDeg2Rad = DEG2RAD.toDouble()
        val initialLatRad = initialPoint.latitude * tempDeg2Rad
        val initialLngRad = initialPoint.longitude * tempDeg2Rad
        val bearingRad = (aBearingInDegrees * DEG2RAD).toDouble()
        // Great-circle destination latitude from the start latitude, angular distance and initial
        // bearing.
        val finalLatRad =
            asin(sin(initialLatRad) * cos(delta) +
                cos(initialLatRad) * sin(delta) * cos(bearingRad))
        val finalLngRad = initialLngRad +
            atan2(
                sin(bearingRad) * sin(delta) * cos(initialLatRad),
                cos(delta) - sin(initialLatRad) * sin(finalLatRad)
            )
        // Converts back to degrees. The longitude is returned as computed, without wrapping.
        return GeoPoint(finalLatRad / tempDeg2Rad, finalLngRad / tempDeg2Rad)
    }

    /**
     * Give the number of meters where we should tell the last direction
     */
    fun getMetersBeforeLastDirectionFeedback(speed: Double): Int {
        // The value is compared as given, with no unit conversion. Each bound is exclusive, so
        // exactly 5 falls into the 27 m case.
        val speedInKph = speed
        return when {
            speedInKph < 5 -> {
                20
            }
            speedInKph < 10 -> {
                27
            }
            speedInKph < 15 -> {
                35
            }
            speedInKph < 20 -> {
                45
            }
            else -> {
                55
            }
        }
    }

    fun format(meters: Long): String {
        // Below 100 the exact meter count is printed, for example 75 gives "75m".
        if (meters < 100) {
            return "${meters}m"
        }
        if (meters < 300) {
            val rounded = Numbers.roundToNearest(meters, 10)
            return "${rounded}m"
        }
        if (meters < 1000) {
            val rounded = Numbers.roundToNearest(meters, 50)
            return "${rounded}m"
        }
        // From 1000 up to 24999 the step is 100 and the decimal is dropped when the kilometer
        // value is whole. A rounded 2000 gives 2.0 and prints "2km", while 2500 prints "2.5km".
        // DecimalFormat follows the default locale's decimal separator.
        return if (meters < 25000) {
            val rounded = Numbers.roundToNearest(meters, 100)
            val km = rounded / 1000f
            val patternKm = if (km == kotlin.math.ceil(km.toDouble()).toFloat()) {
                ""
            } else {
                ".#"
            }
            val formatKm = DecimalFormat("####0$patternKm")
            "${formatKm.format(km)}km"
        } else {
            // From 25000 upward only whole kilometers are shown.
            val rounded = Numbers.roundToNearest(meters, 1000)
            val km = rounded / 1000f
            val formatKm = DecimalFormat("####0")
            "${formatKm.format(km)}km"
        }
    }
    @Suppress("MaxLineLength")
    fun getAllIntermediatesPoints(
        currentGeoPoint: Pair<Double, Double>,
        nextGeoPoint: Pair<Double, Double>,
        distanceBetweenInstruction: Double
    ): List<Pair<Double, Double>> {
        // Shadows the Pair parameters, reading first as latitude and second as longitude. It
        // delegates to the GeoPoint overload and maps the result back to pairs.
        val currentGeoPoint =
            fr.nornetor.core.engine.GeoPoint(currentGeoPoint.first, currentGeoPoint.second)
        val nextGeoPoint = fr.nornetor.core.engine.GeoPoint(nextGeoPoint.first, nextGeoPoint.second)
        val result = getAllIntermediatesPoints(currentGeoPoint, nextGeoPoint, distanceBetweenInstruction)
        val outList = mutableListOf<Pair<Double, Double>>()
        for (geo in result) {
            outList.add(Pair(geo.latitude, geo.longitude))
        }
        return outList
    }
    @Suppress("MaxLineLength")
    fun getAllIntermediatesPoints(
        currentGeoPoint: GeoPoint,
        nextGeoPoint: GeoPoint,
        distanceBetweenInstruction: Double
    ): List<GeoPoint> {
        val list = mutableListOf<GeoPoint>()
        val current = Location("current")
        current.latitude = currentGeoPoint.latitude
        current.longitude = currentGeoPoint.longitude
        val next = Location("next")
        next.latitude = nextGeoPoint.latitude
        next.longitude = nextGeoPoint.longitude
        // Bearing in degrees and distance in meters come from Android Location, while the stepping
        // below uses the spherical model.
        val bearing = current.bearingTo(next).toDouble()
        val distance = current.distanceTo(next).toDouble()
        val interval = distance / distanceBetweenInstruction
        // The number of points is the integer part of distance divided by spacing. For 250 m with
        // spacing 100, two points are produced, each 125 m further on, so the last one lands near
        // the next point. If the distance is shorter than the spacing, the loop never runs and the
        // list is empty.
        val intermediates = interval.toInt()
        var currentPoint = currentGeoPoint
        for (i in 0 until intermediates) {
            // Each step starts from the previously computed point but keeps the initial bearing of
            // the whole segment.
            currentPoint = calculateDestinationPoint(currentPoint, distance / intermediates, bearing.toFloat())
            list.add(currentPoint)
        }
        return list
    }
}
