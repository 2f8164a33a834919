// Stand-in for the book-ticket module's account server (MonCompte's OAuth REST service), over the stand-in's users.
package standin.server

/**
 * The calls under `moncompte/{network}/oauth2/` (the account source's base, which the SDK's `monCompteUrl` setting
 * points here): `token` signs a user in with its e-mail and password (`grant_type=password`) or renews its access
 * token (`grant_type=refresh_token`), `userinfo` is the account of a bearer token, `revoke?token=` ends an access or refresh token.
 * Every call but `userinfo` needs the client's Basic credentials.
 */
class BookTicketEndpoints(private val network: StandInNetwork, private val newTokens: (User) -> Map<String, Any>) {

    /** The reply to [method] on [path] (the segments after `oauth2/`), or null when it is no such call. */
    fun answer(method: String, path: List<String>, authorization: String?, query: (String) -> String?): Reply? = when {
        method == "GET" && path == listOf("userinfo") ->
            authorization?.removePrefix("Bearer ")?.let(network::userByAccessToken)?.let { Reply.Json(account(it)) }
                ?: Reply.Error(401, "invalid_token", "Unknown access token")
        authorization?.startsWith("Basic ") != true -> Reply.Error(401, "invalid_client", "Client authentication required")
        method == "POST" && path == listOf("token") -> when (query("grant_type")) {
            "password" -> network.users.firstOrNull { it.email.equals(query("username"), true) && it.password == query("password") }
                ?.let { Reply.Json(newTokens(it)) } ?: Reply.Error(400, "invalid_grant", "Wrong e-mail or password")
            "refresh_token" -> network.users.firstOrNull { it.refreshToken == query("refresh_token") }
                ?.let { Reply.Json(newTokens(it)) } ?: Reply.Error(400, "invalid_grant", "Unknown refresh token")
            else -> Reply.Error(400, "unsupported_grant_type", "grant_type ${query("grant_type")}")
        }
        method == "POST" && path == listOf("revoke") -> {
            network.users.forEach { user ->
                user.accessTokens.remove(query("token"))
                if (user.refreshToken == query("token")) user.refreshToken = ""
            }
            Reply.NoContent
        }
        else -> null
    }

    private fun account(user: User) = mapOf(
        "given_name" to user.firstName, "family_name" to user.lastName, "email" to user.email, "civility" to "MME",
        "country" to "FR", "portalTechnicalId" to "${user.id}", "portalPersonTechnicalId" to "P${user.id}", "accountStatus" to "ACTIVE",
    )
}
