/*
 * Adds a favorite place and, when numbered favorites are enabled, gives it a number first. The
 * cached favorites are read, and the lowest number in the configured range that no favorite
 * already uses as its favoriteId is written onto the request before it is stored. When the flag is
 * off, the request is stored unchanged.
 */
package com.calberio.search.domain

import android.content.res.Resources

import com.calberio.core.utilities.result.Result
import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.search.R
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest

class AddRecentItemToFavoritesLocalUseCase(
    private val placeRepository: PlaceRepository,
    private val resources: Resources
) {

    suspend operator fun invoke(item: FavoritePlaceRequest): Result<Unit> {
        if (!resources.getBoolean(R.bool.has_numbered_favorites)) return placeRepository.addFavoritePlace(item)
        // numbered favorites: use the lowest number of the configured range that is not already taken
        val minValue = resources.getInteger(R.integer.numbered_favorites_min_value)
        val maxValue = resources.getInteger(R.integer.numbered_favorites_max_value)
        return when (val result = placeRepository.getCachedFavoriteItems()) {
            is Result.Success -> {
                // The range includes both ends: with min 1, max 3 and ids "1" and "3" taken, "2"
                // is chosen. If min is greater than max, the range is empty and the error below is
                // returned.
                for (id in minValue..maxValue) {
                    if (result.data.find { it.favoriteId == id.toString() } == null) {
                        // This changes the caller's request object in place before it is stored.
                        item.favoriteId = id.toString()
                        // The result of this add is returned once the free number has been
                        // assigned.
                        return placeRepository.addFavoritePlace(item)
                    }
                }
                // This is reached only when every number in the range is taken.
                Result.Error(ArrayIndexOutOfBoundsException(resources.getString(R.string.search_too_many_favorites)))
            }
            is Result.Error -> result
        }
    }
}
