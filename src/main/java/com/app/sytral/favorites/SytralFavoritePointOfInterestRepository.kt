/*
 * Wraps the default point-of-interest favorites repository. Events, the favorites store, deletion
 * and reordering pass straight through, and only additions gain a cap. The cap counts both the
 * default repository's favorites and the separate star places.
 */
package com.app.sytral.favorites

import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.favorites.FavoritePoiEvent
import com.calberio.feature.interop.favorites.FavoritePointOfInterestRepository
import com.calberio.model.core.data.place.Place
import com.calberio.sdk.data.commons.TooManyFavorites
import com.`is`.android.favorites.repository.FavoriteRepository
import kotlinx.coroutines.flow.Flow

class SytralFavoritePointOfInterestRepository(
    private val default: FavoritePointOfInterestRepository,
    private val defaultFavorites: FavoriteRepository,
) : FavoritePointOfInterestRepository {

    override val favoriteEvents: Flow<FavoritePoiEvent>
        get() = default.favoriteEvents

    override val favorites: Store<Unit, List<Place.PointOfInterest>>
        get() = default.favorites

    // Checks the combined favorites limit, then adds the item through the default repository.
    override suspend fun addFavorite(item: Place.PointOfInterest): Result<Unit> {
        val favoriteStarPlaces = defaultFavorites.favoriteStarPlacesCount().toInt()
        val currentFavorites = default.favorites.get(Unit)
        // The check uses the count before adding. 5 points of interest and 2 star places give 7,
        // which is not above 7, so the add goes ahead; 6 and 2 give 8 and are refused.
        return if (currentFavorites.size + favoriteStarPlaces > 7) {
            // A refusal returns a TooManyFavorites error with code 409 and never reaches the
            // default repository.
            Result.Error(TooManyFavorites(), 409)
        } else {
            default.addFavorite(item)
        }
    }

    override suspend fun deleteFavorite(itemId: String): Result<Unit> {
        return default.deleteFavorite(itemId)
    }

    override suspend fun moveFavorite(itemId: String, desiredOrder: Int): Result<Unit> {
        return default.moveFavorite(itemId, desiredOrder)
    }
}
