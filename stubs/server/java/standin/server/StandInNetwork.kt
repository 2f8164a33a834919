// Stand-in for the app's backend: the small transport network, places and users that it serves.
package standin.server

import com.google.gson.JsonObject
import java.time.Clock
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** A stop of the network (its stop area); each way of each line that calls there has its own [StopPoint] at it. */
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

/** Where the runs of [line] one way ([outward]: from its first stop to its last, or back) call at [stop]. */
class StopPoint(val stop: Stop, val line: Line, val outward: Boolean) {
    val id = "${stop.id}_${line.id}_${if (outward) "OUT" else "RET"}"
    val direction = if (outward) "OUTWARD" else "RETURN"

    /** The stops of its way, in the order that its runs call. */
    val way: List<Stop> get() = if (outward) line.stops else line.stops.reversed()
}

/** A sub-network: a group of [lines] under one name (the disruption boards group disruptions by it). */
class SubNetwork(val id: String, val name: String, val lines: List<Line>)

/** An area of the network and the [subNetworks] that serve it (the areas' disruption board). */
class Area(val id: String, val name: String, val subNetworks: List<SubNetwork>)

/** A kind of place (the app's point-of-interest sub-category or category), by id and label. */
class PlaceKind(val id: String, val label: String)

/** A named place that is not a stop, of a [kind] within a [category]. */
class Place(val id: String, val name: String, val lat: Double, val lon: Double, val kind: PlaceKind, val category: PlaceKind)

/** A station or park of the network's other modes, with [free] bikes, cars or spaces of its [capacity]. */
class ModePlace(val id: String, val name: String, val address: String, val lat: Double, val lon: Double, val free: Int, val capacity: Int)

/** A disruption of [lines], in force from [start] until [end]; issued on [issued]. */
class Disruption(
    val id: String,
    val title: String,
    val message: String,
    val category: String,
    val criticity: String,
    val lines: List<Line>,
    val issued: ZonedDateTime,
    val start: ZonedDateTime,
    val end: ZonedDateTime,
)

/** A banner of the home screen, shown from [start] until [end], at [position] among the others, with its [picto]. */
class Banner(val id: String, val title: String, val description: String, val position: Int, val start: ZonedDateTime, val end: ZonedDateTime, val picto: String)

/** A news shown at the app's start from [start] until [end], for [displayTime] seconds, with a link to more. */
class LaunchNews(val id: String, val title: String, val link: String?, val displayTime: Int, val start: ZonedDateTime, val end: ZonedDateTime)

/** A user's wallet: its balance and the free credit within it (cents), its payments by label, the credits awaiting payment. */
class WalletAccount {
    var amount = 0
    var freeAmount = 0
    val transactions = mutableListOf<String>()
    val pendingCredits = mutableMapOf<String, Int>()
}

/** A device's push token as the app registered it, for the system [os] and the messaging [senderId]. */
class PushToken(val os: String, val senderId: String?, val token: String)

/** A road-traffic alert theme that a user can follow, and that user's choice for it. */
class RoadAlert(
    val themeKey: String,
    val themeLabel: String,
    var enabled: Boolean,
    var beginHour: Int,
    var endHour: Int,
    var days: List<String>,
)

/**
 * A community that users belong to (the ride-sharing profile shows its name); one joined by mail takes the addresses
 * of its [domain], and [codes] holds the code last mailed to each address.
 */
class Community(val id: String, val name: String, val membershipRule: String, val open: Boolean, val domain: String? = null) {
    val codes = mutableMapOf<String, String>()
}

/** A user's vehicle for ride sharing: its [fields] as the app sent them (make, brand, colour, seats...). */
class Vehicle(val id: Int, var fields: JsonObject)

/**
 * A ticket of the network's catalogue: [tickets] trips for [price] cents, [min] to [max] of it in one purchase; whether it is
 * [validated] on the network's validators, and several of its trips at once ([multiValidated]).
 */
class TicketProduct(
    val id: String, val label: String, val description: String, val tickets: Int, val price: Int, val min: Int, val max: Int,
    val validated: Boolean, val multiValidated: Boolean,
)

