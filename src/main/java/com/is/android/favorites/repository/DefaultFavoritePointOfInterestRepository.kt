/*
 * Keeps favorite points of interest in a local database through the DAO and exposes them as Store4
 * stores that read only from that database. Both stores have fetchers that throw and writers that
 * do nothing, so their data comes solely from the DAO's reader flows. Add, delete and move call
 * the DAO inside runCatching. On failure they return the error as a Result and emit nothing; on
 * success they emit a matching event on the shared flow behind favoriteEvents.
 */
package com.`is`.android.favorites.repository

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.favorites.FavoritePoiEvent
import com.calberio.feature.interop.favorites.FavoritePointOfInterestRepository
import com.calberio.model.core.data.place.Place
import com.`is`.android.favorites.repository.local.db.dao.FavoritePointOfInterestDao
import com.`is`.android.favorites.repository.local.db.entity.PointOfInterestEntity
import com.`is`.android.favorites.repository.local.db.entity.toPlace
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map

internal class DefaultFavoritePointOfInterestRepository(
    private val pointOfInterestDao: FavoritePointOfInterestDao,
) : FavoritePointOfInterestRepository {

    /**
     * Replay is zero, so events emitted while no one collects are dropped; the extra buffer of ten
     * lets emit return without waiting on slow collectors.
     */
    private val _favoriteEvents = MutableSharedFlow<FavoritePoiEvent>(extraBufferCapacity = 10)

    /**
     * A missing row maps to an error Result instead of ending the flow, and disableCache makes
     * each read go to the DAO flow rather than Store's memory cache.
     */
    val favorite: Store<String, Result<Place.PointOfInterest>> = StoreBuilder
        .from(
            fetcher = Fetcher.of<String, Nothing> {
                // Any fetch request fails with IllegalStateException, so fresh reads cannot
                // succeed and callers must read from the source of truth.
                error("no fetcher")
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = { key ->
                    pointOfInterestDao.getAsFlow(key).map { pointOfInterestEntity ->
                        pointOfInterestEntity?.let { Result.Success(it.toPlace()) }
                            ?: Result.error(Exception("No such POI"))
                    }
                },
                writer = { _, _: Nothing -> },
            )
        )
        .disableCache()
        .build()

    /**
     * There is a single Unit key, so deleting by key and deleting all both clear the whole
     * favorites table.
     */
    override val favorites: Store<Unit, List<Place.PointOfInterest>> = StoreBuilder
        .from(
            fetcher = Fetcher.of<Unit, Nothing> {
                error("no fetcher")
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = { pointOfInterestDao.getAsFlow().map { it.map { poiEntity -> poiEntity.toPlace() } } },
                writer = { _, _: Nothing -> },
                deleteAll = pointOfInterestDao::deleteAll,
                delete = { _: Unit -> pointOfInterestDao.deleteAll() },
            )
        )
        .build()

    override suspend fun addFavorite(item: Place.PointOfInterest): Result<Unit> {
        // The current count is used as the order, so the new favorite goes last.
        val count = pointOfInterestDao.count()

        // The count is read outside runCatching, so a failure there is thrown to the caller rather
        // than returned. With three stored favorites, the new one gets order 3.
        runCatching {
            pointOfInterestDao.add(
                PointOfInterestEntity(
                    item.id,
                    item.name,
                    item.description,
                    item.address,
                    item.latLng,
                    item.subCategory.id.name,
                    item.subCategory.label,
                    item.category.id.name,
                    item.category.label,
                    count
                )
            )
        }
            .onFailure { error ->
                return Result.error(error)
            }

        _favoriteEvents.emit(FavoritePoiEvent.Created(item))
        return Result.success(Unit)
    }

    override suspend fun deleteFavorite(itemId: String): Result<Unit> {
        runCatching {
            pointOfInterestDao.deleteAndReorder(itemId)
        }.onFailure {
            return Result.error(it)
        }
        // The Deleted event is emitted only after the DAO call has returned without throwing.
        _favoriteEvents.emit(FavoritePoiEvent.Deleted(itemId))
        return Result.success(Unit)
    }

    override val favoriteEvents: Flow<FavoritePoiEvent>
        get() = _favoriteEvents

    override suspend fun moveFavorite(itemId: String, desiredOrder: Int): Result<Unit> {
        runCatching {
            // desiredOrder is passed through as given; this method does no range check.
            pointOfInterestDao.moveToOrder(itemId, desiredOrder)
        }.onFailure {
            return Result.error(it)
        }
        _favoriteEvents.emit(FavoritePoiEvent.Moved(itemId, desiredOrder))
        return Result.success(Unit)
    }
}
