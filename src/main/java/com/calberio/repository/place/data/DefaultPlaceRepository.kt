/*
 * Builds one in-memory Store4 cache per kind of place or transit data. Each cache's fetcher calls
 * PlaceRemoteDataSource for a key, unwraps the Result with getOrThrow and maps the response to a
 * model. It then keeps the value for one minute after it is written, through placeCachePolicy.
 * upcomingDepartures works differently: it returns Result values, errors included, instead of
 * unwrapping them. It merges schedules from up to three parts of the schedules response and caches
 * them for fifteen seconds. Responses that are lists are converted item by item through
 * wrapExceptionsToNull, and items that come back null are dropped.
 */
package com.calberio.repository.place.data

import android.content.Context
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrThrow
import com.calberio.model.core.data.place.StopPointTimeSchedule
import com.calberio.model.core.data.transport.CrowdSourcingReport
import com.calberio.model.core.data.transport.Direction
import com.calberio.repository.place.R
import com.calberio.webservice.core.data.LineResponse
import com.calberio.webservice.core.data.StopPointResponse
import com.calberio.webservice.core.data.toLine
import com.calberio.webservice.core.data.toLineStopPoint
import com.calberio.webservice.core.data.toStopArea
import com.calberio.webservice.core.data.toStopPoint
import com.calberio.webservice.core.data.place.WsSchedulesDirectionResponse
import com.calberio.webservice.core.data.place.WsSchedulesLineTimeResponse
import com.calberio.webservice.core.data.place.WsSchedulesResponse
import com.calberio.webservice.core.data.place.WsSchedulesStopArea
import com.calberio.webservice.core.data.place.WsSchedulesTimeResponse
import com.calberio.webservice.core.data.place.toBikePark
import com.calberio.webservice.core.data.place.toBikeRentalAgency
import com.calberio.webservice.core.data.place.toBikeSharingStation
import com.calberio.webservice.core.data.place.toCarSharingStation
import com.calberio.webservice.core.data.place.toChargingStation
import com.calberio.webservice.core.data.place.toFreeFloatingVehicle
import com.calberio.webservice.core.data.place.toKickScooterStation
import com.calberio.webservice.core.data.place.toModel
import com.calberio.webservice.core.data.place.toPark
import com.calberio.webservice.core.data.place.toParkAndRide
import com.calberio.webservice.core.data.place.toPointOfInterest
import com.calberio.webservice.core.data.place.toPointOfSale
import com.calberio.webservice.core.data.place.toRideSharingPark
import com.calberio.webservice.core.data.place.toRideSharingStation
import com.calberio.webservice.core.data.place.toSecureBikePark
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Exposes PlaceRepository entirely through Store properties. applicationContext is read only in
 * the stopArea fetcher, to look up a string resource.
 */
