/*
 * Holds a Google Maps MapView built from the given context, behind the MapView interface.
 */
package com.calberio.maps.google

import android.content.Context
import com.calberio.maps.MapView

class GoogleMapView(context: Context): MapView {
    private val mapView = com.google.android.gms.maps.MapView(context)
}
