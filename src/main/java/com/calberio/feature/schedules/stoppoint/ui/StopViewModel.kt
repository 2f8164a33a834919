/*
 * Builds the stop point screen state from one fetch per date: load asks the repository for fresh
 * departures and stores the reply in _stopRealTime, and a combine started in init turns each
 * reply, each filter change and each change of the stop's favourite lines into a new StopViewState
 * and map state. nextDepartures then maps every state to list entries off the main thread.
 * onDateChanged, lineFilterChecked and toggleFavorite are the screen's inputs.
 */
package com.calberio.feature.schedules.stoppoint.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.dropbox.android.external.store4.fresh
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.calberio.core.utilities.result.Result
import com.calberio.feature.schedules.common.TimeScale
import com.calberio.core.data.transport.getDrawable
import com.calberio.feature.schedules.common.data.FilterableLine
import com.calberio.feature.schedules.common.data.ImmutableLatLng
import com.calberio.feature.schedules.common.data.MapStopPoint
import com.calberio.feature.schedules.common.data.NextDepartureEntry
import com.calberio.feature.schedules.common.data.Note
import com.calberio.feature.schedules.common.data.StopPoint
import com.calberio.feature.schedules.common.data.toLineFeature
import com.calberio.feature.schedules.common.data.toNote
import com.calberio.feature.schedules.common.data.toSchedulesFeature
import com.calberio.feature.schedules.common.data.toStopFeature
import com.calberio.feature.schedules.line.ui.MapState
import com.calberio.feature.schedules.stoppoint.domain.generateCommentNotesInternal
import com.calberio.feature.schedules.stoppoint.domain.generateDetailEntriesInternal
import com.calberio.feature.schedules.stoppoint.domain.generateDisplayableNotesInternal
import com.calberio.feature.schedules.stoppoint.domain.generateGroupedNextDeparturesInternal
import com.calberio.feature.schedules.stoppoint.domain.generateGroupedRealTimeDeparturesInternal
import com.calberio.feature.schedules.stoppoint.domain.generateNoDeparturesEntriesInternal
import com.calberio.feature.schedules.stoppoint.domain.generateStopPointEntriesInternal
import com.calberio.feature.schedules.stoppoint.domain.generateTerminusNotesInternal
import com.calberio.ktulu.schedules.SchedulesStoreRepository
import com.calberio.ktulu.schedules.StopPointNextDeparturesParams
import com.calberio.ktulu.schedules.model.DirectionType
import com.calberio.ktulu.schedules.model.Schedules
import com.calberio.ktulu.schedules.model.StopSchedulesWithNotes
import com.calberio.ktulu.schedules.stop.StopRepository
import com.calberio.log.Timber
import com.calberio.maps.google.compose.DefaultMapDelegate
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.transport.toLegacy
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.sharedextensions.toString
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date

/**
 * State of a stop point screen: the stop, its lines (each of which can be filtered out), its notes
 * and its next departures, read from the stop point store with the arguments of
 * Schedules.StopPoint (real-time variant or timetable variant). The departures are offered as
 * paged entries, preceded by loading entries while they are fetched.
 */
