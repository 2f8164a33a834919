/*
 * Serves place search, recent-place history and favorites by picking a remote or a local data
 * source and keeping the latest results in memory. A search runs through getPlacesResult, which
 * maps each response item and drops any that fail to map. getPlaces then stores the result id and
 * the list. Recent places come from the remote source when the has_remote_history resource flag is
 * true, and from the local source otherwise; only the remote branch fills the history cache.
 * Favorites are cached after each successful local read and invalidated whenever a favorite is
 * added.
 */
package com.calberio.repository.searchplace.data

import android.content.res.Resources
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.search.data.SearchPlace
import com.calberio.repository.searchplace.R
import com.calberio.repository.searchplace.data.model.PlaceEntity
import com.calberio.repository.searchplace.data.model.PlaceResponse
import com.calberio.repository.searchplace.data.model.toPlace
import com.calberio.repository.searchplace.data.model.toPlaceDb
import com.calberio.sdk.data.commons.NoDataException
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import logging.MappingErrorLogger

class DefaultPlaceRepository(
    private val resources: Resources,
    private val localDataSource: PlaceLocalDataSource,
    private val remoteDataSource: PlaceRemoteDataSource,
    internal val appNetworkManager: AppNetworkManager
) : PlaceRepository {

    /**
     * Id of the last successful search, set by getPlaces or directly through setCachedResultId;
     * null until then.
     */
    private var cachedResultId: String? = null
    /**
     * Last successful search list, replaced on each successful getPlaces call and emptied by
     * deleteLocalHistory.
     */
    private var cachedSearchPlaceItems: List<SearchPlace>? = null
    /**
     * Holds remote history only; null means getCachedRecentPlaceItems must reload from the remote
     * source.
     */
    private var cachedHistoryPlaceItems: List<SearchPlace>? = null

    /**
     * Null forces getCachedFavoriteItems to read the local source again; addFavoritePlace resets
     * it to null.
     */
    private var cachedFavoriteItems: List<IFavoritePlace<Any>>? = null

    /**
     * Keyed by Unit, so there is a single shared entry: fetched places are written through to the
     * local data source, and readers observe the local flow mapped to SearchPlace.
     */
    private val recentPlaces: Store<Unit, List<SearchPlace>> =
        StoreBuilder.from(
            // Remote history is only fetched when the build enables it
            fetcher = Fetcher.of { _: Unit ->
                if (resources.getBoolean(R.bool.has_remote_history)) {
                    remoteDataSource.getRecentPlaceItems().getOrNull()!!
                        .map { it.toPlace(appNetworkManager.network.brands) }
                } else {
                    // With the flag off every fetch throws NoDataException, so fresh data can only
                    // come from what the local source already holds.
                    throw NoDataException()
                }
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = {
                    localDataSource.getRecentPlaceItemsAsFlow().map {
                        // Brands are read each time the flow emits, so each mapping uses the
                        // network current at that moment.
                        it.map { placeEntity -> placeEntity.toPlace(appNetworkManager.network.brands) }
                    }
                },
                writer = { _, output ->
                    output.map { it.toPlaceDb() }.forEach {
                        // Each fetched place is converted and saved individually through the same
                        // call that addItem uses.
                        localDataSource.saveSearchItem(it)
                    }
                },
                delete = null,
                deleteAll = {
                    localDataSource.deleteAllSearchItems()
                }
            )
        ).build()

    /**
     * Returns the response id paired with the mapped places. Items whose mapping throws are logged
     * and dropped, and if none survive the call fails with NoDataException instead of succeeding
     * with an empty list. For example, 3 items with 1 bad one give a 2-item success, while 3 bad
     * items give an error.
     */
    private suspend fun getPlacesResult(search: String, limit: Int): Result<Pair<String, List<SearchPlace>>> {
        return when (val response = remoteDataSource.loadPlace(search, limit)) {
            is Result.Success -> {
                val places = response.data
                val placeList: List<SearchPlace> = places.places.mapNotNull {
                    try {
                        it.toPlace(appNetworkManager.network.brands)
                    } catch (e: Exception) {
                        MappingErrorLogger.logMappingError(e, Timber.Forest, PlaceResponse::class.simpleName ?: "Unknown", it)
                        null
                    }
                }
                if (placeList.isNotEmpty()) {
                    Result.Success(Pair(places.id ?: "", placeList))
                } else {
                    Result.Error(NoDataException())
                }
            }
            is Result.Error -> {
                // Remote errors are logged and returned unchanged.
                Timber.w(response.exception.cause, response.exception.localizedMessage)
                response
            }
        }
    }

    /**
     * Invalidates the favorites cache after the add, so the next cached read reloads and sees the
     * new entry.
     */
    override suspend fun addFavoritePlace(request: FavoritePlaceRequest) =
        localDataSource.addFavoritePlace(request).also { setCachedFavoriteItems(null) }

    private fun setCachedFavoriteItems(items: List<IFavoritePlace<Any>>?) {
        cachedFavoriteItems = items
    }

    private fun setCachedPlaceItems(items: List<SearchPlace>?) {
        cachedHistoryPlaceItems = items
    }

    fun setCachedResultId(placesResultId: String?) {
        cachedResultId = placesResultId
    }

    /**
     * Removes only the stored row; the in-memory history cache is left as it is.
     */
    override suspend fun deleteSearchItemById(itemId: String): Result<Unit> = localDataSource.deleteSearchItemById(itemId)

    override fun addItem(item: SearchPlace) {
        localDataSource.saveSearchItem(item.toPlaceDb())
    }

    /**
     * A cached list, even an empty one, is returned without touching the local source; only null
     * triggers getFavoriteItems.
     */
    override suspend fun getCachedFavoriteItems(): Result<List<IFavoritePlace<Any>>> = cachedFavoriteItems?.let {
        Result.Success(it)
    } ?: getFavoriteItems()

    /**
     * Only a success refreshes the cache; on error the previous cached list stays in place.
     */
    override suspend fun getFavoriteItems(): Result<List<IFavoritePlace<Any>>> {
        return when (val result = localDataSource.getFavoritePlaceItems()) {
            is Result.Success -> {
                setCachedFavoriteItems(result.data)
                result
            }
            is Result.Error -> {
                Timber.w(result.exception.cause, result.exception.localizedMessage)
                result
            }
        }
    }

    /**
     * The cache is consulted only with remote history. The local branch always rereads, because
     * only the remote path of getRecentPlaceItems and deleteLocalHistory ever set the history
     * cache.
     */
    override suspend fun getCachedRecentPlaceItems(): Result<List<SearchPlace>> {
        if (resources.getBoolean(R.bool.has_remote_history)) {
            return cachedHistoryPlaceItems?.let {
                Result.Success(it)
            } ?: getRecentPlaceItems()
        } else {
            return getRecentPlaceItems()
        }
    }

    override suspend fun getRecentPlaceItems(): Result<List<SearchPlace>> {
        if (resources.getBoolean(R.bool.has_remote_history)) {
            return when (val result = remoteDataSource.getRecentPlaceItems()) {
                is Result.Success -> {
                    // Unlike search, a list where every item fails to map still yields an empty
                    // success, and that empty list is cached.
                    result.data.mapNotNull {
                        try {
                            it.toPlace(appNetworkManager.network.brands)
                        } catch (e: Exception) {
                            MappingErrorLogger.logMappingError(e, Timber.Forest, PlaceResponse::class.simpleName ?: "Unknown", it)
                            null
                        }
                    }.also {
                        setCachedPlaceItems(it)
                    }.let {
                        Result.Success(it)
                    }
                }
                is Result.Error -> {
                    Timber.w(result.exception.cause, result.exception.localizedMessage)
                    result
                }
            }
        } else {
            // Local history is mapped and filtered the same way but is never cached.
            return when (val result = localDataSource.getRecentPlaceItems()) {
                is Result.Success -> Result.Success(
                    result.data.mapNotNull {
                        try {
                            it.toPlace(appNetworkManager.network.brands)
                        } catch (e: Exception) {
                            MappingErrorLogger.logMappingError(e, Timber.Forest, PlaceEntity::class.simpleName ?: "Unknown", it)
                            null
                        }
                    }
                )
                is Result.Error -> {
                    Timber.w(result.exception.cause, result.exception.localizedMessage)
                    result
                }
            }
        }
    }

    override suspend fun getPlaces(search: String, limit: Int): Result<List<SearchPlace>> {
        return when (val result = getPlacesResult(search, limit)) {
            is Result.Success -> {
                // The cache is updated only on success, so a failed search keeps the previous id
                // and list.
                setCachedResultId(result.data.first)
                cachedSearchPlaceItems = result.data.second
                Result.Success(result.data.second)
            }
            is Result.Error -> result
        }
    }

    override suspend fun deleteLocalHistory() {
        // Runs on the IO dispatcher. The caches are set to empty lists rather than null, so the
        // cached getters return empty successes instead of reloading.
        withContext(Dispatchers.IO) {
            localDataSource.deleteAllSearchItems()

            setCachedFavoriteItems(listOf())
            setCachedPlaceItems(listOf())
            cachedSearchPlaceItems = listOf()
        }
    }

    /**
     * Null until a search succeeds or setCachedResultId is called.
     */
    override fun getCachedResultId() = this.cachedResultId

    /**
     * Returns the same Store instance on every call, so all collectors share its cache.
     */
    override fun getRecentPlaces() = recentPlaces
}
