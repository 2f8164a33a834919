// Stand-in for the app's backend: the account server's registration, sign-in, profile, phone check, loyalty points, identity document, sign-out and ride-sharing profile.
package standin.server

import com.google.gson.JsonObject

/**
 * The account calls under `InstantUser/v1/`: `login` checks the user store and hands out a user's tokens,
 * `users/me` is the signed-in user's profile (a POST changes its names, phone or address, or its password given with
 * the current one), `phones/{number}` texts a code to a phone number and `phones/{number}/validate?code=` checks it,
 * `users/{email}/points` the signed-in user's loyalty points, `users/{email}/password_reset` mails the account a reset link,
 * `users/me/kycStatus` and `users/me/kyc` its identity document's check, and `logout` ends the session (its access
 * token; with her refresh token, every token of her session). Registration: `emails/{email}` mails a code to an address, `emails/{email}/validate?code=`
 * checks it, and `users` adds a user, signed in at once (its tokens). The ride-sharing profile: `users/{id}`
 * (a user's public profile: names, alias, vehicles, community), `communities/{id}`, and the signed-in user's
 * `vehicles` (added, changed and removed on the network that `networkid` names).
 */
class AccountEndpoints(private val network: StandInNetwork, private val newTokens: (User) -> Map<String, Any>) {

    private var issued = 0

