// Stand-in for the app's backend: the communities that users join, by a code mailed to their address.
package standin.server

import com.google.gson.JsonObject

/**
 * The community calls under `InstantUser/v1/`: `communities` lists them all; `communities/{id}/mail` mails a new code to
 * an address of the community's domain (the community keeps it); `communities/{id}/code` checks the code mailed to that
 * address, uses it up and answers with a membership token; the signed-in user who sent it joins the community (one
 * who registers later keeps the token).
 */
class CommunityEndpoints(private val network: StandInNetwork) {

    private var issued = 0

    /** The reply to [method] on [path] (the segments after `InstantUser/v1/`), or null when it is no community call. */
    fun answer(method: String, path: List<String>, user: User?, body: JsonObject): Reply? {
        if (path.firstOrNull() != "communities") return null
        if (method == "GET" && path.size == 1) return Reply.Json(network.communities.map {
            mapOf("id" to it.id, "name" to it.name, "membershipRule" to it.membershipRule, "open" to it.open)
        })
        if (method != "POST" || path.size != 3) return null
        val community = network.communities.firstOrNull { it.id == path[1] }
            ?: return Reply.Error(404, "COMMUNITY_NOT_FOUND", "No community ${path[1]}")
        val email = body.get("email")?.takeIf { it.isJsonPrimitive }?.asString?.lowercase()
        return when (path[2]) {
            "mail" -> mail(community, email)
            "code" -> check(community, email, body.get("code")?.takeIf { it.isJsonPrimitive }?.asString, user)
            else -> null
        }
    }

    private fun mail(community: Community, email: String?): Reply {
        if (email == null || !email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) return Reply.Error(400, "INVALID_EMAIL", "A valid email is required")
        if (community.domain == null || !email.endsWith("@" + community.domain)) {
            return Reply.Error(403, "EMAIL_NOT_ALLOWED", "${community.name} takes addresses of its own domain only")
        }
        community.codes[email] = "C${1000 + ++issued}"
        return Reply.NoContent
    }

    private fun check(community: Community, email: String?, code: String?, user: User?): Reply {
        if (email == null || code == null || community.codes[email] != code) return Reply.Error(400, "INVALID_CODE", "Wrong code")
        community.codes -= email
        user?.communityId = community.id
        return Reply.Json(mapOf("token" to "community-${community.id}-${++issued}"))
    }
}
