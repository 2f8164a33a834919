package com.calberio.core.util.map

import android.view.animation.BaseInterpolator
import android.view.animation.LinearInterpolator
import com.calberio.maps.MapKit
import com.calberio.maps.model.BitmapDescriptor
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.Marker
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
    /**
     * Used as it stands; the suspending whenMapIsReady is the other way to reach the map.
     */
    val doNotUseThisMap: MapKit

    fun onCleared()

    /**
     * Runs block with the map as receiver and returns whatever block returns.
     */
    suspend fun <R> whenMapIsReady(block: suspend MapKit.() -> R): R

    suspend fun animateMapTo(latLng: LatLng, zoom: Float? = null)
    /**
     * Returns a descriptor right away; onBitmapRetrieved gets a String key and a descriptor when a
     * bitmap is retrieved, and may be null.
     */
    fun getBitmapDescriptor(
        brand: AppNetwork.Operator,
        brandInPinIcon: Boolean = true,
        iconSize: Int? = null,
        onBitmapRetrieved: ((String, BitmapDescriptor) -> Unit)?
    ): BitmapDescriptor

    fun getBitmapDescriptor(
        iconSize: Int?,
        iconRes: Int,
        colorRes: Int
    ): BitmapDescriptor

    fun getBitmapDescriptor(
        url: String,
        iconSize: Int?,
        onBitmapRetrieved: ((String, BitmapDescriptor) -> Unit)?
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
