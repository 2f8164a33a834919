package com.calberio.maps.google

import com.calberio.maps.UiSettings

/**
 * Forwards each UiSettings toggle directly to the Google SDK settings object, which applies the
 * change to the live map.
 */
class GoogleUiSettings(private val delegate: com.google.android.gms.maps.UiSettings) : UiSettings {

    override fun setCompassEnabled(value: Boolean) {
        delegate.isCompassEnabled = value
    }

    override fun setMapToolbarEnabled(value: Boolean) {
        delegate.isMapToolbarEnabled = value
    }

    override fun setMyLocationButtonEnabled(value: Boolean) {
        delegate.isMyLocationButtonEnabled = value
    }

    override fun setRotateGesturesEnabled(value: Boolean) {
        delegate.isRotateGesturesEnabled = value
    }

    override fun setTiltGesturesEnabled(value: Boolean) {
        delegate.isTiltGesturesEnabled = value
    }

    override fun setZoomControlsEnabled(value: Boolean) {
        delegate.isZoomControlsEnabled = value
    }

    override fun setZoomGesturesEnabled(value: Boolean) {
        delegate.isZoomGesturesEnabled = value
    }

    companion object {
        fun wrap(delegate: com.google.android.gms.maps.UiSettings): UiSettings = GoogleUiSettings(delegate)
    }

}
