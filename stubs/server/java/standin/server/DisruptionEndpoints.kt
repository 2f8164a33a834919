// Stand-in for the app's backend: the disruption boards and the disruptions of given lines.
package standin.server

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The disruption calls under `InstantCore/v3/networks/{id}/`: the lines board (every line, or only the disrupted
 * ones, each with the ids of its current and coming disruptions), the current and coming disruptions of given lines
 * (or of every disrupted line, `lines/disruptions/sorted`), the whole network's disruptions in force (`disruptions`)
 * and one disruption by id; the areas' board (`disruptions/boards/areas`: each area with its sub-networks) and the
 * sub-networks' board (`disruptions/boards/subNetworks`), each sub-network naming the disruptions of its lines.
 * A disruption is current between its start and end at the network's [StandInNetwork.clock], coming before its start.
 * One payload serves the app's two readers of each call (the app's Gson models and the core's).
 */
class DisruptionEndpoints(private val network: StandInNetwork) {

    private val out = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx")

    /** The answer for [path] (the segments after the network id), or null when it is no disruption call. */
    fun answer(path: List<String>, query: (String) -> String?): Any? = when {
        path == listOf("disruptions", "boards", "lines") -> board(query("withDisruptionsOnly") == "1")
        path == listOf("lines", "disruptions") -> query("lineIds")?.let { ids -> linesDisruptions(ids.split('|', ',').filter { it.isNotBlank() }) }
        path == listOf("lines", "disruptions", "sorted") -> linesDisruptions(network.lines.map { it.id })
        path == listOf("disruptions", "boards") -> linesDisruptions(network.lines.map { it.id })
        path == listOf("disruptions", "boards", "areas") -> areas()
        path == listOf("disruptions", "boards", "subNetworks") -> subNetworks()
        path == listOf("disruptions") -> general()
        path.size == 2 && path[0] == "disruptions" -> network.disruptions.firstOrNull { it.id == path[1] }?.let { disruption(it) }
        else -> null
    }

    /** The disruptions of the whole network (on no line) in force now (the disruptions screen's information). */
    private fun general(): Map<String, Any?> {
        val now = now()
        val current = network.disruptions.filter { it.lines.isEmpty() && !now.isBefore(it.start) && now.isBefore(it.end) }
        return mapOf("timestamp" to out.format(now), "currentDisruptions" to current.map { disruption(it) })
    }

    private fun now() = ZonedDateTime.now(network.clock.withZone(network.zone))

    private fun current(line: Line, now: ZonedDateTime) =
        network.disruptions.filter { line in it.lines && !now.isBefore(it.start) && now.isBefore(it.end) }

    private fun coming(line: Line, now: ZonedDateTime) = network.disruptions.filter { line in it.lines && now.isBefore(it.start) }

    /** The lines (only those with a current or coming disruption when [disruptedOnly]) and the disruptions they name. */
    private fun board(disruptedOnly: Boolean): Map<String, Any?> {
        val now = now()
        val lines = network.lines.filter { !disruptedOnly || current(it, now).isNotEmpty() || coming(it, now).isNotEmpty() }
        val named = lines.flatMap { current(it, now) + coming(it, now) }.distinct()
        return mapOf(
            "timestamp" to out.format(now),
            "lines" to lines.map { line ->
                val currents = current(line, now)
                val futures = coming(line, now)
                val worst = (currents.ifEmpty { futures }).maxByOrNull { severity.indexOf(it.criticity) }
                if (worst == null) lineOnly(line) else lineOnly(line) + mapOf(
                    "disruptions" to mapOf(
                        "category" to worst.category,
                        "criticity" to worst.criticity,
                        "currents" to currents.map { mapOf("id" to it.id) },
                        "futures" to futures.map { mapOf("id" to it.id) },
                    )
                )
            },
            "disruptions" to named.map { disruption(it) },
        )
    }

    /** The network's areas with their sub-networks, and the disruptions that those name. */
    private fun areas(): Map<String, Any?> {
        val now = now()
        return mapOf(
            "timestamp" to out.format(now),
            "areas" to network.areas.map { area ->
                mapOf("id" to area.id, "name" to area.name, "subNetworks" to area.subNetworks.map { subNetwork(it, now) })
            },
            "disruptions" to named(network.areas.flatMap { it.subNetworks }, now),
        )
    }

