// Stand-in for the app's backend: the places of the other modes (bike and car sharing stations, parks, park and rides).
package standin.server

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Under `InstantCore/v2/`: `bikesharingstations?query=` and `carsharingstations?query=`, the network's stations of
 * that kind whose name holds the query (all when it is empty), with their free bikes and stands or their free cars.
 * Under `InstantCore/v3/networks/{id}/`: `parks` and `parkAndRides`, the network's parks of that kind with their free
 * spaces. Each list is dated by the network's clock.
 */
class OtherModeEndpoints(private val network: StandInNetwork) {

    /** The answer for a `InstantCore/v2/` [path] (the segments after the version), or null when it is no such call. */
    fun stations(path: List<String>, query: (String) -> String?): Any? {
        val matching = { place: ModePlace -> query("query").isNullOrEmpty() || place.name.contains(query("query")!!, ignoreCase = true) }
        return when (path) {
            listOf("bikesharingstations") -> dated("bikesharingstations", network.bikeStations.filter(matching).map { station ->
                place(station) + mapOf("bikes" to station.free, "stands" to station.capacity - station.free)
            })
            listOf("carsharingstations") -> dated("carsharingstations", network.carStations.filter(matching).map { station ->
                place(station) + mapOf("vehicles" to (1..station.free).map { mapOf("id" to it, "name" to "${station.name} $it") })
            })
            else -> null
        }
    }

    /** The answer for a network's [path] (the segments after the network id), or null when it is no parks call. */
    fun parks(path: List<String>): Any? = when (path) {
        listOf("parks") -> dated("parks", network.parks.map(::park))
        listOf("parkAndRides") -> dated("parkandrides", network.parkAndRides.map(::park))
        else -> null
    }

    private fun park(park: ModePlace) = place(park) + mapOf("capacity" to park.capacity, "availableParks" to park.free)

    private fun place(place: ModePlace) =
        mapOf("id" to place.id, "name" to place.name, "address" to place.address, "lat" to place.lat, "lon" to place.lon)

    private fun dated(key: String, places: List<Map<String, Any>>) = mapOf(
        "timestamp" to DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(ZonedDateTime.now(network.clock.withZone(network.zone))),
        key to places,
    )
}
