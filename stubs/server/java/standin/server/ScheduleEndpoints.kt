// Stand-in for the app's backend: the schedules endpoints (lines, stop points, their next departures, search).
package standin.server

import java.time.OffsetDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The schedules SDK's calls under `InstantCore/v3|v4/networks/{id}/`: lines with their two directions (those that call
 * at a stop whose name holds `stopPoint`, the lines tab's search, when it is given), stop points (each the stop of one
 * way of a line) with their line, their departures from the line's timetable after the network's
 * [StandInNetwork.clock] (or `fromDateTime`) within `duration` seconds, and a search over line and stop names.
 */
class ScheduleEndpoints(private val network: StandInNetwork) {

    private val out = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx")
    private val at = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")
    private val disruptions = DisruptionEndpoints(network)

    /** The answer for [path] (the segments after the network id), or null when it is no schedules call. */
    fun answer(version: String, path: List<String>, query: (String) -> String?): Any? = when {
        version == "v3" && path == listOf("lines") -> query("stopPoint").orEmpty().let { text ->
            mapOf("lines" to network.lines.filter { line -> line.stops.any { it.name.contains(text, true) } }.map { line(it) })
        }
        version == "v3" && path.size == 2 && path[0] == "lines" ->
            network.lines.firstOrNull { it.id == path[1] }?.let { line ->
                disruptions.ofLine(line).let { (info, named) -> mapOf("lines" to listOf(line(line) + info), "disruptions" to named) }
            }
        version == "v3" && path.size == 2 && path[0] == "stopPoints" ->
            network.stopPoint(path[1])?.let { mapOf("stopPoints" to listOf(stopPoint(it))) }
        version == "v3" && path.size == 3 && path[0] == "stopPoints" && path[2] == "lines" ->
            network.stopPoint(path[1])?.let { mapOf("lines" to listOf(line(it.line))) }
        version == "v3" && path == listOf("search") -> search(query("q").orEmpty(), query("types").orEmpty().split(","))
        version == "v4" && path.size == 3 && path[0] == "stopPoints" && path[2] == "schedules" ->
            network.stopPoint(path[1])?.let { schedules(it, query) }
        version == "v4" && path.size == 5 && path[0] == "lines" && path[2] == "stopPoints" && path[4] == "schedules" ->
            network.stopPoint(path[3])?.takeIf { it.line.id == path[1] }?.let { schedules(it, query) }
        else -> null
    }

    private fun stopArea(stop: Stop) = mapOf(
        "id" to "SA_" + stop.id.removePrefix("SP_"), "gisTypeId" to "stoparea", "name" to stop.name, "lat" to stop.lat,
        "lon" to stop.lon, "modes" to network.lines.filter { stop in it.stops }.map { it.mode }.distinct(),
        "lines" to network.lines.filter { stop in it.stops }.map { lineOnly(it) },
    )

    private fun stopPoint(point: StopPoint) = point.stop.let { stop ->
        mapOf(
            "id" to point.id, "gisTypeId" to "stoppoint", "name" to stop.name, "lat" to stop.lat, "lon" to stop.lon,
            "modes" to listOf(point.line.mode),
            "stopArea" to mapOf("id" to "SA_" + stop.id.removePrefix("SP_"), "name" to stop.name, "lat" to stop.lat, "lon" to stop.lon),
            "lines" to listOf(lineOnly(point.line)),
        )
    }

    private fun lineOnly(line: Line) =
        mapOf("id" to line.id, "sName" to line.code, "lName" to line.name, "mode" to line.mode, "color" to line.color, "operatorId" to network.operatorId)

    /** The line with its outward way (first stop to last) and its return way. */
    private fun line(line: Line) = lineOnly(line) + mapOf(
        "directions" to listOf("OUTWARD", "RETURN").map { way ->
            direction(line, way) + mapOf("stopPoints" to way(line, way).map { stopPoint(network.stopPoint(it, line, way == "OUTWARD")) })
        },
    )

    private fun way(line: Line, direction: String) = if (direction == "OUTWARD") line.stops else line.stops.reversed()

    private fun direction(line: Line, direction: String) = mapOf("direction" to direction, "display" to way(line, direction).last().name)

    /**
     * Departures at [point], of its line's way unless that ends there (or another `direction` is asked): the runs that
     * leave the way's first stop every headway from first to last, at their time at this stop.
     */
    private fun schedules(point: StopPoint, query: (String) -> String?): Map<String, Any?> {
        val (stop, line, direction) = Triple(point.stop, point.line, point.direction)
        val from = query("fromDateTime")?.let { OffsetDateTime.parse(it, at).atZoneSameInstant(network.zone) }
            ?: ZonedDateTime.now(network.clock.withZone(network.zone))
        val until = from.plusSeconds(query("duration")?.toLongOrNull() ?: 3600)
        val freshness = query("dataFreshness") ?: "realtime"
        val stopSchedules = listOf(point).filter { query("direction") in listOf(null, direction) && point.way.last() != stop }.map {
            val offset = line.minutes[line.stops.indexOf(stop)].let { if (point.outward) it else line.minutes.last() - it }
            val times = generateSequence(from.toLocalDate().atStartOfDay(network.zone)) { it.plusDays(1) }.take(3)
                .flatMap { day -> (line.first..line.last step line.headway).asSequence().map { day.plusMinutes((it + offset).toLong()) } }
                .filter { !it.isBefore(from) && it.isBefore(until) }
            mapOf(
                "stopPoint" to mapOf("id" to point.id),
                "route" to mapOf("direction" to direction(line, direction), "line" to lineOnly(line)),
                "dateTimes" to times.map { mapOf("dateTime" to out.format(it), "dataFreshness" to freshness) }.toList(),
            )
        }
        return mapOf("stopSchedules" to stopSchedules)
    }

    /** Lines whose number or name, and stop areas whose name, contain the query (any case). */
    private fun search(q: String, types: List<String>) = mapOf(
        "q" to q,
        "lines" to network.lines.filter { "line" in types && (it.code.contains(q, true) || it.name.contains(q, true)) }.map { lineOnly(it) },
        "stopAreas" to network.stops.filter { "stoparea" in types && it.name.contains(q, true) }.map { stopArea(it) },
    )
}