internal class StopViewModel(
    savedStateHandle: SavedStateHandle,
    private val schedulesRepository: SchedulesStoreRepository,
    private val stopRepository: StopRepository,
    private val mapDelegate: DefaultMapDelegate,
    val sdkTagManager: SDKTagManager,
) : ViewModel() {

    /**
     * Construction fails with IllegalStateException when the stop id is missing; every other
     * argument has a default or may be null.
     */
    private val stopPointId: String =
        checkNotNull(savedStateHandle.get<String>("stop_point_id_intent")) { "stop point id is mandatory" }
    internal val lineIds: List<String> = savedStateHandle.get<Array<String>>("line_id_intent")?.toList().orEmpty()
    /**
     * Defaults without arguments: real time included, one day, no day headers, stop layout,
     * current exploitation date.
     */
    private val includeRealTime: Boolean = savedStateHandle.get<Boolean>("include_real_time") ?: true
    private val dayCount: Int = savedStateHandle.get<Int>("day_count") ?: 1
    private val fromStartDate: Date? = savedStateHandle.get<Date>("from_start_date")
    private val generateDayHeaders: Boolean = savedStateHandle.get<Boolean>("generate_day_headers") ?: false
    private val hasRealTimeDepartures: Boolean = savedStateHandle.get<Boolean>("has_real_time_departures") ?: true
    private val direction: DirectionType? = savedStateHandle.get<DirectionType>("direction")
    private val routeId: String? = savedStateHandle.get<String>("route_id")

    internal val _state = MutableStateFlow(StopViewState())
    val state: StateFlow<StopViewState> = _state

    /**
     * Ids of lines the user filtered out; empty means every line is enabled.
     */
    internal val _disabledLines = MutableStateFlow<Set<String>>(emptySet())

    internal val _mapState = MutableStateFlow(MapState())
    val mapState: StateFlow<MapState> = _mapState

    /**
     * Null until a fetch returns data; a failed fetch leaves it unchanged, so the combine does not
     * rebuild the state from it.
     */
    private val _stopRealTime = MutableStateFlow<StopWithNextDepartures?>(null)

    /**
     * Starts at fromStartDate when given, else at the time the view model was built.
     */
    private val _currentDate = MutableStateFlow(fromStartDate ?: Date())
    val currentDate: StateFlow<Date> = _currentDate
    /**
     * Started eagerly with the formatted start date, so a value (day/month, then 24-hour time)
     * exists before any collector subscribes.
     */
    val currentDateString: StateFlow<String> = _currentDate
        .map { it.toString("dd/MM HH:mm") }
        .stateIn(viewModelScope, SharingStarted.Eagerly, _currentDate.value.toString("dd/MM HH:mm"))

    /**
     * Kept so a new load cancels the one still running; only the latest date's reply reaches the
     * state.
     */
    private var loadJob: Job? = null

    // Letters used to label the notes of the displayed schedules
    private val smallNumbers = listOf("a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p")

    /**
     * Loading entries first, then the entries built from each new state.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val nextDepartures: Flow<PagingData<NextDepartureEntry>> = _state
        .map { it.didGetData to entriesOf(it) }
        .distinctUntilChanged()
        .transformLatest { (didGetData, entries) ->
            if (!didGetData) {
                // transformLatest cancels this branch when a new pair arrives, so pages for an
                // older state stop being emitted.
                emitLoadingPages()
            } else {
                // After distinctUntilChanged, a state change leaving both entries and didGetData
                // equal, such as only refreshing flipping, emits nothing new.
                emitLatestDepartures(entries)
            }
        }
        .flowOn(Dispatchers.Default)

    init {
        // Created once and passed to every emission, so a flag set while handling one reply
        // persists for later ones.
        val didSetInitialEnabledLines = Ref.BooleanRef()
        // Runs on each value of any of the three flows, so toggling a filter or a favourite
        // rebuilds the state without a new fetch.
        combine(
            _stopRealTime,
            _disabledLines,
            stopRepository.favoriteLinesForStop(stopPointId),
        ) { stopRealTime, _, favoriteLines ->
            initializeEnabledLines(stopRealTime, didSetInitialEnabledLines)
            // Before the first successful load neither the map nor the state is rebuilt here.
            stopRealTime?.let {
                updateMapState(it)
                // Favourite ids come from the repository flow, not from the fetched data, so a
                // favourite change shows at once.
                _state.value = toViewState(it, _disabledLines.value, favoriteLines.map { line -> line.lineId }.toSet())
            }
        }
            .flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)
        load(_currentDate.value)
    }

    /**
     * Centres the map on the stop, shown with its mode icon.
     */
    private fun updateMapState(stopRealTime: StopWithNextDepartures) {
        val stop = stopRealTime.stop
        val latLng = LatLng(stop.latLng.latitude, stop.latLng.longitude)
        // Replaces the stop list with this single stop and centres the camera on it at zoom 16;
        // other map state fields are kept by copy.
        _mapState.update {
            it.copy(
                stops = listOf(
                    MapStopPoint(
                        id = stop.id,
                        name = stop.name,
                        latLng = ImmutableLatLng(latLng),
                        stopPointImageRes = stop.mode.toLegacy().getDrawable(),
                    )
                ),
                zoomPosition = latLng,
                zoomLevel = 16f,
            )
        }
    }

    private fun load(date: Date) {
        // Cancelling first means a quick series of date changes leaves only the last request
        // running.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            // refreshing goes back to false in the error branch below or in toViewState.
            _state.update { it.copy(refreshing = true) }
            // Seconds from now to the chosen date, floored at zero: a date 90 s ahead gives 90,
            // one in the past gives 0.
            val secondsOffset = ((date.time - System.currentTimeMillis()) / 1000).toInt().coerceAtLeast(0)
            val params = StopPointNextDeparturesParams(
                stopPointId = stopPointId,
                days = dayCount,
                includeRealtime = includeRealTime,
                forCurrentExploitationDate = fromStartDate == null,
                secondsOffset = secondsOffset,
                includeStopAreaInformation = false,
                direction = direction,
                routeId = routeId,
            )
            // fresh asks the store to fetch instead of serving a cached value. A
            // CancellationException is rethrown first, so a load cancelled by a newer one stops
            // instead of showing the error; any other failure is logged and treated as no reply.
            val response = runCatching { schedulesRepository.stopPointNextDepartures.fresh(params) }
                .onFailure { if (it is CancellationException) throw it }
                .onFailure { Timber.w(it) }
                .getOrNull()
            // Any reply that is not StopSchedulesWithNotes.Data, including a failed or missing
            // one, goes to the error branch.
            val data = response?.getOrNull() as? StopSchedulesWithNotes.Data<*>
            if (data == null) {
                // didGetData becomes true so nextDepartures stops emitting loading pages and
                // builds entries, which now carry the error message.
                _state.update {
                    it.copy(
                        refreshing = false,
                        didGetData = true,
                        errorMessage = "error",
                        nextDeparturesErrors = listOf(NextDepartureEntry.Message(com.calberio.model.core.data.type.StringResource("error"))),
                    )
                }
                return@launch
            }
            // Only StopPoint schedules are kept from both lists; assigning the value triggers the
            // combine in init, which builds the view state.
            _stopRealTime.value = StopWithNextDepartures(
                stop = data.stopPoint,
                nextDepartures = data.allSchedules.filterIsInstance<Schedules.StopPoint>(),
                nextDeparturesFromRealtime = data.schedulesFromRealtime.filterIsInstance<Schedules.StopPoint>(),
                notes = data.notes,
                lines = data.lines,
            )
        }
    }

    /**
     * Rebuilds the state from the latest reply, keeping any field it does not set from the current
     * _state value.
     */
    private fun toViewState(
        stopRealTime: StopWithNextDepartures,
        disabledLines: Set<String>,
        favoriteLineIds: Set<String>,
    ): StopViewState {
        // Maps each note id to its letter so schedules refer to their notes by the same letter.
        val noteIdSmallNumber = HashMap<String, String?>()
        val notes: List<Note> = stopRealTime.notes.mapIndexed { index, note ->
            val smallNumber = smallNumbers.getOrElse(index) { "" }
            noteIdSmallNumber[note.id] = smallNumber
            note.toNote(smallNumber)
        }
        // A line is favourite when its id is in favoriteLineIds, and enabled unless the user
        // disabled it.
        val lines = stopRealTime.lines.map { line ->
            val feature = line.toLineFeature(isFavorite = line.id in favoriteLineIds).line
            FilterableLine(feature, enabled = feature.id !in disabledLines)
        }
        val linesById = lines.associateBy { it.line.id }

        // Non-Data schedules are dropped, and so is any schedule whose conversion throws, so one
        // bad schedule does not fail the whole list.
        fun List<Schedules.StopPoint>.toNextDepartures(): List<StopPoint.NextDepartures> = mapNotNull { schedules ->
            val data = schedules as? Schedules.StopPoint.Data ?: return@mapNotNull null
            // The line comes from the list built above so its flags match; a line missing there is
            // built with the same favourite rule.
            val line = linesById[data.line.id]?.line ?: data.line.toLineFeature(isFavorite = data.line.id in favoriteLineIds)
            runCatching {
                StopPoint.NextDepartures(
                    line = line,
                    schedules = data.toSchedulesFeature(TimeScale.Day, noteIdSmallNumber),
                    isTerminus = stopRealTime.stop.isTerminus,
                )
            }.getOrNull()
        }

        // The stop counts as favourite when at least one of its lines is; real-time errors are
        // cleared on every rebuild.
        return _state.value.copy(
            stop = stopRealTime.stop.toStopFeature(isFavorite = favoriteLineIds.isNotEmpty()),
            lines = lines,
            notes = notes,
            realTimeNextDepartures = stopRealTime.nextDeparturesFromRealtime.toNextDepartures(),
            nextDepartures = stopRealTime.nextDepartures.toNextDepartures(),
            realTimeErrors = emptyList(),
            nextDeparturesErrors = stopRealTime.errors,
            refreshing = false,
            errorMessage = null,
            didGetData = true,
        )
    }

    /**
     * The entries of the list: the stop screen shows real-time then scheduled departures; the
     * timetable screen shows the scheduled departures, by day when asked.
     */
    private fun entriesOf(state: StopViewState): List<NextDepartureEntry> {
        val enabledLines = state.lines.filter { it.enabled }.map { it.line.id }
        val displayableNotes = generateDisplayableNotesInternal(
            state.nextDepartures,
            state.realTimeNextDepartures,
            state.lines,
            state.notes,
        )
        val grouped = generateGroupedNextDeparturesInternal(
            nextDepartures = state.nextDepartures,
            realTimeNextDepartures = state.realTimeNextDepartures,
            nextDeparturesErrors = state.nextDeparturesErrors,
            realTimeNextDeparturesErrors = state.realTimeErrors,
            terminusNotes = generateTerminusNotesInternal(state.notes),
            didGetData = state.didGetData,
            enabledLines = enabledLines,
            addDayHeader = generateDayHeaders,
            fromStartDate = fromStartDate,
        )
        // hasRealTimeDepartures false selects the timetable layout, which skips the real-time and
        // no-departure groups.
        if (!hasRealTimeDepartures) {
            return generateDetailEntriesInternal(grouped, state.lines, displayableNotes)
        }
        // The stop layout joins the scheduled groups with real-time groups carrying the comment
        // notes and with the no-departure entries, each limited to enabled lines.
        return generateStopPointEntriesInternal(
            departures = grouped,
            realTimeDepartures = generateGroupedRealTimeDeparturesInternal(
                state.realTimeNextDepartures,
                state.realTimeErrors,
                generateCommentNotesInternal(state.notes),
                enabledLines,
            ),
            noDepartures = generateNoDeparturesEntriesInternal(
                state.realTimeNextDepartures,
                state.nextDepartures,
                state.nextDeparturesErrors,
                state.realTimeErrors,
                enabledLines,
            ),
            displayedNotes = displayableNotes,
        )
    }

    /**
     * Stores the date first so currentDate and currentDateString update at once, then restarts the
     * fetch for it.
     */
    fun onDateChanged(date: Date) {
        _currentDate.value = date
        load(date)
    }

    fun onFilterClicked() {
        sdkTagManager.track { trackFilterClick() }
    }

    /**
     * line is null when the id is not among the current lines; the tags are sent anyway.
     */
    fun lineFilterChecked(lineId: String, checked: Boolean) {
        val line = _state.value.lines.firstOrNull { it.line.id == lineId }?.line
        sdkTagManager.track {
            setTags(buildTags { addLineFilterTags(this@StopViewModel, line) })
            trackFilterClick()
        }
        // checked true removes the id from the disabled set and false adds it; the combine in init
        // applies it without a new fetch.
        _disabledLines.update { if (checked) it - lineId else it + lineId }
    }

    /**
     * Adds the given lines of this stop to the favourites, or removes them.
     */
    suspend fun toggleFavorite(isAdded: Boolean, lineIds: List<String>): Result<Unit> = runCatching {
        // Fails with "stop not loaded" until a fetch has returned data; this, like any repository
        // error, comes back as Result.Error.
        val stop = _stopRealTime.value?.stop ?: error("stop not loaded")
        // Adding stores the given lines for the stop; removing with an empty list deletes the
        // whole stop, and with ids deletes each line along with the stop's parent stop area.
        if (isAdded) {
            stopRepository.add(stop, lineIds)
        } else if (lineIds.isEmpty()) {
            stopRepository.delete(stop.id)
        } else {
            lineIds.forEach { stopRepository.delete(stop.id, it, stop.parentStopAreaId) }
        }
    }.fold({ Result.Success(Unit) }, { Result.Error(Exception(it)) })

    fun mapProperties(context: Context): MapProperties = mapDelegate.mapProperties(context)

    fun uiSettings(): MapUiSettings = mapDelegate.uiSettings()
}
