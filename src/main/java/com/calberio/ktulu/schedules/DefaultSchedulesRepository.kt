/*
 * Fetches transit schedules from a remote data source and turns the raw responses into domain
 * models for three cases: one line at one stop, a set of favorite stops, and the full schedule
 * view of a single stop point. The multi-request methods start their calls concurrently with async
 * inside coroutineScope and wait for all of them with awaitAll before reading any result with
 * getCompleted. Because of that structure, one failing request fails the whole call. In the stop
 * point view, conversion failures of single items are logged and dropped.
 */
package com.calberio.ktulu.schedules

import co.touchlab.kermit.Logger
import com.calberio.ktulu.schedules.model.DirectionType
import com.calberio.ktulu.schedules.model.Information
import com.calberio.ktulu.schedules.model.Schedules
import com.calberio.ktulu.schedules.model.SchedulesWithNotes
import com.calberio.ktulu.schedules.model.StopSchedulesWithNotes
import com.calberio.ktulu.schedules.model.place.FavoriteStop
import com.calberio.ktulu.schedules.response.LineWithDirectionsResponse
import com.calberio.ktulu.schedules.response.SchedulesResponse
import com.calberio.ktulu.schedules.response.toDirectionWithStops
import com.calberio.ktulu.schedules.response.toFavoriteStopSchedules
import com.calberio.ktulu.schedules.response.toNote
import com.calberio.ktulu.schedules.response.toSchedules
import com.calberio.ktulu.schedules.response.toStopPoint
import com.calberio.ktulu.schedules.response.toStopSchedules
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Implements SchedulesRepository and holds no state of its own beyond the remote data source, so
 * concurrent calls do not interfere with each other.
 */
