/*
 * Refreshes a clustered line-stop-point item with its current upcoming departures. invoke rebuilds
 * a Place.ClusteredLineStopPoint from the interop item's fields and its LineStopPointGroup
 * entries. fetchUpcomingDepartures then queries placeRepository once per line and attaches the
 * results, keyed by line id. updateStopPointDetail saves that place in the proximity repository
 * and converts it back into an interop item, reading brands and proximity layouts from the current
 * network. Departures must be fetched before updateStopPointDetail runs, so that both the stored
 * and the returned item carry them.
 */
package com.calberio.homearoundme.domain

import android.content.res.Resources
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint
import com.calberio.feature.interop.homearoundme.model.LineStopPointGroup
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toProximityItem
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Place
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.place.data.UpcomingDeparturesKey
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.core.utilities.result.getOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Use case responsible for updating a CLSP
 *
 * @param placeRepository is used to fetch the upcoming departures per line.
 * @param proximityRepository is used to update the stored proximity place item before building the [ProximityItem]
 * @param appNetworkManager is used to fetch the network to get the [ProximityFilters] and [AppNetwork.Operator]
 */
class GetClusteredLineStopPointInfoUseCase constructor(
    private val resources: Resources,
    private val placeRepository: PlaceRepository,
    private val proximityRepository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager
) {

    /**
     * Fetches the upcoming departures of every line of the given stop point
     *
     * @param stopPoint is a ClusteredLineStopPoint to fetchUpcomingDepartures
     *
     * @return a copy of the stop point holding the upcoming departures mapped by line id
     */
    private suspend fun fetchUpcomingDepartures(
        stopPoint: Place.ClusteredLineStopPoint
    ): Place.ClusteredLineStopPoint {
        // Builds one job per line, each resolving to a pair of line id and departures, or to null.
        val jobs = stopPoint.lines.map { line ->
            coroutineScope {
                async(Dispatchers.IO) {
                    val key =
                        UpcomingDeparturesKey(
                            line.line.id,
                            line.stopPoint.id,
                            UpcomingDeparturesKey.Type.StopPoint
                        )
                    // getOrNull turns a failed lookup into null, so that line is left out of the
                    // map instead of failing the whole refresh.
                    placeRepository.upcomingDepartures.get(key)
                        .getOrNull()
                        ?.let { line.line.id to it }
                }
            }
        }

        // toMap keeps the last pair for a repeated line id; if no lookup succeeds, the map is
        // empty.
        return stopPoint.copy(
            upcomingDeparturesForLine = jobs.awaitAll().filterNotNull().toMap()
        )
    }

    /**
     * Brands and proximity layouts are read from the network on every call rather than kept in a
     * field.
     */
    private fun getOperators() = appNetworkManager.network.brands

    private fun getProximities() =
        appNetworkManager.network.layouts.proximities

    private fun updateStopPointDetail(place: Place.ClusteredLineStopPoint): Result<ClusteredLineStopPoint> {
        // Stores the refreshed place before conversion, so the proximity repository holds the same
        // departures as the returned item.
        proximityRepository.updateProximityPlaceItem(place)
        return place.toProximityItem(
            resources,
            getOperators(),
            getProximities(),
            0,
            true
        ).let {
            // The cast throws ClassCastException if the conversion yields another ProximityItem
            // type; this method never returns Result.Error, so exceptions propagate instead.
            Result.Success(it as ClusteredLineStopPoint)
        }
    }

    /**
     * Fetches the upcoming departures info for the provided stop point and returns the updated item.
     * @param clusteredLineStopPoint the clusteredLineStopPoint for which departures must be fetched
     */
    suspend operator fun invoke(clusteredLineStopPoint: ClusteredLineStopPoint): Result<ClusteredLineStopPoint> {
        Timber.d("Fetching updates on a CLSP")
        // Merges the primary, secondary and info actions in that order and drops nulls; the whole
        // list becomes the new place's secondary actions.
        val secondaryActions = buildList {
            add(clusteredLineStopPoint.primaryAction)
            addAll(clusteredLineStopPoint.secondaryActions)
            add(clusteredLineStopPoint.infoAction)
        }.filterNotNull()

        val clusteredLineStopPointLatest =
            clusteredLineStopPoint.let { oldClusteredLineStopPoint ->
                val id = oldClusteredLineStopPoint.id
                val latLng = oldClusteredLineStopPoint.latLng
                val distance = oldClusteredLineStopPoint.distance
                val mode = oldClusteredLineStopPoint.mode
                val data = oldClusteredLineStopPoint.data
                // Entries that are not LineStopPointGroup fail the cast and are logged and
                // skipped; for example, three entries with one of another type yield two line stop
                // points.
                val lineStopPoints = data.mapNotNull {
                    try {
                        it as LineStopPointGroup
                        Place.ClusteredLineStopPoint.LineStopPoint(
                            line = it.line.line,
                            stopPoint = it.stopPoint
                        )
                    } catch (exception: Exception) {
                        Timber.e(
                            exception,
                            "Unable to map ${LineStopPointGroup::class.simpleName ?: "Unknown"}: $it"
                        )
                        null
                    }
                }
                val name = oldClusteredLineStopPoint.name
                val description = oldClusteredLineStopPoint.description
                val operatorId = oldClusteredLineStopPoint.brand?.id
                // first() throws NoSuchElementException when data is empty, so an item with no
                // entries aborts the refresh.
                val distanceFromPlace =
                    oldClusteredLineStopPoint.data.first().stopPoint
                // Arguments are positional, so their order must match the constructor's parameter
                // order.
                Place.ClusteredLineStopPoint(
                    id,
                    null,
                    latLng,
                    distance,
                    name,
                    secondaryActions,
                    description,
                    operatorId,
                    mode,
                    lineStopPoints,
                    distanceFromPlace,
                )
            }
        // Departures are fetched on the rebuilt place, and only then is the place stored and
        // converted.
        return updateStopPointDetail(
            fetchUpcomingDepartures(clusteredLineStopPointLatest)
        )
    }

}
