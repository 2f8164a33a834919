/*
 * Declares provider-neutral switches for map controls and gestures, each a readable and writable
 * Boolean flag.
 */
package com.calberio.maps

interface UiSettings {
    var isCompassEnabled: Boolean
    var isMapToolbarEnabled: Boolean
    var isMyLocationButtonEnabled: Boolean
    var isRotateGesturesEnabled: Boolean
    var isTiltGesturesEnabled: Boolean
    var isZoomControlsEnabled: Boolean
    var isZoomGesturesEnabled: Boolean
}
