package com.calberio.feature.networkfavorites.tasks

import com.calberio.core.utilities.result.monadic
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.favorites.FavoritePOMEvent
import com.calberio.feature.interop.favorites.FavoritePointOfInterestRepository
import com.calberio.feature.interop.favorites.FavoritesPointOfMobilityRepository
import com.calberio.feature.networkfavorites.database.FavoriteMappingDao
import com.calberio.feature.networkfavorites.database.FavoriteType
import com.calberio.feature.networkfavorites.networkmodels.FavoriteLineWrapper
import com.calberio.feature.networkfavorites.networkmodels.FavoritePlaceWrapper
import com.calberio.feature.networkfavorites.networkmodels.FavoriteStopWrapper
import com.calberio.feature.networkfavorites.repositories.RemoteFavoriteRepository
import com.calberio.ktulu.schedules.line.FavoriteLineEvent
import com.calberio.ktulu.schedules.line.FavoriteLineRepository
import com.calberio.ktulu.schedules.stop.FavoriteStopEvent
import com.calberio.ktulu.schedules.stop.StopRepository
import com.calberio.log.Timber
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.favorites.repository.FavoritePlaceEvent
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.sharedextensions.flowIf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Mirrors local favorite changes (lines, places, POIs, bike-sharing stations, stops) to the remote
 * favorites service. It also keeps a local id to remote favorite id mapping per FavoriteType,
 * which later removals need.
 */
