// Stand-in for the app's backend: answers the app's own API from the stand-in network, request by request.
package standin.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.awt.Color
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Routes each request by its method and path to the endpoint that answers it. Paths follow the app's base URLs:
 * `InstantCore/v1/`, `InstantCore/v3/`, `InstantUser/` (tokens), `InstantUser/v1/` (accounts) and `InstantTicketing/v3/`.
 */
class StandInDispatcher(private val network: StandInNetwork) : Dispatcher() {

    private val gson = Gson()
    private val planner = JourneyPlanner(network)
    private val schedules = ScheduleEndpoints(network)
    private val disruptions = DisruptionEndpoints(network)
    private val proximities = ProximityEndpoints(network)
    private val favorites = FavoriteEndpoints(network)
    private val syncedFavorites = SyncedFavoriteEndpoints(network)
    private val lineMaps = LineMapEndpoints(network)
    private val stopAreaSchedules = StopAreaScheduleEndpoints(network)
    private val otherModes = OtherModeEndpoints(network)
    private val places = PlaceSearchEndpoints(network)
    private val account = AccountEndpoints(network, ::userTokens)
    private val communities = CommunityEndpoints(network)
    private val wallets = WalletEndpoints()
    private val pushTokens = PushTokenEndpoints()
    private val launchNews = LaunchNewsEndpoints(network)
    private val ticketing = TicketingEndpoints(network)
    private val userJourneys = UserJourneyEndpoints(network)
    private val bookTicket = BookTicketEndpoints(network, ::userTokens)
    private val routePlanner = RoutePlannerEndpoints()
    private var issued = 0

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this) {
        val url = request.requestUrl ?: return error(400, "BAD_REQUEST", "No URL")
        val path = url.pathSegments.filter { it.isNotEmpty() }
        val method = request.method ?: "GET"
        val body = request.body.readUtf8()
        when {
            method == "GET" && path == listOf("InstantCore", "v1", "networks") ->
                networks(url.resolve("/plans/${network.id}/network.pdf").toString(), url.resolve("/logos/${network.operatorId}.png").toString())
            method == "GET" && path == listOf("InstantCore", "v1", "networks", network.id.toString(), "banners") -> banners()
            path.size >= 4 && path[0] == "moncompte" && path[2] == "oauth2" -> when {
                path[1] != network.name.lowercase() -> error(404, "NETWORK_NOT_FOUND", "No network ${path[1]}")
                else -> bookTicket.answer(method, path.drop(3), request.getHeader("Authorization"), url::queryParameter)
                    ?.let(::reply) ?: error(404, "NOT_FOUND", url.encodedPath)
            }
            path.firstOrNull() == "routeplanner" ->
                routePlanner.answer(method, path.drop(1), request.getHeader("Api-Key"), body.asJson())?.let(::reply) ?: error(404, "NOT_FOUND", url.encodedPath)
            path.take(3) == listOf("InstantCore", "v2", "users") ->
                userJourneys.answer(method, path.drop(2), bearer(request.getHeader("Authorization")), url.queryParameter("userjourneyid"))
                    ?.let(::reply) ?: error(404, "NOT_FOUND", url.encodedPath)
            method == "GET" && path.take(2) == listOf("InstantCore", "v2") && otherModes.stations(path.drop(2), url::queryParameter) != null ->
                json(otherModes.stations(path.drop(2), url::queryParameter)!!)
            method == "GET" && path == listOf("InstantCore", "v1", "users", "me", "notifications", "unread") ->
                bearer(request.getHeader("Authorization"))?.let { user -> json(mapOf("count" to user.notifications.count { !it.value })) }
                    ?: error(401, "UNAUTHORIZED", "Sign in first")
            method == "POST" && path.size == 7 && path.take(5) == listOf("InstantCore", "v1", "networks", network.id.toString(), "devices") && path[6] == "tokens" ->
                reply(pushTokens.register(bearer(request.getHeader("Authorization")), path[5], body.asJson()))
            path.take(2) == listOf("user", "favorites") ->
                reply(syncedFavorites.answer(method, path.drop(2), bearer(request.getHeader("Authorization")), body.asJson()))
            method == "GET" && path.size == 2 && path[0] == "payments" ->
                if (wallets.pay(network.users, path[1])) MockResponse().setResponseCode(302).setHeader("Location", "https://transit-portal.example/wallet")
                else error(404, "PAYMENT_NOT_FOUND", "No payment ${path[1]} to pay")
            method == "GET" && path.size == 2 && path[0] == "ticketPayments" ->
                ticketing.paymentPage(path[1])?.let { MockResponse().setResponseCode(302).setHeader("Location", url.resolve(it).toString()) }
                    ?: error(404, "PAYMENT_NOT_FOUND", "No payment ${path[1]} to pay")
            path.size >= 5 && path.take(3) == listOf("InstantTicketing", "v3", "networks") -> when {
                path[3] != network.id.toString() -> error(404, "NETWORK_NOT_FOUND", "No network ${path[3]}")
                else -> ticketing.answer(method, path.drop(4), bearer(request.getHeader("Authorization")), body.asJson(), url::queryParameter) { url.resolve("/ticketPayments/$it").toString() }
                    ?.let(::reply) ?: error(404, "NOT_FOUND", url.encodedPath)
            }
            method == "GET" && path.size == 2 && path[0] == "news" ->
                launchNews.picture(path[1])?.let { MockResponse().setHeader("Content-Type", "image/png").setBody(it) } ?: error(404, "NOT_FOUND", url.encodedPath)
            method == "GET" && path == listOf("core", "v3", "trip-preferences") ->
                bearer(request.getHeader("Authorization"))?.let { user -> json(mapOf("accessibility" to user.accessibility)) }
                    ?: error(401, "UNAUTHORIZED", "Sign in first")
            method == "GET" && path == listOf("logos", "${network.operatorId}.png") ->
                MockResponse().setHeader("Content-Type", "image/png").setBody(plainPng(64, 64, Color.decode(network.lines.first().color)))
            method == "GET" && path == listOf("plans", network.id.toString(), "network.pdf") ->
                MockResponse().setHeader("Content-Type", "application/pdf").setBody(Buffer().write(networkPlanPdf(network)))
            method == "POST" && path == listOf("InstantUser", "oauth", "token") ->
                token(request.getHeader("Authorization"), url.queryParameter("grant_type"), url.queryParameter("refresh_token"))
            method == "PUT" && path.size == 5 && path.take(3) == listOf("InstantUser", "v1", "users") && path[4] == "password" ->
                resetPassword(path[3], body)
            path.take(2) == listOf("InstantUser", "v1") -> {
                val accessToken = bearerToken(request.getHeader("Authorization"))
                val user = accessToken?.let(network::userByAccessToken)
                (account.answer(method, path.drop(2), user, accessToken, body.asJson(), request.getHeader("Content-Type"), url::queryParameter)
                    ?: communities.answer(method, path.drop(2), user, body.asJson())
                    ?: wallets.answer(method, path.drop(2), user, body.asJson()) { url.resolve("/payments/$it").toString() })
                    ?.let(::reply) ?: error(404, "NOT_FOUND", url.encodedPath)
            }
            path.size >= 5 && path[0] == "InstantCore" && path[1] in listOf("v3", "v4") && path[2] == "networks" -> {
                if (path[3] != network.id.toString()) return error(404, "NETWORK_NOT_FOUND", "No network ${path[3]}")
                val user = bearer(request.getHeader("Authorization"))
                when {
                    path[4] == "userRoadTrafficAlerts" && path.size == 5 -> when {
                        user == null -> error(401, "UNAUTHORIZED", "Sign in to follow road alerts")
                        method == "GET" -> roadAlerts(user)
                        method == "POST" -> updateRoadAlerts(user, body)
                        else -> error(405, "METHOD_NOT_ALLOWED", method)
                    }
                    path[1] == "v3" && path[4] == "user" -> favorites.answer(method, path.drop(4), user, runCatching { JsonParser.parseString(body) }.getOrNull())
                        ?.let(::reply) ?: error(404, "NOT_FOUND", url.encodedPath)
                    method == "POST" && path[4] == "journeys" && path.size == 6 -> json(planner.journeys(path[5], body.asJson()))
                    method == "POST" && path.drop(4) == listOf("bi", "tags") -> collectTags(body)
                    method == "GET" && path[1] == "v3" && path.drop(4) == listOf("layout") -> layout(request.getHeader("If-Modified-Since"))
                    method == "GET" && path[1] == "v3" && path.drop(4) == listOf("layout", "itinerary", "preferences", "modes") -> json(journeyOptions())
                    method == "GET" && path[1] == "v3" && path.drop(4) == listOf("usefulLinks") ->
                        json(network.usefulLinks.map { (label, link, description) -> mapOf("label" to label, "url" to link, "description" to description) })
                    method == "GET" -> (schedules.answer(path[1], path.drop(4), url::queryParameter)
                        ?: disruptions.answer(path.drop(4), url::queryParameter).takeIf { path[1] == "v3" }
                        ?: proximities.answer(path.drop(4), url::queryParameter, url::queryParameterValues).takeIf { path[1] == "v3" }
                        ?: lineMaps.answer(path.drop(4), url::queryParameter).takeIf { path[1] == "v3" }
                        ?: launchNews.answer(path.drop(4)) { url.resolve("/news/$it.png").toString() }.takeIf { path[1] == "v3" }
                        ?: stopAreaSchedules.answer(path.drop(4), url::queryParameter).takeIf { path[1] == "v3" }
                        ?: otherModes.parks(path.drop(4)).takeIf { path[1] == "v3" }
                        ?: places.answer(path.drop(4), url::queryParameter).takeIf { path[1] == "v3" })
                        ?.let(::json) ?: error(404, "NOT_FOUND", url.encodedPath)
                    else -> error(404, "NOT_FOUND", url.encodedPath)
                }
            }
            else -> error(404, "NOT_FOUND", url.encodedPath)
        }
    }

    /** The network described from its lines and stops: the modes they run, the area they cover, its plan, its operator and logo. */
    private fun networks(planUrl: String, logoUrl: String): MockResponse {
        val lats = network.stops.map { it.lat }
        val lons = network.stops.map { it.lon }
        return json(
            mapOf(
                "networks" to listOf(
                    mapOf(
                        "id" to network.id,
                        "name" to network.name,
                        "lat" to lats.average(),
                        "lon" to lons.average(),
                        "timezone" to network.zone.id,
                        "bounds" to mapOf(
                            "northwestlat" to lats.max(), "northwestlon" to lons.min(),
                            "southeastlat" to lats.min(), "southeastlon" to lons.max(),
                        ),
                        "modes" to network.lines.map { it.mode }.distinct(),
                        "operators" to listOf(mapOf("id" to network.operatorId, "name" to network.operatorName, "mode" to "BUS", "logo" to logoUrl)),
                        "maps" to listOf(mapOf("id" to 1, "name" to "Network map", "url" to planUrl, "displayIndex" to 0)),
                        "contacts" to network.contacts.mapIndexed { order, (type, name, value) -> mapOf("type" to type, "name" to name, "value" to value, "order" to order) },
                        "layouts" to mapOf(
                            "moving" to network.moving,
                            "homePanel" to network.homePanels,
                            "schedule" to network.scheduleTabs,
                            "itineraryResultLayout" to itineraryTabs().map { it.first },
                            "itineraryResultLayoutTabModes" to itineraryTabs().map { (tab, modes) -> mapOf("tabName" to tab, "modes" to modes) },
                            "itinerary_options" to ITINERARY_OPTIONS,
                        ),
                    )
                )
            )
        )
    }

    /**
     * The network's screen layout (its modes and home panels), or 304 when the app's copy, dated by the
     * If-Modified-Since that it sends back, is no older than the layout's last change.
     */
    private fun layout(ifModifiedSince: String?): MockResponse {
        val since = ifModifiedSince?.let { runCatching { ZonedDateTime.parse(it, DateTimeFormatter.RFC_1123_DATE_TIME) }.getOrNull() }
        if (since != null && !since.isBefore(network.layoutUpdated.withNano(0))) return MockResponse().setResponseCode(304)
        return json(
            mapOf(
                "modes" to network.lines.map { it.mode }.distinct(),
                "homePanel" to network.homePanels,
                "itineraryResultLayoutTabModes" to itineraryTabs().map { (tab, modes) -> mapOf("tabName" to tab, "modes" to modes) },
                "itinerary_options" to ITINERARY_OPTIONS,
                // The rocket hub's section: one card for each kind of place around the phone that the network has.
                "rocket" to mapOf("sections" to listOf(mapOf("title" to "Around me", "cards" to rocketCards()))),
                // The app's shortcuts (a launcher's long press): the schedules screen.
                "appShortcuts" to listOf(mapOf("key" to "SCHEDULES", "action" to mapOf("actionType" to "SelectSchedulesAction", "enabled" to true))),
                "lastUpdate" to DateTimeFormatter.RFC_1123_DATE_TIME.format(network.layoutUpdated),
            )
        )
    }

    /** The journey results' tabs with their modes: the network's lines together, then walking and cycling. */
    private fun itineraryTabs() = listOf("TRANSPORT" to network.lines.map { it.mode }.distinct(), "WALK" to listOf("WALK"), "BIKE" to listOf("BIKE"))

    /** The rocket hub's cards: the stops, then the other modes that the network has, each opening around me on its places. */
    private fun rocketCards() = listOf(
        Triple("TC", "PUBLICTRANSPORT", network.stops), Triple("BIKE", "BIKE", network.bikeStations),
        Triple("PARK", "PARK", network.parks), Triple("CARSHARING", "CARSHARING", network.carStations),
    ).filter { it.third.isNotEmpty() }
        .map { (service, category) -> mapOf("service" to service, "actions" to listOf(mapOf("type" to "FilterHomeCategory", "category" to category))) }

    /** The home screen's banners in force at the network's clock, by position. */
    private fun banners(): MockResponse {
        val now = ZonedDateTime.now(network.clock.withZone(network.zone))
        val shown = network.banners.filter { !now.isBefore(it.start) && now.isBefore(it.end) }.sortedBy { it.position }
        return json(
            mapOf(
                "timestamp" to DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(now),
                "banners" to shown.map { mapOf("id" to it.id, "title" to it.title, "description" to it.description, "position" to it.position, "picto" to it.picto) },
            )
        )
    }

    /** The journey settings' choices: one section of the modes that the network's lines run, with their operator. */
    private fun journeyOptions() = listOf(
        mapOf(
            "sectionLabel" to "Public transport",
            "sections" to network.lines.map { it.mode }.distinct().map { mode ->
                mapOf("displayMode" to mode, "modes" to listOf(mode), "showChildren" to false, "operators" to listOf(network.operatorId))
            },
        )
    )

    /** Tokens of the OAuth endpoint: an app token for the client, a user's token for its refresh token. */
    private fun token(authorization: String?, grantType: String?, refreshToken: String?): MockResponse {
        // Any credentials after "Basic " are accepted here; an OAuth 2.0 token endpoint would
        // check the client's id and secret and refuse wrong ones.
        if (authorization?.startsWith("Basic ") != true) return error(401, "UNAUTHORIZED", "Client authentication required")
        return when (grantType) {
            "client_credentials" -> json(mapOf("access_token" to "app-${++issued}", "token_type" to "Bearer", "expires_in" to 3600))
            "refresh_token" -> {
                val user = network.users.firstOrNull { it.refreshToken == refreshToken && !refreshToken.isNullOrBlank() }
                    ?: return error(400, "INVALID_GRANT", "Unknown refresh token")
                json(userTokens(user, user.refreshToken))
            }
            else -> error(400, "UNSUPPORTED_GRANT_TYPE", "grant_type $grantType")
        }
    }

    /**
     * A new access token for [user]: on a sign-in with a new refresh token, which replaces the user's last one; on a
     * refresh with her session's [refreshToken], which stays good until the session ends.
     */
    private fun userTokens(user: User, refreshToken: String? = null): Map<String, Any> {
        val access = "access-${++issued}"
        user.accessTokens += access
        user.refreshToken = refreshToken ?: "refresh-$issued"
        return mapOf("access_token" to access, "refresh_token" to user.refreshToken, "token_type" to "Bearer", "expires_in" to 3600)
    }

    private fun bearerToken(authorization: String?): String? =
        authorization?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)

    private fun bearer(authorization: String?): User? = bearerToken(authorization)?.let(network::userByAccessToken)

    private fun reply(reply: Reply) = when (reply) {
        is Reply.Json -> json(reply.body)
        Reply.NoContent -> MockResponse().setResponseCode(204)
        is Reply.Error -> error(reply.status, reply.code, reply.message)
    }

    private fun roadAlerts(user: User) = json(
        mapOf(
            "userRoadTrafficAlerts" to user.roadAlerts.map {
                mapOf(
                    "themeKey" to it.themeKey, "enabled" to it.enabled, "themeLabel" to it.themeLabel,
                    "beginHour" to it.beginHour, "endHour" to it.endHour, "days" to it.days,
                )
            }
        )
    )

    /** The user's choices for the themes sent; a theme that the network doesn't have is refused. */
    private fun updateRoadAlerts(user: User, body: String): MockResponse {
        val sent = body.asJson().getAsJsonArray("userRoadTrafficAlerts")?.map { it.asJsonObject }
            ?: return error(400, "BAD_REQUEST", "userRoadTrafficAlerts expected")
        val themes = sent.map { item -> user.roadAlerts.firstOrNull { it.themeKey == item.get("themeKey")?.asString } }
        if (themes.any { it == null }) return error(400, "UNKNOWN_THEME", "Unknown road alert theme")
        sent.zip(themes.filterNotNull()).forEach { (item, alert) ->
            alert.enabled = item.get("enabled").asBoolean
            alert.beginHour = item.get("beginHour").asInt
            alert.endHour = item.get("endHour").asInt
            alert.days = item.getAsJsonArray("days").map { it.asString }
        }
        return MockResponse().setResponseCode(204)
    }

    /** Keeps the usage tags of a batch; a batch with a nameless tag is refused whole. */
    private fun collectTags(body: String): MockResponse {
        val tags = runCatching { JsonParser.parseString(body).asJsonArray.map { it.asJsonObject } }.getOrNull()
            ?: return error(400, "BAD_REQUEST", "A list of tags expected")
        if (tags.any { it.get("tag")?.asString.isNullOrBlank() }) return error(400, "BAD_REQUEST", "A tag has no name")
        network.collectedTags += tags.map { it.get("tag").asString }
        return MockResponse().setResponseCode(204)
    }

    /** Sets a new password with the token of the reset link that the account was sent; the token is used up. */
    private fun resetPassword(email: String, body: String): MockResponse {
        val user = network.users.firstOrNull { it.email.equals(email, ignoreCase = true) }
            ?: return error(404, "USER_NOT_FOUND", "No account for $email")
        val request = body.asJson()
        val token = request.get("token")?.asString
        val password = request.get("password")?.asString
        if (token == null || token != user.resetToken) return error(400, "PASSWORD_RESET_TOKEN_INVALID", "The reset link is not valid")
        if (password.isNullOrBlank()) return error(400, "PASSWORD_INVALID", "A password is required")
        user.password = password
        user.resetToken = null
        user.accessTokens.clear()
        return MockResponse().setResponseCode(204)
    }

    private fun String.asJson(): JsonObject =
        runCatching { JsonParser.parseString(this).asJsonObject }.getOrDefault(JsonObject())

    private fun json(body: Any) = MockResponse()
        .setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(body))

    private fun error(status: Int, code: String, message: String) = json(
        mapOf("status" to status, "code" to code, "message" to message, "error" to code)
    ).setResponseCode(status)

    private companion object {
        /** The journey options that the settings offer: modes, lines, walking distance and speed, cycling level, criterion. */
        val ITINERARY_OPTIONS = listOf("MODE", "EVICT", "WALKSPEED", "WALKDISTANCE", "BIKELEVEL", "CRITERION")
    }
}
