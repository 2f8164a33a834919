// Stand-in for the app's backend: the account server's sign-in, profile, identity document, sign-out and ride-sharing profile.
package standin.server

import com.google.gson.JsonObject

/**
 * The account calls under `InstantUser/v1/`: `login` checks the user store and hands out a user's tokens,
 * `users/me` is the signed-in user's profile, `users/me/kycStatus` and `users/me/kyc` its identity document's check,
 * and `logout` ends the session (its access token and the refresh token sent). The ride-sharing profile: `users/{id}`
 * (a user's public profile: names, alias, vehicles, community), `communities/{id}`, and the signed-in user's
 * `vehicles` (added, changed and removed on the network that `networkid` names).
 */
class AccountEndpoints(private val network: StandInNetwork, private val newTokens: (User) -> Map<String, Any>) {

    /** The reply to [method] on [path] (the segments after `InstantUser/v1/`), or null when it is no account call. */
    fun answer(
        method: String, path: List<String>, user: User?, accessToken: String?, body: JsonObject, contentType: String?, networkId: String?,
    ): Reply? =
        when {
            method == "POST" && path == listOf("login") -> login(body)
            method == "GET" && path == listOf("users", "me") -> user?.let { Reply.Json(profile(it)) } ?: unauthorized
            method == "GET" && path == listOf("users", "me", "kycStatus") -> user?.let { Reply.Json(kyc(it)) } ?: unauthorized
            method == "POST" && path == listOf("users", "me", "kyc") -> when {
                user == null -> unauthorized
                contentType?.startsWith("multipart/") != true -> Reply.Error(400, "BAD_REQUEST", "A document is required")
                else -> Reply.NoContent.also { user.kycStatus = "IN_VALIDATION" }
            }
            method == "POST" && path == listOf("logout") -> user?.let { logout(it, accessToken!!, body) } ?: unauthorized
            method == "GET" && path.size == 2 && path[0] == "users" ->
                network.users.firstOrNull { it.id.toString() == path[1] }?.let { Reply.Json(publicProfile(it)) }
                    ?: Reply.Error(404, "USER_NOT_FOUND", "No user ${path[1]}")
            method == "GET" && path.size == 2 && path[0] == "communities" ->
                network.communities.firstOrNull { it.id == path[1] }?.let { Reply.Json(community(it)) }
                    ?: Reply.Error(404, "COMMUNITY_NOT_FOUND", "No community ${path[1]}")
            path.firstOrNull() == "vehicles" && path.size <= 2 -> when {
                user == null -> unauthorized
                networkId != network.id.toString() -> Reply.Error(404, "NETWORK_NOT_FOUND", "No network $networkId")
                else -> vehicles(method, user, path.getOrNull(1), body)
            }
            else -> null
        }

    /** The user's tokens for its email and password; anything else is refused. */
    private fun login(body: JsonObject): Reply {
        val username = body.get("username")?.asString
        val password = body.get("password")?.asString
        val user = network.users.firstOrNull { it.email.equals(username, ignoreCase = true) }
        if (user == null || user.password != password) return Reply.Error(401, "INVALID_CREDENTIALS", "Wrong email or password")
        return Reply.Json(newTokens(user))
    }

    private fun profile(user: User) = mapOf(
        "id" to user.id, "email" to user.email, "firstName" to user.firstName, "lastName" to user.lastName,
        "hasWallet" to (user.wallet != null), "communityIds" to listOfNotNull(user.communityId), "vehicles" to user.vehicles.map { vehicle(it) },
    )

    private fun kyc(user: User) = mapOf("statusKyc" to user.kycStatus, "needUpload" to (user.kycStatus in listOf("ANY", "REFUSED")))

    /** Ends this session: its access token, and the refresh token when it is the user's. */
    private fun logout(user: User, accessToken: String, body: JsonObject): Reply {
        user.accessTokens -= accessToken
        if (body.get("refreshToken")?.takeIf { it.isJsonPrimitive }?.asString == user.refreshToken) user.refreshToken = ""
        return Reply.NoContent
    }

    private fun publicProfile(user: User) = mapOf(
        "id" to user.id, "firstname" to user.firstName, "lastname" to user.lastName, "alias" to user.alias,
        "communityId" to user.communityId, "communityIds" to listOfNotNull(user.communityId),
        "vehicles" to user.vehicles.map { vehicle(it) },
    )

    private fun community(community: Community) = mapOf(
        "id" to community.id, "name" to community.name, "membershipRule" to community.membershipRule, "open" to community.open,
    )

    private fun vehicle(vehicle: Vehicle) = vehicle.fields.deepCopy().apply { addProperty("id", vehicle.id) }

    /** Adds a vehicle (a new id), or changes or removes the user's vehicle [id]. */
    private fun vehicles(method: String, user: User, id: String?, body: JsonObject): Reply {
        if (id == null) {
            if (method != "POST") return Reply.Error(405, "METHOD_NOT_ALLOWED", method)
            user.vehicles += Vehicle((network.users.flatMap { it.vehicles }.maxOfOrNull { it.id } ?: 0) + 1, body.deepCopy().apply { remove("id") })
            return Reply.NoContent
        }
        val vehicle = user.vehicles.firstOrNull { it.id.toString() == id } ?: return Reply.Error(404, "VEHICLE_NOT_FOUND", "No vehicle $id")
        return when (method) {
            "PUT" -> Reply.NoContent.also { vehicle.fields = body.deepCopy().apply { remove("id") } }
            "DELETE" -> Reply.NoContent.also { user.vehicles -= vehicle }
            else -> Reply.Error(405, "METHOD_NOT_ALLOWED", method)
        }
    }

    private val unauthorized get() = Reply.Error(401, "UNAUTHORIZED", "Sign in first")
}

/** A reply of an endpoint group, which the dispatcher writes out. */
sealed class Reply {
    class Json(val body: Any) : Reply()
    object NoContent : Reply()
    class Error(val status: Int, val code: String, val message: String) : Reply()
}
