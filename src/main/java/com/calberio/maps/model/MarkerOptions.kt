/*
 * Accumulates the settings for a new marker, which the provider later reads back through the
 * public getters; no setter checks the range of its value.
 */
package com.calberio.maps.model

/**
 * Builder whose setters all return this, so calls chain; a null property means the option was
 * never set and the provider's default applies.
 */
class MarkerOptions {
    var position: LatLng? = null
        private set
    var icon: BitmapDescriptor? = null
        private set
    var title: String? = null
        private set
    var snippet: String? = null
        private set
    var zIndex: Float? = null
        private set
    var alpha: Float? = null
        private set
    var isFlat: Boolean? = null
        private set
    var rotation: Float? = null
        private set
    var isVisible: Boolean? = null
        private set
    var isDraggable: Boolean? = null
        private set
    var anchorU: Float? = null
        private set
    var anchorV: Float? = null
        private set
    var infoWindowAnchorU: Float? = null
        private set
    var infoWindowAnchorV: Float? = null
        private set

    fun position(value: LatLng) = apply { position = value }

    /**
     * Unlike most setters, icon, title and snippet accept null, so a chain can reset an earlier
     * value to unset.
     */
    fun icon(value: BitmapDescriptor?) = apply { icon = value }

    fun title(value: String?) = apply { title = value }

    fun snippet(value: String?) = apply { snippet = value }

    fun zIndex(value: Float) = apply { zIndex = value }

    fun alpha(value: Float) = apply { alpha = value }

    fun flat(value: Boolean) = apply { isFlat = value }

    fun rotation(value: Float) = apply { rotation = value }

    fun visible(value: Boolean) = apply { isVisible = value }

    fun draggable(value: Boolean) = apply { isDraggable = value }

    /**
     * Anchor U and V are only ever set together, so either both are null or both hold values; the
     * info window anchor keeps the same rule.
     */
    fun anchor(u: Float, v: Float) = apply {
        anchorU = u
        anchorV = v
    }

    fun infoWindowAnchor(u: Float, v: Float) = apply {
        infoWindowAnchorU = u
        infoWindowAnchorV = v
    }
}
