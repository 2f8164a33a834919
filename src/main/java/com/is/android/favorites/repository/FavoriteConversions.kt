/*
 * Converts favorite requests and schedule sources into the local entities FavoriteLine,
 * FavoritePlace and FavoriteSchedule. Nested line and schedule data is built by serialising the
 * source with one shared Gson instance and parsing the JSON back into the domain type. Callers may
 * override the order, and for lines the favorite id; otherwise the source values are kept. Places
 * are filled field by field, and each schedule gets a favorite id built from the ids it
 * references.
 */
package com.`is`.android.favorites.repository

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.domain.ISStopArea
import com.`is`.android.favorites.domain.schedule.ISSchedule
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest

/**
 * The same date pattern is used when writing and reading the round-tripped JSON, so both
 * directions agree.
 */
private val gson: Gson = GsonBuilder()
    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SZ")
    .create()

fun FavoriteLineRequest<*>.toFavoriteLine(order: Int? = null, favoriteId: String? = null) = FavoriteLine().apply {
    data = gson.fromJson(gson.toJson(this@toFavoriteLine.data), ISLine::class.java)
    this.order = order ?: this@toFavoriteLine.order
    id = this@toFavoriteLine.id
    // Without an explicit favoriteId, the id of the converted ISLine becomes the favorite id.
    this.favoriteId = favoriteId ?: data.id
}

fun FavoritePlaceRequest.toFavoritePlace(favoriteId: String, order: Int? = null): FavoritePlace {
    val place = FavoritePlace()
    place.data = ISPlace().apply {
        address = this@toFavoritePlace.address
        type = this@toFavoritePlace.type
        lat = this@toFavoritePlace.address.lat.toDouble()
        lon = this@toFavoritePlace.address.lon.toDouble()
        // place.type is still unset here because it is assigned further down, so this check reads
        // the request type.
        if (this@toFavoritePlace.type in listOf(
                ISPlace.Type.STOP_AREA, ISPlace.Type.STOPAREA,
                ISPlace.Type.STOPPOINT, ISPlace.Type.STOP_POINT
            )
        ) {
            // Only the four stop types get a stop area, taking the address coordinates and modes.
            stopArea = ISStopArea().apply {
                lat = this@toFavoritePlace.address.lat.toDouble()
                lon = this@toFavoritePlace.address.lon.toDouble()
                modes = this@toFavoritePlace.address.modes
            }
        }
    }
    place.id = id
    place.favoriteId = favoriteId
    place.type = type
    place.picto = picto
    place.order = order ?: this@toFavoritePlace.order
    place.label = label
    place.linkedPoiId = linkedPoiId
    place.linkedPoiSubCategory = linkedPoiSubcategory
    return place
}

fun IFavoriteSchedule<*>.toFavoriteSchedule(order: Int? = null) = FavoriteSchedule().apply {
    val dataCopy = gson.fromJson(gson.toJson(this@toFavoriteSchedule), ISSchedule::class.java)
    data = dataCopy
    // This line reads the source id; the local id declared below shadows it only from its
    // declaration onward.
    id = this@toFavoriteSchedule.id

    // Null parts print as "null": line L1 at stop area S, no other references, destination Nord
    // gives "L1:S:null:null:null:Nord".
    val id = "${dataCopy.line?.id}" +
            ":${dataCopy.stopArea?.id}" +
            ":${dataCopy.fromStopArea?.id}" +
            ":${dataCopy.toStopArea?.id}" +
            ":${dataCopy.stopPoint?.id}" +
            ":${if (dataCopy.direction != null) dataCopy.direction?.name ?: dataCopy.destinationName else dataCopy.destinationName}"

    favoriteId = id
    favoriteType = this@toFavoriteSchedule.favoriteType
    this.order = order ?: this@toFavoriteSchedule.order
    label = this@toFavoriteSchedule.label
}
