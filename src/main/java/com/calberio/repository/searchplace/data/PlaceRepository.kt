/*
 * Declares the contract for place data: remote searches, recent places and favorites in cached and
 * fresh variants, adding and deleting entries, and a cached result id. Fallible operations report
 * their outcome through Result rather than by throwing.
 */
package com.calberio.repository.searchplace.data

import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.result.Result
import com.calberio.model.search.data.SearchPlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest

interface PlaceRepository {
    suspend fun getPlaces(search: String, limit: Int): Result<List<SearchPlace>>
    suspend fun getCachedRecentPlaceItems(): Result<List<SearchPlace>>
    suspend fun getRecentPlaceItems(): Result<List<SearchPlace>>
    /**
     * The Store is keyed by Unit, so the whole recent-places list lives under a single key.
     */
    fun getRecentPlaces(): Store<Unit, List<SearchPlace>>
    suspend fun getCachedFavoriteItems(): Result<List<IFavoritePlace<Any>>>
    suspend fun getFavoriteItems(): Result<List<IFavoritePlace<Any>>>
    suspend fun addFavoritePlace(request: FavoritePlaceRequest): Result<Unit>
    suspend fun deleteLocalHistory()
    suspend fun deleteSearchItemById(itemId: String): Result<Unit>
    fun addItem(item: SearchPlace)

    fun getCachedResultId(): String?
}