/** A user's ticket contract: the trips of its [product] that are [remaining], bought at [created]. */
class TicketContract(val id: Int, val product: TicketProduct, val created: ZonedDateTime, var remaining: Int)

/** A validation of [units] trips of [contract] at [at], with the [tag] of the validator that the app read. */
class TicketValidation(val id: String, val contract: TicketContract, val units: Int, val at: ZonedDateTime, val tag: String)

/** A ticketing profile of the user, a traveller whom the user's tickets are for; the [default] one is the user's own and isn't edited. */
class TicketProfile(val id: Long, var firstName: String, var lastName: String, var email: String?, val default: Boolean)

/** A proof that the user sent for a ticketing profile (a student card...): its review [status] and when it [expires]. */
class TicketEvidence(
    val id: Int, val profileId: Long, val typeId: String, val name: String, val description: String,
    val status: String, val sent: ZonedDateTime, val expires: ZonedDateTime?,
)

/** A purchase awaiting its payment on the payment provider's page: the [quantities] of the products and their [total] (cents). */
class TicketOrder(val id: String, val user: User, val quantities: Map<TicketProduct, Int>, val total: Int)

/**
 * A user's ride-sharing journey, which it drives or rides ([type] DRIVER or PASSENGER) from [from] to [to], leaving at
 * [departure] and arriving at [arrival]; its [status] as the app reads it (the journeys list leaves out status 3).
 */
class BookedJourney(val id: String, val type: String, val from: Stop, val to: Stop, val departure: ZonedDateTime, val arrival: ZonedDateTime, val status: Int = 0)

/**
 * A user of the account server, with the tokens that it has handed out (and the [resetToken] of the password-reset link
 * that it last mailed, until used) and its identity document's check.
 */
