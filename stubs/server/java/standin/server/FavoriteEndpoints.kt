// Stand-in for the app's backend: the signed-in user's favourites (places, lines, schedules) and their sync.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The favourites calls under `InstantCore/v3/networks/{id}/user/favorites/`, for the signed-in user: the lists of
 * places, lines and schedules; adding a place, a line or a schedule (of the kind that the path names); removing one by
 * its favourite id; and `sync`, which adds the favourites that the app kept on the device to the user's own (those
 * that the user does not have yet) and answers with all of them.
 */
class FavoriteEndpoints(private val network: StandInNetwork) {

    private var issued = 0

    /** The reply to [method] on [path] (the segments after the network id), or null when it is no favourites call. */
    fun answer(method: String, path: List<String>, user: User?, body: JsonElement?): Reply? {
        if (path.take(2) != listOf("user", "favorites") || path.size < 3) return null
        if (user == null) return Reply.Error(401, "UNAUTHORIZED", "Sign in to keep favourites")
        val kind = path[2]
        val items = when (kind) {
            "places" -> user.favoritePlaces
            "lines" -> user.favoriteLines
            "schedules" -> user.favoriteSchedules
            else -> null
        }
        return when {
            method == "POST" && path.size == 3 && kind == "sync" -> sync(user, body?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject())
            items == null -> null
            method == "GET" && path.size == 3 -> Reply.Json(items)
            method == "POST" && path.size == 3 && kind == "places" -> add(items, place(body.orEmpty()))
            method == "POST" && path.size == 3 && kind == "lines" -> add(items, line(body.orEmpty()))
            method == "POST" && path.size == 4 && kind == "schedules" ->
                scheduleType[path[3]]?.let { add(items, schedule(body.orEmpty(), it)) }
                    ?: Reply.Error(404, "NOT_FOUND", "No schedule kind ${path[3]}")
            method == "DELETE" && path.size == 4 ->
                if (items.removeIf { favoriteId(it) == path[3] }) Reply.NoContent
                else Reply.Error(404, "FAVORITE_NOT_FOUND", "No favourite ${path[3]}")
            else -> null
        }
    }

    /** Adds [item] unless the user has it already (409); answers with it, as kept. */
    private fun add(items: MutableList<JsonObject>, item: JsonObject): Reply {
        if (items.any { same(it, item) }) return Reply.Error(409, "FAVORITE_EXISTS", "Favourite already exists")
        return Reply.Json(keep(items, item))
    }

    private fun keep(items: MutableList<JsonObject>, item: JsonObject): JsonObject {
        val key = if (item.has("favoriteType")) "id" else "favoriteId"
        item.addProperty(key, "FAV-${++issued}")
        item.addProperty("order", items.size + 1)
        items += item
        return item
    }

    private fun sync(user: User, request: JsonObject): Reply {
        val favorites = request.getAsJsonObject("favorites") ?: JsonObject()
        favorites.array("places").map { place(it) }.forEach { if (user.favoritePlaces.none { kept -> same(kept, it) }) keep(user.favoritePlaces, it) }
        favorites.array("lines").map { line(it) }.forEach { if (user.favoriteLines.none { kept -> same(kept, it) }) keep(user.favoriteLines, it) }
        val schedules = favorites.getAsJsonObject("schedules") ?: JsonObject()
        scheduleGroup.forEach { (group, type) ->
            schedules.array(group).map { schedule(it, type) }
                .forEach { if (user.favoriteSchedules.none { kept -> same(kept, it) }) keep(user.favoriteSchedules, it) }
        }
        request.getAsJsonObject("preferences")?.let { preferences ->
            user.tripPreferences = preferences
            preferences.getAsJsonObject("tripPlanner")?.get("wheelchairAccessible")?.let { user.accessibility = it.asBoolean }
        }
        val subscriber = request.getAsJsonObject("subscriber")?.get("id")?.asString.orEmpty()
        return Reply.Json(
            mapOf(
                "favorites" to mapOf(
                    "places" to user.favoritePlaces, "lines" to user.favoriteLines, "schedules" to user.favoriteSchedules,
                    "errors" to emptyList<Any>(),
                ),
                "subscriber" to mapOf("id" to subscriber, "media" to JsonObject(), "subscriptions" to emptyList<Any>()),
            )
        )
    }

    /** A favourite place as the app reads it: flat, with its position from the request's point. */
    private fun place(request: JsonElement): JsonObject {
        val sent = request.asJsonObject
        return JsonObject().apply {
            listOf("id", "label", "type", "picto", "address", "linkedPoiId").forEach { key -> sent.get(key)?.takeUnless { it.isJsonNull }?.let { add(key, it) } }
            sent.getAsJsonObject("point")?.let { point ->
                add("lat", point.get("latitude"))
                add("lon", point.get("longitude"))
            }
            addProperty("canBeDeleted", true)
        }
    }

    /** A favourite line as the app reads it: the line's own fields, its number first (the app labels it on its name). */
    private fun line(request: JsonElement): JsonObject {
        val data = request.asJsonObject.getAsJsonObject("data") ?: JsonObject().apply { add("id", request.asJsonObject.get("id")) }
        return JsonObject().apply {
            data.get("sName")?.let { add("sName", it) }
            data.entrySet().filter { it.key != "sName" }.forEach { (key, value) -> add(key, value) }
        }
    }

    private fun schedule(request: JsonElement, type: String): JsonObject =
        request.asJsonObject.deepCopy().apply { remove("id"); remove("order"); addProperty("favoriteType", type) }

    /** The same favourite: the same line, the same place (by id, else by name) or the same schedule. */
    private fun same(a: JsonObject, b: JsonObject): Boolean = when {
        a.has("favoriteType") -> strip(a) == strip(b)
        a.get("id")?.isJsonNull == false && b.get("id")?.isJsonNull == false -> a.get("id") == b.get("id")
        else -> a.get("label") == b.get("label")
    }

    private fun strip(item: JsonObject) = item.deepCopy().apply { remove("id"); remove("order") }

    private fun favoriteId(item: JsonObject) = (item.get("favoriteId") ?: item.get("id"))?.asString

    private fun JsonObject.array(name: String): List<JsonElement> = (get(name) as? JsonArray)?.toList().orEmpty()

    private fun JsonElement?.orEmpty(): JsonElement = this ?: JsonObject()

    private companion object {
        val scheduleType = mapOf(
            "stopArea" to "LINE_STOPAREA",
            "stopAreaWithDirection" to "LINE_STOPAREA_DIRECTION",
            "stopAreaWithDisplay" to "LINE_STOPAREA_DISPLAY",
            "stopPointWithDirection" to "LINE_STOPPOINT_DIRECTION",
            "stopAreaToStopArea" to "LINE_STOPAREA_TO_STOPAREA",
        )
        val scheduleGroup = scheduleType.mapKeys { it.key + "Schedules" }
    }
}
