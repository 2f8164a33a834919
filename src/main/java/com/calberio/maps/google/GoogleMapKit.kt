/*
 * Adapts a GoogleMap to the MapKit interface by pure delegation. Shape options, camera updates,
 * styles and map types are converted with toGoogle extensions before they reach the map. The
 * objects the map returns are wrapped in Google* model classes, so callers see only MapKit types.
 * Listener setters register lambdas that convert each argument back, LatLng through toModel and
 * shapes through wrap, before calling the MapKit listener. The class keeps no state beyond the
 * delegate, so every read goes to the live map.
 */
package com.calberio.maps.google

import com.google.android.gms.maps.GoogleMap
import com.calberio.maps.CameraUpdate
import com.calberio.maps.MapKit
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.google.model.GoogleCameraPosition
import com.calberio.maps.google.model.GoogleCircle
import com.calberio.maps.google.model.toGoogle
import com.calberio.maps.google.model.GoogleMarker
import com.calberio.maps.google.model.GooglePolygon
import com.calberio.maps.google.model.GooglePolyline
import com.calberio.maps.google.model.GoogleTileOverlay
import com.calberio.maps.model.CircleOptions
import com.calberio.maps.model.MapStyleOptions
import com.calberio.maps.model.MapType
import com.calberio.maps.model.MarkerOptions
import com.calberio.maps.model.PolygonOptions
import com.calberio.maps.model.PolylineOptions
import com.calberio.maps.model.TileOverlayOptions

class GoogleMapKit(private val delegate: GoogleMap) : MapKit {

    /**
     * Each add method converts the options, adds the shape to the map and wraps the object the map
     * returns; that wrapper is the caller's handle to the shape.
     */
    override fun addCircle(circle: CircleOptions) = GoogleCircle.wrap(delegate.addCircle(circle.toGoogle()))

    /**
     * The map's marker result is nullable here, so a null from the map yields null instead of a
     * wrapper.
     */
    override fun addMarker(marker: MarkerOptions) = delegate.addMarker(marker.toGoogle())?.let { GoogleMarker.wrap(it) }

    override fun addPolygon(polygon: PolygonOptions) = GooglePolygon.wrap(delegate.addPolygon(polygon.toGoogle()))

    override fun addPolyline(polyline: PolylineOptions) = GooglePolyline.wrap(delegate.addPolyline(polyline.toGoogle()))

    override fun addTileOverlay(tile: TileOverlayOptions) = GoogleTileOverlay.wrap(delegate.addTileOverlay(tile.toGoogle()))

    override fun animateCamera(cameraUpdate: CameraUpdate) = delegate.animateCamera(cameraUpdate.toGoogle())

    override fun clear() = delegate.clear()

    override val cameraPosition
        get() = GoogleCameraPosition.wrap(delegate.cameraPosition)

    /**
     * Reads and writes the map's raw Int type code with no conversion, whereas setMapType below
     * translates a MapType through toGoogle.
     */
    override var mapType: Int
        get() = delegate.mapType
        set(value) {
            delegate.mapType = value
        }

    override val projection
        get() = GoogleProjection.wrap(delegate.projection)

    /**
     * Each read builds a new GoogleUiSettings around the map's settings object, so writes through
     * it change the map directly.
     */
    override val uiSettings
        get() = GoogleUiSettings.wrap(delegate.uiSettings)

    override fun moveCamera(cameraUpdate: CameraUpdate) = delegate.moveCamera(cameraUpdate.toGoogle())

    override fun setMapStyle(mapStyleOptions: MapStyleOptions) = delegate.setMapStyle(mapStyleOptions.toGoogle())

    override fun setMapType(type: MapType) {
        delegate.mapType = type.toGoogle()
    }

    override var isMyLocationEnabled: Boolean
        get() = delegate.isMyLocationEnabled
        set(value) {
            delegate.isMyLocationEnabled = value
        }

    override fun setOnCameraChangeListener(listener: MapKit.OnCameraChangeListener) {
        delegate.setOnCameraChangeListener {
            val position = GoogleCameraPosition.wrap(it)
            listener.onCameraChange(position)
        }
    }

    override fun setOnCameraIdleListener(listener: MapKit.OnCameraIdleListener) {
        delegate.setOnCameraIdleListener { listener.onCameraIdle() }
    }

    override fun setOnCameraMoveListener(listener: MapKit.OnCameraMoveListener) {
        delegate.setOnCameraMoveListener { listener.onCameraMove() }
    }

    override fun setOnCameraMoveStartedListener(listener: MapKit.OnCameraMoveStartedListener) {
        // The reason code from the map is passed on as the same Int.
        delegate.setOnCameraMoveStartedListener { reason -> listener.onCameraMoveStarted(reason) }
    }

    override fun setOnMapClickListener(listener: MapKit.OnMapClickListener) {
        delegate.setOnMapClickListener { listener.onMapClick(it.toModel()) }
    }

    override fun setOnMapLoadedCallback(callback: MapKit.OnMapLoadedCallback) {
        delegate.setOnMapLoadedCallback { callback.onMapLoaded() }
    }

    override fun setOnMapLongClickListener(listener: MapKit.OnMapLongClickListener) {
        delegate.setOnMapLongClickListener { listener.onMapLongClick(it.toModel()) }
    }

    override fun setOnMarkerClickListener(listener: MapKit.OnMarkerClickListener) {
        // The MapKit listener's Boolean result is returned to the map, which treats true as the
        // click being handled.
        delegate.setOnMarkerClickListener { listener.onMarkerClick(GoogleMarker.wrap(it)) }
    }

    override fun setOnPolygonClickListener(listener: MapKit.OnPolygonClickListener) {
        delegate.setOnPolygonClickListener { listener.onPolygonClick(GooglePolygon.wrap(it)) }
    }

    /**
     * Arguments go through in left, top, right, bottom order.
     */
    override fun setPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        delegate.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    companion object {
        fun wrap(delegate: GoogleMap): MapKit = GoogleMapKit(delegate)
    }
}
