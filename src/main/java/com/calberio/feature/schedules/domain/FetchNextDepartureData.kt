/*
 * Builds and keeps re-emitting the next-departure widget state for one favorite stop. Each pass of
 * the loop reads the cached time and value pair from useCase.currentTimeData and re-emits the
 * cached value. It then fetches schedules for all the stop's stop point lines, turns them into
 * per-line schedule items plus messages for other lines, writes the result back to the cache with
 * the current time, emits it and waits REFRESH_DELAY. An entry for stop.compositeId() must exist
 * in currentTimeData before the first pass.
 */
package com.calberio.feature.schedules.domain

import com.calberio.feature.schedules.R
import com.calberio.feature.schedules.common.TimeScale
import com.calberio.feature.schedules.common.data.Schedules as SchedulesData
import com.calberio.feature.schedules.common.data.toSchedulesFeature
import com.calberio.feature.schedules.common.toErrorMessageRes
import com.calberio.ktulu.schedules.model.Information
import com.calberio.ktulu.schedules.model.Schedules
import com.calberio.ktulu.schedules.model.place.FavoriteStop
import com.calberio.log.Timber
import com.calberio.model.core.data.type.StringResource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

internal suspend fun FlowCollector<FavoriteStopWidget.NextDeparture>.fetchNextDepartureData(useCase: GetFavoriteStopsUseCase, stop: FavoriteStop) {
    val stopPointLines: List<FavoriteStop.StopPointLine> = stop.stopPointLine


    // Create a map of stop point line to empty list of data
    val currentDataMap: MutableMap<FavoriteStop.StopPointLine, List<SchedulesData.StopPoint>> = mutableMapOf()
    // Seeding every line with an empty list makes the processing loop and the item builder visit
    // each line, so a line gets an item even when the repository returns nothing for it.
    stopPointLines.forEach { currentDataMap[it] = emptyList() }

    // Define a function to refresh the data
    suspend fun refresh() {
        Timber.i("Refreshing for ${GetFavoriteStopsUseCase.REFRESH_DELAY}")
        delay(GetFavoriteStopsUseCase.REFRESH_DELAY)
    }

    // Define an infinite loop for updating the widget
    while (true) {
        // Leaves the loop once the collecting coroutine is no longer active.
        if (!coroutineContext.isActive) {
            Timber.i("Coroutine just died ?")
            break
        }

        // The !! throws if the cache has no entry for this stop. A time of 0 marks data that was
        // never fetched and skips the wait below.
        val (lastFetchedTime, lastFetched) = useCase.currentTimeData[stop.compositeId()]!!
        // While the use case is inactive, nothing is fetched or emitted; the loop only waits and
        // checks again.
        if (!useCase.isActive) {
            refresh()
            continue
        }

        // Emit the last fetched value
        if (lastFetched != null) {
            emit(lastFetched)
        }

        // If the data was fetched less than a refresh delay ago, wait before fetching again
        if (lastFetchedTime != 0L && (lastFetchedTime + GetFavoriteStopsUseCase.REFRESH_DELAY.inWholeMilliseconds) >= System.currentTimeMillis()) {
            delay(GetFavoriteStopsUseCase.REFRESH_DELAY)
        }

        // Fetch the schedules from the repository

        Timber.i("Getting those schedules")

        val maybe: List<Schedules.FavoriteStop> =
            useCase.schedulesRepository.nextDepartures(stopPointLines)


        Timber.i("Acquired schedules for stop ${stop.compositeId()}")

        // Process the schedules, iterate over the map to get the schedules for each stop point line
        for ((stopPointLine, _) in currentDataMap) {
            Timber.i("Checking schedules for stop ${stopPointLine.stopPointId} and line ${stopPointLine.lineId}")
            // A failure while handling one line is swallowed, and that line keeps the data from
            // the previous pass.
            runCatching {
                val schedules = maybe.filter { it.stopPointId == stopPointLine.stopPointId && it.line.id == stopPointLine.lineId }

                if (schedules.isEmpty()) {
                    Timber.i("No schedules for stop ${stopPointLine.stopPointId} and line ${stopPointLine.lineId}")
                    // With no matching schedule, the line gets a single placeholder that carries
                    // only the NO_DEPARTURES_KNOWN message. The message is null if no resource
                    // maps to it.
                    currentDataMap[stopPointLine] = listOf(
                        SchedulesData.StopPoint(
                            informationMessage = Information.NO_DEPARTURES_KNOWN.toErrorMessageRes(TimeScale.Hour)?.let { StringResource(it) }
                        )
                    )
                } else {
                    currentDataMap[stopPointLine] = schedules.mapNotNull { maybe ->
                        try {
                            val stopPoint = maybe.toSchedulesFeature(TimeScale.Hour, null)

                            stopPoint.copy(
                                dateTimes = when (stopPoint.information) {
                                    // For these two information states only the first time entry
                                    // is kept.
                                    Information.NO_DEPARTURE_THIS_DAY,
                                    Information.NO_DEPARTURES_KNOWN -> stopPoint.dateTimes.take(1)
                                    else -> stopPoint.dateTimes
                                }.map {
                                    // The note numbers and note ids are cleared for every time.
                                    it.copy(noteSmallNumber = emptyList(), associatedNoteIds = emptyList())
                                }
                            )
                        } catch (e: Exception) {
                            // An entry that fails to convert is logged and dropped through
                            // mapNotNull.
                            Timber.parser(Schedules.FavoriteStop::class.simpleName ?: "Unknown", maybe, Exception(e))
                            null
                        }
                    }
                }
            }
        }

        // Get the error messages with the id of their line
        val errorLines = maybe.mapNotNull { fs ->
            fs.additionalInformation?.toErrorMessageRes(TimeScale.Hour)?.let { it to fs.line.id }
        }

        // Turn the errors into line messages
        val errorsData: List<FavoriteStopWidget.NextDeparture.Data.Item.LineMessage> = errorLines.map {
            FavoriteStopWidget.NextDeparture.Data.Item.LineMessage(
                line = useCase.fetchLineFromCache(it.second, ""),
                message = StringResource(it.first)
            )
        }

        // Filter out the errors that are already in the schedules
        val duplicateErrorLines = errorsData
            .filterNot { lineError -> currentDataMap.keys.map { stopPointLine -> stopPointLine.lineId }.contains(lineError.line.id) }

        // Build the schedules of each stop point line
        val currentItems = currentDataMap.map { (stopPointLineKey, data) ->
            val lineId = stopPointLineKey.lineId
            val stopPointId = stopPointLineKey.stopPointId
            val line = useCase.fetchLineFromCache(lineId, stopPointId)
            // Times from all matching stop points are merged. The message, information and
            // direction come from the first one only.
            val schedulesData = data.map { it.dateTimes }.flatten()
            FavoriteStopWidget.NextDeparture.Data.Item.LineSchedules(
                stopPointId,
                line,
                SchedulesData.StopPoint(
                    dateTimes = schedulesData,
                    informationMessage = data.firstOrNull()?.informationMessage,
                    information = data.firstOrNull()?.information,
                    direction = data.firstOrNull()?.direction
                )
            )
        }.sortedBy { it.line.id }

        // Combine the duplicate errors and the current items
        val items: List<FavoriteStopWidget.NextDeparture.Data.Item> = duplicateErrorLines + currentItems

        // currentItems holds one item per map key, so this branch is empty only when the stop has
        // no stop point lines and no other line has a message.
        val nextData: FavoriteStopWidget.NextDeparture = if (items.isNotEmpty()) {
            FavoriteStopWidget.NextDeparture.Data(
                items = items,
                loading = false
            )
        } else {
            Timber.i("Could not get any data for the widget, not even errors")
            // No data for the widget
            FavoriteStopWidget.NextDeparture.Error(
                text = StringResource(R.string.schedules_widget_no_data),
                loading = false
            )
        }

        // The copy replaces the time and the value, the same two parts destructured above. The
        // write is skipped if the entry has been removed meanwhile.
        useCase.currentTimeData[stop.compositeId()]?.copy(System.currentTimeMillis(), nextData)?.let {
            useCase.currentTimeData[stop.compositeId()] = it
        }

        emit(nextData)

        // Waits before the next pass. If the coroutine is cancelled during this delay, the delay
        // throws and the loop ends.
        refresh()
    }
}
