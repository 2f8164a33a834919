// Stand-in for the app's backend: the signed-in user's favourites as the favourites' sync service keeps them.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The favourites' sync service under `user/favorites` (the server's root), for the signed-in user: all of them in their
 * lists (addresses, lines, stop points); adding an address, a line or a stop point of the network (the body's `type`),
 * answered with its new favourite id; removing one by its id.
 */
class SyncedFavoriteEndpoints(private val network: StandInNetwork) {

    private var issued = 0

    /** The reply to [method] on [path] (the segments after `user/favorites`). */
    fun answer(method: String, path: List<String>, user: User?, body: JsonObject): Reply {
        if (user == null) return Reply.Error(401, "UNAUTHORIZED", "Sign in to keep favourites")
        val lists = user.syncedFavorites
        return when {
            method == "GET" && path.isEmpty() -> Reply.Json(lists)
            method == "POST" && path.isEmpty() -> favorite(body)?.let { (list, favorite) ->
                favorite.addProperty("favoriteId", "SF-${++issued}")
                lists.getAsJsonArray(list).add(favorite)
                Reply.Json(mapOf("favoriteId" to favorite["favoriteId"].asString))
            } ?: Reply.Error(400, "BAD_FAVORITE", "No address, line or stop point of the network")
            method == "DELETE" && path.size == 1 ->
                if (lists.entrySet().any { (_, list) -> (list as JsonArray).removeAll { it.asJsonObject["favoriteId"]?.asString == path[0] } }) Reply.NoContent
                else Reply.Error(404, "FAVORITE_NOT_FOUND", "No favourite ${path[0]}")
            else -> Reply.Error(405, "METHOD_NOT_ALLOWED", method)
        }
    }

    /** The list that [request] goes in and the favourite as the lists give it back, or null when it names nothing. */
    private fun favorite(request: JsonObject): Pair<String, JsonObject>? = when (request["type"]?.asString) {
        "ADDRESS" -> "favoriteAddresses" to address(request["label"].asString, request["category"].asString, request["street"].asString,
            request["city"]?.takeIf { it.isJsonPrimitive }?.asString, request["latitude"].asDouble, request["longitude"].asDouble)
        "LINE" -> network.lines.firstOrNull { it.id == request["id"]?.asString }?.let { line ->
            "favoriteLines" to JsonObject().apply { addProperty("type", "LINE"); add("line", line(line)) }
        }
        "STOP_POINT" -> network.stopPoint(request["id"]?.asString.orEmpty())?.let { point ->
            val stop = point.stop
            val ids = request.getAsJsonArray("lineIds")?.map { it.asString }.orEmpty()
            "favoriteStopPoints" to JsonObject().apply {
                addProperty("type", "STOP_POINT")
                add("stopPoint", JsonObject().apply {
                    addProperty("id", point.id); addProperty("name", stop.name)
                    addProperty("latitude", stop.lat); addProperty("longitude", stop.lon)
                    add("stopArea", JsonObject().apply { addProperty("id", "SA_" + stop.id.removePrefix("SP_")) })
                })
                add("lines", JsonArray().apply { network.lines.filter { it.id in ids }.forEach { add(line(it)) } })
            }
        }
        else -> null
    }

    private fun line(line: Line) = JsonObject().apply {
        addProperty("id", line.id); addProperty("shortName", line.code); addProperty("longName", line.name)
        addProperty("mode", line.mode); addProperty("color", line.color); addProperty("operatorId", network.operatorId)
    }

    companion object {
        /** An address favourite as the lists give it back (its category HOME, WORK or GENERIC). */
        fun address(label: String, category: String, street: String, city: String?, lat: Double, lon: Double) = JsonObject().apply {
            addProperty("label", label); addProperty("category", category)
            add("address", JsonObject().apply {
                addProperty("street", street); addProperty("city", city); addProperty("latitude", lat); addProperty("longitude", lon)
            })
        }
    }
}
