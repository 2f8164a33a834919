package com.calberio.homearoundme.data.model.aroundme.list.proximity.zone

import com.calberio.homearoundme.ui.home.PolygonClickListener
import com.calberio.maps.model.LatLng

/**
 * This sealed class represents different types of shapes that can be used to
 * define one or more zones.
 * [ZoneShape] contains information on the shape's style, position, and so forth
 */
sealed class ZoneShape {
    /**
     * The click listener is a var while the other fields are vals, so it can be set after
     * construction; being a data class property, it also takes part in equals and hashCode.
     */
    data class Polygon(
        val points: List<LatLng>,
        val strokeColor: Int,
        val fillColor: Int,
        var clickListener: PolygonClickListener? = null,
    ) : ZoneShape()

    /**
     * An open path: points are joined in order and only a stroke colour is set, with no fill.
     */
    data class Line(
        val points: List<LatLng>,
        val strokeColor: Int,
    ) : ZoneShape()

    /**
     * The radius is a Double with no unit or range enforced here.
     */
    data class Circle(
        val center: LatLng,
        val radius: Double,
        val strokeColor: Int,
        val fillColor: Int,
    ) : ZoneShape()
}
