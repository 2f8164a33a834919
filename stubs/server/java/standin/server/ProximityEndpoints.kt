// Stand-in for the app's backend: what is around a position (the around-me list).
package standin.server

import kotlin.math.roundToInt

/**
 * Under `InstantCore/v3/networks/{id}/`: `proximities?lat=&lng=&limit=`, the around-me list, is the network's stop
 * areas (with their lines and the ways that leave them, each from its own stop point; the stop points where
 * [StandInNetwork.proximityStopPoints]), places
 * and the other modes' stations and parks within [RADIUS] metres of the position, nearest first, at most `limit` of them.
 * `mappoints`, the around-me map, is the stop areas and places inside the map's `bounds` (its corners, "lat,lng"), or
 * within [RADIUS] metres of `lat`,`lng`, at most `stopLimit` stop areas; `mappoints/all` is all of them.
 * `aroundme/configuration`, the around-me map's filters, is what the network has to show: its stops, by the modes
 * that its lines run and their operator, and its places.
 */
class ProximityEndpoints(private val network: StandInNetwork) {

    private val otherModes = OtherModeEndpoints(network)

    /** The answer for [path] (the segments after the network id), or null when it is no proximity call. */
    fun answer(path: List<String>, query: (String) -> String?, queryAll: (String) -> List<String?>): Any? = when (path) {
        listOf("proximities") -> proximities(query)
        listOf("mappoints") -> mapPoints(query, queryAll("bounds").mapNotNull { it?.split(',')?.mapNotNull(String::toDoubleOrNull) })
        listOf("mappoints", "all") -> points({ _, _ -> true }, query("limit")?.toIntOrNull())
        listOf("aroundme", "configuration") -> configuration(query("context"))
        else -> null
    }

    /** The points inside the corners' box, or near the position, when either is given. */
    private fun mapPoints(query: (String) -> String?, corners: List<List<Double>>): Any? {
        val limit = query("stopLimit")?.toIntOrNull()
        if (corners.isNotEmpty() && corners.all { it.size == 2 }) {
            val lats = corners.map { it[0] }
            val lons = corners.map { it[1] }
            return points({ lat, lon -> lat in lats.min()..lats.max() && lon in lons.min()..lons.max() }, limit)
        }
        val lat = query("lat")?.toDoubleOrNull() ?: return null
        val lon = query("lng")?.toDoubleOrNull() ?: return null
        return points({ pLat, pLon -> distance(lat, lon, pLat, pLon) <= RADIUS }, limit)
    }

    private fun points(inside: (Double, Double) -> Boolean, stopLimit: Int?) = mapOf(
        "proximityPoints" to network.stops.filter { inside(it.lat, it.lon) }.take(stopLimit ?: Int.MAX_VALUE).map { stop ->
            mapOf(
                "stopAreaPoint" to mapOf(
                    "id" to "SA_" + stop.id.removePrefix("SP_"), "lat" to stop.lat, "lon" to stop.lon,
                    "mode" to network.lines.first { stop in it.stops }.mode, "operatorId" to network.operatorId,
                )
            )
        } + network.places.filter { inside(it.lat, it.lon) }.map { place ->
            mapOf("pointOfInterest" to mapOf("id" to place.id, "lat" to place.lat, "lon" to place.lon, "subCategoryId" to place.kind.id))
        },
        "shapes" to emptyList<Any>(),
    )

    /**
     * A public transport filter for the stops (as stop areas, or as clustered stop points for the clustering map's
     * `context=CLUSTERING`) over the lines' modes and operator, with a sub-level to choose among the modes when there
     * are several; a point-of-interest filter when the network has places.
     */
    private fun configuration(context: String?): Map<String, Any> {
        val modes = network.lines.map { it.mode }.distinct()
        val stops = mapOf(
            "type" to if (context == "CLUSTERING") "ClusteredLineStopPoint" else "StopArea",
            "modes" to modes, "operators" to network.lines.map { network.operatorId }.distinct(), "display" to (modes.size > 1),
        )
        val places = listOf(mapOf("category" to "POINTOFINTEREST", "types" to listOf(mapOf("type" to "PointOfInterest"))))
        return mapOf("mapFilters" to listOf(mapOf("category" to "PUBLICTRANSPORT", "types" to listOf(stops))) + places.takeIf { network.places.isNotEmpty() }.orEmpty())
    }

    private fun proximities(query: (String) -> String?): Any? {
        val lat = query("lat")?.toDoubleOrNull() ?: return null
        val lon = query("lng")?.toDoubleOrNull() ?: return null
        val stops = if (network.proximityStopPoints) network.stopPoints.map { distance(lat, lon, it.stop.lat, it.stop.lon) to stopPoint(it) }
            else network.stops.map { distance(lat, lon, it.lat, it.lon) to stopArea(it) }
        val places = network.places.map { distance(lat, lon, it.lat, it.lon) to place(it) } +
            otherModes.nearby().map { (place, item) -> distance(lat, lon, place.lat, place.lon) to item }
        val near = (stops + places).filter { it.first <= RADIUS }.sortedBy { it.first }
            .take(query("limit")?.toIntOrNull() ?: Int.MAX_VALUE)
        return mapOf(
            "proximities" to near.map { (metres, item) -> mapOf("distance" to metres.roundToInt()) + item },
            "shapes" to emptyList<Any>(),
        )
    }

    private fun stopArea(stop: Stop): Map<String, Any> {
        val lines = network.lines.filter { stop in it.stops }
        return mapOf(
            "stopArea" to mapOf(
                "id" to "SA_" + stop.id.removePrefix("SP_"), "gisTypeId" to "stoparea", "name" to stop.name,
                "lat" to stop.lat, "lon" to stop.lon, "operatorId" to network.operatorId,
                "modes" to lines.map { it.mode }.distinct(),
                "lines" to lines.map {
                    mapOf(
                        "id" to it.id, "sName" to it.code, "lName" to it.name, "mode" to it.mode, "color" to it.color, "operatorId" to network.operatorId,
                        // The ways that leave the stop, each from its own stop point, named by where it ends.
                        "stopPoints" to listOf(true, false).map { outward -> network.stopPoint(stop, it, outward) }.filter { point -> point.way.last() != stop }
                            .map { point -> mapOf("direction" to point.direction, "stopPointsId" to point.id, "destination" to point.way.last().name) },
                    )
                },
                "stopPoints" to network.stopPoints.filter { it.stop == stop }
                    .map { mapOf("id" to it.id, "gisTypeId" to "stoppoint", "name" to stop.name, "lat" to stop.lat, "lon" to stop.lon) },
            )
        )
    }

    private fun stopPoint(point: StopPoint): Map<String, Any> = mapOf(
        "stopPoint" to mapOf(
            "id" to point.id, "gisTypeId" to "stoppoint", "name" to point.stop.name, "lat" to point.stop.lat, "lon" to point.stop.lon,
            "operatorId" to network.operatorId, "modes" to listOf(point.line.mode),
        )
    )

    private fun place(place: Place) = mapOf(
        "pointOfInterest" to mapOf(
            "id" to place.id, "networkId" to network.id, "name" to place.name,
            "coordinates" to mapOf("lat" to place.lat, "lon" to place.lon),
            "subCategory" to mapOf(
                "id" to place.kind.id, "label" to place.kind.label,
                "category" to mapOf("id" to place.category.id, "label" to place.category.label),
            ),
        )
    )

    private companion object {
        const val RADIUS = 1000.0
    }
}
