/*
 * Adapts Google Maps UiSettings to the UiSettings interface. Every property reads and writes the
 * delegate directly and keeps no copy, so a change made here reaches the map at once, and a change
 * made elsewhere shows up on the next read.
 */
package com.calberio.maps.google

import com.calberio.maps.UiSettings

class GoogleUiSettings(private val delegate: com.google.android.gms.maps.UiSettings) : UiSettings {

    override var isCompassEnabled: Boolean
        get() = delegate.isCompassEnabled
        set(value) {
            delegate.isCompassEnabled = value
        }

    override var isMapToolbarEnabled: Boolean
        get() = delegate.isMapToolbarEnabled
        set(value) {
            delegate.isMapToolbarEnabled = value
        }

    override var isMyLocationButtonEnabled: Boolean
        get() = delegate.isMyLocationButtonEnabled
        set(value) {
            delegate.isMyLocationButtonEnabled = value
        }

    override var isRotateGesturesEnabled: Boolean
        get() = delegate.isRotateGesturesEnabled
        set(value) {
            delegate.isRotateGesturesEnabled = value
        }

    override var isTiltGesturesEnabled: Boolean
        get() = delegate.isTiltGesturesEnabled
        set(value) {
            delegate.isTiltGesturesEnabled = value
        }

    override var isZoomControlsEnabled: Boolean
        get() = delegate.isZoomControlsEnabled
        set(value) {
            delegate.isZoomControlsEnabled = value
        }

    override var isZoomGesturesEnabled: Boolean
        get() = delegate.isZoomGesturesEnabled
        set(value) {
            delegate.isZoomGesturesEnabled = value
        }

    companion object {
        /**
         * Each call builds a new wrapper; two wrappers over the same delegate share its state,
         * because neither holds any of its own.
         */
        fun wrap(delegate: com.google.android.gms.maps.UiSettings): UiSettings = GoogleUiSettings(delegate)
    }

}
