package com.garlato.navitia.sdk.engine.design.extension

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.garlato.navitia.sdk.engine.toolbox.extension.distanceTo
import kotlin.math.abs
import kotlin.math.floor

fun GoogleMap.animateCamera(cameraUpdate: CameraUpdate, onFinish: () -> Unit = {}, onCancel: () -> Unit = {}) {
    this.animateCamera(
        cameraUpdate,
        object : GoogleMap.CancelableCallback {
            override fun onFinish() {
                // This calls the lambda parameter through invoke, because the callback method has the same name.
                onFinish.invoke()
            }

            override fun onCancel() {
                onCancel.invoke()
            }
        }
    )
}

/**
 * Turns off the compass, indoor display, indoor level picker, map toolbar, my-location button,
 * zoom controls and traffic layer.
 */
fun GoogleMap.clearControls() {
    val settings = uiSettings
    settings.isCompassEnabled = false
    isIndoorEnabled = false
    settings.isIndoorLevelPickerEnabled = false
    settings.isMapToolbarEnabled = false
    settings.isMyLocationButtonEnabled = false
    settings.isZoomControlsEnabled = false
    isTrafficEnabled = false
}

/**
 * Distance from the far-left visible corner to the camera target, used as the default radius.
 */
fun GoogleMap.getMapRadius() =
    projection.visibleRegion.farLeft.distanceTo(cameraPosition.target)

/**
 * Animates the camera of this [GoogleMap] to a LatLngBound cover a specific area
 *
 * @param meters Distance in meters from the point to be cover
 * @param zoomPosition Position to stand out
 * @param initialPosition Initial camera position
 * @param animate Animate the camera to be closer
 * @param onFinish Callback when the animation is finished
 * @param onCancel If specify, callback to be called if the animation is cancelled
 */
fun GoogleMap.zoomFromRadius(
    meters: Double = getMapRadius(),
    zoomPosition: LatLng,
    initialPosition: LatLng = cameraPosition.target,
    animate: Boolean = false,
    onFinish: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // The heading from the initial position toward the far-left corner sets the direction of the
    // four offsets below.
    val leftBearing = SphericalUtil.computeHeading(
        initialPosition,
        projection.visibleRegion.farLeft
    )

    // floor drops the fractional meters, so 1500.7 becomes 1500.
    val northEast = SphericalUtil.computeOffset(
        zoomPosition,
        floor(meters),
        leftBearing
    )

    val southWest = SphericalUtil.computeOffset(
        zoomPosition,
        floor(meters),
        abs(leftBearing)
    )

    val southEast = SphericalUtil.computeOffset(
        zoomPosition,
        floor(meters),
        leftBearing + 180
    )

    val northWest = SphericalUtil.computeOffset(
        zoomPosition,
        floor(meters),
        abs(leftBearing) + 180
    )

    // The bounds are the smallest box containing all four offset points.
    val latLngBounds = LatLngBounds.builder()
        .include(northEast)
        .include(southWest)
        .include(southEast)
        .include(northWest)
        .build()

    // The camera change waits for the map-loaded callback, because newLatLngBounds needs the map
    // to be laid out. This replaces any earlier map-loaded callback.
    setOnMapLoadedCallback {
        if (animate) {
            animateCamera(
                CameraUpdateFactory.newLatLngBounds(latLngBounds, 0),
                onFinish,
                onCancel
            )
        } else {
            moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0))
        }
    }
}
