// Stand-in for the geok library (me.piruin.geok): reads GeoJSON FeatureCollection, Feature and
// geometry objects with Gson. Properties are kept as Gson reads them (maps, lists, strings).
@file:JvmName("GeokGson")

package me.piruin.geok.gson

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import me.piruin.geok.LatLng
import me.piruin.geok.geometry.Feature
import me.piruin.geok.geometry.FeatureCollection
import me.piruin.geok.geometry.Geometry
import me.piruin.geok.geometry.LineString
import me.piruin.geok.geometry.MultiLineString
import me.piruin.geok.geometry.MultiPoint
import me.piruin.geok.geometry.MultiPolygon
import me.piruin.geok.geometry.Point
import me.piruin.geok.geometry.Polygon

fun GsonBuilder.registerGeokTypeAdapter(): GsonBuilder = apply {
    registerTypeAdapter(FeatureCollection::class.java, JsonDeserializer { json, _, context ->
        FeatureCollection(json.asJsonObject.getAsJsonArray("features")?.map { feature ->
            readFeature(feature.asJsonObject) { context.deserialize<Any?>(it, Any::class.java) }
        }.orEmpty())
    })
    registerTypeAdapter(Feature::class.java, JsonDeserializer { json, _, context ->
        readFeature(json.asJsonObject) { context.deserialize<Any?>(it, Any::class.java) }
    })
    registerTypeAdapter(Geometry::class.java, JsonDeserializer { json, _, _ -> readGeometry(json.asJsonObject) })
}

private fun readFeature(json: JsonObject, properties: (JsonElement) -> Any?): Feature<Any?> = Feature(
    geometry = json.get("geometry")?.takeIf { it.isJsonObject }?.let { readGeometry(it.asJsonObject) },
    properties = json.get("properties")?.takeUnless { it.isJsonNull }?.let(properties)
)

private fun readGeometry(json: JsonObject): Geometry {
    val coordinates = json.get("coordinates")
    return when (val type = json.get("type")?.asString) {
        "Point" -> Point(coordinates.asJsonArray.toLatLng())
        "LineString" -> LineString(coordinates.asJsonArray.toLatLngs())
        "Polygon" -> coordinates.asJsonArray.toPolygon()
        "MultiPoint" -> MultiPoint(coordinates.asJsonArray.map { Point(it.asJsonArray.toLatLng()) })
        "MultiLineString" -> MultiLineString(coordinates.asJsonArray.map { LineString(it.asJsonArray.toLatLngs()) })
        "MultiPolygon" -> MultiPolygon(coordinates.asJsonArray.map { it.asJsonArray.toPolygon() })
        else -> throw JsonParseException("Unsupported geometry type: $type")
    }
}

private fun JsonArray.toLatLng() = LatLng(latitude = get(1).asDouble, longitude = get(0).asDouble)

private fun JsonArray.toLatLngs() = map { it.asJsonArray.toLatLng() }

private fun JsonArray.toPolygon(): Polygon {
    val rings = map { it.asJsonArray.toLatLngs() }
    return Polygon(rings.firstOrNull().orEmpty(), rings.drop(1))
}
