// Stand-in for the app's backend: the signed-in user's ride-sharing journeys.
package standin.server

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * `InstantCore/v2/users/{id}/userjourneys?userjourneyid=` (GET): the journeys of the signed-in user (another user's are
 * refused), first to leave first, or only the journey that `userjourneyid` names when it is given (as the waiting room
 * asks): each with its stops, its times, the user and whether it drives or rides.
 */
class UserJourneyEndpoints(private val network: StandInNetwork) {

    private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /** The reply to [method] on [path] (the segments after `InstantCore/v2/`), or null when it is no user journey call. */
    fun answer(method: String, path: List<String>, user: User?, journeyId: String?): Reply? {
        if (method != "GET" || path.size != 3 || path[0] != "users" || path[2] != "userjourneys") return null
        if (user == null) return Reply.Error(401, "UNAUTHORIZED", "Sign in first")
        if (path[1] != user.id.toString()) return Reply.Error(403, "FORBIDDEN", "Only the signed-in user's journeys")
        val journeys = user.journeys.filter { journeyId.isNullOrEmpty() || it.id == journeyId }.sortedBy { it.departure }
        if (!journeyId.isNullOrEmpty() && journeys.isEmpty()) return Reply.Error(404, "USERJOURNEY_NOT_FOUND", "No journey $journeyId")
        return Reply.Json(
            mapOf(
                "timestamp" to format.format(ZonedDateTime.now(network.clock.withZone(network.zone))),
                "userjourneys" to journeys.map { journey(user, it) },
            )
        )
    }

    private fun journey(user: User, journey: BookedJourney) = mapOf(
        "id" to journey.id, "ridesharingtype" to journey.type, "status" to journey.status,
        "user" to mapOf("id" to user.id, "alias" to user.alias, "firstname" to user.firstName, "lastname" to user.lastName),
        "from" to stop(journey.from), "to" to stop(journey.to),
        "departure" to format.format(journey.departure.withZoneSameInstant(network.zone)),
        "arrival" to format.format(journey.arrival.withZoneSameInstant(network.zone)),
    )

    private fun stop(stop: Stop) = mapOf("id" to stop.id, "name" to stop.name, "lat" to stop.lat, "lon" to stop.lon, "city" to network.name)
}
