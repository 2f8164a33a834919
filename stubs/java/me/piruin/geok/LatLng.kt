// Stand-in for the geok library (me.piruin.geok), which no registry here serves: just the
// GeoJSON geometry types and the Gson adapter the app's zone mapping calls.
package me.piruin.geok

/** A GeoJSON position; GeoJSON writes it [longitude, latitude]. */
data class LatLng(val latitude: Double, val longitude: Double)