public class DefaultSchedulesRepository(
    private val remoteDataSource: SchedulesRemoteDataSource,
) : SchedulesRepository {

    /**
     * Makes a single remote call and maps it directly; notes are collected into a set so
     * duplicates collapse, and additional information is parsed only when the response carries it.
     */
    override suspend fun lineNextDepartures(
        lineId: String,
        stopPointId: String,
        direction: DirectionType?,
    ): SchedulesWithNotes<Schedules.Line> {

        val schedulesResponse = remoteDataSource.schedules(lineId, stopPointId, direction)

        return SchedulesWithNotes(
            notes = schedulesResponse.notes.map { response -> response.toNote() }.toSet(),
            schedules = schedulesResponse.stopSchedules.map { it.toSchedules() },
            additionalInformation = schedulesResponse.additionalInformation?.let { Information.fromString(it) },
        )
    }

    /**
     * Returns favorite-stop departures for the next hour, filtered to the favorited lines and
     * ordered by each entry's first departure time.
     */
    override suspend fun nextDepartures(stopPointLines: List<FavoriteStop.StopPointLine>): List<Schedules.FavoriteStop> {
        return coroutineScope {
            val schedules = mutableListOf<Deferred<SchedulesResponse>>()

            val fetchFavoriteScheduleRequest = mutableListOf<Deferred<SchedulesResponse>>()
            val data = mutableListOf<Schedules.FavoriteStop>()

            stopPointLines.distinctBy { it.stopPointId }.forEach { stopLine ->
                fetchFavoriteScheduleRequest += async {
                    remoteDataSource.realTimeStopPointSchedules(
                        stopPointId = stopLine.stopPointId,
                        duration = 1.hours,
                    )
                }
            }

            schedules.addAll(fetchFavoriteScheduleRequest)

            // Suspends until every request has finished, which is what makes getCompleted below
            // legal; if any request throws, the exception propagates and cancels the others.
            schedules.awaitAll()

            // Grouping keeps every favorited line per stop, so in the example above stop A maps to
            // lines [1, 2].
            val linesByStopId = stopPointLines.groupBy { it.stopPointId }

            fetchFavoriteScheduleRequest.forEach { realTimeStopPointsRequest ->
                val stopScheduleResponse = realTimeStopPointsRequest.getCompleted().stopSchedules
                // The stop point id is taken from the first stop schedule of each response;
                // first() throws if a response has no stop schedules, which fails the whole call.
                val stopPointId = stopScheduleResponse.first().stopPoint?.id
                val lineIds = linesByStopId[stopPointId]?.map { it.lineId } ?: emptyList()
                // Only schedules whose route line is among the favorited lines for that stop are
                // kept; an unknown stop id yields an empty list and therefore no entries.
                data += stopScheduleResponse
                    .filter { lineIds.contains(it.route?.line?.id) }
                    .map { it.toFavoriteStopSchedules(realTimeStopPointsRequest.getCompleted().additionalInformation) }
            }

            // Entries without any departure sort by a null key, which sortedBy places before all
            // non-null times.
            data.sortedBy { it.dateTimes.firstOrNull()?.dateTime }
        }
    }

    /**
     * Convenience overload that starts the theoretical schedule window with no offset, i.e.
     * secondsOffset = 0.
     */
    override suspend fun stopPointSchedules(
        stopPointId: String,
        days: Int,
        includeRealtime: Boolean,
        forCurrentExploitationDate: Boolean,
        includeStopAreaInformation: Boolean,
        direction: DirectionType?,
        routeId: String?,
    ): StopSchedulesWithNotes<Schedules.StopPoint> {
        return stopPointSchedules(
            stopPointId,
            0,
            days,
            includeRealtime,
            forCurrentExploitationDate,
            includeStopAreaInformation,
            direction,
            routeId,
        )
    }

    /**
     * Builds the full stop point view from four concurrent requests: stop details, lines with
     * directions, real-time schedules for the next hour and theoretical schedules over the
     * requested window.
     */
    override suspend fun stopPointSchedules(
        stopPointId: String,
        secondsOffset: Int,
        days: Int,
        includeRealtime: Boolean,
        forCurrentExploitationDate: Boolean,
        includeStopAreaInformation: Boolean,
        direction: DirectionType?,
        routeId: String?,
    ): StopSchedulesWithNotes<Schedules.StopPoint> {

        return coroutineScope {

            val jobs = mutableListOf<Deferred<Any>>()
            val stopPointJob = async {
                remoteDataSource.stop(
                    id = stopPointId,
                    direction = direction,
                )
            }
            jobs.add(stopPointJob)

            val stopLinesJob = async {
                remoteDataSource.stopLines(id = stopPointId)
            }

            jobs.add(stopLinesJob)

            val realTimeSchedulesJob = async {
                // When real time is not requested, an empty response stands in without a network
                // call, so the fallbacks below naturally use the theoretical data.
                if (!includeRealtime) {
                    SchedulesResponse()
                } else {
                    remoteDataSource.realTimeStopPointSchedules(
                        stopPointId = stopPointId,
                        duration = 1.hours,
                        direction = direction,
                        routeId = routeId,
                    )
                }
            }

            jobs.add(realTimeSchedulesJob)

            val schedulesJob =
                async {
                    // The window starts secondsOffset seconds ahead and spans the given number of
                    // days; for example, secondsOffset = 3600 and days = 1 give a one-hour start
                    // and a one-day duration.
                    val schedulesResponse = remoteDataSource.stopPointSchedules(
                        stopPointId = stopPointId,
                        startIntent = secondsOffset.seconds,
                        duration = days.days,
                        forCurrentExploitationDate = forCurrentExploitationDate,
                        direction = direction,
                        routeId = routeId,
                    )
                    schedulesResponse
                }

            jobs.add(schedulesJob)
            // Waits for all four jobs; any failure aborts the whole call before results are read.
            jobs.awaitAll()

            val stopPointResponse = stopPointJob.getCompleted()
            val stopLinesResponse: List<LineWithDirectionsResponse> = stopLinesJob.getCompleted()
            val realTimeSchedulesResponse = realTimeSchedulesJob.getCompleted()
            val schedulesResponse = schedulesJob.getCompleted()

            // Real-time data wins; the theoretical first stop schedule is used only when the
            // real-time response has none.
            val stopScheduleResponse = realTimeSchedulesResponse.stopSchedules.firstOrNull()
                ?: schedulesResponse.stopSchedules.firstOrNull()

            // Precedence is theoretical top level, then real-time top level, then the first
            // non-null value inside theoretical stop schedules, then inside real-time ones.
            val additionalInformation =
                schedulesResponse.additionalInformation
                    ?: realTimeSchedulesResponse.additionalInformation
                    ?: schedulesResponse.stopSchedules.firstNotNullOfOrNull { response -> response.additionalInformation }
                    ?: realTimeSchedulesResponse.stopSchedules.firstNotNullOfOrNull { response -> response.additionalInformation }

            // With no stop schedule from either source, only the parsed additional information is
            // returned, as an Error.
            if (stopScheduleResponse == null) {
                return@coroutineScope StopSchedulesWithNotes.Error(additionalInformation = additionalInformation?.let { Information.fromString(it) })
            } else {
                // The stop point model requires a route direction on the chosen stop schedule; a
                // missing one throws a NullPointerException outside any catch.
                val stopPointResult = stopPointResponse.toStopPoint(
                    stopScheduleResponse.route?.direction!!,
                )

                // Each note is converted independently, so one malformed note is logged and
                // skipped instead of failing the whole result.
                val realTimeNotes = realTimeSchedulesResponse.notes.mapNotNull { noteResponse ->
                    try {
                        noteResponse.toNote()
                    } catch (e: Exception) {
                        Logger.w(e) { "Failed to parse data" }
                        null
                    }
                }

                val schedulesNotes = schedulesResponse.notes.mapNotNull { noteResponse ->
                    try {
                        noteResponse.toNote()
                    } catch (e: Exception) {
                        Logger.w(e) { "Failed to parse data" }
                        null
                    }
                }

                // Real-time and theoretical notes are merged into a set, so a note present in both
                // appears once.
                val notes = (realTimeNotes + schedulesNotes).toSet()

                // Diagnostics come from the theoretical schedules; items whose conversion result
                // is a failure are dropped by getOrNull, and thrown exceptions are logged and
                // dropped.
                val diagnostics = schedulesResponse.stopSchedules.mapNotNull { response ->
                    try {
                        response.toStopSchedules().getOrNull()
                    } catch (e: Exception) {
                        Logger.w(e) { "Failed to parse data" }
                        null
                    }
                }.mapNotNull { diagnostic ->
                    try {
                        if (diagnostic is Schedules.StopPoint.Error) {
                            diagnostic
                        } else {
                            when (diagnostic) {
                                is Schedules.StopPoint.Data.Basic -> {
                                    // Basic entries are upgraded with stop area id and name only
                                    // when the flag is set and the stop has a stop area; the !!
                                    // accesses sit inside the try, so a missing id or name drops
                                    // that entry.
                                    if (includeStopAreaInformation && stopPointResponse.stopArea != null) {
                                        Schedules.StopPoint.Data.WithStopAreaInformation.fromBasic(
                                            diagnostic,
                                            Schedules.StopPoint.Data.StopAreaInformation(
                                                stopPointResponse.stopArea.id!!,
                                                stopPointResponse.stopArea.name!!,
                                            ),
                                        )
                                    } else {
                                        diagnostic
                                    }
                                }

                                is Schedules.StopPoint.Data.WithStopAreaInformation -> diagnostic
                                else -> diagnostic
                            }
                        }
                    } catch (e: Exception) {
                        Logger.w(e) { "Failed to parse data" }
                        null
                    }
                }

                // Displayed schedules come only from the real-time response, using the same
                // conversion and stop-area upgrade as the diagnostics; when real time is disabled
                // this list is empty.
                val schedules = realTimeSchedulesResponse.stopSchedules
                    .mapNotNull { response ->
                        try {
                            response.toStopSchedules().getOrNull()
                        } catch (e: Exception) {
                            Logger.w(e) { "Failed to parse data" }
                            null
                        }
                    }.mapNotNull { diagnostic ->
                        try {
                            if (diagnostic is Schedules.StopPoint.Error) {
                                diagnostic
                            } else {
                                when (diagnostic) {
                                    is Schedules.StopPoint.Data.Basic -> {
                                        if (includeStopAreaInformation && stopPointResponse.stopArea != null) {
                                            Schedules.StopPoint.Data.WithStopAreaInformation.fromBasic(
                                                diagnostic,
                                                Schedules.StopPoint.Data.StopAreaInformation(
                                                    stopPointResponse.stopArea.id!!,
                                                    stopPointResponse.stopArea.name!!,
                                                ),
                                            )
                                        } else {
                                            diagnostic
                                        }
                                    }

                                    is Schedules.StopPoint.Data.WithStopAreaInformation -> diagnostic
                                    else -> diagnostic
                                }
                            }
                        } catch (e: Exception) {
                            Logger.w(e) { "Failed to parse data" }
                            null
                        }
                    }

                // Lines are converted to directions with stops one by one; failures are logged and
                // skipped, and the set removes duplicates.
                val directions = stopLinesResponse
                    .mapNotNull { lineWithDirectionsResponse ->
                        try {
                            lineWithDirectionsResponse.toDirectionWithStops()
                        } catch (e: Exception) {
                            Logger.w(e) { "Failed to parse data" }
                            null
                        }
                    }
                    .toSet()

                // Combines the stop point, merged notes, real-time schedules, theoretical
                // diagnostics, directions and parsed additional information into the Data result.
                return@coroutineScope StopSchedulesWithNotes.Data(stopPointResult, notes, schedules, diagnostics, directions, additionalInformation?.let { Information.fromString(it) })
            }
        }
    }
}
