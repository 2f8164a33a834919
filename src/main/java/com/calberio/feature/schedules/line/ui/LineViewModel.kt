/*
 * Drives the line schedule screen: on creation it combines cached line data, favorite status,
 * ongoing disruptions, the resolved direction, map bounds and polled next departures into one
 * LineViewState flow. The direction is the user's pick, else the intent's default, else the line's
 * first direction, and each change flows on through the map and schedule pipelines. A separate job
 * polls next departures for one stop in a loop, and choosing another stop cancels the old job.
 * Favorite, direction-menu and PDF actions write to the same state or to their own flows. Two
 * helpers give the bearing of a route's first and last segment.
 */
package com.calberio.feature.schedules.line.ui

import androidx.annotation.VisibleForTesting
import com.calberio.maps.model.LatLng
import com.`is`.android.sharedextensions.bearingToDeg
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.dropbox.android.external.store4.get
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.calberio.core.R
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.instantbase.alerting.AlertingException
import com.calberio.feature.schedules.common.TimeScale
import com.calberio.feature.schedules.common.components.PdfViewState
import com.calberio.feature.schedules.common.data.Line
import com.calberio.feature.schedules.common.data.MapStopPoint
import com.calberio.feature.schedules.common.data.Schedules
import com.calberio.feature.schedules.common.data.toSchedulesFeature
import com.calberio.feature.schedules.common.data.toNote
import com.calberio.feature.schedules.common.data.SubscriptionDays
import com.calberio.feature.schedules.common.domain.AddLineToFavoritesUseCase
import com.calberio.feature.schedules.common.domain.DeleteLineFromFavoritesUseCase
import com.calberio.feature.schedules.common.domain.DownloadPdfFileUseCase
import com.calberio.feature.schedules.common.state.PdfViewStateDefaultProvider
import com.calberio.ktulu.schedules.SchedulesRepository
import com.calberio.ktulu.schedules.disruptions.DisruptionCallParameters
import com.calberio.ktulu.schedules.disruptions.DisruptionTargetStatus
import com.calberio.ktulu.schedules.disruptions.DisruptionTargetType
import com.calberio.ktulu.schedules.disruptions.DisruptionsRepository
import com.calberio.ktulu.schedules.line.FavoriteLineRepository
import com.calberio.ktulu.schedules.line.LineStoreRepository
import com.calberio.ktulu.schedules.model.DisruptionRecap
import com.calberio.ktulu.schedules.model.disruptionRecap
import com.calberio.ktulu.schedules.model.Maps
import com.calberio.ktulu.schedules.model.SchedulesWithNotes
import com.calberio.log.Timber
import com.calberio.maps.google.compose.DefaultMapDelegate
import com.calberio.maps.model.Marker
import com.calberio.model.core.data.transport.Direction
import com.calberio.model.core.data.type.StringResource
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.data.commons.TooManyFavorites
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.sharedextensions.keepOnlyData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import com.calberio.ktulu.schedules.model.mapLoadingFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Return the bearing of the last icon on the last polyline on the map.
 */
@VisibleForTesting
internal fun List<List<LatLng>>.bearingForLastIcon(): Double? {
    // No shapes yields null; otherwise only the final segment is used: for a last shape [A, B, C],
    // takeLast(2) gives [B, C] and bearingToDeg is called on C with B as argument, the reverse of
    // the order used for the start icon.
    val lastShape = lastOrNull() ?: return null
    val twoLastPointOnLastShape = lastShape.takeLast(2)
    return twoLastPointOnLastShape[1].bearingToDeg(twoLastPointOnLastShape[0])
}

/**
 * Return the bearing of the first icon on the first polyline on the map.
 */
@VisibleForTesting
internal fun List<List<LatLng>>.bearingForStartIcon(): Double? {
    // Mirrors bearingForLastIcon on the first shape: for [A, B, C], take(2) gives [A, B] and
    // bearingToDeg is called on A with B as argument; no shapes yields null.
    val firstShape = firstOrNull() ?: return null
    val twoFirstPointOnLastShape = firstShape.take(2)
    return twoFirstPointOnLastShape[0].bearingToDeg(twoFirstPointOnLastShape[1])
}

