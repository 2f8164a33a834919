/*
 * Holds one map and the work around it for a view model. Suspending calls wait on a deferred that
 * onMapReady completes, so camera moves and markers requested early run once the map exists, after
 * any saved position is applied. Every camera move sets mapMovedByApi first. Marker icons are
 * BitmapDescriptors cached in a companion map shared by all instances and keyed by source and
 * size. Images from an address load asynchronously through Coil, with a transparent placeholder
 * returned meanwhile. The animateMarkerItemSize overloads scale a cached icon frame by frame.
 */
package com.calberio.core.util.map

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.animation.BaseInterpolator
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.maps.CameraUpdateFactory
import com.calberio.maps.MapKit
import com.calberio.maps.OnMapReadyCallback
import com.calberio.maps.model.BitmapDescriptor
import com.calberio.maps.model.BitmapDescriptorFactory
import com.calberio.maps.model.Circle
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.maps.model.Marker
import com.calberio.maps.model.MarkerOptions
import com.calberio.maps.model.Polygon
import com.calberio.maps.model.Polyline
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.calberio.model.core.data.transport.Modes
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import kotlinx.coroutines.CompletableDeferred

/**
 * The map work that map view models share: the map once it is ready, the shapes drawn on it, the
 * camera moves and the marker icons (cached by key, loaded from their address when they are
 * images).
 */
