/*
 * Wraps a favorites manager and a place DAO behind calls that return Result values. Favorite
 * operations run on the main dispatcher. They wait on the manager's resource stream until it
 * reaches a final status, then map that status to success or error. Recent-search operations call
 * the DAO directly, and only the id-based delete and the list read switch to an IO dispatcher.
 * Favorites read from the manager come back ordered home first, then work, then the rest.
 */
package com.calberio.repository.searchplace.data

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.repository.searchplace.data.model.PlaceEntity
import com.calberio.sdk.data.commons.Status
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.sharedextensions.getNextValue
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class PlaceLocalDataSource(
    private val favoriteManager: FavoritesManagerImpl,
    private val placeDao: PlaceDao,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) {

    /**
     * Succeeds only when the first non-LOADING resource is SUCCESS. An ERROR becomes an
     * IOException carrying the resource message. A null result or any other status becomes a
     * fixed-message error, and both error paths log a warning first.
     */
    suspend fun addFavoritePlace(request: FavoritePlaceRequest): Result<Unit> {

        return withContext(dispatcherProvider.main) {

            val remoteResourceStream = favoriteManager.addFavoritePlace(request)

            // Wait for the first resource that is not LOADING to represent the
            // operation result
            val endResourceState = remoteResourceStream.getNextValue {
                it != null && it.status != Status.LOADING
            }

            return@withContext when (endResourceState?.status) {
                Status.SUCCESS -> Result.Success(Unit)
                Status.ERROR -> {
                    val exception = IOException(endResourceState.message)
                    Timber.w(exception)
                    Result.Error(exception)
                }
                else -> {
                    // The logged exception and the returned one are separate instances that share
                    // the same message.
                    val exception = Exception("Could not save the recent item in favorites")
                    Timber.w(exception)
                    Result.Error(IOException("Could not save the recent item in favorites"))
                }
            }
        }
    }

    /**
     * No dispatcher switch here, so the DAO call runs on whatever thread the caller uses.
     */
    fun deleteAllSearchItems() {
        placeDao.deleteAll()
    }

    suspend fun deleteSearchItemById(itemId: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            val deleteCount = placeDao.deleteByPlaceId(itemId)

            // Exactly one deleted row counts as success. Zero rows, for an unknown id, or more
            // than one row both return an error.
            return@withContext if (deleteCount == 1) {
                Result.Success(Unit)
            } else {
                Result.Error(IOException("Could not delete the recent item from database"))
            }
        }
    }

    suspend fun getFavoritePlaceItems(): Result<List<IFavoritePlace<Any>>> = withContext(dispatcherProvider.main) {
        val remoteResourceStream = favoriteManager.favoritePlaces

        // Unlike addFavoritePlace, this predicate treats a null value like LOADING and keeps
        // waiting. It stops only on SUCCESS or ERROR.
        val endResourceState = remoteResourceStream.getNextValue {
            val status = it?.status
            status == Status.SUCCESS || status == Status.ERROR
        }

        // If no resource is produced, endResourceState is null and the else branch returns an
        // empty success.
        return@withContext when (endResourceState?.status) {
            Status.SUCCESS -> {
                //When sorting place favorites, the `Home` picto must be first
                //in the list, the `Work` picto must be second and others at the end
                val sortedList =
                    @Suppress("UNCHECKED_CAST")
                    (endResourceState.data as List<IFavoritePlace<Any>>?)
                        ?.toMutableList()
                        ?.apply {
                            // sortBy is stable, so [Gym, Work, Home, Park] becomes [Home, Work,
                            // Gym, Park]. A null data list yields an empty list.
                            if (size > 1) {
                                sortBy { place ->
                                    when (place.picto) {
                                        FavoritePlace.Icon.HOME -> 0
                                        FavoritePlace.Icon.WORK -> 1
                                        else -> 2
                                    }
                                }
                            }
                        }?.toList() ?: emptyList()
                Result.Success(sortedList)
            }
            Status.LOADING, Status.ERROR -> {
                Result.Error(
                    exception = IOException("Error getting favorites"),
                    body = endResourceState.message
                )
            }
            else -> Result.Success(emptyList())
        }
    }

    suspend fun getRecentPlaceItems(): Result<List<PlaceEntity>> =
        withContext(dispatcherProvider.io) {
            Result.Success(placeDao.selectAll())
        }

    /**
     * Like saveSearchItem below, this does not switch dispatchers; the DAO decides where the flow
     * does its work.
     */
    fun getRecentPlaceItemsAsFlow(): Flow<List<PlaceEntity>> = placeDao.selectAllAsFlow()

    fun saveSearchItem(item: PlaceEntity) {
        placeDao.insert(item)
    }
}
