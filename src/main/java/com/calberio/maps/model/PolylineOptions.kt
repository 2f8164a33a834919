/*
 * Collects polyline settings through a chained builder: each setter stores its value and returns
 * the same instance, so calls can be strung together, while outside code can only read the
 * properties. A property that is never set keeps its default, null or an empty pattern, so a
 * consumer can tell "not chosen" from a chosen value.
 */
package com.calberio.maps.model

public class PolylineOptions {

    /**
     * Exposed as a mutable list, so callers can also add points directly, without going through
     * addAll.
     */
    public val points: MutableList<LatLng> = mutableListOf()
    public var isVisible: Boolean? = null
        private set
    public var isClickable: Boolean? = null
        private set
    public var color: Int? = null
        private set
    public var endCap: Cap? = null
        private set
    public var isGeodesic: Boolean? = null
        private set
    public var jointType: Int? = null
        private set
    public var pattern: List<PatternItem> = emptyList()
        private set
    public var startCap: Cap? = null
        private set
    public var width: Float? = null
        private set
    public var zIndex: Float? = null
        private set

    /**
     * Appends to the points already held, so repeated calls add up and no duplicates are removed.
     */
    public fun addAll(latLngs: Iterable<LatLng>): PolylineOptions {
        points.addAll(latLngs)
        return this
    }

    public fun color(value: Int): PolylineOptions {
        color = value
        return this
    }

    public fun endCap(value: Cap): PolylineOptions {
        endCap = value
        return this
    }

    public fun geodesic(isGeodesic: Boolean): PolylineOptions {
        this.isGeodesic = isGeodesic
        return this
    }

    public fun jointType(value: Int): PolylineOptions {
        jointType = value
        return this
    }

    /**
     * Keeps the given list reference itself, so later changes to a mutable list that was passed in
     * show up here.
     */
    public fun pattern(value: List<PatternItem>): PolylineOptions {
        pattern = value
        return this
    }

    public fun startCap(value: Cap): PolylineOptions {
        startCap = value
        return this
    }

    public fun width(value: Float): PolylineOptions {
        width = value
        return this
    }

    public fun zIndex(value: Float): PolylineOptions {
        zIndex = value
        return this
    }
}
