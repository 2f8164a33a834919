/*
 * Builds a live, accessibility-oriented list of upcoming departures at stops near the user and
 * refreshes it every thirty seconds. In each round the view model reads the user's position, finds
 * stop points within range, and fetches each stop's real-time schedules concurrently. It then
 * trims them per line, gives referenced notes short letter labels and groups the lines under
 * stop-area headers. The resulting list, or a Loading, NoPosition or Nothing marker, is published
 * through a StateFlow that the polling coroutine updates until viewModelScope is cancelled.
 */
package com.app.sytral.accessibility

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.sytral.accessibility.domain.GetStopPointsAroundUseCase
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.result
import com.calberio.feature.schedules.common.TimeScale
import com.calberio.feature.schedules.common.data.Note
import com.calberio.feature.schedules.common.data.toNote
import com.calberio.feature.schedules.common.toErrorMessageRes
import com.calberio.ktulu.schedules.SchedulesRepository
import com.calberio.ktulu.schedules.model.Schedules
import com.calberio.ktulu.schedules.model.StopSchedulesWithNotes
import com.calberio.log.Timber
import com.calberio.model.core.data.type.StringResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AccessibleAroundMeV2ViewModel(
    private val schedulesRepository: SchedulesRepository,
    private val getItemsAround: GetStopPointsAroundUseCase,
    locationClient: FusedLocationClient
) : ViewModel() {

    /**
     * Starts as a single Loading item, so observers have something to render before the first
     * round finishes.
     */
    private val _schedules = MutableStateFlow<List<AccessibleSchedule>>(listOf(AccessibleSchedule.Loading))
    val schedules: StateFlow<List<AccessibleSchedule>>
        get() = _schedules

    init {
        // Location updates are requested once, before the polling loop begins reading the position
        // each round.
        locationClient.requestLocationUpdates()

        viewModelScope.launch(Dispatchers.Default) {
            flow {
                emit(listOf(AccessibleSchedule.Loading))
                while (isActive) {
                    // Reset every round, so one missing position does not suppress the Nothing
                    // state in later rounds.
                    var noPosition = false
                    val updateResult = result {
                        val userLocation = locationClient.getLastPositionInBoundsOrNetworkPosition()
                        if (userLocation == null) {
                            // NoPosition is shown before aborting, and the error branch below
                            // keeps it on screen.
                            noPosition = true
                            emit(listOf(AccessibleSchedule.NoPosition))
                            abort("User is not located")
                        }
                        val stopPointsAround = getItemsAround.invoke(userLocation, STOP_POINT_RANGE_METERS).abortOnError()

                        // Sixteen single-letter labels for notes; each newly referenced note takes
                        // the first letter no already-labelled note uses.
                        val smallNumbers = listOf("a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p")
                        // This map is shared by all per-stop coroutines of the round, and the same
                        // map is handed as noteIds to every built line.
                        val foundNotes = hashMapOf<String, Note>()
                        // Serialises the check-then-insert on foundNotes across the concurrent IO
                        // coroutines, so a note is labelled once and two notes never share a
                        // letter.
                        val mutex = Mutex()
                        val awaits = stopPointsAround.map { point ->
                            viewModelScope.async(Dispatchers.IO) {
                                // One schedules request per nearby stop point, all running in
                                // parallel on the IO dispatcher.
                                val stopSchedules = schedulesRepository.stopPointSchedules(point.id, 1, true, false, true)
                                (if (stopSchedules is StopSchedulesWithNotes.Data) {
                                    // Entries without a line id all land under the null key.
                                    val groupSchedulesByLineId: MutableMap<String?, MutableList<Schedules.StopPoint>> = mutableMapOf()
                                    stopSchedules.schedulesFromRealtime.forEach { stopPoint ->
                                        groupSchedulesByLineId.getOrPut(stopPoint.line?.id) { mutableListOf() }.add(stopPoint)
                                    }
                                    // At most two schedules per line
                                    val schedules = groupSchedulesByLineId.map { (lineId, stopPoints) -> lineId to stopPoints.take(2) }.map { (_, stopPoints) ->
                                        stopPoints.map {
                                            // Basic entries keep two times and stop-area entries
                                            // keep one. For example, a line with three entries of
                                            // five times each becomes two entries of two Basic
                                            // times each.
                                            when (it) {
                                                is Schedules.StopPoint.Data.Basic -> it.copy(dateTimes = it.dateTimes.take(2))
                                                is Schedules.StopPoint.Data.WithStopAreaInformation -> it.copy(dateTimes = it.dateTimes.take(1))
                                                else -> it
                                            }
                                        }.mapNotNull { limitedDateTimes ->
                                            val direction = limitedDateTimes.direction ?: return@mapNotNull null
                                            // Entries with a null direction were dropped just
                                            // above, so every LineSchedule carries a direction.
                                            val lineSchedules = limitedDateTimes.dateTimes.map { dateTime -> LineSchedule(dateTime, direction) }
                                            AccessibleSchedule.StopPointLine(
                                                schedule = limitedDateTimes,
                                                stopPointId = point.id,
                                                stopPointDistance = point.distance,
                                                schedules = lineSchedules,
                                                noteIds = foundNotes,
                                                informationMessage = limitedDateTimes.additionalInformation?.toErrorMessageRes(TimeScale.Day)?.let { StringResource(it) },
                                            )
                                        }
                                    }.flatten()
                                    stopSchedules.notes.forEach { note ->
                                        mutex.withLock {
                                            // Only times that survived trimming count, so a note
                                            // referenced only by dropped times gets no label.
                                            val allNotesIds = schedules.flatMap { it.schedule.dateTimes.flatMap { it.noteIds } }
                                            if (note.id !in foundNotes.keys && note.id in allNotesIds) {
                                                // If "a" and "b" are taken, the note gets "c".
                                                // Letters follow the order in which coroutines take
                                                // the lock, so labels can differ between rounds.
                                                val smallNumber = smallNumbers.first {
                                                    foundNotes.values.none { note -> note.smallNumber == it }
                                                }
                                                foundNotes[note.id] = note.toNote(smallNumber)
                                            }
                                        }
                                    }
                                    // Any response other than Data gives an empty list, so that
                                    // stop point adds nothing to this round.
                                    schedules
                                } else emptyList()).ifEmpty { emptyList() }
                            }
                        }
                        // Waits for every stop point and concatenates their lines in the order of
                        // stopPointsAround.
                        val schedules = awaitAll(*awaits.toTypedArray()).flatten()
                        // Lines are grouped by stop-area id. Basic entries have no such id and
                        // share the null group, and groupBy keeps the order in which groups first
                        // appear.
                        emit(schedules.groupBy { (it.schedule as? Schedules.StopPoint.Data.WithStopAreaInformation)?.stopAreaInformation?.id }.map { (_, stopPointLines) ->
                            val stopAreaName = (stopPointLines.first().schedule as? Schedules.StopPoint.Data.WithStopAreaInformation)?.stopAreaInformation?.name ?: ""
                            // The header distance is that of the group's first line.
                            val distance = stopPointLines.first().stopPointDistance
                            // Merges lines with the same line id inside the group into one entry.
                            // Lines without a line id are dropped, and the insertion-ordered map
                            // keeps first-seen order.
                            listOf(AccessibleSchedule.StopAreaHeader(stopAreaName, distance)) + stopPointLines.fold(mutableMapOf<String?, AccessibleSchedule.StopPointLine>()) { acc, stopPointLine ->
                                val lineId = stopPointLine.schedule.line?.id ?: return@fold acc
                                // The first line seen for an id becomes the base, so its stop
                                // point id and distance are kept.
                                if (lineId !in acc.keys) acc[lineId] = stopPointLine
                                else acc[lineId] = acc[lineId]!!.let {
                                    // The later line's times are appended to the base. Two stops
                                    // each with one time for the same line give one entry with two
                                    // times.
                                    val schedule = when (val schedule = it.schedule) {
                                        is Schedules.StopPoint.Data.Basic -> schedule.copy(dateTimes = schedule.dateTimes + stopPointLine.schedule.dateTimes)
                                        is Schedules.StopPoint.Data.WithStopAreaInformation -> schedule.copy(dateTimes = schedule.dateTimes + stopPointLine.schedule.dateTimes)
                                        else -> it.schedule
                                    }
                                    // The LineSchedule list is concatenated the same way, so it
                                    // stays aligned with dateTimes.
                                    it.copy(schedule = schedule, schedules = it.schedules + stopPointLine.schedules)
                                }
                                acc
                            }.values
                        }.flatten())
                    }
                    // Any other failure, such as a failed nearby lookup, shows Nothing for this
                    // round and the loop keeps retrying.
                    if (updateResult is Result.Error) {
                        // Every failure is logged, including the deliberate abort when there is no
                        // position.
                        Timber.w(updateResult.exception)
                        if (!noPosition) emit(listOf(AccessibleSchedule.Nothing))
                    }
                    // The pause follows both successful and failed rounds, so retries also happen
                    // every thirty seconds.
                    delay(AUTO_UPDATE_FREQ)
                }
            }.onEach { newValues ->
                _schedules.update { newValues }
            }.launchIn(this)
        }
    }

    companion object {
        // 30 secs
        const val AUTO_UPDATE_FREQ = 30_000L
        /**
         * Search radius in meters passed to the nearby stop lookup.
         */
        const val STOP_POINT_RANGE_METERS = 30
    }
}
