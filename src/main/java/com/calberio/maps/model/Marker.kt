package com.calberio.maps.model

/**
 * A marker placed on a map; each provider wraps its own marker behind this interface.
 */
interface Marker {
    val id: String
    var title: String?
    var snippet: String?
    var rotation: Float
    var isDraggable: Boolean
    var isVisible: Boolean
    var isFlat: Boolean
    var tag: Any?
    var alpha: Float
    var zIndex: Float
    var position: LatLng

    fun setIcon(icon: BitmapDescriptor)
    fun remove()
    fun showInfoWindow()
    fun hideInfoWindow()
    fun setAnchor(anchorU: Float, anchorV: Float)
    fun setInfoWindowAnchor(anchorU: Float, anchorV: Float)
}
