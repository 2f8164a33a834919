// Stand-in for the app's backend: plans journeys over the stand-in network's lines and timetables.
package standin.server

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Journeys between two points: walk to a stop, ride one line or two with a change at a shared stop, walk on; each
 * ride leaves on the line's next run after the traveller gets to the stop (after the last, the next day's first).
 * Answers in the shape of the journey service (groups of results of journeys of paths).
 */
class JourneyPlanner(private val network: StandInNetwork) {

    private class Point(val id: String, val name: String, val lat: Double, val lon: Double)

    private class Ride(val line: Line, val from: Int, val to: Int, val runStart: Int) {
        val outward = from < to
        fun at(index: Int) = runStart + if (outward) line.minutes[index] else line.minutes.last() - line.minutes[index]
        val departure get() = at(from)
        val arrival get() = at(to)
    }

    private class Option(val access: Pair<Stop, Int>, val rides: List<Ride>, val egress: Pair<Stop, Int>) {
        val leave get() = rides.first().departure - access.second
        val arrive get() = rides.last().arrival + egress.second
    }

    private val inFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS]Z")
    private val outFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
    private var searches = 0

    /** The metres a minute of the walks of the journeys asked now. */
    private var walkSpeed = WALK_SPEEDS[1]

    fun journeys(mode: String, request: JsonObject): Map<String, Any?> {
        val from = point(request.getAsJsonObject("from"))
        val to = point(request.getAsJsonObject("to"))
        val departure = request.get("departureDateTime")?.asString
        val arrival = request.get("arrivalDateTime")?.asString
        val estimated = request.get("estimatedResults")?.asBoolean ?: false
        if (from == null || to == null || (departure == null && arrival == null)) return noSolution(estimated, "From, to and a time are required")
        network.journeyEnds += listOf(from.id, to.id)
        val time = OffsetDateTime.parse(departure ?: arrival, inFormat).atZoneSameInstant(network.zone)
        val day = time.toLocalDate()
        val minute = time.hour * 60 + time.minute + if (time.second > 0) 1 else 0
        val evicted = request.getAsJsonArray("evictLines")?.map { it.asJsonObject.get("id").asString }.orEmpty()
        val excludedModes = request.getAsJsonArray("excludedModes")?.map { it.asString }.orEmpty()
        val lines = network.lines.filter { it.id !in evicted && it.mode !in excludedModes }
        walkSpeed = WALK_SPEEDS[speed(request, "walk")]
        val bikeSpeed = BIKE_SPEEDS[speed(request, "bike")]
        var around = emptyMap<String, String?>()

        val journeys: List<Map<String, Any?>> = when (mode) {
            "WALK" -> listOf(walkJourney(from, to, day, if (departure != null) minute else minute - walkMinutes(from, to)))
            "BIKE" -> listOf(bikeJourney(from, to, day, if (departure != null) minute else minute - minutes(from, to, bikeSpeed), bikeSpeed))
            "CAR", "BIKESHARING", "CARSHARING", "RIDESHARING", "TAXI" -> emptyList()
            else -> {
                val options = if (departure != null) successive(from, to, lines, minute)
                else successive(from, to, lines, minute - 120, count = 12).filter { it.arrive <= minute }.takeLast(3)
                if (options.isNotEmpty()) around = around(from, to, lines, day, options)
                options.map { transitJourney(from, to, day, it) }
            }
        }
        if (journeys.isEmpty()) return noSolution(estimated, "No journey found")
        return mapOf(
            "estimatedResults" to estimated,
            "errors" to emptyList<Any>(),
            "groups" to listOf(
                mapOf(
                    "name" to mode,
                    "display" to true,
                    "errors" to emptyList<Any>(),
                    "results" to mapOf(
                        "journeys_id" to "search-${++searches}",
                        "from" to pointJson(from),
                        "to" to pointJson(to),
                        // Each journey answers the criterion that the request asked (the quickest, the fewest changes...).
                        "journeys" to journeys.map { it + ("criterion" to request.get("criterion")?.takeIf { c -> !c.isJsonNull }?.asString) },
                    ) + around,
                )
            ),
        )
    }

    /** The best option leaving at [minute], then the best one leaving after it, up to [count]. */
    private fun successive(from: Point, to: Point, lines: List<Line>, minute: Int, count: Int = 3): List<Option> {
        val found = mutableListOf<Option>()
        var after = minute
        while (found.size < count) {
            val best = options(from, to, lines, after).minWithOrNull(compareBy({ it.arrive }, { it.rides.size })) ?: break
            found += best
            after = best.leave + 1
        }
        return found
    }

    /** The last arrival before the first of [options] and the first departure after the last of them. */
    private fun around(from: Point, to: Point, lines: List<Line>, day: LocalDate, options: List<Option>): Map<String, String?> {
        val earlier = successive(from, to, lines, options.first().arrive - 120, count = 12).lastOrNull { it.arrive < options.first().arrive }
        val later = successive(from, to, lines, options.last().leave + 1, count = 1).firstOrNull()
        return mapOf(
            "previousArrivalDateIso8601" to earlier?.let { time(day, it.arrive) },
            "nextStartDateIso8601" to later?.let { time(day, it.leave) },
        )
    }

    private fun options(from: Point, to: Point, lines: List<Line>, minute: Int): List<Option> {
        val access = near(from)
        val egress = near(to)
        val options = mutableListOf<Option>()
        for (first in lines) for (a in access) {
            val i = first.stops.indexOf(a.first).takeIf { it >= 0 } ?: continue
            for (e in egress) {
                val j = first.stops.indexOf(e.first)
                if (j >= 0 && j != i) options += Option(a, listOf(ride(first, i, j, minute + a.second)), e)
            }
            // One change, at a stop that both lines serve.
            for (second in lines) if (second != first) for ((k, change) in first.stops.withIndex()) {
                val m = second.stops.indexOf(change)
                if (k == i || m < 0) continue
                val ride1 = ride(first, i, k, minute + a.second)
                for (e in egress) {
                    val j = second.stops.indexOf(e.first)
                    if (j >= 0 && j != m) options += Option(a, listOf(ride1, ride(second, m, j, ride1.arrival + 1)), e)
                }
            }
        }
        return options
    }

    /** The next run of [line] that leaves stop [from] for stop [to] at or after [minute]: that day's, else the next day's first. */
    private fun ride(line: Line, from: Int, to: Int, minute: Int): Ride {
        val offset = Ride(line, from, to, 0).departure
        val day = Math.floorDiv(minute, DAY) * DAY
        val k = maxOf(0, ceil((minute - day - offset - line.first) / line.headway.toDouble()).toInt())
        val start = line.first + k * line.headway
        return if (start <= line.last) Ride(line, from, to, day + start) else ride(line, from, to, day + DAY)
    }

    /** Stops within a kilometre's walk of [point], with the minutes that the walk takes. */
    private fun near(point: Point): List<Pair<Stop, Int>> = network.stops
        .filter { distance(point.lat, point.lon, it.lat, it.lon) <= 1000.0 }
        .map { it to walkMinutes(point, Point(it.id, it.name, it.lat, it.lon)) }

    private fun walkMinutes(from: Point, to: Point): Int = minutes(from, to, walkSpeed)

    private fun minutes(from: Point, to: Point, metresPerMinute: Double): Int = ceil(metres(from, to) / metresPerMinute).toInt()

    /** The speed (0 slow, 1 normal, 2 fast) that the request asks of its [kind] (walk, bike), normal when it asks none. */
    private fun speed(request: JsonObject, kind: String): Int =
        request.getAsJsonObject(kind)?.get("speed")?.asString?.toIntOrNull()?.coerceIn(0, 2) ?: 1

    private fun metres(from: Point, to: Point) = distance(from.lat, from.lon, to.lat, to.lon)

    private fun transitJourney(from: Point, to: Point, day: LocalDate, option: Option): Map<String, Any?> {
        val first = option.rides.first()
        val last = option.rides.last()
        val paths = mutableListOf<Map<String, Any?>>()
        val boarding = option.access.first.asPoint()
        val alighting = option.egress.first.asPoint()
        if (option.access.second > 0) paths += walkPath(from, boarding, day, option.leave, first.departure)
        option.rides.forEach { paths += ridePath(day, it) }
        if (option.egress.second > 0) paths += walkPath(alighting, to, day, last.arrival, option.arrive)
        val walked = metres(from, boarding) + metres(alighting, to)
        return mapOf(
            "id" to "${option.rides.joinToString("+") { "${it.line.id}-${it.runStart}" }}-${day}",
            "realStartDateTimeIso8601" to time(day, option.leave),
            "arrivalDateTimeIso8601" to time(day, option.arrive),
            "totaltime" to (option.arrive - option.leave) * 60,
            "totaltimewalker" to (option.access.second + option.egress.second) * 60,
            "totaldistancewalker" to walked.roundToInt(),
            "changescount" to option.rides.size - 1,
            // Grams of CO2 a traveller emits: by the kilometres ridden, at each mode's rate.
            "co2" to paths.sumOf { (it["distance"] as Int) * (CO2_GRAMS_PER_KM[it["mode"]] ?: 0.0) / 1000 }.roundToInt().toString(),
            "paths" to paths,
        )
    }

    private fun walkJourney(from: Point, to: Point, day: LocalDate, leave: Int): Map<String, Any?> {
        val arrive = leave + walkMinutes(from, to)
        return mapOf(
            "id" to "walk-${from.id}-${to.id}-$leave-$day",
            "realStartDateTimeIso8601" to time(day, leave),
            "arrivalDateTimeIso8601" to time(day, arrive),
            "totaltime" to (arrive - leave) * 60,
            "totaltimewalker" to (arrive - leave) * 60,
            "totaldistancewalker" to metres(from, to).roundToInt(),
            "changescount" to 0,
            "co2" to "0",
            "paths" to listOf(walkPath(from, to, day, leave, arrive)),
        )
    }

    /** Cycling straight from [from] to [to] at [speed] metres a minute: one BIKE path, drawn by its two ends. */
    private fun bikeJourney(from: Point, to: Point, day: LocalDate, leave: Int, speed: Double): Map<String, Any?> {
        val arrive = leave + minutes(from, to, speed)
        return mapOf(
            "id" to "bike-${from.id}-${to.id}-$leave-$day",
            "realStartDateTimeIso8601" to time(day, leave),
            "arrivalDateTimeIso8601" to time(day, arrive),
            "totaltime" to (arrive - leave) * 60,
            "totaltimewalker" to 0,
            "totaldistancewalker" to 0,
            "changescount" to 0,
            "co2" to "0",
            "paths" to listOf(walkPath(from, to, day, leave, arrive) + mapOf("mode" to "BIKE", "shape" to polyline(from, to))),
        )
    }

    private fun polyline(vararg points: Point): String = polyline(points.map { it.lat to it.lon })

    private fun walkPath(from: Point, to: Point, day: LocalDate, leave: Int, arrive: Int) = mapOf(
        "mode" to "WALK",
        "start" to pointJson(from),
        "end" to pointJson(to),
        "startDateTimeIso8601" to time(day, leave),
        "arrivalDateTimeIso8601" to time(day, arrive),
        "duration" to (arrive - leave) * 60,
        "distance" to metres(from, to).roundToInt(),
    )

    private fun ridePath(day: LocalDate, ride: Ride): Map<String, Any?> {
        val line = ride.line
        val passed = if (ride.outward) ride.from..ride.to else ride.to..ride.from
        val distance = passed.zipWithNext { a, b -> metres(line.stops[a].asPoint(), line.stops[b].asPoint()) }.sum()
        val terminus = if (ride.outward) line.stops.last() else line.stops.first()
        return mapOf(
            "mode" to line.mode,
            "start" to pointJson(line.stops[ride.from].asPoint()),
            "end" to pointJson(line.stops[ride.to].asPoint()),
            "startDateTimeIso8601" to time(day, ride.departure),
            "arrivalDateTimeIso8601" to time(day, ride.arrival),
            "duration" to (ride.arrival - ride.departure) * 60,
            "distance" to distance.roundToInt(),
            "operatorId" to network.operatorId,
            "vehiclejourney" to mapOf(
                "id" to "${line.id}-${if (ride.outward) "out" else "back"}-${ride.runStart}",
                "line" to mapOf(
                    "id" to line.id, "sName" to line.code, "lName" to line.name, "mode" to line.mode,
                    "color" to line.color, "textColor" to "#FFFFFF", "operatorId" to network.operatorId,
                ),
                "destinationdisplay" to terminus.name,
                "destinationId" to terminus.id,
            ),
        )
    }

    /** The point sent, named after the stop or place of its id, or of where it lies. */
    private fun point(json: JsonObject?): Point? {
        json ?: return null
        val lat = json.get("latitude")?.asDouble ?: return null
        val lon = json.get("longitude")?.asDouble ?: return null
        val id = json.get("id")?.asString ?: "$lat;$lon"
        val known = network.stops.map { it.asPoint() } + network.places.map { Point(it.id, it.name, it.lat, it.lon) }
        val name = (known.firstOrNull { it.id == id } ?: known.firstOrNull { distance(lat, lon, it.lat, it.lon) < 50.0 })?.name
        return Point(id, name ?: "%.5f, %.5f".format(lat, lon), lat, lon)
    }

    private fun Stop.asPoint() = Point(id, name, lat, lon)

    private fun pointJson(point: Point) = mapOf("id" to point.id, "name" to point.name, "lat" to point.lat, "lon" to point.lon)

    private fun time(day: LocalDate, minute: Int): String = day.atStartOfDay(network.zone).plusMinutes(minute.toLong()).format(outFormat)

    private fun noSolution(estimated: Boolean, message: String) = mapOf(
        "estimatedResults" to estimated,
        "groups" to emptyList<Any>(),
        "errors" to listOf(mapOf("type" to "NO_SOLUTION", "code" to "NO_SOLUTION", "message" to message)),
    )

    private companion object {
        val WALK_SPEEDS = listOf(55.0, 70.0, 85.0)
        val BIKE_SPEEDS = listOf(200.0, 250.0, 300.0)
        val CO2_GRAMS_PER_KM = mapOf("TRAM" to 4.0, "BUS" to 110.0)
        const val DAY = 24 * 60
    }
}

/**
 * [points] (latitude, longitude) in the encoded polyline format ([decimals] decimals, each coordinate as the change from
 * the last).
 */
fun polyline(points: List<Pair<Double, Double>>, decimals: Int = 5): String {
    val scale = Math.pow(10.0, decimals.toDouble())
    val out = StringBuilder()
    var last = 0L to 0L
    for (point in points) {
        val next = Math.round(point.first * scale) to Math.round(point.second * scale)
        for (change in listOf(next.first - last.first, next.second - last.second)) {
            var value = if (change < 0) (change shl 1).inv() else change shl 1
            while (value >= 0x20) {
                out.append(((0x20 or (value and 0x1f).toInt()) + 63).toChar())
                value = value shr 5
            }
            out.append((value + 63).toInt().toChar())
        }
        last = next
    }
    return out.toString()
}
