/*
 * Defines a provider-neutral map contract. Callers build option objects and get shape handles
 * back, and they move the camera with CameraUpdate values. They read the camera, projection and UI
 * settings, and register one listener per event kind through the nested callback interfaces. How
 * each provider turns these calls into its own map is left to the implementation.
 */
package com.calberio.maps

import com.calberio.maps.model.CameraPosition
import com.calberio.maps.model.Circle
import com.calberio.maps.model.CircleOptions
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.MapStyleOptions
import com.calberio.maps.model.MapType
import com.calberio.maps.model.Marker
import com.calberio.maps.model.MarkerOptions
import com.calberio.maps.model.Polygon
import com.calberio.maps.model.PolygonOptions
import com.calberio.maps.model.Polyline
import com.calberio.maps.model.PolylineOptions
import com.calberio.maps.model.TileOverlay
import com.calberio.maps.model.TileOverlayOptions

/**
 * A Map abstraction class to help supporting multiple providers.
 */
interface MapKit {

    fun addCircle(circle: CircleOptions): Circle
    /**
     * Marker and tile overlay results are nullable, unlike those for circles, polygons and
     * polylines, so callers must handle an add that returns no handle.
     */
    fun addMarker(marker: MarkerOptions): Marker?
    fun addPolygon(polygon: PolygonOptions): Polygon
    fun addPolyline(polyline: PolylineOptions): Polyline
    fun addTileOverlay(tile: TileOverlayOptions): TileOverlay?

    fun animateCamera(cameraUpdate: CameraUpdate)

    fun clear()

    val cameraPosition: CameraPosition

    /**
     * The map type can be set both as a raw Int here and through setMapType with a MapType value,
     * so an implementation has to serve both forms.
     */
    var mapType: Int

    val projection: Projection

    val uiSettings: UiSettings

    fun moveCamera(cameraUpdate: CameraUpdate)

    fun setMapStyle(mapStyleOptions: MapStyleOptions): Boolean


    fun setMapType(type: MapType)

    var isMyLocationEnabled: Boolean

    /**
     * Only the camera change, idle and move-started listeners are fun interfaces and accept
     * lambdas. The other listeners need object expressions.
     */
    fun interface OnCameraChangeListener {
        fun onCameraChange(cameraPosition: CameraPosition)
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    interface OnCameraMoveListener {
        fun onCameraMove()
    }

    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(cameraMoveStarted: Int)
    }

    interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }

    interface OnMapLoadedCallback {
        fun onMapLoaded()
    }

    interface OnMapLongClickListener {
        fun onMapLongClick(latLng: LatLng)
    }

    interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    interface OnPolygonClickListener {
        fun onPolygonClick(polygon: Polygon)
    }

    fun setOnCameraChangeListener(listener: OnCameraChangeListener)
    fun setOnCameraIdleListener(listener: OnCameraIdleListener)
    fun setOnCameraMoveListener(listener: OnCameraMoveListener)
    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener)
    fun setOnMapClickListener(listener: OnMapClickListener)
    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback)
    fun setOnMapLongClickListener(listener: OnMapLongClickListener)
    fun setOnMarkerClickListener(listener: OnMarkerClickListener)
    fun setOnPolygonClickListener(listener: OnPolygonClickListener)
    fun setPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int)
}
