// Stand-in for the app's backend: the line map's ways (stops and shape) and where the line's vehicles are now.
package standin.server

import java.time.ZonedDateTime
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt

/**
 * Under `InstantCore/v3/networks/{id}/lines/{lineId}/`: `directions` is the line's two ways with their stops (when
 * `stopPoints` is true) and their shape (the stops in order, as an encoded polyline); `vehicleJourneys/directions`
 * is the line's runs under way at the network's [StandInNetwork.clock], each way, placed between the two stops that
 * they run between by the timetable (linearly by time), heading to the next one. The positions come from the
 * timetable, so none is marked real-time.
 */
class LineMapEndpoints(private val network: StandInNetwork) {

    /** The answer for [path] (the segments after the network id), or null when it is no line map call. */
    fun answer(path: List<String>, query: (String) -> String?): Any? {
        if (path.size < 3 || path[0] != "lines") return null
        val line = network.lines.firstOrNull { it.id == path[1] } ?: return null
        return when (path.drop(2)) {
            listOf("directions") -> mapOf("directions" to listOf(true, false).map { way(line, it, query("stopPoints") == "true") })
            listOf("vehicleJourneys", "directions") -> ZonedDateTime.now(network.clock.withZone(network.zone)).let { now ->
                mapOf("vehicleJourneys" to mapOf("outward" to running(line, true, now), "return" to running(line, false, now)))
            }
            else -> null
        }
    }

    private fun way(line: Line, outward: Boolean, withStops: Boolean): Map<String, Any> {
        val stops = if (outward) line.stops else line.stops.reversed()
        return mapOf(
            "direction" to if (outward) "OUTWARD" else "RETURN",
            "display" to stops.last().name,
            "shapes" to listOf(polyline(stops.map { it.lat to it.lon })),
            "stopPoints" to if (!withStops) emptyList() else stops.map {
                mapOf(
                    "id" to network.stopPoint(it, line, outward).id, "gisTypeId" to "stoppoint", "name" to it.name, "lat" to it.lat,
                    "lon" to it.lon, "modes" to listOf(line.mode),
                )
            },
        )
    }

    /** The points as an encoded polyline (Google's format: 1e5 steps, zig-zag, 5-bit chunks from 63). */
    private fun polyline(points: List<Pair<Double, Double>>): String = buildString {
        var lastLat = 0L
        var lastLon = 0L
        points.forEach { (lat, lon) ->
            val eLat = Math.round(lat * 1e5)
            val eLon = Math.round(lon * 1e5)
            listOf(eLat - lastLat, eLon - lastLon).forEach { delta ->
                var value = if (delta < 0) (delta shl 1).inv() else delta shl 1
                while (value >= 0x20) {
                    append(((0x20 or (value and 0x1f).toInt()) + 63).toChar())
                    value = value shr 5
                }
                append((value + 63).toInt().toChar())
            }
            lastLat = eLat
            lastLon = eLon
        }
    }

    private fun running(line: Line, outward: Boolean, now: ZonedDateTime): List<Map<String, Any>> {
        val stops = if (outward) line.stops else line.stops.reversed()
        val offsets = if (outward) line.minutes else line.minutes.reversed().map { line.minutes.last() - it }
        val minute = now.hour * 60 + now.minute + now.second / 60.0
        return (line.first..line.last step line.headway).mapNotNull { departure ->
            val elapsed = minute - departure
            if (elapsed < 0 || elapsed >= offsets.last()) return@mapNotNull null
            val leg = offsets.indices.last { offsets[it] <= elapsed }
            val from = stops[leg]
            val to = stops[leg + 1]
            val part = (elapsed - offsets[leg]) / (offsets[leg + 1] - offsets[leg])
            val bearing = Math.toDegrees(atan2((to.lon - from.lon) * cos(Math.toRadians(from.lat)), to.lat - from.lat))
            mapOf(
                "id" to "%s-%s-%02d%02d".format(line.id, if (outward) "OUT" else "RET", departure / 60, departure % 60),
                "realTimeStatus" to "THEORETICAL",
                "lat" to from.lat + (to.lat - from.lat) * part,
                "lon" to from.lon + (to.lon - from.lon) * part,
                "bear" to ((bearing + 360) % 360).roundToInt(),
                "speed" to (distance(from.lat, from.lon, to.lat, to.lon) / (offsets[leg + 1] - offsets[leg]) * 0.06).roundToInt(),
            )
        }
    }
}
