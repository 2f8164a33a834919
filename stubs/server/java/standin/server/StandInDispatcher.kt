// Stand-in for the app's backend: answers the app's own API from the stand-in network, request by request.
package standin.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * Routes each request by its method and path to the endpoint that answers it. Paths follow the app's base URLs:
 * `InstantCore/v1/`, `InstantCore/v3/`, `InstantUser/` (tokens) and `InstantUser/v1/` (accounts).
 */
class StandInDispatcher(private val network: StandInNetwork) : Dispatcher() {

    private val gson = Gson()
    private val planner = JourneyPlanner(network)
    private val schedules = ScheduleEndpoints(network)
    private var issued = 0

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this) {
        val url = request.requestUrl ?: return error(400, "BAD_REQUEST", "No URL")
        val path = url.pathSegments.filter { it.isNotEmpty() }
        val method = request.method ?: "GET"
        val body = request.body.readUtf8()
        when {
            method == "GET" && path == listOf("InstantCore", "v1", "networks") -> networks(url.resolve("/plans/${network.id}/network.pdf").toString())
            method == "GET" && path == listOf("plans", network.id.toString(), "network.pdf") ->
                MockResponse().setHeader("Content-Type", "application/pdf").setBody(Buffer().write(networkPlanPdf(network)))
            method == "POST" && path == listOf("InstantUser", "oauth", "token") ->
                token(request.getHeader("Authorization"), url.queryParameter("grant_type"), url.queryParameter("refresh_token"))
            method == "PUT" && path.size == 5 && path.take(3) == listOf("InstantUser", "v1", "users") && path[4] == "password" ->
                resetPassword(path[3], body)
            method == "POST" && path == listOf("InstantUser", "v1", "login") -> login(body)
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
                    method == "POST" && path[4] == "journeys" && path.size == 6 -> json(planner.journeys(path[5], body.asJson()))
                    method == "POST" && path.drop(4) == listOf("bi", "tags") -> collectTags(body)
                    method == "GET" -> schedules.answer(path[1], path.drop(4), url::queryParameter)?.let(::json)
                        ?: error(404, "NOT_FOUND", url.encodedPath)
                    else -> error(404, "NOT_FOUND", url.encodedPath)
                }
            }
            else -> error(404, "NOT_FOUND", url.encodedPath)
        }
    }

    /** The network described from its lines and stops: the modes they run, the area they cover, its plan. */
    private fun networks(planUrl: String): MockResponse {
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
                        "operators" to listOf(mapOf("id" to network.operatorId, "name" to network.operatorName, "mode" to "BUS")),
                        "maps" to listOf(mapOf("id" to 1, "name" to "Network map", "url" to planUrl, "displayIndex" to 0)),
                    )
                )
            )
        )
    }

    /** Tokens of the OAuth endpoint: an app token for the client, a user's token for its refresh token. */
    private fun token(authorization: String?, grantType: String?, refreshToken: String?): MockResponse {
        if (authorization?.startsWith("Basic ") != true) return error(401, "UNAUTHORIZED", "Client authentication required")
        return when (grantType) {
            "client_credentials" -> json(mapOf("access_token" to "app-${++issued}", "token_type" to "Bearer", "expires_in" to 3600))
            "refresh_token" -> {
                val user = network.users.firstOrNull { it.refreshToken == refreshToken }
                    ?: return error(400, "INVALID_GRANT", "Unknown refresh token")
                val access = "access-${++issued}"
                user.accessTokens += access
                user.refreshToken = "refresh-$issued"
                json(mapOf("access_token" to access, "refresh_token" to user.refreshToken, "token_type" to "Bearer", "expires_in" to 3600))
            }
            else -> error(400, "UNSUPPORTED_GRANT_TYPE", "grant_type $grantType")
        }
    }

    private fun bearer(authorization: String?): User? =
        authorization?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.let(network::userByAccessToken)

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

    /** Signs a user in with their email and password: a new access token and refresh token for the account. */
    private fun login(body: String): MockResponse {
        val request = body.asJson()
        val user = network.users.firstOrNull { it.email.equals(request.get("username")?.asString, ignoreCase = true) }
        if (user == null || user.password != request.get("password")?.asString) return error(401, "INVALID_CREDENTIALS", "Wrong email or password")
        val access = "access-${++issued}"
        user.accessTokens += access
        user.refreshToken = "refresh-$issued"
        return json(mapOf("access_token" to access, "refresh_token" to user.refreshToken, "token_type" to "Bearer", "expires_in" to 3600))
    }

    /** Sets a new password with the token of the reset link that the account was sent; the token is used up. */
    private fun resetPassword(email: String, body: String): MockResponse {
        val user = network.users.firstOrNull { it.email.equals(email, ignoreCase = true) }
            ?: return error(404, "USER_NOT_FOUND", "No account for $email")
        val request = body.asJson()
        val token = request.get("token")?.asString
        val password = request.get("password")?.asString
        if (token == null || token != user.resetToken) return error(400, "INVALID_TOKEN", "The reset link is not valid")
        if (password.isNullOrBlank()) return error(400, "INVALID_PASSWORD", "A password is required")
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
}
