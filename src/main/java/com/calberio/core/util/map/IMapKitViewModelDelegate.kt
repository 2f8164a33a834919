package com.calberio.core.util.map

import android.view.animation.BaseInterpolator
import android.view.animation.LinearInterpolator
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.maps.MapKit
import com.calberio.maps.model.BitmapDescriptor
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

/**
 * Lets view models share map setup, marker icons and marker size animations without each one
 * handling the map itself.
 */
interface IMapKitViewModelDelegate {
    val polyline: MutableList<Polyline>
    var polygons: MutableList<Polygon>
    val circles: List<Circle>

    /** Keys of the operator and image icons asked for, loaded or loading. */
    val operatorIconsStack: Set<String>
    val customIconsStack: Set<String>

    /**
     * Null until the map is ready; the suspending whenMapIsReady is the other way to reach the map.
     */
    val doNotUseThisMap: MapKit?

    /** The user's position shows on the map once the app has it. */
    var hasLocation: Boolean

    /** Set when the camera was moved by the app rather than by the user. */
    var mapMovedByApi: Boolean

    val locationClient: FusedLocationClient

    /** The camera position and zoom to come back to when the map is (re)created. */
    val savedPosition: LatLng?
    val savedZoomLevel: Float?

    fun setSavedPosition(position: LatLng?)

    fun setSavedZoomLevel(zoomLevel: Float?)

    fun resetCurrentZoomLevel()

    fun onCleared()

    /**
     * Runs block with the map (as receiver and as argument) once it is ready and returns whatever
     * block returns.
     */
    suspend fun <R> whenMapIsReady(block: suspend MapKit.(MapKit) -> R): R

    /** The options every map of the app shares: the user's position, no location button nor toolbar. */
    fun MapKit.setOptions()

    /** A null position leaves the camera where it is. */
    suspend fun animateMapTo(latLng: LatLng?, zoom: Float? = null)

    suspend fun moveMapTo(latLng: LatLng?, zoom: Float?)

    fun moveMapTo(map: MapKit, latLng: LatLng, zoom: Float?)

    /** Frames the bounds, padding (in pixels) kept on each side. */
    fun moveMapTo(map: MapKit, bounds: LatLngBounds, padding: Int)

    suspend fun addMarker(markerOption: MarkerOptions): Marker?

    fun setMapPadding(map: MapKit, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int)

    /**
     * Returns a descriptor right away; onBitmapRetrieved gets a String key and a descriptor when a
     * bitmap is retrieved.
     */
    fun getBitmapDescriptor(
        brand: AppNetwork.Operator,
        brandInPinIcon: Boolean = true,
        iconSize: Int? = null,
        onBitmapRetrieved: (String, BitmapDescriptor) -> Unit
    ): BitmapDescriptor

    fun getBitmapDescriptor(
        iconSize: Int?,
        iconRes: Int,
        colorRes: Int
    ): BitmapDescriptor

    fun getBitmapDescriptor(
        url: String,
        iconSize: Int?,
        onBitmapRetrieved: (String, BitmapDescriptor) -> Unit
    ): BitmapDescriptor

    fun getBitmapDescriptor(
        poi: PointOfInterestSubCategory,
        iconSize: Int?
    ): BitmapDescriptor

    fun getBitmapDescriptor(
        mode: Modes,
        iconSize: Int?
    ): BitmapDescriptor

    /**
     * fromToValues gives the start and end scale, for example 1f to 1.5f. duration is 150 ms by
     * default, with a linear interpolator.
     */
    fun animateMarkerItemSize(
        url: String,
        iconSize: Int,
        marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int = 150,
        interpolator: BaseInterpolator = LinearInterpolator()
    )

    fun animateMarkerItemSize(
        poi: PointOfInterestSubCategory,
        iconSize: Int,
        marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int = 150,
        interpolator: BaseInterpolator = LinearInterpolator()
    )

    fun animateMarkerItemSize(
        mode: Modes,
        iconSize: Int,
        marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int = 150,
        interpolator: BaseInterpolator = LinearInterpolator()
    )

    fun animateMarkerItemSize(
        iconSize: Int,
        iconRes: Int,
        colorRes: Int,
        marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int = 150,
        interpolator: BaseInterpolator = LinearInterpolator()
    )

    /**
     * counter is optional and null by default; brandInPinIcon defaults to true, as in the matching
     * getBitmapDescriptor.
     */
    fun animateMarkerItemSize(
        brand: AppNetwork.Operator,
        brandInPinIcon: Boolean = true,
        counter: Int? = null,
        iconSize: Int,
        marker: Marker,
        fromToValues: Pair<Float, Float>,
        duration: Int = 150,
        interpolator: BaseInterpolator = LinearInterpolator()
    )
}
