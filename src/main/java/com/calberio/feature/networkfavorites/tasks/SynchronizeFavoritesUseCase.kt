/*
 * Synchronizes local favorites with the server in a direction chosen on each run. When the server
 * response holds no favorites of any kind, every local favorite is uploaded. Otherwise the local
 * favorites are replaced by the server's. Both paths record in a mapping table which server
 * favoriteId belongs to which local id and favorite type. Each item runs in its own Result block,
 * so one bad item is skipped without stopping the rest. The server fetch comes first, and if it
 * fails nothing local is changed.
 */
package com.calberio.feature.networkfavorites.tasks

import com.calberio.feature.networkfavorites.networkmodels.FavoriteResponse
import android.database.sqlite.SQLiteConstraintException
import androidx.tracing.trace
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.monadicComprehension
import com.calberio.core.utilities.result.onError
import com.calberio.feature.interop.favorites.FavoritePointOfInterestRepository
import com.calberio.feature.interop.favorites.FavoritesPointOfMobilityRepository
import com.calberio.feature.networkfavorites.database.FavoriteMappingDao
import com.calberio.feature.networkfavorites.database.FavoriteType
import com.calberio.feature.networkfavorites.networkmodels.FavoriteStopPoint
import com.calberio.feature.networkfavorites.networkmodels.Line
import com.calberio.feature.networkfavorites.repositories.RemoteFavoriteRepository
import com.calberio.feature.networkfavorites.toFavoriteRequest
import com.calberio.feature.networkfavorites.toLocalModel
import com.calberio.ktulu.schedules.line.FavoriteLineRepository
import com.calberio.ktulu.schedules.stop.StopRepository
import com.calberio.log.Timber
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.sharedextensions.get
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

/**
 * True only when all five categories are empty, which sync takes as the sign to upload local
 * favorites instead of pulling.
 */
internal fun FavoriteResponse.isEmpty() =
    favoriteAddresses.isEmpty()
            && favoriteBikeSharingStations.isEmpty()
            && favoriteLines.isEmpty()
            && favoritePointOfInterests.isEmpty()
            && favoriteStopPoints.isEmpty()