    /** The network's sub-networks with their lines, and the disruptions that they name. */
    private fun subNetworks(): Map<String, Any?> {
        val now = now()
        return mapOf(
            "timestamp" to out.format(now),
            "subNetworks" to network.subNetworks.map { subNetwork(it, now) + mapOf("lines" to it.lines.map { line -> lineOnly(line) }) },
            "disruptions" to named(network.subNetworks, now),
        )
    }

    /** A sub-network with the ids of its lines' current and coming disruptions, and the worst one's level. */
    private fun subNetwork(subNetwork: SubNetwork, now: ZonedDateTime): Map<String, Any?> {
        val currents = subNetwork.lines.flatMap { current(it, now) }.distinct()
        val futures = subNetwork.lines.flatMap { coming(it, now) }.distinct()
        val worst = currents.ifEmpty { futures }.maxByOrNull { severity.indexOf(it.criticity) }
        return mapOf(
            "id" to subNetwork.id,
            "name" to subNetwork.name,
            "disruptions" to mapOf(
                "category" to worst?.category,
                "criticity" to worst?.criticity,
                "currents" to currents.map { mapOf("id" to it.id) },
                "futures" to futures.map { mapOf("id" to it.id) },
            ),
        )
    }

    private fun named(subNetworks: List<SubNetwork>, now: ZonedDateTime) =
        subNetworks.flatMap { it.lines }.distinct().flatMap { current(it, now) + coming(it, now) }.distinct().map { disruption(it) }

    /**
     * The line's disruptions that `lines/{id}` carries (on [ScheduleEndpoints]' line): the ids of its current and
     * coming ones, the coming ones grouped by their first day, the worst one's level; and the disruptions named.
     */
    fun ofLine(line: Line): Pair<Map<String, Any?>, List<Map<String, Any?>>> {
        val now = now()
        val currents = current(line, now)
        val futures = coming(line, now)
        val worst = currents.ifEmpty { futures }.maxByOrNull { severity.indexOf(it.criticity) }
        return mapOf(
            "disruptions" to mapOf(
                "category" to worst?.category,
                "criticity" to worst?.criticity,
                "currents" to currents.map { mapOf("id" to it.id) },
                "futures" to futures.map { mapOf("id" to it.id) },
                "groupedFutures" to futures.groupBy { it.start.toLocalDate() }
                    .map { (day, group) -> mapOf("label" to day.toString(), "disruptionLinks" to group.map { mapOf("id" to it.id) }) },
            )
        ) to (currents + futures).map { disruption(it) }
    }

    /** Each asked line that has a disruption, with its current and coming disruptions. */
    private fun linesDisruptions(ids: List<String>): Map<String, Any?> {
        val now = now()
        val lines = network.lines.filter { it.id in ids }.filter { current(it, now).isNotEmpty() || coming(it, now).isNotEmpty() }
        return mapOf(
            "timestamp" to out.format(now),
            "lines" to lines.map { line ->
                mapOf(
                    "line" to lineOnly(line),
                    "lines" to lineOnly(line),
                    "currentDisruptions" to current(line, now).map { disruption(it) },
                    "futureDisruptions" to coming(line, now).map { disruption(it) },
                )
            },
            "disruptions" to lines.flatMap { current(it, now) + coming(it, now) }.distinct().map { disruption(it) },
        )
    }

    private fun lineOnly(line: Line) = mapOf(
        "id" to line.id, "sName" to line.code, "lName" to line.name, "mode" to line.mode, "color" to line.color,
        "operatorId" to network.operatorId, "scholar" to 0,
    )

    private fun disruption(disruption: Disruption) = mapOf(
        "id" to disruption.id,
        "operatorId" to network.operatorId,
        "operatorid" to network.operatorId,
        "title" to disruption.title,
        "message" to disruption.message,
        "category" to disruption.category,
        "criticity" to disruption.criticity,
        "issueDate" to out.format(disruption.issued),
        "issued" to out.format(disruption.issued),
        "updateDate" to out.format(disruption.issued),
        "startValidity" to out.format(disruption.start),
        "endValidity" to out.format(disruption.end),
        "lines" to disruption.lines.map { lineOnly(it) },
    )

    private companion object {
        val severity = listOf("MINOR", "MEDIUM", "CRITICAL")
    }
}
