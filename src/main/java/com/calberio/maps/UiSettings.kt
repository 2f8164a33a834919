package com.calberio.maps

/**
 * Provider-neutral map UI toggles; each implementation forwards every setter to its own map SDK's
 * settings object.
 */
interface UiSettings {
    fun setCompassEnabled(value: Boolean)
    fun setMapToolbarEnabled(value: Boolean)
    fun setMyLocationButtonEnabled(value: Boolean)
    fun setRotateGesturesEnabled(value: Boolean)
    fun setTiltGesturesEnabled(value: Boolean)
    fun setZoomControlsEnabled(value: Boolean)
    fun setZoomGesturesEnabled(value: Boolean)
}