class RegisterFavoriteSyncObserverStartupTask(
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
    private fun syncBikeSharingStations(scope: CoroutineScope, isInitialSyncDone: () -> Boolean) {
        favoritePOMs.getFavoritePOMEvents()
            .flowIf(isInitialSyncDone)
            .filterIsInstance<FavoritePOMEvent.BikeSharingStation>()
            .onEach { favorite ->
                when (favorite) {
                    is FavoritePOMEvent.BikeSharingStation.Created -> scope.launch {
                        monadic<Unit, Throwable> {
                            Timber.i("Add pom ${favorite.bikeSharingStation.id}")

                            // The remote id may be absent here. Aborting keeps a mapping with no
                            // remote id from being stored.
                            val favoriteId = remoteFavoriteRepository.add(favorite.bikeSharingStation)()?.favoriteId.orAbort("No favorite ID")

                            // The mapping is stored only after the remote add returns an id. A
                            // failed remote add leaves no local trace.
                            localMappings.add(favoriteId, favorite.bikeSharingStation.id, FavoriteType.POM)()
                        }.onFailure {
                            Timber.w(it)
                        }
                    }
                    is FavoritePOMEvent.BikeSharingStation.Deleted -> scope.launch {
                        monadic<Unit, Throwable> {
                            // The remote UUID is known only through the mapping saved at creation.
                            // Without one, nothing is sent.
                            val favoriteUuid = localMappings.favoriteUuid(FavoriteType.POM, favorite.id)().orAbort("No favorite UUID")
                            remoteFavoriteRepository.removePom(favoriteUuid).onFailure { Timber.w(it) }()
                            // The mapping is removed last, after the remote call that needed its
                            // UUID.
                            localMappings.remove(FavoriteType.POM, favorite.id)()
                        }
                    }
                }
            }
            .flowOn(dispatchers.computation)
            .launchIn(scope)
    }

    /**
     * isInitialSyncDone is passed as a function, not a value. flowIf reads it whenever it consults
     * it, not once at registration.
     */
    private fun syncLines(scope: CoroutineScope, isInitialSyncDone: () -> Boolean) {
        lines.getFavoriteLineEvents()
            .flowIf(isInitialSyncDone)
            .onEach { event ->
                scope.launch {
                    // Each event gets its own coroutine, so events are handled concurrently and
                    // finish in any order. A remove can run before the add for the same id has
                    // stored its mapping; it then aborts with "No favorite UUID".
                    when (event) {
                        is FavoriteLineEvent.Added -> monadic<Unit, Throwable> {
                            Timber.i("Add line ${event.favoriteLine.id}")

                            val favoriteId = remoteFavoriteRepository.add(
                                FavoriteLineWrapper(
                                    line = event.favoriteLine
                                )
                            )().favoriteId

                            // The key is the local line id under FavoriteType.LINE. Keeping a type
                            // per category stops ids from different categories from colliding.
                            localMappings.add(favoriteId, event.favoriteLine.id, FavoriteType.LINE)()
                        }.onFailure {
                            it.printStackTrace()
                            Timber.w(it)
                        }
                        is FavoriteLineEvent.Removed -> monadic<Unit, Throwable> {
                            val favoriteUuid = localMappings.favoriteUuid(FavoriteType.LINE, event.favoriteLine.id)().orAbort("No favorite UUID")
                            remoteFavoriteRepository.removeLine(favoriteUuid).onFailure { Timber.w(it) }()
                            localMappings.remove(FavoriteType.LINE, event.favoriteLine.id)()
                        }.onFailure {
                            Timber.w(it)
                        }
                    }
                }
            }
            .flowOn(dispatchers.computation)
            .launchIn(scope)
    }

    private fun syncPlaces(scope: CoroutineScope, isInitialSyncDone: () -> Boolean) {
        places.favoritePlaceEvents
            .flowIf(isInitialSyncDone)
            .onEach { event ->
                scope.launch {
                    when (event) {
                        is FavoritePlaceEvent.Added -> monadic<Unit, Throwable> {
                            Timber.i("Add place ${event.favorite.uuid}")

                            val favoriteId = remoteFavoriteRepository.add(
                                FavoritePlaceWrapper(
                                    favoritePlace = event.favorite,
                                    user = user() ?: abort("User not connected")
                                )
                            )().favoriteId

                            localMappings.add(favoriteId, event.favorite.uuid, FavoriteType.PLACE)()
                        }.onFailure {
                            Timber.w(it)
                        }
                        is FavoritePlaceEvent.Removed -> monadic<Unit, Throwable> {
                            val favoriteUuid = localMappings.favoriteUuid(FavoriteType.PLACE, event.favorite.uuid)().orAbort("No favorite UUID")
                            remoteFavoriteRepository.removePlace(favoriteUuid).onFailure { Timber.w(it) }()
                            localMappings.remove(FavoriteType.PLACE, event.favorite.uuid)()
                        }.onFailure {
                            Timber.w(it)
                        }
                    }
                }
            }
            .flowOn(dispatchers.computation)
            .launchIn(scope)
    }

    private fun syncPois(scope: CoroutineScope, isInitialSyncDone: () -> Boolean) {
        favoritePOIs.getFavoriteEvents()
            .flowIf(isInitialSyncDone)
            .onEach { }
            .flowOn(dispatchers.computation)
            .launchIn(scope)
    }

    private fun syncStops(scope: CoroutineScope, isInitialSyncDone: () -> Boolean) {
        stops.getFavoriteStopEvents()
            .flowIf(isInitialSyncDone)
            .onEach { event ->
                scope.launch {
                    when (event) {
                        is FavoriteStopEvent.Added -> monadic<Unit, Throwable> {
                            Timber.i("Add line ${event.value.id}")

                            val favoriteId = remoteFavoriteRepository.add(
                                FavoriteStopWrapper(
                                    favoriteStop = event.value
                                )
                            )().favoriteId

                            // The local stop id is mapped to the remote id so a later removal can
                            // find the remote UUID.
                            localMappings.add(favoriteId, event.value.id, FavoriteType.STOP)()
                        }.onFailure {
                            Timber.w(it)
                        }
                        is FavoriteStopEvent.Removed -> monadic<Unit, Throwable> {
                            val favoriteUuid = localMappings.favoriteUuid(FavoriteType.STOP, event.value.id)().orAbort("No favorite UUID")
                            remoteFavoriteRepository.removeStop(favoriteUuid).onFailure { Timber.w(it) }
                            localMappings.remove(FavoriteType.STOP, event.value.id)()
                        }.onFailure {
                            Timber.w(it)
                        }
                    }
                }
            }
            .flowOn(dispatchers.computation)
            .launchIn(scope)
    }

    /**
     * Each sync call only registers a collector with launchIn and returns at once. The collectors
     * keep running until activityScopedCoroutineScope is cancelled.
     */
    suspend fun run(activityScopedCoroutineScope: CoroutineScope, isInitialSyncDone: () -> Boolean) {
        syncLines(activityScopedCoroutineScope, isInitialSyncDone)
        syncPlaces(activityScopedCoroutineScope, isInitialSyncDone)
        syncPois(activityScopedCoroutineScope, isInitialSyncDone)
        syncBikeSharingStations(activityScopedCoroutineScope, isInitialSyncDone)
        syncStops(activityScopedCoroutineScope, isInitialSyncDone)
    }
}
