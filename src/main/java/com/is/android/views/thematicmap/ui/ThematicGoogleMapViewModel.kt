/*
 * Shows a map with a thematic tile layer and a marker at the user's position. When the map is
 * ready, onMapReady fetches a position on the IO scope and then moves the camera and adds the
 * marker on the main dispatcher. At the same time, setOptions installs a URL tile overlay whose
 * provider builds each tile's URL from the repository, using currentLayer and that tile's bounding
 * box. updateMapGroundOverlay changes currentLayer and clears the tile cache, so tiles are
 * requested again. onCleared removes the overlay and cancels every coroutine started from scope.
 */
package com.`is`.android.views.thematicmap.ui

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.calberio.maps.CameraUpdateFactory
import com.calberio.maps.MapKit
import com.calberio.maps.OnMapReadyCallback
import com.calberio.maps.model.BitmapDescriptorFactory
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.MarkerOptions
import com.calberio.maps.model.TileOverlay
import com.calberio.maps.model.TileOverlayOptions
import com.calberio.maps.model.UrlTileProvider
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.infrastructure.location.FusedLocationClient
import com.`is`.android.sharedextensions.toPx
import com.`is`.android.views.thematicmap.model.BoundingBox
import com.`is`.android.views.thematicmap.model.MapScreenSize
import com.`is`.android.views.thematicmap.model.ThematicLayer
import com.`is`.android.views.thematicmap.model.ThematicMapRepository
import java.net.URL
import kotlin.math.atan
import kotlin.math.exp
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ThematicGoogleMapViewModel(
    internal val thematicMapRepository: ThematicMapRepository,
    private val locationClient: FusedLocationClient,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel(), OnMapReadyCallback {

    private var lastMapPosition: LatLng? = null
    private var lastMapPositionRequested: LatLng? = null
    private lateinit var map: MapKit
    private var tileOverlay: TileOverlay? = null
    /**
     * Parent of every coroutine launched from scope; cancelling it in onCleared stops a pending
     * position fetch.
     */
    private val parentJob: CompletableJob = Job()
    private val scope = CoroutineScope(dispatcherProvider.io + parentJob)
    /**
     * Read by the tile provider each time it builds a URL, so a change shows up in every tile
     * fetched after it.
     */
    private var currentLayer: ThematicLayer = ThematicLayer.TrafficColor0

    val isTargetImageLoading = ObservableBoolean(false)

    internal fun addUserMarker(mapKit: MapKit, currentLocation: LatLng) {
        val markerDrawable = com.`is`.android.R.drawable.ic_around_me_pin
        val marker = MarkerOptions()
            .position(currentLocation)
            .icon(BitmapDescriptorFactory.fromResource(markerDrawable))
        mapKit.addMarker(marker)
    }

    /**
     * Int.MIN_VALUE works as a "not given" marker: if any argument is missing, the box is the
     * map's visible region, and map must already be set by onMapReady. Otherwise the result is the
     * slippy-map tile box (west, south, east, north). For example, zoom 1, x 0, y 0 gives n 2, lon
     * -180..0, lat 0..about 85.05.
     */
    internal fun createMapBoundingBox(x: Int = Int.MIN_VALUE, y: Int = Int.MIN_VALUE, zoom: Int = Int.MIN_VALUE): BoundingBox {
        if (x == Int.MIN_VALUE || y == Int.MIN_VALUE || zoom == Int.MIN_VALUE) {
            val latLngBounds = map.projection.visibleRegion.latLngBounds
            val south = latLngBounds.southwest
            val north = latLngBounds.northeast

            return BoundingBox(south.longitude, south.latitude, north.longitude, north.latitude)
        } else {
            val n = (1 shl zoom).toDouble()
            val lon1 = x / n * 360.0 - 180.0
            val lon2 = (x + 1.0) / n * 360.0 - 180.0
            Double.fromBits(lon2.toBits() - 1L)
            // Tile row y maps linearly to a Mercator coordinate in degrees, from 180 at the top to
            // -180 at the bottom, before it is converted to latitude.
            val lat1 = (180.0 - y / n * 360.0).toLatitude()
            val lat2 = (180.0 - (y + 1.0) / n * 360.0).toLatitude()
            Double.fromBits(lat2.toBits() + 1L)
            return BoundingBox(lon1, lat2, lon2, lat1)
        }
    }

    /**
     * Inverse Mercator: the input 180 gives about 85.05 degrees and the input 0 gives 0.
     */
    private fun Double.toLatitude(): Double {
        // phi = 2 * atan(e ^ y) - 90
        return Math.toDegrees(2 * atan(exp(Math.toRadians(this)))) - 90
    }

    internal fun moveTo(mapKit: MapKit, latLng: LatLng, zoom: Float? = null) {
        val cameraUpdate = if (zoom != null) {
            CameraUpdateFactory.newLatLngZoom(latLng, zoom)
        } else {
            CameraUpdateFactory.newLatLng(latLng)
        }
        mapKit.moveCamera(cameraUpdate)
    }

    private fun setOptions(mapKit: MapKit, locationPermissionGranted: Boolean) {
        if (locationPermissionGranted) {
            mapKit.isMyLocationEnabled = true
        }
        val uiSettings = mapKit.uiSettings
        uiSettings.isMyLocationButtonEnabled = false

        // Disabling gestures
        uiSettings.isRotateGesturesEnabled = false
        uiSettings.isTiltGesturesEnabled = false

        // Tile size is in pixels for the screen density, not a fixed 256.
        val tileSize = 256.toPx() // The width and height of an individual tile in pixels.

        val tileProvider = object : UrlTileProvider(tileSize, tileSize) {
            override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? {
                // Each requested tile is mapped to its own geographic box, so the server renders
                // exactly that tile.
                return thematicMapRepository.buildGeoserverUrl(currentLayer, createMapBoundingBox(x, y, zoom), MapScreenSize(tileSize, tileSize, zoom))
            }
        }
        // The handle is kept so updateMapGroundOverlay can clear its cache and onCleared can
        // remove it.
        tileOverlay = mapKit.addTileOverlay(TileOverlayOptions().tileProvider(tileProvider).fadeIn(true))
    }

    override fun onCleared() {
        super.onCleared()
        try {
            tileOverlay?.remove()
        } catch (e: Exception) {
            // Failures while removing the overlay are ignored
        }
        parentJob.cancel()
    }

    override fun onMapReady(map: MapKit) {
        // Runs in the background, so the camera move and the marker happen after onMapReady has
        // returned.
        scope.launch {
            val lng = locationClient.getLastOrNetworkPosition()
            // Camera and marker calls go back to the main dispatcher.
            withContext(dispatcherProvider.main) {
                // first moving to the current position
                moveTo(map, lng, MAP_ZOOM_LEVEL)
                // then adding the user marker
                addUserMarker(map, lng)
            }
        }
        setOptions(map, locationClient.checkLocationPermission())
        this.lastMapPosition = map.cameraPosition.target
        this.lastMapPositionRequested = lastMapPosition
        // map is assigned last, so the visible-region branch of createMapBoundingBox cannot be
        // used before this line.
        this.map = map
    }

    fun updateMapGroundOverlay(layer: ThematicLayer) {
        currentLayer = layer
        // Without clearing, cached tiles of the previous layer would still be shown.
        tileOverlay?.clearTileCache()
    }

    companion object {
        const val MAP_ZOOM_LEVEL = 16f
    }
}