/**
 * The suppression covers the catch of Throwable in the schedule poll loop, which keeps one failed
 * fetch from ending polling.
 */
@Suppress("TooGenericExceptionCaught")
internal class LineViewModel constructor(
    savedStateHandle: SavedStateHandle,
    lineRepository: FavoriteLineRepository,
    disruptionsRepository: DisruptionsRepository,
    private val schedulesRepository: SchedulesRepository,
    private val mapDelegate: DefaultMapDelegate,
    private val pdfViewStateProvider: PdfViewStateDefaultProvider,
    val downloadFile: DownloadPdfFileUseCase,
    private val addLineToFavorites: AddLineToFavoritesUseCase,
    private val deleteLineFromFavorites: DeleteLineFromFavoritesUseCase,
    internal val sdkTagManager: SDKTagManager,
    private val lineStoreRepository: LineStoreRepository,
) : ViewModel() {

    /**
     * The line id is required: a missing "line_id_intent" entry makes checkNotNull throw
     * IllegalStateException while the view model is being created.
     */
    private val lineId = checkNotNull(savedStateHandle.get<String>("line_id_intent")) { "lineId was not specified and is mandatory" }
    /**
     * Optional preferred direction from the intent; when the key is absent this stays null and
     * directionFlow falls through to the line's first direction.
     */
    private val defaultDirection = savedStateHandle.get<String>("line_id_direction_intent")?.let { Direction.DirectionType.valueOfOrNull(it) }
    /**
     * Stop whose schedules are fetched as soon as the view model starts; null means no polling
     * until the user picks a stop.
     */
    val defaultOpenedStopId: String? = savedStateHandle.get<String>("line_opened_stop_id")

    /**
     * Only getSchedules assigns this, and it always cancels the previous job first, so a new call
     * replaces the running loop.
     */
    private var schedulesJob: Job? = null

    /**
     * Single screen state; the combine launched in init and the favorite actions both write to it
     * through copy, so each keeps the fields the other sets.
     */
    internal val _state = MutableStateFlow(LineViewState())
    private val _pdfState = MutableStateFlow(PdfViewState())
    /**
     * Null until the user picks from the menu built by pickDirection; directionFlow supplies a
     * fallback while it is null.
     */
    private val _selectedDirection: MutableStateFlow<Line.Direction?> = MutableStateFlow(null)
    /**
     * Null until the first successful poll; it keeps the last polled value when polling stops or a
     * fetch fails.
     */
    private val _schedules: MutableStateFlow<SchedulesViewState?> = MutableStateFlow(null)
    /**
     * Last tapped marker, kept so pickDirection can hide its info window before showing the menu.
     */
    private val _clickedMarker: MutableStateFlow<Marker?> = MutableStateFlow(null)
    /**
     * No replay and no buffer: an emission with no active collector is dropped, and otherwise emit
     * suspends until collectors take it, which is why pickDirection emits inside a coroutine.
     */
    private val _displayDirectionPicker: MutableSharedFlow<Event<List<BottomSheetMenuItem>>> = MutableSharedFlow()
    val pdfState: StateFlow<PdfViewState> = _pdfState
    val displayDirectionPicker: Flow<Event<List<BottomSheetMenuItem>>> = _displayDirectionPicker
    val state: StateFlow<LineViewState> = _state

    // Letters used to label the notes of the displayed schedules
    private val smallNumbers = listOf("a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p")

    init {

        // Each flow built below is cold and unshared, so every combine that collects lineFlow or
        // directionFlow starts its own collection of the store and favorite streams.
        val isFavoriteLine = lineRepository.isFavoriteAsFlow(lineId = lineId)

        // Served from the store's cache when present without forcing a refresh; combining with the
        // favorite flow re-emits whenever either the store response or the favorite flag changes.
        val lineFlow = lineStoreRepository.line
            .stream(StoreRequest.cached(lineId, refresh = false))
            .combine(isFavoriteLine) { lineStoreResponse, isFavorite ->
                lineFlowMapper(lineStoreResponse, isFavorite)
            }
            .flowOn(Dispatchers.IO)

        // Ongoing disruptions that target this one line; Data responses become a DisruptionRecap,
        // while Loading, NoNewData and Error carry no value and pass through unchanged. After
        // keepOnlyData(null), the final state counts disruptions as loaded whenever the recap is
        // non-null.
        val disruptionsFlow =
            disruptionsRepository
                .disruptions
                .stream(
                    StoreRequest.cached(
                        DisruptionCallParameters(
                            type = DisruptionTargetType.LINE,
                            status = DisruptionTargetStatus.ONGOING,
                            lineIds = listOf(lineId),
                        ),
                        refresh = false,
                    ),
                )
                .map { response ->
                    when (response) {
                        is StoreResponse.Data -> StoreResponse.Data(
                            disruptionRecap(response.value),
                            response.origin,
                        )
                        is StoreResponse.Loading -> response
                        is StoreResponse.NoNewData -> response
                        is StoreResponse.Error -> response
                    }
                }
                .keepOnlyData(null)
                .flowOn(Dispatchers.IO)

        // Resolution order is the user's pick, then the direction whose type name equals the
        // intent's default, then the first direction; with no pick and no intent default the first
        // direction wins, and with no line data yet the result is null.
        val directionFlow = lineFlow
            .combine(_selectedDirection) { lineResponse, selectedDirection ->
                val directions = lineResponse.dataOrNull()?.getOrNull()?.directions

                selectedDirection
                    ?: directions?.firstOrNull { it.directionType.name == defaultDirection?.name }
                    ?: directions?.firstOrNull()
            }
            .flowOn(Dispatchers.Default)

        // Re-emits whenever the resolved direction or the polled schedules change, so both a new
        // poll result and a direction change reach the state.
        val directionWithSchedulesFlow = directionFlow
            .combine(_schedules) { direction, schedules ->
                directionWithSchedules(direction, schedules)
            }.flowOn(Dispatchers.Default)

        // The null emitted on start lets the combines below produce state before any bounds exist,
        // since combine waits for every source to emit once; later values come from
        // BoundsCollector collecting directionFlow.
        val mapBoundsFlow = flow { directionFlow.collect(BoundsCollector(this)) }.flowOn(Dispatchers.Default)
            .onStart {
                emit(null)
            }

        // flatMapLatest cancels the loading flow for old bounds when new bounds arrive, so only
        // the latest bounds drive the value that becomes MapState.loading.
        val mapFlow = mapBoundsFlow
            .flatMapLatest { bounds -> mapLoadingFlow(bounds) }
            .flowOn(Dispatchers.IO)

        // Lambda parameters follow argument order: direction receives the
        // directionWithSchedulesFlow value and mapFeatures the bounds from mapBoundsFlow; the
        // favorite flag is read from the line data and is false when there is none.
        val mapStateFlow =
            combine(lineFlow, mapFlow, directionWithSchedulesFlow, mapBoundsFlow, StopMarkersFlow(directionFlow)) { lineResponse, map, direction, mapFeatures,
                markerIcons ->
                buildMapState(lineResponse, lineResponse.dataOrNull()?.getOrNull()?.line?.isFavorite == true, direction, mapFeatures, markerIcons)
                    .copy(loading = map)
            }

        // Launched once for the view model's lifetime; each emission rewrites only the listed
        // fields, and refreshing is true only while the line response is Loading.
        combine(
            lineFlow,
            disruptionsFlow,
            directionWithSchedulesFlow,
            mapStateFlow,
        ) { lineResponse, disruptions, direction, map ->
            _state.update {
                it.copy(
                    line = lineResponse.dataOrNull()?.getOrNull()?.line,
                    disruptions = disruptions,
                    directions = lineResponse.dataOrNull()?.getOrNull()?.directions ?: emptyList(),
                    didDisruptionsLoad = disruptions != null,
                    selectedDirection = direction,
                    mapState = map,
                    refreshing = lineResponse is StoreResponse.Loading,
                    errorMessage = null,
                )
            }
        }
            .catch {
                // catch completes the flow after handling, so once an upstream error lands here
                // the state keeps its last values with this message and receives no further line,
                // map or disruption updates.
                _state.update {
                    it.copy(
                        refreshing = false,
                        errorMessage = "Error happened",
                    )
                }
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        // Starts polling for the stop given by the intent; a null stop starts nothing.
        viewModelScope.launch(Dispatchers.Default) {
            getSchedules(defaultOpenedStopId)
        }
    }

    /**
     * Falls back to an empty list when the store result holds no value, which getAvailablePdfMaps
     * then reports as unavailable.
     */
    private suspend fun getLineMaps(lineId: String): List<Maps> {
        return lineStoreRepository
            .lineMaps
            .get(lineId)
            .getOrElse { emptyList() }
    }

    /**
     * Loading is cleared before the emptiness check so both outcomes end the loading state; an
     * empty list also marks PDFs unavailable and returns a NoDataException error, otherwise the
     * maps are returned.
     */
    suspend fun getAvailablePdfMaps(lineId: String): Result<List<Maps>> {
        val maps: List<Maps> = getLineMaps(lineId)
        _pdfState.update { it.copy(loading = false) }

        if (maps.isEmpty()) {
            _pdfState.update { it.copy(available = false) }

            return Result.error(NoDataException("No such line"))
        }

        return Result.success(maps)
    }

    /**
     * Cancelling first means a call with a new stop replaces the old loop, and a null stop only
     * stops polling while _schedules keeps its last value.
     */
    private fun getSchedules(stopId: String?) {
        schedulesJob?.cancel()
        if (stopId == null) {
            schedulesJob = null
            return
        }
        schedulesJob = viewModelScope.launch(Dispatchers.Default) {
            // This polls every 30 seconds until the job is cancelled or the ViewModel scope ends.
            // If one fetch fails, the last schedules stay on screen and the fetch is tried again
            // on the next poll.
            while (isActive) {
                val schedules: SchedulesWithNotes<com.calberio.ktulu.schedules.model.Schedules.Line> = try {
                    // The direction is read fresh on each poll, so a direction change does not
                    // restart this job and applies from the next fetch.
                    val type = _selectedDirection.value?.directionType
                    schedulesRepository.lineNextDepartures(
                        lineId = lineId,
                        stopPointId = stopId,
                        direction = type,
                    )
                } catch (throwable: Throwable) {
                    // A cancellation thrown during the fetch is caught here too; the delay that
                    // follows then throws in the cancelled job, which ends the loop.
                    Timber.w(throwable)
                    delay(30.seconds)
                    continue
                }
                // Each poll builds its own map for the SchedulesViewState built just below, so a
                // later poll never changes the map held by a previously emitted state.
                val noteIdSmallNumber = HashMap<String, String?>()
                for (note in schedules.notes) {
                    // Notes are labelled in the order the repository returns them, so the first
                    // note gets "a", the second "b", and so on. There are only 16 letters, so a
                    // seventeenth note and any after it get no letter. The map is new on every
                    // poll so that letters restart at "a".
                    noteIdSmallNumber[note.id] = smallNumbers.getOrNull(noteIdSmallNumber.size)
                }
                // The previous value is ignored: each poll replaces the whole SchedulesViewState
                // for this stop.
                _schedules.update {
                    val notes = schedules.notes.map { note ->
                        note.toNote(smallNumber = noteIdSmallNumber[note.id] ?: "")
                    }
                    SchedulesViewState(
                        stopId = stopId,
                        schedules = schedules.schedules.firstOrNull { it.direction.display == _state.value.selectedDirection?.name }?.let {
                            it.toSchedulesFeature(
                                scale = TimeScale.Hour,
                                notes = notes,
                                noteIdSmallNumber = noteIdSmallNumber,
                            )
                        } ?: Schedules.Line(),
                    )
                }
                delay(30.seconds)
            }
        }
    }

    /**
     * Updating this flow re-runs directionFlow and everything built on it, including map bounds
     * and the pairing with schedules.
     */
    private fun updateDirection(direction: Line.Direction) {
        Timber.i("Setting direction to $direction")
        _selectedDirection.update { direction }
    }

    /**
     * Changes no favorite data: it only sets flags the screen reacts to, asking to confirm
     * deletion for an existing favorite, raising the limit error, or storing the line id in
     * showFavoriteSuccess, which addFavorite clears again when it runs.
     */
    fun setFavoriteStatus(lineId: String, isAlreadyFavorite: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            sdkTagManager.track { }
            if (isAlreadyFavorite) {
                _state.update { it.copy(confirmDeletion = lineId) }
            } else {
                val couldAddMoreFavorites = addLineToFavorites.couldAddMoreFavorites()
                if (!couldAddMoreFavorites) {
                    _state.update { it.copy(showFavoriteError = Event(true)) }
                } else {
                    _state.update { state ->
                        state.copy(showFavoriteSuccess = lineId)
                    }
                }
            }
        }
    }

    /**
     * The confirmation is cleared before doDelete is checked, so the request is dismissed whether
     * or not the deletion goes ahead.
     */
    fun deleteFavorite(lineId: String, doDelete: Boolean) {
        _state.update { it.copy(confirmDeletion = null) }

        if (!doDelete) {
            return
        }

        viewModelScope.launch(Dispatchers.Default) {
            deleteLineFromFavorites(lineId)
        }
    }

    /**
     * Only TooManyFavorites raises the error event and AlertingException is ignored, yet every
     * error, including other types, is logged.
     */
    fun addFavorite(lineId: String, days: SubscriptionDays) {
        viewModelScope.launch(Dispatchers.Default) {
            _state.update { it.copy(showFavoriteSuccess = null) }

            val result = addLineToFavorites(lineId, days)

            if (result is Result.Error) {
                when (result.exception) {
                    is TooManyFavorites -> {
                        _state.update { it.copy(showFavoriteError = Event(true)) }
                    }
                    is AlertingException -> Unit
                }
                Timber.i(result.exception)
            }
        }
    }

    /**
     * The provider builds the new PDF state and is handed a lambda that returns _pdfState itself.
     */
    fun initPdfViewState(activity: FragmentActivity, lineFragment: LineFragment) {
        _pdfState.update {
            pdfViewStateProvider(
                state = { _pdfState },
                activity,
                lineFragment,
            )
        }
    }

    fun markPdfLoading(loading: Boolean) {
        _pdfState.update { it.copy(loading = loading) }
    }

    fun mapProperties(context: Context): MapProperties {
        return mapDelegate.mapProperties(context)
    }

    fun uiSettings(): MapUiSettings {
        return mapDelegate.uiSettings()
    }

    fun onMarkerClicked(marker: Marker, stopPoint: MapStopPoint) {
        sdkTagManager.track {
            setTags(buildTags { })
            mixpanel(Events.SCHEDULES_MAP_STOP)
            batch(Events.SCHEDULES_MAP_STOP)
        }
        _clickedMarker.update { marker }
    }

    /**
     * Menu items come from the directions in the current state, and each item's action records an
     * event and sets that direction; with no directions an empty list is emitted.
     */
    fun pickDirection(direction: Line.Direction) {
        _clickedMarker.value?.hideInfoWindow()

        val lineDirections = state.value.directions
        val items = lineDirections.map { tempDirection ->
            BottomSheetMenuItem(
                label = StringResource(tempDirection.name),
                prefixText = StringResource(R.string.to),
                interaction = {
                    sdkTagManager.track { }
                    updateDirection(tempDirection)
                },
            )
        }
        viewModelScope.launch(Dispatchers.Default) {
            _displayDirectionPicker.emit(Event(items))
        }
        sdkTagManager.track {
            setTags(buildTags { })
            mixpanel(Events.SCHEDULES_LINE_DIRECTIONS)
            batch(Events.SCHEDULES_LINE_DIRECTIONS)
        }
    }

    /**
     * Public entry for a stop choice: records the event, then restarts polling for the stop's id,
     * or stops polling when stop is null.
     */
    fun getSchedules(stop: Line.Stop?) {
        sdkTagManager.track {
            setTags(buildTags { })
            mixpanel(Events.SCHEDULES_STOP)
            batch(Events.SCHEDULES_STOP)
        }
        getSchedules(stopId = stop?.id)
    }
}
