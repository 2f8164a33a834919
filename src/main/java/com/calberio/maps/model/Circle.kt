/*
 * A circle on a map, with mutable display properties and remove().
 */
package com.calberio.maps.model

interface Circle {
    var center: LatLng
    var fillColor: Int
    val id: String
    var radius: Double
    var strokeColor: Int
    var strokeWidth: Float
    var tag: Any?
    var zIndex: Float
    var isVisible: Boolean

    fun remove()
}
