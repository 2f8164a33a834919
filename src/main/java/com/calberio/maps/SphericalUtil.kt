package com.calberio.maps

import com.calberio.maps.google.ext.toGoogle
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.LatLng

/**
 * Geometry on the sphere for model coordinates: distances in meters, headings in degrees clockwise
 * from north. Computed by android-maps-utils.
 */
object SphericalUtil {

    @JvmStatic
    fun computeOffset(from: LatLng, distance: Double, heading: Double): LatLng =
        com.google.maps.android.SphericalUtil.computeOffset(from.toGoogle(), distance, heading).toModel()

    @JvmStatic
    fun computeDistanceBetween(from: LatLng, to: LatLng): Double =
        com.google.maps.android.SphericalUtil.computeDistanceBetween(from.toGoogle(), to.toGoogle())

    @JvmStatic
    fun computeHeading(from: LatLng, to: LatLng): Double =
        com.google.maps.android.SphericalUtil.computeHeading(from.toGoogle(), to.toGoogle())
}
