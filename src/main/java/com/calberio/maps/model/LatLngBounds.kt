/*
 * Latitude/longitude box whose longitude span wraps across the antimeridian when the west edge is
 * greater than the east edge. The centre, contains() and the builder each handle that wrapped case
 * separately, and including() rebuilds the box through the builder from both corners plus the new
 * point.
 */
package com.calberio.maps.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A rectangle on the map, given by its south-west and north-east corners.
 */
@Parcelize
data class LatLngBounds(val southwest: LatLng, val northeast: LatLng) : Parcelable {

    /**
     * The middle of the bounds; a box crossing the antimeridian is centred across it.
     */
    @IgnoredOnParcel
    val center: LatLng
        get() {
            val latitude = (southwest.latitude + northeast.latitude) / 2
            val east = northeast.longitude
            val west = southwest.longitude
            // Wrapped case, e.g. west 160, east -140: (-140 + 360 + 160) / 2 = 190, which the next
            // line folds to -170.
            val longitude = if (west <= east) (east + west) / 2 else (east + 360 + west) / 2
            return LatLng(latitude, if (longitude > 180) longitude - 360 else longitude)
        }

    fun contains(point: LatLng): Boolean =
        point.latitude in southwest.latitude..northeast.latitude && containsLongitude(point.longitude)

    fun including(point: LatLng): LatLngBounds = Builder().include(southwest).include(northeast).include(point).build()

    private fun containsLongitude(longitude: Double): Boolean =
        if (southwest.longitude <= northeast.longitude) {
            longitude in southwest.longitude..northeast.longitude
        } else {
            // In a wrapped box a longitude fits if it lies east of the west edge or west of the
            // east edge, so 175 and -175 both fit west 170, east -170.
            longitude >= southwest.longitude || longitude <= northeast.longitude
        }

    /**
     * Grows a box around every included point; build() fails when nothing was included.
     */
    class Builder {
        /**
         * Infinite start values let the first latitude set both edges through minOf and maxOf; a
         * NaN west marks a builder with no points yet.
         */
        private var south = Double.POSITIVE_INFINITY
        private var north = Double.NEGATIVE_INFINITY
        private var west = Double.NaN
        private var east = Double.NaN

        fun include(point: LatLng): Builder {
            south = minOf(south, point.latitude)
            north = maxOf(north, point.latitude)
            val longitude = point.longitude
            if (west.isNaN()) {
                west = longitude
                east = longitude
            } else if (!inLongitudeRange(longitude)) {
                // Widen towards the side that makes the box the smallest.
                if (distanceWest(west, longitude) < distanceEast(east, longitude)) {
                    // E.g. west 10, east 20, point 5: distanceWest = 5 and distanceEast = 345, so
                    // west moves to 5; a tie moves east instead.
                    west = longitude
                } else {
                    east = longitude
                }
            }
            return this
        }

        fun build(): LatLngBounds {
            check(!west.isNaN()) { "no included points" }
            return LatLngBounds(LatLng(south, west), LatLng(north, east))
        }

        private fun inLongitudeRange(longitude: Double): Boolean =
            if (west <= east) longitude in west..east else longitude >= west || longitude <= east

        private fun distanceWest(from: Double, to: Double): Double = (from - to + 360) % 360

        private fun distanceEast(from: Double, to: Double): Double = (to - from + 360) % 360
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
