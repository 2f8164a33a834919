/*
 * Draws one ZoneShape (polygon, line or circle) onto a MapKit map. Each created map object can be
 * added to a list the caller supplies, and the shape's extent can be added to a
 * LatLngBounds.Builder so the caller can later fit the camera. invoke checks the shape's subtype
 * and hands it to the matching draw helper. Any list or builder that is passed as null is simply
 * skipped; the shape is still drawn.
 */
package com.calberio.homearoundme.domain

import android.content.Context
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.ZoneShape
import com.calberio.log.Timber
import com.calberio.maps.MapKit
import com.calberio.maps.model.Circle
import com.calberio.maps.model.CircleOptions
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.maps.model.Polygon
import com.calberio.maps.model.PolygonOptions
import com.calberio.maps.model.Polyline
import com.`is`.android.sharedextensions.offsetLongitude
import com.`is`.android.tools.PolylineTools

/**
 * The application context is used only by drawLine, which passes it on to PolylineTools.
 */
class DrawZoneShapeUseCase(private val applicationContext: Context) {

    /**
     * Circles are always added non-clickable, with the given stroke and fill colors.
     */
    private fun drawCircle(
        map: MapKit,
        circles: MutableList<Circle>?,
        center: LatLng,
        radius: Double,
        strokeColor: Int,
        fillColor: Int,
    ) {
        val circle = map.addCircle(CircleOptions()
            .center(center)
            .strokeColor(strokeColor)
            .fillColor(fillColor)
            .radius(radius)
            .clickable(false),
        )
        circles?.add(circle)
    }

    private fun drawPolygon(map: MapKit, polygons: MutableList<Polygon>?, polygon: ZoneShape.Polygon) {
        Timber.d("Drawing a polygon on the map")

        // The polygon is clickable only when the shape carries a click listener. The stroke width
        // is fixed at 5f.
        val mapPolygon = map.addPolygon(PolygonOptions()
            .clickable(polygon.clickListener != null)
            .addAll(polygon.points)
            .strokeColor(polygon.strokeColor)
            .strokeWidth(5f)
            .fillColor(polygon.fillColor),
        )
        // The listener is stored as the map polygon's tag, so it stays attached to the drawn
        // object. When the listener is null, the tag is null and the polygon is not clickable.
        mapPolygon.tag = polygon.clickListener
        polygons?.add(mapPolygon)
    }

    fun drawLine(map: MapKit, polylines: MutableList<Polyline>?, points: List<LatLng>, strokeColor: Int) {
        Timber.d("Drawing a polyline on the map")
        // drawPolyline can return null. In that case nothing is added to the list.
        val polyline = PolylineTools.drawPolyline(map, applicationContext, points, strokeColor)
        polyline?.let { newPolyline ->
            polylines?.add(newPolyline)
        }
    }

    /**
     * Shapes are checked in the order Polygon, Line, Circle. A shape matching none of these
     * branches draws nothing and leaves bounds unchanged.
     */
    operator fun invoke(
        map: MapKit,
        shape: ZoneShape,
        bounds: LatLngBounds.Builder?,
        circleCollection: MutableList<Circle>?,
        lineCollection: MutableList<Polyline>?,
        polyCollection: MutableList<Polygon>?,
    ) {
        if (shape is ZoneShape.Polygon) {
            val polygon = shape
            drawPolygon(map, polyCollection, polygon)
            // Every polygon vertex is added to the bounds, so the whole outline fits when the
            // camera uses them.
            polygon.points.forEach { point ->
                bounds?.include(point)
            }
        } else if (shape is ZoneShape.Line) {
            val line = shape
            drawLine(map, lineCollection, line.points, line.strokeColor)
            line.points.forEach { point ->
                bounds?.include(point)
            }
        } else if (shape is ZoneShape.Circle) {
            val circle = shape
            // The circle's bounds get only two points: one offset west of the center and one
            // offset east, using the radius and the factors -1.05 and 1.05. No north or south
            // point is added, so this circle extends the bounds in latitude only as far as its
            // center.
            drawCircle(map, circleCollection, circle.center, circle.radius, circle.strokeColor, circle.fillColor)
            listOf(circle.center.offsetLongitude(-circle.radius, -1.05), circle.center.offsetLongitude(circle.radius, 1.05)).forEach { point ->
                bounds?.include(point)
            }
        }
    }
}
