/*
 * Wraps one camera change as a sealed Update variant, so a map implementation can match on the
 * exact kind (full position, target, bounds with padding, or zoom) when it moves or animates the
 * camera.
 */
package com.calberio.maps

import com.calberio.maps.model.CameraPosition
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds

class CameraUpdate(val update: Update) {

    sealed class Update {

        data class CameraPositionUpdate(
            val cameraPosition: CameraPosition
        ) : Update()

        data class LatLngUpdate(
            val latLng: LatLng
        ) : Update()

        data class LatLngBoundsUpdate(
            val latLngBounds: LatLngBounds,
            val padding: Int
        ) : Update()

        data class LatLngZoomUpdate(
            val latLng: LatLng,
            val zoom: Float
        ) : Update()

        /**
         * Carries the same bounds and padding as LatLngBoundsUpdate plus an explicit width and
         * height; CameraUpdateFactory.newLatLngBounds picks this variant through its four-argument
         * overload.
         */
        data class LatLngWidthHeightBoundsUpdate(
            val latLngBounds: LatLngBounds,
            val width: Int,
            val height: Int,
            val padding: Int
        ) : Update()

        data class ZoomUpdate(
            val zoom: Float
        ) : Update()
    }
}
