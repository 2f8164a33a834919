// Stand-in for the app's backend: the place search, its history and reverse geocoding over the stand-in network.
package standin.server

/**
 * Under `InstantCore/v3/networks/{id}/`: `places?search=&limit=`, the stops (as stop areas) and points of interest
 * whose name holds the text, by where the name holds it; `places/history`, the known ends of the journeys asked so
 * far, the latest first; `reversegeocoding?lat=&lon=`, the point sent, named after the stop or place within 100 m.
 */
class PlaceSearchEndpoints(private val network: StandInNetwork) {

    /** The answer for a network's [path] (the segments after the network id), or null when it is no place call. */
    fun answer(path: List<String>, query: (String) -> String?): Any? = when (path) {
        listOf("places") -> {
            val text = query("search").orEmpty().trim()
            val found = places().filter { text.isNotEmpty() && it.first.contains(text, ignoreCase = true) }
                .sortedBy { it.first.indexOf(text, ignoreCase = true) }
            mapOf("id" to text, "places" to found.take(query("limit")?.toIntOrNull() ?: found.size).map { it.second })
        }
        listOf("places", "history") -> mapOf("id" to "history", "places" to network.journeyEnds.asReversed().distinct()
            .mapNotNull { id -> places().firstOrNull { it.second["id"] == id }?.second })
        listOf("reversegeocoding") -> {
            val lat = query("lat")?.toDoubleOrNull() ?: return null
            val lon = query("lon")?.toDoubleOrNull() ?: return null
            val near = (network.stops.map { it.name to distance(lat, lon, it.lat, it.lon) } +
                network.places.map { it.name to distance(lat, lon, it.lat, it.lon) }).filter { it.second <= 100.0 }.minByOrNull { it.second }
            mapOf(
                "id" to "$lat;$lon", "name" to (near?.let { "Near ${it.first}" } ?: "%.5f, %.5f".format(lat, lon)),
                "lat" to lat, "lon" to lon, "city" to network.name, "isValidAddressForRideHailing" to true,
            )
        }
        else -> null
    }

    /** Each stop and point of interest by its name, as a place of the search's answer. */
    private fun places(): List<Pair<String, Map<String, Any>>> = network.stops.map { stop ->
        val id = "SA_" + stop.id.removePrefix("SP_")
        stop.name to mapOf(
            "id" to id, "type" to "STOPAREA",
            "stopArea" to mapOf(
                "id" to id, "name" to stop.name, "city" to network.name, "lat" to stop.lat, "lon" to stop.lon,
                "operatorId" to network.operatorId, "modes" to network.lines.filter { stop in it.stops }.map { it.mode }.distinct(),
            ),
        )
    } + network.places.map { place ->
        place.name to mapOf(
            "id" to place.id, "type" to "POINTOFINTEREST",
            "pointOfInterest" to mapOf(
                "id" to place.id, "networkId" to network.id, "name" to place.name, "city" to network.name,
                "coordinates" to mapOf("lat" to place.lat, "lon" to place.lon),
                "subCategory" to mapOf("id" to place.kind.id, "label" to place.kind.label),
            ),
        )
    }
}
