// Stand-in for the app's backend: the registration of a device's push token.
package standin.server

import com.google.gson.JsonObject

/**
 * `InstantCore/v1/networks/{id}/devices/{os}/tokens` (POST): keeps the push token of the signed-in user's device, for
 * the system that the path names; a later registration replaces it.
 */
class PushTokenEndpoints {

    fun register(user: User?, os: String, body: JsonObject): Reply {
        if (user == null) return Reply.Error(401, "UNAUTHORIZED", "Sign in first")
        if (os !in listOf("android", "ios")) return Reply.Error(400, "BAD_REQUEST", "Unknown system $os")
        val token = body.get("token")?.takeIf { it.isJsonPrimitive }?.asString
        if (token.isNullOrBlank()) return Reply.Error(400, "BAD_REQUEST", "A token is required")
        user.pushToken = PushToken(os, body.get("senderId")?.takeIf { it.isJsonPrimitive }?.asString, token)
        // The app reads no field, but counts an answer without a body as a failed registration.
        return Reply.Json(JsonObject())
    }
}
