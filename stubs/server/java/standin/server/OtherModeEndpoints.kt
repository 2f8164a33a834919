// Stand-in for the app's backend: the places of the other modes (bike and car sharing stations, parks, park and rides).
package standin.server

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Under `InstantCore/v2/`: `bikesharingstations?query=` and `carsharingstations?query=`, the network's stations of
 * that kind whose name holds the query (all when it is empty), with their free bikes and stands or their free cars.
 * Under `InstantCore/v3/networks/{id}/`: `parks` and `parkAndRides`, the network's parks of that kind with their free
 * spaces; `parks/{id}` and `carSharingStations/{id}`, that one place (an around-me detail). Each list is dated by the
 * network's clock. [nearby] gives the same places to the around-me list.
 */
class OtherModeEndpoints(private val network: StandInNetwork) {

    /** The answer for a `InstantCore/v2/` [path] (the segments after the version), or null when it is no such call. */
    fun stations(path: List<String>, query: (String) -> String?): Any? {
        val matching = { place: ModePlace -> query("query").isNullOrEmpty() || place.name.contains(query("query")!!, ignoreCase = true) }
        return when (path) {
            listOf("bikesharingstations") -> dated("bikesharingstations", network.bikeStations.filter(matching).map(::bikeStation))
            listOf("carsharingstations") -> dated("carsharingstations", network.carStations.filter(matching).map(::carStation))
            else -> null
        }
    }

    /** The answer for a network's [path] (the segments after the network id), or null when it is no parks call. */
    fun parks(path: List<String>): Any? = when (path) {
        listOf("parks") -> dated("parks", network.parks.map(::park))
        listOf("parkAndRides") -> dated("parkandrides", network.parkAndRides.map(::park))
        listOf("parks", path.last()) -> network.parks.filter { it.id == path.last() }.takeIf { it.isNotEmpty() }?.let { dated("parks", it.map(::park)) }
        listOf("carSharingStations", path.last()) ->
            network.carStations.filter { it.id == path.last() }.takeIf { it.isNotEmpty() }?.let { dated("carSharingStations", it.map(::carStation)) }
        else -> null
    }

    /** The other modes' places, each keyed as the around-me list names its kind. */
    fun nearby(): List<Pair<ModePlace, Map<String, Any>>> =
        network.bikeStations.map { it to mapOf("bikeSharingStation" to bikeStation(it)) } +
            network.carStations.map { it to mapOf("carSharingStation" to carStation(it)) } +
            network.parks.map { it to mapOf("park" to park(it)) } + network.parkAndRides.map { it to mapOf("parkAndRide" to park(it)) }

    private fun bikeStation(station: ModePlace) = place(station) +
        mapOf("bikes" to station.free, "stands" to station.capacity - station.free, "bikeStands" to station.capacity, "status" to "OPEN")

    private fun carStation(station: ModePlace) =
        place(station) + mapOf("vehicles" to (1..station.free).map { mapOf("id" to it, "name" to "${station.name} $it") })

    /** A park, its free spaces counted now (availability 1: in real time). */
    private fun park(park: ModePlace) = place(park) + mapOf("capacity" to park.capacity, "availableParks" to park.free, "availability" to 1)

    private fun place(place: ModePlace) =
        mapOf("id" to place.id, "name" to place.name, "address" to place.address, "lat" to place.lat, "lon" to place.lon)

    private fun dated(key: String, places: List<Map<String, Any>>) = mapOf(
        "timestamp" to DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(ZonedDateTime.now(network.clock.withZone(network.zone))),
        key to places,
    )
}
