/*
 * Gathers the outline, holes and styling for a new polygon. Points and holes are public mutable
 * lists that callers may also edit directly, while every other option changes only through its
 * chained setter.
 */
package com.calberio.maps.model

/**
 * Builder whose setters all return this; a null property means the option was never set.
 */
class PolygonOptions {
    val points: MutableList<LatLng> = mutableListOf()
    val holes: MutableList<List<LatLng>> = mutableListOf()
    var strokePattern: List<PatternItem> = emptyList()
        private set
    var strokeWidth: Float? = null
        private set
    var strokeColor: Int? = null
        private set
    var fillColor: Int? = null
        private set
    var zIndex: Float? = null
        private set
    var isVisible: Boolean? = null
        private set
    var isGeodesic: Boolean? = null
        private set
    var isClickable: Boolean? = null
        private set
    var strokeJointType: Int? = null
        private set

    /**
     * Points accumulate across add and addAll calls in call order, and repeated points are kept.
     */
    fun add(point: LatLng) = apply { points.add(point) }

    fun addAll(latLngs: Iterable<LatLng>) = apply { points.addAll(latLngs) }

    /**
     * Copies the iterable into a new list, so each hole is a snapshot and later changes to the
     * source do not reach it.
     */
    fun addHole(latLngs: Iterable<LatLng>) = apply { holes.add(latLngs.toList()) }

    fun strokePattern(value: List<PatternItem>) = apply { strokePattern = value }

    fun strokeWidth(value: Float) = apply { strokeWidth = value }

    fun strokeColor(value: Int) = apply { strokeColor = value }

    fun fillColor(value: Int) = apply { fillColor = value }

    fun zIndex(value: Float) = apply { zIndex = value }

    fun visible(value: Boolean) = apply { isVisible = value }

    fun geodesic(value: Boolean) = apply { isGeodesic = value }

    fun clickable(value: Boolean) = apply { isClickable = value }

    fun strokeJointType(value: Int) = apply { strokeJointType = value }
}
