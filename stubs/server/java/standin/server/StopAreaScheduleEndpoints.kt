// Stand-in for the app's backend: the old next-departures calls by stop area and the stops of a line.
package standin.server

import java.time.Duration
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The schedules screens' older calls under `InstantCore/v3/networks/{id}/`: the next departures at a stop area (of
 * every line, or of one line, `stopAreas/{id}/schedules`, `lines/{lineId}/stopAreas/{id}/schedules`), at a line's
 * stop point (`lines/{lineId}/stopPoints/{id}/schedules`, its way's), the direct runs from one stop area to another
 * (`.../stopAreas/{from}/to/{to}/schedules`), and the stop areas of a line (`lines/{lineId}/stopAreas`, those reached
 * from `from` when given). Departures come from the lines' timetables, within the hour after the network's
 * [StandInNetwork.clock] (or `date`), at most `limit` per way; a way may be chosen by `direction` or its `display`.
 */
class StopAreaScheduleEndpoints(private val network: StandInNetwork) {

    private val out = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")

    /** The answer for [path] (the segments after the network id), or null when it is no such call. */
    fun answer(path: List<String>, query: (String) -> String?): Any? {
        val line = path.getOrNull(1)?.takeIf { path[0] == "lines" }?.let { id -> network.lines.firstOrNull { it.id == id } }
        val last = path.lastOrNull()
        return when {
            path.size == 3 && path[0] == "stopAreas" && last == "schedules" ->
                area(path[1])?.let { departures(it, network.lines, query) }
            line != null && path.size == 5 && path[2] == "stopAreas" && last == "schedules" ->
                area(path[3])?.let { departures(it, listOf(line), query) }
            line != null && path.size == 5 && path[2] == "stopPoints" && last == "schedules" ->
                network.stopPoint(path[3])?.takeIf { it.line == line }?.let { departures(it.stop, listOf(line), query, it.direction) }
            line != null && path.size == 7 && path[2] == "stopAreas" && path[4] == "to" && last == "schedules" ->
                area(path[3])?.let { from -> area(path[5])?.let { to -> direct(line, from, to, query) } }
            line != null && path.size == 3 && path[2] == "stopAreas" -> {
                val from = query("from")?.let { area(it) ?: return null }
                mapOf("stopareas" to line.stops.filter { it != from }.map { stopArea(it) + mapOf("lines" to linesAt(it)) })
            }
            else -> null
        }
    }

    private fun areaId(stop: Stop) = "SA_" + stop.id.removePrefix("SP_")

    private fun area(id: String) = network.stops.firstOrNull { areaId(it) == id }

    private fun stopArea(stop: Stop) = mapOf("id" to areaId(stop), "name" to stop.name, "lat" to stop.lat, "lon" to stop.lon)

    private fun lineOnly(line: Line) = mapOf(
        "id" to line.id, "sName" to line.code, "lName" to line.name, "mode" to line.mode, "color" to line.color,
        "operatorId" to network.operatorId,
    )

    private fun linesAt(stop: Stop) = network.lines.filter { stop in it.stops }.map { lineOnly(it) }

    /** The line's ways that leave [stop] (its outward way, first stop to last, and its return), by name. */
    private fun ways(line: Line, stop: Stop) =
        listOf("OUTWARD" to line.stops, "RETURN" to line.stops.reversed()).filter { (_, stops) -> stop in stops && stops.last() != stop }

    private fun from(query: (String) -> String?) = query("date")?.takeIf { it.length >= 16 }
        ?.let { runCatching { LocalDateTime.parse(it.take(16)).atZone(network.zone) }.getOrNull() }
        ?: ZonedDateTime.now(network.clock.withZone(network.zone))

    /** The runs of [line] that leave [stop] on the way [stops] within the hour after [from], at most [limit]. */
    private fun times(line: Line, stop: Stop, stops: List<Stop>, from: ZonedDateTime, limit: Int?): List<ZonedDateTime> {
        val offset = line.minutes[line.stops.indexOf(stop)].let { if (stops == line.stops) it else line.minutes.last() - it }
        return generateSequence(from.toLocalDate().atStartOfDay(network.zone)) { it.plusDays(1) }.take(2)
            .flatMap { day -> (line.first..line.last step line.headway).asSequence().map { day.plusMinutes((it + offset).toLong()) } }
            .filter { !it.isBefore(from) && it.isBefore(from.plusHours(1)) }.take(limit ?: Int.MAX_VALUE).toList()
    }

    private fun time(line: Line, stop: Stop, stops: List<Stop>, at: ZonedDateTime, now: ZonedDateTime) = mapOf(
        "departuredatetime" to out.format(at), "departurewait" to Duration.between(now, at).seconds, "realtime" to 0,
        "destinationdisplay" to stops.last().name, "lineid" to line.id, "stoppointid" to network.stopPoint(stop, line, stops == line.stops).id,
    )

    /** The stop's departures per line and way, of the way asked by its [direction] or `display` when one is. */
    private fun departures(
        stop: Stop, lines: List<Line>, query: (String) -> String?, direction: String? = query("direction")?.takeIf { it.isNotEmpty() },
    ): Map<String, Any?> {
        val from = from(query)
        val display = query("display")?.takeIf { it.isNotEmpty() }
        val schedules = lines.filter { stop in it.stops }.map { line ->
            val ways = ways(line, stop).filter { (name, stops) ->
                (direction == null || direction.equals(name, true)) && (display == null || display == stops.last().name)
            }
            mapOf(
                "type" to "DIRECTION",
                "line" to lineOnly(line),
                "directions" to ways.map { (name, stops) ->
                    mapOf(
                        "direction" to mapOf("direction" to name, "display" to stops.last().name),
                        "times" to times(line, stop, stops, from, query("limit")?.toIntOrNull()).map { time(line, stop, stops, it, from) },
                    )
                },
            )
        }
        return mapOf("timestamp" to out.format(from), "stopAreas" to listOf(mapOf("stopArea" to stopArea(stop), "type" to "LINE", "lines" to schedules)))
    }

    /** The runs of [line] from [from] that call at [to] afterwards. */
    private fun direct(line: Line, from: Stop, to: Stop, query: (String) -> String?): Map<String, Any?> {
        val now = from(query)
        val runs = ways(line, from).filter { (_, stops) -> to in stops && stops.indexOf(to) > stops.indexOf(from) }
            .flatMap { (_, stops) -> times(line, from, stops, now, query("limit")?.toIntOrNull()).map { time(line, from, stops, it, now) } }
            .sortedBy { it["departuredatetime"] as String }
        return mapOf(
            "timestamp" to out.format(now),
            "stopAreas" to listOf(
                mapOf(
                    "stopArea" to stopArea(from), "toStopArea" to stopArea(to), "type" to "DIRECT",
                    "directs" to runs.map { mapOf("line" to lineOnly(line), "time" to it) },
                )
            ),
        )
    }
}
