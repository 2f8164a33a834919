/*
 * Translates the provider-neutral camera update, map style and map type into Google Maps SDK
 * values. CameraUpdate.toGoogle switches on its update and calls the matching CameraUpdateFactory
 * builder, converting coordinates and bounds with the toGoogle extensions. MapStyleOptions passes
 * its JSON text through unchanged, and MapType picks the matching GoogleMap integer constant.
 */
package com.calberio.maps.google.model

import com.calberio.maps.CameraUpdate
import com.calberio.maps.google.ext.toGoogle
import com.calberio.maps.model.MapStyleOptions
import com.calberio.maps.model.MapType
import com.google.android.gms.maps.GoogleMap

/**
 * Builds the SDK camera update that matches each model update.
 */
fun CameraUpdate.toGoogle(): com.google.android.gms.maps.CameraUpdate = with(update) {
    // The when is an expression with no else branch, so the compiler requires every update kind to
    // be handled here.
    when (this) {
        is CameraUpdate.Update.CameraPositionUpdate ->
            com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition.toGoogle())
        is CameraUpdate.Update.LatLngUpdate ->
            com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng.toGoogle())
        is CameraUpdate.Update.LatLngBoundsUpdate ->
            com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(latLngBounds.toGoogle(), padding)
        is CameraUpdate.Update.LatLngZoomUpdate ->
            com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng.toGoogle(), zoom)
        is CameraUpdate.Update.LatLngWidthHeightBoundsUpdate ->
            com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(latLngBounds.toGoogle(), width, height, padding)
        is CameraUpdate.Update.ZoomUpdate ->
            com.google.android.gms.maps.CameraUpdateFactory.zoomTo(zoom)
    }
}

fun MapStyleOptions.toGoogle(): com.google.android.gms.maps.model.MapStyleOptions =
    com.google.android.gms.maps.model.MapStyleOptions(json)

/**
 * Likewise exhaustive: a new MapType entry fails to compile until it is mapped here.
 */
fun MapType.toGoogle(): Int = when (this) {
    MapType.MAP_TYPE_NONE -> GoogleMap.MAP_TYPE_NONE
    MapType.MAP_TYPE_NORMAL -> GoogleMap.MAP_TYPE_NORMAL
    MapType.MAP_TYPE_SATELLITE -> GoogleMap.MAP_TYPE_SATELLITE
    MapType.MAP_TYPE_TERRAIN -> GoogleMap.MAP_TYPE_TERRAIN
    MapType.MAP_TYPE_HYBRID -> GoogleMap.MAP_TYPE_HYBRID
}