class User(
    val id: Long,
    val email: String,
    var firstName: String,
    var lastName: String,
    val alias: String,
    var communityId: String?,
    var password: String,
    var refreshToken: String,
    var resetToken: String?,
    val roadAlerts: MutableList<RoadAlert>,
) {
    val accessTokens = mutableSetOf<String>()

    /** The identity document's check: ANY until one is sent, then IN_VALIDATION. */
    var kycStatus = "ANY"

    /** The user's phone and postal address, as the profile gives them (null: none given). */
    var phone: String? = null
    var address: String? = null
    var addressDetail: String? = null
    var postalCode: String? = null
    var city: String? = null
    var country: String? = null

    val vehicles = mutableListOf<Vehicle>()

    /** The user's favourites on the server, each as the app reads it, and the trip preferences of its last sync. */
    val favoritePlaces = mutableListOf<JsonObject>()
    val favoriteLines = mutableListOf<JsonObject>()
    val favoriteSchedules = mutableListOf<JsonObject>()

    /** The favourites that the favourites' sync service keeps, in the lists it gives them back in. */
    val syncedFavorites = JsonObject().apply {
        listOf("favoriteAddresses", "favoriteBikeSharingStations", "favoriteLines", "favoritePointOfInterests", "favoriteStopPoints")
            .forEach { add(it, com.google.gson.JsonArray()) }
    }
    var tripPreferences: JsonObject? = null

    /** Whether the user's journeys are to be wheelchair accessible (its trip preferences; a sync sets it). */
    var accessibility = false

    /** The user's notifications (id to whether it has been read). */
    val notifications = mutableMapOf<String, Boolean>()

    /** The user's wallet, once created, and the push token of the user's device, once registered. */
    var wallet: WalletAccount? = null
    var pushToken: PushToken? = null

    /** The user's ticket contracts, one for each purchase. */
    val ticketContracts = mutableListOf<TicketContract>()

    /** The validations of the user's contracts, the user's ticketing profiles and the proofs sent for them. */
    val ticketValidations = mutableListOf<TicketValidation>()
    val ticketProfiles = mutableListOf<TicketProfile>()
    val ticketEvidences = mutableListOf<TicketEvidence>()

    /** The user's ride-sharing journeys. */
    val journeys = mutableListOf<BookedJourney>()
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
    /** The phone's zone: the app reads the server's times as the phone's local times (the network's town is where it is). */
    val zone: ZoneId = ZoneId.systemDefault()
    val operatorId = "rvt"
    val operatorName = "Riverside Transit"

    /** The time that departures count from; a test may fix it. */
    var clock: Clock = Clock.systemUTC()

    /** The around-me list gives the stops as their stop points, not their stop areas, as some networks do; a test may set it. */
    var proximityStopPoints = false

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

    /** The stop points: each way of each line stops at its own at each of its stops, as on a network. */
    val stopPoints = lines.flatMap { line -> listOf(true, false).flatMap { outward -> line.stops.map { StopPoint(it, line, outward) } } }

    fun stopPoint(id: String) = stopPoints.firstOrNull { it.id == id }

    /** The stop point of [line]'s way ([outward] or back) at [stop]. */
    fun stopPoint(stop: Stop, line: Line, outward: Boolean) = stopPoints.first { it.stop == stop && it.line == line && it.outward == outward }

    /** The tram and the bus network; the town centre is served by both, the north by the buses. */
    val subNetworks = listOf(SubNetwork("SN-TRAM", "Tram network", listOf(lines[0])), SubNetwork("SN-BUS", "Bus network", listOf(lines[1])))
    val areas = listOf(Area("AREA-CENTRE", "Town centre", subNetworks), Area("AREA-NORTH", "North", listOf(subNetworks[1])))

    val places = listOf(
        Place("POI_MUSEUM", "Museum", 47.2104, 3.1170, PlaceKind("MuseumId", "Museums"), PlaceKind("CultureId", "Culture")),
        Place("POI_LIBRARY", "Library", 47.1996, 3.0992, PlaceKind("LibraryId", "Libraries"), PlaceKind("CultureId", "Culture")),
        Place("POI_STADIUM", "Stadium", 47.2186, 3.1052, PlaceKind("SportComplexId", "Sport complexes"), PlaceKind("SportId", "Sport")),
    )

    /** The other modes' places: bike and car sharing stations, parks, park and rides. */
    val bikeStations = listOf(
        ModePlace("BSS_STATION", "Station bikes", "1 Station Square", 47.2004, 3.1006, free = 7, capacity = 20),
        ModePlace("BSS_UNIVERSITY", "University bikes", "4 Campus Road", 47.2152, 3.1236, free = 0, capacity = 12),
    )
    val carStations = listOf(ModePlace("CSS_TOWNHALL", "Town Hall cars", "2 Town Hall Street", 47.2098, 3.1155, free = 2, capacity = 4))
    val parks = listOf(ModePlace("PARK_MARKET", "Market car park", "10 Market Street", 47.2046, 3.1085, free = 120, capacity = 300))
    val parkAndRides = listOf(ModePlace("PR_HOSPITAL", "Hospital park and ride", "1 Hospital Lane", 47.2185, 3.1066, free = 45, capacity = 150))

    /** The other modes screen's tabs that the network's layout names (its `moving` entries). */
    var moving = listOf("BIKESHARINGSTATION", "PARK", "PARKANDRIDE", "CARSHARINGSTATION")

    /** The schedules screen's tabs that the network's layout names (its `schedule` entries): the favourites, then the lines of its modes. */
    var scheduleTabs = listOf("FAV", "TRAM,BUS")

    val users = mutableListOf(
        User(
            id = 1,
            email = "ada@example.org",
            firstName = "Ada",
            lastName = "Lovelace",
            alias = "ada",
            communityId = "COM-UNI",
            password = "first-river-pass",
            refreshToken = "refresh-ada-1",
            resetToken = null,
            roadAlerts = mutableListOf(
                RoadAlert("north-ring", "N1 - North ring", true, 7, 9, listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY")),
                RoadAlert("old-bridge", "D4 - Old bridge", false, 16, 19, listOf("SATURDAY")),
            ),
        ),
    )

    /**
     * The network's disruptions, dated from the day the network was made: works at Market on the tram now, the
     * tram's evening service cut from the day after tomorrow, and news for the whole network (no line).
     */
    val disruptions: MutableList<Disruption> = ZonedDateTime.now(clock.withZone(zone)).truncatedTo(java.time.temporal.ChronoUnit.DAYS).let { today ->
        mutableListOf(
            Disruption("D-MARKET-WORKS", "Works at Market", "The Market stop of the tram is moved 50 m north.", "WORK", "MEDIUM",
                listOf(lines[0]), today.minusDays(2), today.minusDays(1), today.plusDays(3)),
            Disruption("D-T1-EVENINGS", "No tram after 21:00", "Buses replace the tram after 21:00.", "TRAFFIC", "CRITICAL",
                listOf(lines[0]), today.minusDays(1), today.plusDays(2), today.plusDays(6)),
            Disruption("D-FARES", "New fares", "Single tickets cost 1.90 from next month.", "INFO", "MINOR",
                emptyList(), today.minusDays(3), today.minusDays(3), today.plusDays(20)),
        )
    }

    /** The registration codes that are mailed to addresses, the last for each address until it is checked. */
    val emailCodes = mutableMapOf<String, String>()

    /** The codes that are sent by text to phone numbers, the last for each number until it is checked. */
    val phoneCodes = mutableMapOf<String, String>()

    /** The ticket catalogue; how long a validated ticket runs (seconds); the purchases awaiting payment. */
    val ticketProducts = listOf(TicketProduct("5", "Ten trips", "10 trips", tickets = 10, price = 1490, min = 0, max = 4, validated = true, multiValidated = true))
    val ticketValidationDuration = 3600
    val ticketOrders = mutableListOf<TicketOrder>()

    init {
        users[0].accessibility = true
        // Ada lives at 5 Quay Street, Riverside.
        users[0].address = "5 Quay Street"; users[0].postalCode = "58000"; users[0].city = "Riverside"
        // Ada has used up the ten trips that she bought on 30 November and has three left of the ten bought on 8 December.
        users[0].ticketContracts += TicketContract(11, ticketProducts[0], ZonedDateTime.of(2026, 11, 30, 9, 15, 0, 0, zone), remaining = 0)
        users[0].ticketContracts += TicketContract(12, ticketProducts[0], ZonedDateTime.of(2026, 12, 8, 17, 40, 0, 0, zone), remaining = 3)
        // The last of those first ten trips, on 7 December.
        users[0].ticketValidations += TicketValidation("V-1", users[0].ticketContracts[0], 1, ZonedDateTime.of(2026, 12, 7, 8, 5, 0, 0, zone), "GATE-TOWN-HALL")
        // Ada's own ticketing profile, her son's, and the student card that she sent for hers, accepted.
        users[0].ticketProfiles += TicketProfile(1, users[0].firstName, users[0].lastName, users[0].email, default = true)
        users[0].ticketProfiles += TicketProfile(2, "Tom", users[0].lastName, null, default = false)
        users[0].ticketEvidences += TicketEvidence(
            1, 1, "STUDENT", "Student card", "Student card of the current school year", "VALIDATED",
            ZonedDateTime.of(2026, 9, 2, 10, 0, 0, 0, zone), ZonedDateTime.of(2027, 8, 31, 0, 0, 0, 0, zone),
        )
        users[0].notifications += mapOf("N-WELCOME" to true, "N-MARKET-WORKS" to false, "N-WINTER" to false)
        // The sync service keeps Ada's home among her favourites.
        users[0].syncedFavorites.getAsJsonArray("favoriteAddresses")
            .add(SyncedFavoriteEndpoints.address("Home", "HOME", "5 Quay Street", "Riverside", 47.2040, 3.1100).apply { addProperty("favoriteId", "SF-HOME") })
        // Ada keeps the bus line among her favourites.
        users[0].favoriteLines += JsonObject().apply {
            addProperty("favoriteId", "FAV-B2"); addProperty("order", 1); addProperty("id", "B2"); addProperty("sName", "2")
            addProperty("lName", "Town Hall - Hospital"); addProperty("mode", "BUS"); addProperty("color", "#E2001A")
            addProperty("operatorId", operatorId)
        }
        // Ada drives from Station to University tomorrow morning, and from Town Hall to Hospital the day after (status 3).
        val tomorrow = ZonedDateTime.now(clock.withZone(zone)).truncatedTo(java.time.temporal.ChronoUnit.DAYS).plusDays(1)
        users[0].journeys += BookedJourney("UJ-ADA-1", "DRIVER", station, university, tomorrow.plusHours(8), tomorrow.plusHours(8).plusMinutes(20))
        users[0].journeys += BookedJourney("UJ-ADA-2", "DRIVER", townHall, hospital, tomorrow.plusDays(1).plusHours(17), tomorrow.plusDays(1).plusHours(17).plusMinutes(15), status = 3)
    }

    val communities = listOf(
        Community("COM-UNI", "University staff", "EMAIL_DOMAIN", open = false),
        Community("COM-HOSPITAL", "Hospital staff", "EMAIL_AND_CODE", open = false, domain = "hospital.example.org"),
    )

    /** The home screen's banners, dated like the disruptions: one now, one from next week. */
    val banners: MutableList<Banner> = ZonedDateTime.now(clock.withZone(zone)).truncatedTo(java.time.temporal.ChronoUnit.DAYS).let { today ->
        mutableListOf(
            Banner("BAN-MARKET", "Works at Market", "The tram stops 50 m north of Market until the works end.", 1, today.minusDays(1), today.plusDays(3), "circle_cone"),
            Banner("BAN-WINTER", "Winter timetable", "Trams run every 12 minutes in the evening.", 2, today.plusDays(7), today.plusDays(90), "circle_info"),
        )
    }

    /** The home screen's panels that the network's layout names, and when the layout last changed. */
    var homePanels = listOf(
        "FAVOURITE_PLACES", "ONGOING_TRIPS", "ETICKET_IN_USE", "SAVED_ROADMAPS", "RECENT_ROADMAP", "FAVOURITE_SCHEDULES", "FAVOURITE_STOPS",
        "FAVOURITE_LINES", "FAVOURITE_BIKESHARINGSTATION", "CONFIGURATION", "BANNERS",
    )
    var layoutUpdated: ZonedDateTime = ZonedDateTime.of(2026, 12, 1, 6, 0, 0, 0, zone)

    /** The network's useful links: a label, an address and what it offers. */
    val usefulLinks = listOf(
        Triple("Lost property", "https://transit-portal.example/lost-property", "Items found on trams and buses"),
        Triple("Fares", "https://transit-portal.example/fares", "Tickets and passes of $name"),
    )

    /** The network's contacts: a type, the name that the contact picker shows, and the address or number. */
    val contacts = listOf(
        Triple("email", "Customer service", "help@transit-portal.example"),
        Triple("phone", "Info line", "+441632960123"),
    )

    /** The news shown at the app's start, dated like the banners: one now, one from next week, one over. */
    val launchNews: MutableList<LaunchNews> = ZonedDateTime.now(clock.withZone(zone)).truncatedTo(java.time.temporal.ChronoUnit.DAYS).let { today ->
        mutableListOf(
            LaunchNews("NEWS-APP", "The new Riverside app", "https://transit-portal.example/app", 5, today.minusDays(2), today.plusDays(12)),
            LaunchNews("NEWS-WINTER", "Winter timetable", null, 8, today.plusDays(7), today.plusDays(30)),
            LaunchNews("NEWS-SUMMER", "Summer timetable", null, 5, today.minusDays(90), today.minusDays(1)),
        )
    }

    /** The ends (their ids) of the journeys that the app has asked for, in the order asked. */
    val journeyEnds = mutableListOf<String>()

    /** The usage tags that the app has sent, by name. */
    val collectedTags = mutableListOf<String>()

    fun userByAccessToken(token: String): User? = users.firstOrNull { token in it.accessTokens }
}
