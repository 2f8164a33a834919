/*
 * Static entry points that build CameraUpdate values, with @JvmStatic so Java can call them
 * directly. Each call only wraps its arguments and checks nothing, and a map implementation later
 * applies the result through moveCamera or animateCamera.
 */
package com.calberio.maps

import com.calberio.maps.CameraUpdate.Update
import com.calberio.maps.model.CameraPosition
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds

object CameraUpdateFactory {

    @JvmStatic
    fun newCameraPosition(cameraPosition: CameraPosition) =
        CameraUpdate(Update.CameraPositionUpdate(cameraPosition))

    @JvmStatic
    fun newLatLng(latLng: LatLng) =
        CameraUpdate(Update.LatLngUpdate(latLng))

    /**
     * Has no variant of its own: bearing and zoom are folded into a full CameraPosition through
     * CameraPosition.fromLatLngBearingZoom, so the map receives a CameraPositionUpdate.
     */
    @JvmStatic
    fun newLatLngBearingZoom(latLng: LatLng, bearing: Float, zoom: Float) =
        CameraUpdate(
            Update.CameraPositionUpdate(
                CameraPosition.fromLatLngBearingZoom(
                    latLng,
                    bearing,
                    zoom
                )
            )
        )

    @JvmStatic
    fun newLatLngBounds(latLngBounds: LatLngBounds, padding: Int) =
        CameraUpdate(Update.LatLngBoundsUpdate(latLngBounds, padding))

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) =
        CameraUpdate(Update.LatLngZoomUpdate(latLng, zoom))

    @JvmStatic
    fun newZoom(zoom: Float) =
        CameraUpdate(Update.ZoomUpdate(zoom))

    /**
     * The number of arguments selects the overload: four arguments give a
     * LatLngWidthHeightBoundsUpdate, and the two-argument version gives a LatLngBoundsUpdate.
     */
    @JvmStatic
    fun newLatLngBounds(latLngBounds: LatLngBounds, width: Int, height: Int, padding: Int) =
        CameraUpdate(Update.LatLngWidthHeightBoundsUpdate(latLngBounds, width, height, padding))
}
