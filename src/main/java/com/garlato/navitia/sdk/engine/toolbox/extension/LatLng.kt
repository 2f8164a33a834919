package com.garlato.navitia.sdk.engine.toolbox.extension

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

/**
 * Distance in meters along the earth's surface from this point to [other].
 */
fun LatLng.distanceTo(other: LatLng): Double = SphericalUtil.computeDistanceBetween(this, other)
