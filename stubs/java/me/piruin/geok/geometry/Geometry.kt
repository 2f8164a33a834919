// Stand-in for the geok library (me.piruin.geok): GeoJSON geometries.
package me.piruin.geok.geometry

import me.piruin.geok.LatLng

sealed class Geometry(val type: String)

class Point(val coordinates: LatLng) : Geometry("Point")

class LineString(val coordinates: List<LatLng>) : Geometry("LineString")

/** boundary is the outer ring; holes are the inner rings. */
class Polygon(val boundary: List<LatLng>, val holes: List<List<LatLng>> = emptyList()) : Geometry("Polygon")

class MultiPoint(val points: List<Point>) : Geometry("MultiPoint")

class MultiLineString(val lines: List<LineString>) : Geometry("MultiLineString")

class MultiPolygon(val polygons: List<Polygon>) : Geometry("MultiPolygon")

class Feature<T>(val geometry: Geometry?, val properties: T? = null) {
    val type: String = "Feature"
}

class FeatureCollection<T>(val features: List<Feature<T>>) {
    val type: String = "FeatureCollection"
}