internal class DefaultPlaceRepository(
    private val remoteDataSource: PlaceRemoteDataSource,
    private val applicationContext: Context,
) : PlaceRepository {

    /**
     * Shows the pattern most stores below follow: keyed by place id, fetched remotely, unwrapped
     * with getOrThrow, converted by the matching to-function, and expiring one minute after write.
     */
    override val kickScooterStation = StoreBuilder.from(fetcher = Fetcher.of { id: String ->
        remoteDataSource.getKickScooterStation(id).getOrThrow().toKickScooterStation()
    }).placeCachePolicy().build()

    override val parkAndRide = StoreBuilder.from(fetcher = Fetcher.of { id: String ->
        remoteDataSource.getParkAndRide(id).getOrThrow().toParkAndRide()
    }).placeCachePolicy().build()

    override val pointOfInterest = StoreBuilder.from(fetcher = Fetcher.of { id: String ->
        remoteDataSource.getPointOfInterest(id).getOrThrow().toPointOfInterest()
    }).placeCachePolicy().build()

    override val pointOfSale = StoreBuilder.from(fetcher = Fetcher.of { id: String ->
        remoteDataSource.getPointOfSale(id).getOrThrow().toPointOfSale()
    }).placeCachePolicy().build()

    override val rideSharingPark = StoreBuilder.from(fetcher = Fetcher.of { id: String ->
        remoteDataSource.getRideSharingPark(id).getOrThrow().toRideSharingPark()
    }).placeCachePolicy().build()

    override val rideSharingStation = StoreBuilder.from(fetcher = Fetcher.of { id: String ->
        remoteDataSource.getRideSharingStation(id).getOrThrow().toRideSharingStation()
    }).placeCachePolicy().build()

    override val secureBikePark = StoreBuilder.from(fetcher = Fetcher.of { id: String ->
        remoteDataSource.getSecureBikePark(id).getOrThrow().toSecureBikePark()
    }).placeCachePolicy().build()

    override val clusteredLineStopPoint = StoreBuilder.from(fetcher = Fetcher.of { id: String ->
        remoteDataSource.getClusteredLineStopPoint(id).getOrThrow().toLineStopPoint()
    }).placeCachePolicy().build()

    /**
     * The queried field comes from the stop_area_queried_fields string resource. It is resolved
     * again on every fetch, not once per repository, and StopAreaQueryField.Lines is passed as the
     * fallback to valueOfOrElse.
     */
    override val stopArea = StoreBuilder.from(fetcher = Fetcher.of { id: String ->
        val queryField = StopAreaQueryField.valueOfOrElse(
            applicationContext.resources.getString(R.string.stop_area_queried_fields),
            StopAreaQueryField.Lines
        )
        // The chosen query field goes to the remote call alongside the id, so the response depends
        // on a resource value that the cache key does not include.
        remoteDataSource.getStopArea(id, queryField).getOrThrow().toStopArea()
    }).placeCachePolicy().build()

    override val stopPoint = StoreBuilder.from(fetcher = Fetcher.of { id: String ->
        remoteDataSource.getStopPoint(id).getOrThrow().toStopPoint()
    }).placeCachePolicy().build()

    /**
     * Unlike the single-item stores, each line is converted separately. A line whose wrapped
     * conversion yields null is left out, and the other lines are still returned.
     */
    override val stopPointLines = StoreBuilder.from(Fetcher.of { id: String ->
        val dto = remoteDataSource.getStopPointLines(id).getOrThrow()
        dto.lines.mapNotNull {
            // The label passed is the response class's simple name, or "Unknown" when Kotlin
            // reports none, followed by the item being converted.
            wrapExceptionsToNull(LineResponse::class.simpleName ?: "Unknown", it) {
                it.toLine()
            }
        }
    }).placeCachePolicy().build()

    /**
     * Private store keyed by stop area id. It converts each stop point response separately and
     * keeps the non-null results, in the same way as stopPointLines.
     */
    private val stopPointsInStopArea = StoreBuilder.from(Fetcher.of { stopAreaId: String ->
        remoteDataSource.getStopPointsInStopArea(stopAreaId).getOrThrow()
            .mapNotNull {
                wrapExceptionsToNull(StopPointResponse::class.simpleName ?: "Unknown", it) {
                    it.toStopPoint()
                }
            }
    }).placeCachePolicy().build()

    /**
     * The key's pointType chooses between two data source function references, and the chosen one
     * is invoked with lineId and then pointId. Because errors are returned rather than thrown, a
     * Result.Error is cached like a success.
     */
    override val upcomingDepartures = StoreBuilder.from(Fetcher.of { key: UpcomingDeparturesKey ->
        val result: Result<WsSchedulesResponse> = when (key.pointType) {
            UpcomingDeparturesKey.Type.StopArea -> remoteDataSource::getStopAreaUpcomingDepartures
            UpcomingDeparturesKey.Type.StopPoint -> remoteDataSource::getStopPointUpcomingDepartures
        }(key.lineId, key.pointId)
        when (result) {
            is Result.Error -> result
            is Result.Success -> {
                val schedulesResponse = result.data
                // The stop area's types decide which sources are read. "LINE" enables the times
                // and directions lists, and "TIMESBOARD" enables the departures list. A null types
                // list reads none of them, so that stop area contributes an empty list.
                val schedules = schedulesResponse.stopAreas?.map { stopAreaResponse ->
                    val types = stopAreaResponse.types.orEmpty()
                    // Entries count as duplicates only when both the epoch time and the
                    // destination match. For example, two entries at the same instant bound for
                    // "Centre" and "Airport" are both kept.
                    emptyList<StopPointTimeSchedule>()
                        .plus(if (types.contains("LINE")) stopAreaResponse.pickSchedulesFromTimes() else emptyList())
                        .plus(if (types.contains("LINE")) stopAreaResponse.pickScheduleFromDirections() else emptyList())
                        .plus(if (types.contains("TIMESBOARD")) stopAreaResponse.pickSchedulesFromDepartures() else emptyList())
                        // Drop schedules sharing the same departure time and destination
                        .distinctBy {
                            // The key is the pair of epoch time and destination display. Only the
                            // first item of each key is kept, so times-based entries win over
                            // direction-based and departure-based ones.
                            Pair(it.departureDateTime.time, it.destinationDisplay)
                        }
                }
                // Directions are gathered only for stop areas typed "LINE", one list per stop
                // area, in the same order as schedules.
                val directions = schedulesResponse.stopAreas?.map { stopAreaResponse ->
                    emptyList<Direction>()
                        .plus(if (stopAreaResponse.types.orEmpty().contains("LINE")) stopAreaResponse.getDirections() else emptyList())
                }
                // Null stopAreas leaves both halves empty. Otherwise the per-stop-area lists are
                // concatenated in response order, with no deduplication across stop areas.
                val displays = Pair(
                    first = schedules.orEmpty().flatten(),
                    second = directions.orEmpty().flatten()
                )
                // This success value and any error above are cached for fifteen seconds after
                // write, a shorter window than the one-minute place caches.
                Result.Success(displays)
            }
        }
    }).cachePolicy(
        MemoryPolicy.builder<UpcomingDeparturesKey, Result<Pair<List<StopPointTimeSchedule>, List<Direction>>>>()
            .setExpireAfterWrite(expireAfterWrite = 15.seconds)
            .build()
    ).build()

    override val bikeSharingStation = StoreBuilder.from(fetcher = Fetcher.of { id: String ->
        remoteDataSource.getBikeSharingStation(id).getOrThrow().toBikeSharingStation()
    }).placeCachePolicy().build()

    override val carSharingStation = StoreBuilder.from(fetcher = Fetcher.of { id: String ->
        remoteDataSource.getCarSharingStation(id).getOrThrow().toCarSharingStation()
    }).placeCachePolicy().build()

    /**
     * The parking store maps its response with toPark.
     */
    override val parking = StoreBuilder.from(fetcher = Fetcher.of { id: String ->
        remoteDataSource.getParking(id).getOrThrow().toPark()
    }).placeCachePolicy().build()

    override val chargingStation = StoreBuilder.from(fetcher = Fetcher.of { id: String ->
        remoteDataSource.getChargingStation(id).getOrThrow().toChargingStation()
    }).placeCachePolicy().build()

    override val freeFloatingVehicle = StoreBuilder.from(fetcher = Fetcher.of { id: String ->
        remoteDataSource.getFreeFloatingVehicle(id).getOrThrow().toFreeFloatingVehicle()
    }).placeCachePolicy().build()

    /**
     * Same one-minute pattern as the stores above, keyed by bike park id.
     */
    override val bikePark = StoreBuilder.from(fetcher = Fetcher.of { id: String ->
        remoteDataSource.getBikePark(id).getOrThrow().toBikePark()
    }
    ).placeCachePolicy().build()

    /**
     * Same one-minute pattern, keyed by bike rental agency id.
     */
    override val bikeRentalAgency = StoreBuilder.from(fetcher = Fetcher.of { id: String ->
        remoteDataSource.getBikeRentalAgency(id).getOrThrow().toBikeRentalAgency()
    }
    ).placeCachePolicy().build()

    /**
     * Flattens the directions of every line into Direction models. A missing display or direction
     * raises an exception through !!, and so does a direction string that does not match a
     * DirectionType name through valueOf. Both happen inside the wrapExceptionsToNull block.
     */
    private fun WsSchedulesStopArea.getDirections(): List<Direction> {
        return (this.lines ?: emptyList())
            .flatMap { it.directions }
            .mapNotNull {
                wrapExceptionsToNull(WsSchedulesDirectionResponse::class.simpleName ?: "Unknown", it) { directionResponse ->
                    with(directionResponse) {
                        // Shapes and stopPoints are always set empty here; only display, direction
                        // type and crowdsourcing data come from the response.
                        Direction(
                            display = this.direction?.display!!,
                            direction = Direction.DirectionType.valueOf(this.direction?.direction!!),
                            shapes = emptyList(),
                            stopPoints = emptyList(),
                            crowdSourcingReport = this.crowdsourcingReport?.let {
                                // Only congestionRating is carried over, and a missing
                                // crowdsourcing report gives a null crowdSourcingReport.
                                CrowdSourcingReport(it.congestionRating)
                            }
                        )
                    }
                }
            }
    }

    /**
     * Produces one schedule per time under each direction of each line and passes the direction
     * string to toModel. A direction with null times yields null, which mapNotNull drops before
     * the lists are flattened.
     */
    private fun WsSchedulesStopArea.pickScheduleFromDirections(): List<StopPointTimeSchedule> {
        return (this.lines ?: emptyList())
            .flatMap { it.directions }
            .mapNotNull {
                wrapExceptionsToNull(WsSchedulesDirectionResponse::class.simpleName ?: "Unknown", it) { dir ->
                    dir.times?.mapNotNull { dt ->
                        wrapExceptionsToNull(WsSchedulesTimeResponse::class.simpleName ?: "Unknown", dt) {
                            // A blank or null destination falls back to the direction's display.
                            // For example, "  " with a direction display of "Airport" becomes
                            // "Airport".
                            val destinationDisplay = dt.destinationDisplay?.takeIf { toto -> toto.isNotBlank() } ?: dir.direction?.display

                            dt.copy(destinationDisplay = destinationDisplay)
                                .toModel(dir.direction?.direction)
                        }
                    }
                }
            }
            .flatten()
    }

    /**
     * Converts each departure's time. A departure with a null time yields null and is dropped.
     */
    private fun WsSchedulesStopArea.pickSchedulesFromDepartures(): List<StopPointTimeSchedule> {
        return (this.departures ?: emptyList())
            .mapNotNull {
                wrapExceptionsToNull(WsSchedulesLineTimeResponse::class.simpleName ?: "Unknown", it) { dep ->
                    dep.time?.toModel()
                }
            }
    }

    /**
     * Collects the times listed directly under each line. These come first in the merged list, so
     * they take precedence when duplicates are removed.
     */
    private fun WsSchedulesStopArea.pickSchedulesFromTimes(): List<StopPointTimeSchedule> {
        return (this.lines ?: emptyList())
            .flatMap { it.times }
            .mapNotNull {
                wrapExceptionsToNull(WsSchedulesTimeResponse::class.simpleName ?: "Unknown", it) {
                    it.toModel()
                }
            }
    }

    /**
     * Memory-only expiry policy applied after write. Every call in this class uses the one-minute
     * default duration.
     */
    private fun <Key : Any, Output : Any> StoreBuilder<Key, Output>.placeCachePolicy(
        duration: Duration = 1.minutes,
    ): StoreBuilder<Key, Output> {
        return cachePolicy(
            memoryPolicy = MemoryPolicy.builder<Key, Output>().setExpireAfterWrite(duration).build()
        )
    }
}
