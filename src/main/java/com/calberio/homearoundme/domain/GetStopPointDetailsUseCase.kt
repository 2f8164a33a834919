/*
 * Turns a UI-level StopPoint into a refreshed stop point with its lines and upcoming departures.
 * invoke first rebuilds the input as a Place.StopPointWithSchedules with no lines. withLines then
 * loads the stop's lines, and withUpcomingDepartures fetches departures for each of those lines.
 * Finally updateStopPointDetail stores the result in the proximity repository and maps it back to
 * the UI model. The steps must run in this order because departures are requested per line that
 * withLines has just set.
 */
package com.calberio.homearoundme.domain

import android.content.res.Resources
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.feature.interop.homearoundme.model.StopPoint
import com.calberio.feature.interop.homearoundme.model.StopPointWithSchedules
import com.calberio.feature.interop.homearoundme.model.Transport
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toProximityItem
import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.transport.Line
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.place.data.UpcomingDeparturesKey
import com.calberio.repository.proximity.data.ProximityRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class GetStopPointDetailsUseCase(
    private val resources: Resources,
    private val placeRepository: PlaceRepository,
    private val proximityRepository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager
) {

    /**
     * Brands and proximity layouts are read from appNetworkManager on each access, so a network
     * change is seen by the next call.
     */
    private val operators: Map<String, AppNetwork.Operator>
        get() = appNetworkManager.network.brands
    private val proximities: List<ProximityFilters>
        get() = appNetworkManager.network.layouts.proximities

    private fun updateStopPointDetail(place: Place.StopPointWithSchedules): Result<StopPointWithSchedules> {
        // The enriched place is saved to the proximity repository before being converted for the
        // caller.
        proximityRepository.updateProximityPlaceItem(place)

        val stopPointWithSchedules = place.toProximityItem(
            resources,
            operators,
            proximities,
            0,
            true
        )

        return Result.Success(stopPointWithSchedules as StopPointWithSchedules)
    }

    /**
     * Any lines already on the stop point are replaced by those from
     * placeRepository.stopPointLines for its id. Lines whose mapping throws are logged and
     * dropped, so if one of three fails, two remain.
     */
    private suspend fun withLines(stopPoint: Place.StopPointWithSchedules): Place.StopPointWithSchedules {
        // Retrieve the lines associated with a stop point
        val lines = placeRepository.stopPointLines.get(stopPoint.id).mapNotNull { line ->
            try {
                Place.StopPointWithSchedules.LineStopPoint(line, stopPoint.stopPoint)
            } catch (e: Exception) {
                Timber.e(e, "Failed to map ${Line::class.simpleName ?: "Unknown"}: $line")
                null
            }
        }
        return stopPoint.copy(lines = lines)
    }

    private suspend fun withUpcomingDepartures(stopPoint: Place.StopPointWithSchedules): Place.StopPointWithSchedules {
        // Each coroutineScope returns only after its async child finishes, so the lookups run one
        // after another on Dispatchers.IO. awaitAll therefore receives Deferreds that are already
        // complete.
        val departuresByLine = buildList {
            stopPoint.lines.forEach { line ->
                add(
                    coroutineScope {
                        async(Dispatchers.IO) {
                            val upcomingDepartures =
                                placeRepository.upcomingDepartures.get(
                                    UpcomingDeparturesKey(
                                        line.line.id,
                                        stopPoint.id,
                                        UpcomingDeparturesKey.Type.StopPoint
                                    )
                                ).getOrNull()
                            // A line with no departures yields null and is removed by
                            // filterNotNull, so the map keeps only lines that have departures. If
                            // a line id repeats, toMap keeps the last entry.
                            upcomingDepartures?.let { line.line.id to upcomingDepartures }
                        }
                    }
                )
            }
        }.awaitAll().filterNotNull().toMap()
        // The departures map replaces upcomingDeparturesForLine entirely rather than merging with
        // it.
        return stopPoint.copy(upcomingDeparturesForLine = departuresByLine)
    }

    suspend operator fun invoke(point: StopPoint): Result<StopPointWithSchedules> {
        Timber.d("Fetching updates on a Stop point")
        // Actions are gathered as primary, then secondary, then info, with null entries dropped.
        val actions = buildList {
            add(point.primaryAction)
            addAll(point.secondaryActions)
            add(point.infoAction)
        }.filterNotNull()
        // The positional nulls and the empty commercial-mode list are passed as is. The point's
        // type is passed as its name string.
        val stopPoint1 = Place.StopPoint(
            point.id,
            null,
            point.latLng,
            point.distance,
            point.name,
            actions,
            point.description,
            point.brand?.id,
            point.mode,
            point.modeImageName,
            point.city,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            point.type?.name,
            point.lines.mapNotNull { line ->
                try {
                    // An entry whose line access throws is logged and skipped instead of failing
                    // the whole call.
                    line.line
                } catch (e: Exception) {
                    Timber.e(e, "Failed to map ${Transport.Line::class.simpleName ?: "Unknown"}: $line")
                    null
                }
            },
            emptyList<CommercialMode>()
        )
        // The stop starts with an empty line list, which withLines fills in.
        val stopPoint = Place.StopPointWithSchedules(
            point.id,
            null,
            point.latLng,
            point.distance,
            point.name,
            actions,
            point.description,
            point.brand?.id,
            point.mode,
            emptyList(),
            stopPoint1
        )
        // Exceptions from the repository lookups are not caught here, so they reach the caller
        // instead of becoming a Result.
        return stopPoint.let { withLines(it) }
            .let { withUpcomingDepartures(it) }
            .run { updateStopPointDetail(this) }
    }

}