class SynchronizeFavoritesUseCase internal constructor(
    private val favoritePOIs: FavoritePointOfInterestRepository,
    private val favoritePOMs: FavoritesPointOfMobilityRepository,
    private val lines: FavoriteLineRepository,
    private val places: FavoriteRepository,
    private val stops: StopRepository,
    private val remoteFavoriteRepository: RemoteFavoriteRepository,
    private val localMapping: FavoriteMappingDao,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) {

    /**
     * Sync fetches all favorites from the server, then:
     * - emitAllToServer: if the server has none, reports all already existing local data on the server
     * - receiveAllFromServer: otherwise, stores in local db the already created ones
     */
    suspend fun sync(): Unit = withContext(dispatcherProvider.io) {
        // On a fetch failure the error is logged and the whole withContext block returns, so no
        // local data is read or changed.
        remoteFavoriteRepository.all().onFailure { e ->
            Timber.e(e, "Failed to fetch favorites from server")
            return@withContext
        }.map { remoteData ->
            if (remoteData.isEmpty()) {
                emitAllToServer()
            } else {
                receiveAllFromServer(remoteData)
            }
        }
    }

    // Uploads every local favorite of the five kinds and maps the server's favoriteId to the local
    // id. A failed upload, a missing favoriteId or a failed mapping insert skips only that item.
    // The result of each block is discarded, so these failures are not logged here.
    private suspend fun emitAllToServer() {
        // first() takes one snapshot of each flow, so the loops below work on fixed lists rather
        // than on live streams.
        val allPOIs = favoritePOIs.favorites.get()
        val allPOMs = favoritePOMs.bikeSharingStations().first()
        val allLines = lines.listenFavorites().first()
        val allPlaces = places.favoritePlaces.get()
        val allStops = stops.listenFavorites().first()

        for (poi in allPOIs) {
            monadicComprehension {
                val createdFavorite = remoteFavoriteRepository.add(poi).bind()
                // runCatching turns a null favoriteId in the server reply into a failed step, so
                // the mapping insert is never reached.
                val favoriteId = runCatching { createdFavorite.favoriteId!! }.bind()
                localMapping.add(favoriteId, poi.id, FavoriteType.POI).bind()
            }
        }

        for (pom in allPOMs) {
            monadicComprehension {
                val createdFavorite = remoteFavoriteRepository.add(pom).bind()
                val favoriteId = runCatching { createdFavorite.favoriteId!! }.bind()
                localMapping.add(favoriteId, pom.id, FavoriteType.POM).bind()
            }
        }

        for (line in allLines) {
            monadicComprehension {
                val createdFavorite = remoteFavoriteRepository.add(line).bind()
                val favoriteId = runCatching { createdFavorite.favoriteId!! }.bind()
                localMapping.add(favoriteId, line.id, FavoriteType.LINE).bind()
            }
        }

        for (place in allPlaces) {
            monadicComprehension {
                // Places are uploaded as a request built from the local place, unlike the other
                // kinds, which are passed directly.
                val request = FavoritePlaceRequest.buildFrom(place)
                val createdFavorite = remoteFavoriteRepository.add(request).bind()
                val favoriteId = runCatching { createdFavorite.favoriteId!! }.bind()
                localMapping.add(favoriteId, place.id, FavoriteType.ADDRESS).bind()
            }
        }

        for (stop in allStops) {
            monadicComprehension {
                // The list sent with the stop holds the lineId of each of its stopPointLine
                // entries.
                val stopAreaIds = stop.stopPointLine.map { it.lineId }
                val createdFavorite = remoteFavoriteRepository.add(stop.id, stopAreaIds).bind()
                val favoriteId = runCatching { createdFavorite.favoriteId!! }.bind()
                localMapping.add(favoriteId, stop.id, FavoriteType.STOP_POINT_AND_LINE).bind()
            }
        }
    }

    // Stores each (line, stop point) pair as a local favorite stop for that line and maps its
    // favoriteId to the local stop id. A stop point with two lines arrives as two pairs with the
    // same favoriteId. The second mapping insert then raises a constraint error, which is
    // recovered as success. Any other failure leads to best-effort removal of the mapping and of
    // the local stop entry.
    private suspend fun pullRemoteStopPoints(allRemoteStopPoints: List<Pair<Line, FavoriteStopPoint>>) {
        trace("pullRemoteStopPoints") {
            for ((line: Line, stopPoint: FavoriteStopPoint) in allRemoteStopPoints) {
                trace("line: ${line.id} - sp: ${stopPoint.stopPoint?.id}") {
                    monadicComprehension {
                        val localStopPoint = stopPoint.toLocalModel().bind()
                        trace("adding line ${line.id} to stop point") {
                            runCatching {
                                // line.id!! sits inside runCatching, so a null line id becomes a
                                // failed step rather than an uncaught exception.
                                stops.add(localStopPoint, listOf(line.id!!))
                                Timber.i("Added favorite stopPoint ($localStopPoint - ${line.id})")
                            }.bind()
                        }
                        trace("adding mapping ${stopPoint.favoriteId}") {
                            localMapping.add(stopPoint.favoriteId!!, localStopPoint.id, FavoriteType.STOP_POINT_AND_LINE)
                                // An already existing mapping counts as a success
                                .recover { if (it is SQLiteConstraintException) Result.success(Unit) else Result.error(it) }
                                .onSuccess {
                                    Timber.i("Added local mapping for favorite stopPoint (${stopPoint.favoriteId} - ${localStopPoint.id})")
                                }.bind()
                        }
                    }.onError {
                        trace("Handling stoppoint add error") {
                            // Each removal has its own runCatching, so a failure in the first
                            // still lets the second run.
                            runCatching { localMapping.remove(stopPoint.favoriteId!!) }
                            runCatching {
                                // The local stop entry is removed by stop point id, line id and
                                // stop area id. If any of them is null, the !! throws and
                                // runCatching skips this removal.
                                stops.delete(stopPoint.stopPoint?.id!!, line.id!!, stopPoint.stopPoint?.stopArea?.id!!)
                            }
                            Timber.w(it.exception, "Could not add stop point because")
                        }
                    }
                }
            }
        }
    }

    // Replaces all local favorites with the server's. It saves the current order, wipes every
    // local favorite store and the mapping table, re-adds each remote item with its mapping, then
    // restores the saved order. The order is keyed by local ids from before the wipe, so it only
    // lines up with re-added items that get the same ids.
    private suspend fun receiveAllFromServer(remoteData: FavoriteResponse) = with(remoteData) {
        val allPOIs = favoritePointOfInterests
        val allPOMs = favoriteBikeSharingStations
        val allLines = favoriteLines
        val allPlaces = favoriteAddresses
        // One pair per line of each stop point: a stop point with lines A and B yields (A, sp) and
        // (B, sp).
        val allStopPoints =
            favoriteStopPoints.flatMap { stopPoint: FavoriteStopPoint -> stopPoint.lines.map { line -> line to stopPoint } }

        Timber.i("Storing positions of favorites")
        // The orders are read before the deletes below, since after the wipe they could no longer
        // be read.
        val originalOrderPOI = favoritePOIs.favorites.get().map {
            it.id to it.order
        }
        val originalOrderPlaces = places.favoritePlaces.get().map {
            it.id to it.order
        }
        val originalOrderStopAreas = stops.stopAreasOrder()

        // The mappings are cleared together with the favorites, so the loops below fill an empty
        // mapping table.
        Timber.i("Deleting all local favorites")
        favoritePOIs.favorites.clearAll()
        favoritePOMs.deleteAllBikeSharingStations()
        lines.deleteAll()
        places.deleteAllFavoritePlaces()
        stops.deleteAllFavorites()
        localMapping.deleteAll()

        for (poi in allPOIs) {
            // bind() ends this item's block at the first failed step. onError then removes
            // whatever mapping and local favorite may have been created, and logs.
            monadicComprehension {
                Timber.i("Adding POI favorite ${poi.favoriteId} - ${poi.label}")
                val localFavorite = poi.toLocalModel().bind()
                // A failed add stops this item before its mapping is stored.
                favoritePOIs.addFavorite(localFavorite).bind()
                localMapping.add(poi.favoriteId!!, localFavorite.id, FavoriteType.POI).bind()
            }.onError {
                // Cleaning up the local mapping
                runCatching { localMapping.remove(poi.favoriteId!!) }
                // Removing the local favorite
                runCatching { favoritePOIs.deleteFavorite(poi.pointOfInterest?.id!!) }
                Timber.w(it.exception)
            }
        }

        for (pom in allPOMs) {
            monadicComprehension {
                Timber.i("Adding BSS favorite ${pom.favoriteId} - ${pom.bikeSharingStation?.name}")
                val localFavorite = pom.toLocalModel().bind()
                favoritePOMs.addBikeSharingStation(localFavorite).bind()
                localMapping.add(pom.favoriteId!!, localFavorite.id, FavoriteType.POM).bind()
            }.onError {
                // Cleaning up the local mapping
                runCatching { localMapping.remove(pom.favoriteId!!) }
                // Removing the local favorite
                runCatching { favoritePOMs.deleteBikeSharingStation(pom.bikeSharingStation?.id!!) }
                Timber.w(it.exception)
            }
        }

        for (line in allLines) {
            monadicComprehension {
                Timber.i("Adding Line favorite ${line.favoriteId} - ${line.line?.longName}")
                val localFavorite = line.toLocalModel().bind()
                // Wrapped so that an exception thrown by lines.add becomes a failed step handled
                // by onError.
                runCatching { lines.add(localFavorite) }.bind()
                localMapping.add(line.favoriteId!!, localFavorite.id, FavoriteType.LINE).bind()
            }.onError {
                // Cleaning up the local mapping
                runCatching { localMapping.remove(line.favoriteId!!) }
                // Removing the local favorite
                runCatching { lines.delete(line.line?.id!!) }
                Timber.w(it.exception)
            }
        }

        for (place in allPlaces) {
            monadicComprehension {
                Timber.i("Adding Place favorite ${place.favoriteId} - ${place.label}")
                // The local place id comes from the converted request, and the cleanup converts
                // again to get the same id to remove.
                val localPlace = place.toFavoriteRequest().bind()
                places.addFavoritePlaceAsync(localPlace).bind()
                localMapping.add(place.favoriteId!!, localPlace.id, FavoriteType.ADDRESS).bind()
            }.onError {
                // Cleaning up the local mapping
                runCatching { localMapping.remove(place.favoriteId!!) }
                // Removing the local favorite
                runCatching { places.removeFavoritePlace(place.toFavoriteRequest().getOrThrow().id) }
                Timber.w(it.exception)
            }
        }

        // Stop points are added after the other kinds and before the order restore, so their stop
        // areas exist when that order is reapplied.
        pullRemoteStopPoints(allStopPoints)

        // The restore calls run one per saved entry, in the order they were saved.
        for ((id, order) in originalOrderPOI) {
            Timber.i("Re-setting order of POI $id to $order")
            favoritePOIs.moveFavorite(id, order)
        }

        for ((id, order) in originalOrderPlaces) {
            Timber.i("Re-setting order of Place $id to $order")
            places.setFavoritePlaceOrder(id, order)
        }

        for ((id, order) in originalOrderStopAreas) {
            Timber.i("Re-setting order of StopArea $id to $order")
            // The saved stop area order is reapplied through setStopAreaOrderAndSwap, one call per
            // saved pair, in the order given by stopAreasOrder.
            stops.setStopAreaOrderAndSwap(id, order)
        }
    }
}