    /** The reply to [method] on [path] (the segments after `InstantUser/v1/`), or null when it is no account call. */
    fun answer(
        method: String, path: List<String>, user: User?, accessToken: String?, body: JsonObject, contentType: String?, query: (String) -> String?,
    ): Reply? =
        when {
            method == "POST" && path == listOf("login") -> login(body)
            method == "PUT" && path.size == 2 && path[0] == "emails" -> mailCode(path[1])
            method == "POST" && path.size == 3 && path[0] == "emails" && path[2] == "validate" -> checkCode(network.emailCodes, path[1].lowercase(), query("code"))
            method == "POST" && path == listOf("users") -> register(body)
            method == "POST" && path.size == 3 && path[0] == "users" && path[2] == "password_reset" -> mailResetLink(path[1])
            method == "PUT" && path.size == 2 && path[0] == "phones" -> textCode(path[1])
            method == "POST" && path.size == 3 && path[0] == "phones" && path[2] == "validate" -> checkCode(network.phoneCodes, path[1], query("code"))
            method == "GET" && path.size == 3 && path[0] == "users" && path[2] == "points" -> when {
                user == null -> unauthorized
                !path[1].equals(user.email, ignoreCase = true) -> Reply.Error(403, "FORBIDDEN", "Not your points")
                else -> Reply.Json(loyaltyPoints(user))
            }
            method == "GET" && path == listOf("users", "me") -> user?.let { Reply.Json(profile(it)) } ?: unauthorized
            method == "POST" && path == listOf("users", "me") -> user?.let { changeProfile(it, body) } ?: unauthorized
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
                query("networkid") != network.id.toString() -> Reply.Error(404, "NETWORK_NOT_FOUND", "No network ${query("networkid")}")
                else -> vehicles(method, user, path.getOrNull(1), body)
            }
            else -> null
        }

    /** The user's tokens for its email and password; anything else is refused. */
    private fun login(body: JsonObject): Reply {
        val username = body.get("username")?.asString
        val password = body.get("password")?.asString
        val user = network.users.firstOrNull { it.email.equals(username, ignoreCase = true) }
        if (user == null || user.password != password) return Reply.Error(400, "INVALID_CREDENTIALS", "Wrong email or password")
        return Reply.Json(newTokens(user))
    }

    /** Mails a new registration code to [email], an address that no user has yet. */
    private fun mailCode(email: String): Reply {
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) return Reply.Error(400, "EMAIL_INVALID", "A valid email is required")
        if (network.users.any { it.email.equals(email, ignoreCase = true) }) return Reply.Error(409, "EMAIL_ALREADY_USED", "$email has an account")
        network.emailCodes[email.lowercase()] = "${100000 + ++issued}"
        return Reply.NoContent
    }

    /** Mails the account of [email] a link to set a new password, with a new token (the one that the link carries). */
    private fun mailResetLink(email: String): Reply {
        val user = network.users.firstOrNull { it.email.equals(email, ignoreCase = true) }
            ?: return Reply.Error(404, "USER_NOT_FOUND", "No account for $email")
        user.resetToken = "reset-${user.id}-${++issued}"
        return Reply.NoContent
    }

    /** Checks the code last mailed or texted to [to] (one of [codes]); the right one is used up. */
    private fun checkCode(codes: MutableMap<String, String>, to: String, code: String?): Reply {
        if (code == null || codes[to] != code) return Reply.Error(400, "INVALID_CODE", "Wrong code")
        codes -= to
        return Reply.NoContent
    }

    /** Texts a new code to the phone [number], a valid one that no user has yet. */
    private fun textCode(number: String): Reply {
        if (!number.matches(Regex("\\+?[0-9]{6,15}"))) return Reply.Error(400, "PHONE_INVALID", "A valid phone number is required")
        if (network.users.any { it.phone == number }) return Reply.Error(409, "PHONE_ALREADY_USED", "$number has an account")
        network.phoneCodes[number] = "${200000 + ++issued}"
        return Reply.NoContent
    }

    /** Adds a user of the email, names and password sent, and answers with its tokens. */
    private fun register(body: JsonObject): Reply {
        val (email, firstName, lastName, password) = listOf("email", "firstname", "lastname", "password")
            .map { body.text(it).orEmpty() }
        if (listOf(email, firstName, lastName, password).any { it.isBlank() }) return Reply.Error(400, "BAD_REQUEST", "Email, names and password are required")
        if (network.users.any { it.email.equals(email, ignoreCase = true) }) return Reply.Error(409, "EMAIL_ALREADY_USED", "$email has an account")
        val user = User(network.users.maxOf { it.id } + 1, email, firstName, lastName, "", null, password, "", null, mutableListOf())
        network.users += user
        return Reply.Json(newTokens(user))
    }

    /** A new password, given with the current one (another is refused), or the names, phone (blank: none) or address of the profile sent. */
    private fun changeProfile(user: User, body: JsonObject): Reply {
        val password = body.get("password")?.takeIf { it.isJsonObject }?.asJsonObject
        if (password != null) {
            if (password.text("old") != user.password) return Reply.Error(400, "BAD_PASSWORD", "The current password is wrong")
            user.password = password.text("new")?.takeIf { it.isNotBlank() } ?: return Reply.Error(400, "INVALID_PASSWORD", "A password is required")
        }
        body.text("firstname")?.let { user.firstName = it }
        body.text("lastname")?.let { user.lastName = it }
        body.text("phone")?.let { user.phone = it.ifBlank { null } }
        body.text("address")?.let { user.address = it }
        body.text("addressDetail")?.let { user.addressDetail = it }
        body.text("postalCode")?.let { user.postalCode = it }
        body.text("city")?.let { user.city = it }
        body.text("country")?.let { user.country = it }
        return Reply.Json(profile(user))
    }

    private fun profile(user: User) = mapOf(
        "id" to user.id, "email" to user.email, "firstName" to user.firstName, "lastName" to user.lastName,
        "hasWallet" to (user.wallet != null), "communityIds" to listOfNotNull(user.communityId), "vehicles" to user.vehicles.map { vehicle(it) },
        "phone" to user.phone, "address" to user.address, "addressDetail" to user.addressDetail, "postalCode" to user.postalCode,
        "city" to user.city, "country" to user.country,
    )

    /** The loyalty programme: one point for each trip used of the user's tickets; a user who has bought none is not registered. */
    private fun loyaltyPoints(user: User) =
        if (user.ticketContracts.isEmpty()) mapOf("loyaltyStatus" to "NOT_REGISTERED")
        else mapOf("loyaltyStatus" to "REGISTERED", "points" to user.ticketContracts.sumOf { it.product.tickets - it.remaining })

    private fun kyc(user: User) = mapOf("statusKyc" to user.kycStatus, "needUpload" to (user.kycStatus in listOf("ANY", "REFUSED")))

    /**
     * Ends this session: its access token; with the user's refresh token, her whole session (a user has one, as a
     * sign-in replaces her refresh token): every access token given on it and the refresh token.
     */
    private fun logout(user: User, accessToken: String, body: JsonObject): Reply {
        user.accessTokens -= accessToken
        if (body.text("refreshToken") == user.refreshToken) {
            user.accessTokens.clear()
            user.refreshToken = ""
        }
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

/** The text value of [key], or null when it is absent or no plain value. */
private fun JsonObject.text(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