class MapKitViewModelDelegate(
    private val context: Context,
    private val locationProvider: FusedLocationClient,
) : IMapKitViewModelDelegate, OnMapReadyCallback {

    /**
     * Completed by onMapReady; later completions are ignored, so whenMapIsReady keeps giving the
     * first map even if doNotUseThisMap is replaced.
     */
    private val mapReady = CompletableDeferred<MapKit>()

    override var doNotUseThisMap: MapKit? = null
        private set

    override val locationClient: FusedLocationClient get() = locationProvider

    override val polyline: MutableList<Polyline> = mutableListOf()
    override var polygons: MutableList<Polygon> = mutableListOf()
    override val circles: MutableList<Circle> = mutableListOf()

    override val operatorIconsStack: MutableSet<String> = mutableSetOf()
    override val customIconsStack: MutableSet<String> = mutableSetOf()

    override var hasLocation: Boolean = false

    override var mapMovedByApi: Boolean = false

    /**
     * The setters get other JVM names because setSavedPosition and setSavedZoomLevel are declared
     * as separate overrides, and their signatures would otherwise clash.
     */
    @set:JvmName("assignSavedPosition")
    override var savedPosition: LatLng? = null
    @set:JvmName("assignSavedZoomLevel")
    override var savedZoomLevel: Float? = null

    override fun onMapReady(map: MapKit) {
        doNotUseThisMap = map
        // The saved camera is applied before the deferred completes, so blocks waiting in
        // whenMapIsReady start from that position.
        savedPosition?.let { moveMapTo(map, it, savedZoomLevel) }
        mapReady.complete(map)
    }

    /**
     * Suspends until the map is ready, then runs block with the map as both receiver and argument;
     * if the map never becomes ready, callers stay suspended.
     */
    override suspend fun <R> whenMapIsReady(block: suspend MapKit.(MapKit) -> R): R = mapReady.await().let { it.block(it) }

    override fun MapKit.setOptions() {
        // The location layer needs both hasLocation and a granted permission.
        isMyLocationEnabled = hasLocation && locationClient.checkLocationPermission()
        uiSettings.isMyLocationButtonEnabled = false
        uiSettings.isMapToolbarEnabled = false
    }

    /**
     * Empties only the shape lists; the shared icon cache is left as it is.
     */
    override fun onCleared() {
        polyline.clear()
        polygons.clear()
        circles.clear()
    }

    override suspend fun animateMapTo(latLng: LatLng?, zoom: Float?) {
        // A null position returns at once, without waiting for the map.
        latLng ?: return
        whenMapIsReady {
            mapMovedByApi = true
            animateCamera(zoom?.let { CameraUpdateFactory.newLatLngZoom(latLng, it) } ?: CameraUpdateFactory.newLatLng(latLng))
        }
    }

    override fun moveMapTo(map: MapKit, latLng: LatLng, zoom: Float?) {
        mapMovedByApi = true
        map.moveCamera(zoom?.let { CameraUpdateFactory.newLatLngZoom(latLng, it) } ?: CameraUpdateFactory.newLatLng(latLng))
    }

    override fun moveMapTo(map: MapKit, bounds: LatLngBounds, padding: Int) {
        mapMovedByApi = true
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
    }

    override suspend fun moveMapTo(latLng: LatLng?, zoom: Float?) {
        latLng ?: return
        whenMapIsReady { moveMapTo(this, latLng, zoom) }
    }

    override suspend fun addMarker(markerOption: MarkerOptions): Marker? = whenMapIsReady { addMarker(markerOption) }

    override fun setMapPadding(map: MapKit, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        map.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    override fun setSavedPosition(position: LatLng?) {
        savedPosition = position
    }

    override fun setSavedZoomLevel(zoomLevel: Float?) {
        savedZoomLevel = zoomLevel
    }

    override fun resetCurrentZoomLevel() {
        savedZoomLevel = null
    }

    /** The user's position shows on the map once the app has it. */
    fun mapProperties(context: Context): MapProperties =
        MapProperties(isMyLocationEnabled = hasLocation && locationClient.checkLocationPermission())

    fun uiSettings(): MapUiSettings = MapUiSettings(myLocationButtonEnabled = false, mapToolbarEnabled = false)

    // region icons
    override fun getBitmapDescriptor(
        brand: AppNetwork.Operator,
        brandInPinIcon: Boolean,
        iconSize: Int?,
        onBitmapRetrieved: (String, BitmapDescriptor) -> Unit
    ): BitmapDescriptor {
        // Records the brand, then loads its logo like any other address, so the icon is cached
        // under logoUrl and size.
        operatorIconsStack.add(brand.id)
        return getBitmapDescriptor(brand.logoUrl, iconSize, onBitmapRetrieved)
    }

    /**
     * Key example: icon 12, colour 34 and no size give "12-34-null"; the tinted bitmap is built
     * once per key.
     */
    override fun getBitmapDescriptor(iconSize: Int?, iconRes: Int, colorRes: Int): BitmapDescriptor =
        cached("$iconRes-$colorRes-$iconSize") { resourceBitmap(iconRes, colorRes, iconSize) }

    override fun getBitmapDescriptor(
        url: String,
        iconSize: Int?,
        onBitmapRetrieved: (String, BitmapDescriptor) -> Unit
    ): BitmapDescriptor {
        val key = "$url-$iconSize"
        // A cached image is returned at once, and the callback is not called.
        mapIconsBitmaps[key]?.let { return it }
        customIconsStack.add(url)
        // Hardware bitmaps are turned off so the drawable can be drawn into a software bitmap.
        // Until the image arrives, each repeat call enqueues another request, because the cache is
        // filled only in the target.
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .target { drawable ->
                val descriptor = BitmapDescriptorFactory.fromBitmap(drawable.toSizedBitmap(iconSize))
                // The descriptor is cached before the callback runs, so code reacting to it finds
                // it under the same key.
                mapIconsBitmaps[key] = descriptor
                onBitmapRetrieved(url, descriptor)
            }
            .build()
        context.imageLoader.enqueue(request)
        // A transparent placeholder of the requested size stands in until onBitmapRetrieved fires.
        return BitmapDescriptorFactory.fromBitmap(emptyBitmap(iconSize))
    }

    /**
     * A category with no circle drawable gets a transparent icon, cached under its key like a real
     * one.
     */
    override fun getBitmapDescriptor(poi: PointOfInterestSubCategory, iconSize: Int?): BitmapDescriptor =
        cached("$poi-$iconSize") { poi.getDrawableCircle(context)?.toSizedBitmap(iconSize) ?: emptyBitmap(iconSize) }

    override fun getBitmapDescriptor(mode: Modes, iconSize: Int?): BitmapDescriptor =
        cached("$mode-$iconSize") { mode.getDrawableCircle(context)?.toSizedBitmap(iconSize) ?: emptyBitmap(iconSize) }

    override fun animateMarkerItemSize(
        url: String,
        iconSize: Int,
        marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int,
        interpolator: BaseInterpolator
    ) = animateSize(marker, iconSize, fromToValues, duration, interpolator) {
        // Only a cached image animates. On a miss this starts the load with a no-op callback and
        // returns null, so this call does nothing and a later call can animate.
        mapIconsBitmaps["$url-$iconSize"]?.bitmap ?: run { getBitmapDescriptor(url, iconSize) { _, _ -> }; null }
    }

    override fun animateMarkerItemSize(
        poi: PointOfInterestSubCategory,
        iconSize: Int,
        marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int,
        interpolator: BaseInterpolator
    ) = animateSize(marker, iconSize, fromToValues, duration, interpolator) { getBitmapDescriptor(poi, iconSize).bitmap }

    override fun animateMarkerItemSize(
        mode: Modes,
        iconSize: Int,
        marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int,
        interpolator: BaseInterpolator
    ) = animateSize(marker, iconSize, fromToValues, duration, interpolator) { getBitmapDescriptor(mode, iconSize).bitmap }

    override fun animateMarkerItemSize(
        iconSize: Int,
        iconRes: Int,
        colorRes: Int,
        marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int,
        interpolator: BaseInterpolator
    ) = animateSize(marker, iconSize, fromToValues, duration, interpolator) {
        getBitmapDescriptor(iconSize, iconRes, colorRes).bitmap
    }

    override fun animateMarkerItemSize(
        brand: AppNetwork.Operator,
        brandInPinIcon: Boolean,
        counter: Int?,
        iconSize: Int,
        marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int,
        interpolator: BaseInterpolator
    ) = animateSize(marker, iconSize, fromToValues, duration, interpolator) {
        // Uses the key the brand overload caches under (logoUrl and size); a miss behaves as in
        // the address overload.
        mapIconsBitmaps["${brand.logoUrl}-$iconSize"]?.bitmap
            ?: run { getBitmapDescriptor(brand, brandInPinIcon, iconSize) { _, _ -> }; null }
    }

    /**
     * Scales the marker's icon from the first to the second factor of its size; a marker whose
     * icon has no bitmap yet keeps its icon.
     */
    private fun animateSize(
        marker: Marker,
        iconSize: Int,
        fromToValues: Pair<Float, Float>,
        duration: Int,
        interpolator: BaseInterpolator,
        bitmap: () -> Bitmap?
    ) {
        // With no bitmap yet, there is no animation.
        val base = bitmap() ?: return
        ValueAnimator.ofFloat(fromToValues.first, fromToValues.second).apply {
            this.duration = duration.toLong()
            this.interpolator = interpolator
            addUpdateListener {
                // Each frame scales the original bitmap, not the previous frame, to iconSize times
                // the factor, truncated and at least 1. For example, 48 going from 1.0 to 1.5 ends
                // at 72, while a factor of 0.01 gives 0.48, which becomes 1.
                val size = (iconSize * (it.animatedValue as Float)).toInt().coerceAtLeast(1)
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(base, size, size, true)))
            }
            start()
        }
    }

    /**
     * The bitmap is built only on a miss; the stored descriptor is reused by later calls with that
     * key.
     */
    private fun cached(key: String, bitmap: () -> Bitmap): BitmapDescriptor =
        mapIconsBitmaps[key] ?: BitmapDescriptorFactory.fromBitmap(bitmap()).also { mapIconsBitmaps[key] = it }

    private fun resourceBitmap(iconRes: Int, colorRes: Int, iconSize: Int?): Bitmap {
        // mutate gives this drawable its own state, so the tint does not reach other drawables
        // from the same resource. A missing resource yields a transparent bitmap.
        val drawable = ContextCompat.getDrawable(context, iconRes)?.mutate() ?: return emptyBitmap(iconSize)
        drawable.setTint(ContextCompat.getColor(context, colorRes))
        return drawable.toSizedBitmap(iconSize)
    }

    private fun Drawable.toSizedBitmap(iconSize: Int?): Bitmap =
        if (iconSize != null) toBitmap(iconSize, iconSize) else toBitmap()

    /**
     * New pixels are fully transparent, and a null size gives a 1-by-1 bitmap.
     */
    private fun emptyBitmap(iconSize: Int?): Bitmap =
        Bitmap.createBitmap(iconSize ?: 1, iconSize ?: 1, Bitmap.Config.ARGB_8888)
    // endregion

    companion object {
        /** Icons already made, by key, shared by every map of the app. */
        val mapIconsBitmaps: MutableMap<String, BitmapDescriptor> = mutableMapOf()
    }
}
