// Stand-in for the app's backend: the small transport network, places and users that it serves.
package standin.server

import java.time.Clock
import java.time.ZoneId
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** A stop of the network. */
class Stop(val id: String, val name: String, val lat: Double, val lon: Double)

/**
 * A line running both ways over [stops]: [minutes] gives the running time from the first stop to each stop; runs
 * leave either terminus every [headway] minutes from [first] to [last] (minutes of the day).
 */
class Line(
    val id: String,
    val code: String,
    val name: String,
    val mode: String,
    val color: String,
    val stops: List<Stop>,
    val minutes: List<Int>,
    val first: Int,
    val last: Int,
    val headway: Int,
)

/** A named place that is not a stop. */
class Place(val id: String, val name: String, val lat: Double, val lon: Double)

/** A road-traffic alert theme that a user can follow, and that user's choice for it. */
class RoadAlert(
    val themeKey: String,
    val themeLabel: String,
    var enabled: Boolean,
    var beginHour: Int,
    var endHour: Int,
    var days: List<String>,
)

/** A user of the account server, with the tokens that it has handed out. */
class User(
    val email: String,
    var password: String,
    var refreshToken: String,
    var resetToken: String?,
    val roadAlerts: MutableList<RoadAlert>,
) {
    val accessTokens = mutableSetOf<String>()
}

/** Distance in metres between two points (haversine). */
fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = sin(dLat / 2) * sin(dLat / 2) +
        cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
    return 6_371_000.0 * 2 * atan2(sqrt(a), sqrt(1 - a))
}

/** The network that the stand-in serves: two lines over five stops, a few places and one user. */
class StandInNetwork {
    val id = 7
    val name = "Riverside"
    val zone: ZoneId = ZoneId.of("Europe/Paris")
    val operatorId = "rvt"
    val operatorName = "Riverside Transit"

    /** The time that departures count from; a test may fix it. */
    var clock: Clock = Clock.systemUTC()

    val station = Stop("SP_STATION", "Station", 47.2000, 3.1000)
    val market = Stop("SP_MARKET", "Market", 47.2050, 3.1080)
    val townHall = Stop("SP_TOWNHALL", "Town Hall", 47.2100, 3.1160)
    val university = Stop("SP_UNIVERSITY", "University", 47.2150, 3.1240)
    val hospital = Stop("SP_HOSPITAL", "Hospital", 47.2180, 3.1060)
    val stops = listOf(station, market, townHall, university, hospital)

    val lines = listOf(
        Line("T1", "T1", "Station - University", "TRAM", "#1E6FD9", listOf(station, market, townHall, university),
            listOf(0, 4, 8, 12), first = 5 * 60 + 30, last = 23 * 60 + 30, headway = 10),
        Line("B2", "2", "Town Hall - Hospital", "BUS", "#E2001A", listOf(townHall, hospital),
            listOf(0, 7), first = 6 * 60, last = 22 * 60, headway = 15),
    )

    val places = listOf(
        Place("POI_MUSEUM", "Museum", 47.2104, 3.1170),
        Place("POI_LIBRARY", "Library", 47.1996, 3.0992),
        Place("POI_STADIUM", "Stadium", 47.2186, 3.1052),
    )

    val users = mutableListOf(
        User(
            email = "ada@example.org",
            password = "first-river-pass",
            refreshToken = "refresh-ada-1",
            resetToken = "reset-ada-1",
            roadAlerts = mutableListOf(
                RoadAlert("north-ring", "N1 - North ring", true, 7, 9, listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY")),
                RoadAlert("old-bridge", "D4 - Old bridge", false, 16, 19, listOf("SATURDAY")),
            ),
        ),
    )

    /** The usage tags that the app has sent, by name. */
    val collectedTags = mutableListOf<String>()

    fun userByAccessToken(token: String): User? = users.firstOrNull { token in it.accessTokens }
}
