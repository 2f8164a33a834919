/*
 * Converts a model camera position to the Google Maps SDK's, field by field.
 */
package com.calberio.maps.google.ext

import com.calberio.maps.model.CameraPosition

fun CameraPosition.toGoogle(): com.google.android.gms.maps.model.CameraPosition =
    com.google.android.gms.maps.model.CameraPosition(target.toGoogle(), zoom, tilt, bearing)
