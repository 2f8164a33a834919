// Stand-in for the bike route planner that the guidance SDK (fr.nornetor) asks: computes routes between the request's points.
package standin.server

import com.google.gson.JsonObject
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt

/**
 * The route planner's `api/v2/computedroutes` (POST, the SDK's request: its waypoints, modes and bike details; a key in
 * `Api-Key`): one route through the request's waypoints over a grid of streets, each leg along the meridian of its
 * start, then along the parallel of its end. Each leg is a section of the first mode asked, with its geometry (an
 * encoded polyline, 6 decimals, of the leg's start, corner and end), its instructions (head on, the turn at the corner,
 * the leg's end) and its duration at the request's average speed; the route is the recommended one (the stand-in's
 * streets are all alike).
 */
class RoutePlannerEndpoints {

    private val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
    private var computed = 0

    fun answer(method: String, path: List<String>, apiKey: String?, request: JsonObject?): Reply? = when {
        path != listOf("api", "v2", "computedroutes") -> null
        method != "POST" -> Reply.Error(405, "METHOD_NOT_ALLOWED", method)
        apiKey.isNullOrBlank() -> Reply.Error(401, "UNAUTHORIZED", "An Api-Key is required")
        else -> {
            val points = request?.getAsJsonArray("waypoints")?.map { it.asJsonObject }
                ?.map { Triple(it.get("latitude").asDouble, it.get("longitude").asDouble, it.get("title")?.takeIf { t -> !t.isJsonNull }?.asString.orEmpty()) }
                .orEmpty()
            if (points.size < 2) Reply.Error(400, "BAD_REQUEST", "At least a departure and an arrival are required")
            else Reply.Json(listOf(route(request!!, points)))
        }
    }

    private fun route(request: JsonObject, points: List<Triple<Double, Double, String>>): Map<String, Any?> {
        val mode = request.getAsJsonArray("transportModes")?.firstOrNull()?.asString ?: "BIKE"
        val bike = request.get("bikeDetails")?.takeIf { it.isJsonObject }?.asJsonObject
        val kmh = bike?.get("averageSpeed")?.takeIf { !it.isJsonNull }?.asInt?.takeIf { it > 0 } ?: if (mode == "BIKE") 16 else 5
        val sections = points.zipWithNext { from, to -> section(mode, kmh, bike, from, to) }
        val seconds = sections.sumOf { it["duration"] as Int }
        val metres = sections.sumOf { (it["details"] as Map<*, *>)["distances"].let { d -> (d as Map<*, *>)["total"] as Int } }
        val departure = request.date("datetimeOfDeparture")
            ?: request.date("datetimeOfArrival")?.minusSeconds(seconds.toLong()) ?: LocalDateTime.now()
        return mapOf(
            "id" to "route-${++computed}",
            "title" to "RECOMMENDED",
            "estimatedDatetimeOfDeparture" to departure.format(dateFormat),
            "estimatedDatetimeOfArrival" to departure.plus(Duration.ofSeconds(seconds.toLong())).format(dateFormat),
            "duration" to seconds,
            "distances" to distances(metres),
            "waypoints" to points.map { (lat, lon, title) -> mapOf("latitude" to lat, "longitude" to lon, "title" to title) },
            "sections" to sections,
        )
    }

    /** A leg from [from] to [to]: south or north to the corner, then east or west. */
    private fun section(mode: String, kmh: Int, bike: JsonObject?, from: Triple<Double, Double, String>, to: Triple<Double, Double, String>): Map<String, Any?> {
        val corner = to.first to from.second
        val geometry = listOf(from.first to from.second, corner, to.first to to.second).distinct()
        val legs = geometry.zipWithNext { a, b -> distance(a.first, a.second, b.first, b.second).roundToInt() }
        val rows = mutableListOf<List<Any>>(listOf("type", "roadName", "distance", "roadType", "x", "index", "direction", "cities"))
        geometry.zipWithNext().forEachIndexed { i, (a, b) ->
            val type = if (i == 0) "HEAD_ON" else turn(geometry[i - 1], a, b)
            rows += listOf(type, "", legs[i], "CYCLEWAY", 0, i, heading(a, b), "")
        }
        rows += listOf("REACHED_YOUR_DESTINATION", "", 0, "CYCLEWAY", 0, geometry.size - 1, heading(geometry[geometry.size - 2], geometry.last()), "")
        val metres = legs.sum()
        val seconds = (metres / (kmh * 1000.0 / 3600)).roundToInt()
        return mapOf(
            "transportMode" to mode,
            "duration" to seconds,
            "geometry" to polyline(geometry, decimals = 6),
            "waypoints" to listOf(from, to).map { (lat, lon, title) -> mapOf("latitude" to lat, "longitude" to lon, "title" to title) },
            "waypointsIndices" to listOf(0, geometry.size - 1),
            "details" to mapOf(
                "averageSpeed" to kmh,
                "distances" to distances(metres),
                "profile" to bike?.get("bikeProfile")?.takeIf { !it.isJsonNull }?.asString,
                "instructions" to rows,
            ),
        )
    }

    /** The metres by kind of road: the stand-in's streets are all cycleways, roads that it recommends. */
    private fun distances(metres: Int) = mapOf("total" to metres, "recommendedRoads" to metres, "normalRoads" to 0, "discouragedRoads" to 0)

    /** The turn from the way [a] to [b] into the way [b] to [c]: left when it turns counterclockwise. */
    private fun turn(a: Pair<Double, Double>, b: Pair<Double, Double>, c: Pair<Double, Double>): String {
        val cross = (b.second - a.second) * (c.first - b.first) - (b.first - a.first) * (c.second - b.second)
        return if (cross > 0) "TURN_LEFT" else "TURN_RIGHT"
    }

    private fun heading(a: Pair<Double, Double>, b: Pair<Double, Double>): String = when {
        b.first > a.first -> "North"
        b.first < a.first -> "South"
        b.second > a.second -> "East"
        else -> "West"
    }

    private fun JsonObject.date(name: String): LocalDateTime? =
        get(name)?.takeIf { !it.isJsonNull }?.asString?.let { LocalDateTime.parse(it, dateFormat) }
}
