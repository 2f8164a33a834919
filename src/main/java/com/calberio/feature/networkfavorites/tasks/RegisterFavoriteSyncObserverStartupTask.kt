/*
 * Mirrors local favorite changes for lines, places, points of interest, bike-sharing stations and
 * stops to a remote favorite repository. `run` starts one collector per favorite kind in the
 * caller's scope, and each collector gates its event stream with `flowIf(isInitialSyncDone)`.
 * Bike-sharing events are handled here, while the handler classes and `syncPlaceEvent` get this
 * task plus the scope. The local mapping DAO, keyed by `FavoriteType` and local id, links each
 * local favorite to its remote id, so deletions can be resolved remotely.
 */
package com.calberio.feature.networkfavorites.tasks

import com.calberio.core.utilities.result.doIfError
import com.calberio.core.utilities.result.result
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.favorites.FavoritePOMEvent
import com.calberio.feature.interop.favorites.FavoritePointOfInterestRepository
import com.calberio.feature.interop.favorites.FavoritesPointOfMobilityRepository
import com.calberio.feature.networkfavorites.database.FavoriteMappingDao
import com.calberio.feature.networkfavorites.database.FavoriteType
import com.calberio.feature.networkfavorites.repositories.RemoteFavoriteRepository
import com.calberio.ktulu.schedules.line.FavoriteLineRepository
import com.calberio.ktulu.schedules.stop.FavoriteStopEvent
import com.calberio.ktulu.schedules.stop.StopRepository
import com.calberio.log.Timber
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.sharedextensions.flowIf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The remote repository, mapping DAO and dispatchers are internal so that the handler classes
 * built with `this` can reach them.
 */
class RegisterFavoriteSyncObserverStartupTask internal constructor(
    private val favoritePOIs: FavoritePointOfInterestRepository,
    private val favoritePOMs: FavoritesPointOfMobilityRepository,
    private val lines: FavoriteLineRepository,
    private val places: FavoriteRepository,
    private val stops: StopRepository,
    internal val remoteFavoriteRepository: RemoteFavoriteRepository,
    private val user: GetUserUseCase,
    internal val localMappings: FavoriteMappingDao,
    internal val dispatchers: CoroutinesDispatcherProvider,
) {
    /**
     * A created station is added remotely and mapped; a deleted one is removed remotely through its
     * mapping.
     */
    private fun syncBikeSharingStations(scope: CoroutineScope, isInitialSyncDone: () -> Boolean) {
        val handler = BikeSharingStationSyncHandler(scope, this)
        // `filterIsInstance` drops every point-of-mobility event that is not a bike-sharing
        // station. `flowOn` moves the upstream chain, handler call included, to the computation
        // dispatcher. The returned Job is not kept, so collection ends only when the scope is
        // cancelled.
        favoritePOMs.favoritePOMEvents
            .flowIf(isInitialSyncDone)
            .filterIsInstance<FavoritePOMEvent.BikeSharingStation>()
            .onEach { handler.handle(it) }
            .flowOn(dispatchers.computation)
            .launchIn(scope)
    }

    /**
     * Each `abortOnError` or `abort` leaves the `result` block early, and the failure is only
     * logged by `doIfError`, never thrown to the handler. A remote add that returns a null
     * `favoriteId` aborts before any local mapping is written.
     */
    internal suspend fun createBikeSharingFavorite(favorite: FavoritePOMEvent.BikeSharingStation.Created) {
        result {
            Timber.i("Add pom ${favorite.bikeSharingStation.id}")

            val favoriteId = abortOnError(remoteFavoriteRepository.add(favorite.bikeSharingStation)).favoriteId ?: abort("No favorite ID")

            abortOnError(localMappings.add(favoriteId, favorite.bikeSharingStation.id, FavoriteType.POM))
        }.doIfError { Timber.w(it) }
    }

    /**
     * The steps are ordered: resolve the remote UUID from the mapping, remove it remotely, then
     * drop the mapping. If the remote removal fails, the mapping stays in place. A station with no
     * mapping aborts with "No favorite UUID" without calling the remote repository.
     */
    internal suspend fun deleteBikeSharingFavorite(favorite: FavoritePOMEvent.BikeSharingStation.Deleted) {
        result {
            val favoriteUuid = abortOnError(localMappings.favoriteUuid(FavoriteType.POM, favorite.id)) ?: abort("No favorite UUID")
            abortOnError(remoteFavoriteRepository.removePom(favoriteUuid).onFailure { Timber.w(it) })
            abortOnError(localMappings.remove(FavoriteType.POM, favorite.id))
        }.doIfError { Timber.w(it) }
    }

    private fun syncLines(scope: CoroutineScope, isInitialSyncDone: () -> Boolean) {
        // Each event gets its own coroutine, so events are handled concurrently and
        // finish in any order. A remove can run before the add for the same id has
        // stored its mapping; it then aborts with "No local mapping".
        val handler = LineFavoriteSyncHandler(scope, this)
        lines.favoriteLineEvents
            .flowIf(isInitialSyncDone)
            .onEach { handler.handle(it) }
            .flowOn(dispatchers.computation)
            .launchIn(scope)
    }

    /**
     * Unlike the other kinds, places have no handler object, and each event goes straight to
     * `syncPlaceEvent` together with the scope.
     */
    private fun syncPlaces(scope: CoroutineScope, isInitialSyncDone: () -> Boolean) {
        places.favoritePlaceEvents
            .flowIf(isInitialSyncDone)
            .onEach { event -> syncPlaceEvent(scope, event) }
            .flowOn(dispatchers.computation)
            .launchIn(scope)
    }

    private fun syncPois(scope: CoroutineScope, isInitialSyncDone: () -> Boolean) {
        val handler = SyncPoisEventHandler(scope, this)
        favoritePOIs.favoriteEvents
            .flowIf(isInitialSyncDone)
            .onEach { handler.handle(it) }
            .flowOn(dispatchers.computation)
            .launchIn(scope)
    }

    private fun syncStops(scope: CoroutineScope, isInitialSyncDone: () -> Boolean) {
        val handler = StopEventSyncHandler(scope, this)
        stops.getFavoriteStopEvents()
            .flowIf(isInitialSyncDone)
            .onEach { handler.handle(it) }
            .flowOn(dispatchers.computation)
            .launchIn(scope)
    }

    /**
     * A new `SyncStopsAddedHandler` is built for every added-stop event, so no state carries over
     * between events.
     */
    internal suspend fun onStopAdded(event: FavoriteStopEvent.Added) = SyncStopsAddedHandler(event, this).run()

    /**
     * A new `SyncStopsDeletedHandler` is built for every deleted-stop event.
     */
    internal suspend fun onStopDeleted(event: FavoriteStopEvent.Deleted) = SyncStopsDeletedHandler(event, this).run()

    /**
     * `run` only registers the five collectors and returns without waiting for them. The call
     * order fixes which collector is launched first, not the order in which events of different
     * kinds are processed. All five collectors share the same `isInitialSyncDone` predicate.
     */
    suspend fun run(activityScopedCoroutineScope: CoroutineScope, isInitialSyncDone: () -> Boolean) {
        syncLines(activityScopedCoroutineScope, isInitialSyncDone)
        syncPlaces(activityScopedCoroutineScope, isInitialSyncDone)
        syncPois(activityScopedCoroutineScope, isInitialSyncDone)
        syncBikeSharingStations(activityScopedCoroutineScope, isInitialSyncDone)
        syncStops(activityScopedCoroutineScope, isInitialSyncDone)
    }
}
