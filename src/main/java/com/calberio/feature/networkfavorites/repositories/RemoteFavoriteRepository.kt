/*
 * Declares the remote favorites operations offered to callers: listing favorites, adding several
 * kinds of favorite, and removing each kind by its id. Every call suspends and reports its outcome
 * through Kotlin's Result instead of a raw HTTP response.
 */
package com.calberio.feature.networkfavorites.repositories

import com.calberio.feature.networkfavorites.networkmodels.FavoriteCreationResponse
import com.calberio.feature.networkfavorites.networkmodels.FavoriteResponse
import com.calberio.ktulu.schedules.model.Line
import com.calberio.model.core.data.place.Place
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest

interface RemoteFavoriteRepository {
    suspend fun all(): Result<FavoriteResponse>

    suspend fun add(line: Line): Result<FavoriteCreationResponse>
    /**
     * Takes a stop point id paired with a list of line ids, rather than a model object.
     */
    suspend fun add(stopPointId: String, lineIds: List<String>): Result<FavoriteCreationResponse>
    suspend fun add(poi: Place.PointOfInterest): Result<FavoriteCreationResponse>
    suspend fun add(place: FavoritePlaceRequest): Result<FavoriteCreationResponse>
    suspend fun add(pom: Place.BikeSharingStation): Result<FavoriteCreationResponse>

    /**
     * Removal has one method per kind of favorite, and each takes only that favorite's id.
     */
    suspend fun removeLine(lineUuid: String): Result<Unit>
    suspend fun removeStopPoint(stopPointUuid: String): Result<Unit>
    suspend fun removePlace(placeUuid: String): Result<Unit>
    suspend fun removePom(poiUuid: String): Result<Unit>
    suspend fun removePoi(poiUuid: String): Result<Unit>
}
