/*
 * Contract for point-of-interest storage. A Store keyed by Unit holds the single full list, a Flow
 * emits FavoritePoiEvent values, and suspending add, move and delete calls report their outcome as
 * Result<Unit>.
 */
package com.calberio.feature.interop.favorites

import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.place.Place
import kotlinx.coroutines.flow.Flow

interface FavoritePointOfInterestRepository {

    val favorites: Store<Unit, List<Place.PointOfInterest>>

    val favoriteEvents: Flow<FavoritePoiEvent>

    suspend fun addFavorite(item: Place.PointOfInterest): Result<Unit>

    suspend fun moveFavorite(itemId: String, desiredOrder: Int): Result<Unit>

    suspend fun deleteFavorite(itemId: String): Result<Unit>
}
