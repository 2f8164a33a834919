/*
 * Fluent holder of optional map settings: each chained call stores one value and returns the same
 * instance through apply. Properties are public to read but writable only inside the class, and
 * only camera, liteMode, mapToolbarEnabled and zoomControlsEnabled have setter methods.
 */
package com.calberio.maps

import com.calberio.maps.model.CameraPosition
import com.calberio.maps.model.LatLngBounds

class MapOptions() {
    /**
     * Every field starts as null, meaning not set, so a consumer can tell an untouched option from
     * an explicit false or zero and keep the provider's default.
     */
    var ambientEnabled: Boolean? = null
        private set
    var cameraPosition: CameraPosition? = null
        private set
    var compassEnabled: Boolean? = null
        private set
    var latLngBoundsForCameraTarget: LatLngBounds? = null
        private set
    var liteMode: Boolean? = null
        private set
    var mapToolbarEnabled: Boolean? = null
        private set
    var mapType: Int? = null
        private set
    var maxZoomPreference: Float? = null
        private set
    var minZoomPreference: Float? = null
        private set
    var rotateGesturesEnabled: Boolean? = null
        private set
    var scrollGesturesEnabled: Boolean? = null
        private set
    var scrollGesturesEnabledDuringRotateOrZoom: Boolean? = null
        private set
    var tiltGesturesEnabled: Boolean? = null
        private set
    var useViewLifecycleInFragment: Boolean? = null
        private set
    var zOrderOnTop: Boolean? = null
        private set
    var zoomControlsEnabled: Boolean? = null
        private set
    var zoomGesturesEnabled: Boolean? = null
        private set

    /**
     * Takes a nullable position, so passing null clears a camera set earlier.
     */
    fun camera(cameraPosition: CameraPosition?) = apply { this.cameraPosition = cameraPosition }

    fun liteMode(liteModeEnabled: Boolean) = apply { liteMode = liteModeEnabled }

    fun mapToolbarEnabled(mapToolbarEnabledValue: Boolean) =
        apply { mapToolbarEnabled = mapToolbarEnabledValue }

    fun zoomControlsEnabled(zoomControlsEnabled: Boolean) =
        apply { this.zoomControlsEnabled = zoomControlsEnabled }
}
