/*
 * Collects the settings for a new circle; callers read each option through its getter, but only
 * the chained setters change it.
 */
package com.calberio.maps.model

/**
 * Builder whose setters all return this; a null property means the option was never set.
 */
class CircleOptions {
    var center: LatLng? = null
        private set
    var radius: Double? = null
        private set
    var strokeWidth: Float? = null
        private set
    var strokeColor: Int? = null
        private set
    var fillColor: Int? = null
        private set
    var zIndex: Float? = null
        private set
    var visible: Boolean? = null
        private set
    var clickable: Boolean? = null
        private set
    /**
     * Unlike the other options, the stroke pattern starts as an empty list rather than null, so an
     * unset pattern and an explicitly empty one look alike.
     */
    var strokePattern: List<PatternItem> = emptyList()
        private set

    fun center(value: LatLng) = apply { center = value }

    fun radius(value: Double) = apply { radius = value }

    fun strokeWidth(value: Float) = apply { strokeWidth = value }

    fun strokeColor(value: Int) = apply { strokeColor = value }

    fun fillColor(value: Int) = apply { fillColor = value }

    fun zIndex(value: Float) = apply { zIndex = value }

    fun visible(value: Boolean) = apply { visible = value }

    fun clickable(value: Boolean) = apply { clickable = value }

    /**
     * Keeps a reference to the given list rather than a copy.
     */
    fun strokePattern(value: List<PatternItem>) = apply { strokePattern = value }
}
