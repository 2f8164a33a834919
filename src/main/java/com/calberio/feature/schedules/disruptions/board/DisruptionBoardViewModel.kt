/*
 * Builds the disruption board for the current and upcoming views and exposes it as a StateFlow for
 * the screen. In load, the favorites stream and the published active view are combined. Each
 * change first emits a cached or placeholder board, then fetches and groups disruptions, unless
 * that view was loaded less than 30 seconds ago with the same favorites. Successful boards are
 * cached per view and stamped with their load time, and visibility changes reset those stamps.
 * While the board is visible, every disruption in a favorite entry is marked as seen on each state
 * change. The remaining methods handle favorite deletion confirmation and analytics tags.
 */
package com.calberio.feature.schedules.disruptions.board

import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.ktulu.schedules.model.LineWithDirection
import com.calberio.model.core.data.transport.DisruptionRecap
import com.calberio.model.core.data.transport.toLegacy
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.some
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.core.utilities.result.isError
import com.calberio.feature.schedules.common.domain.DeleteLineFromFavoritesUseCase
import com.calberio.feature.schedules.disruptions.board.data.BoardDate
import com.calberio.feature.schedules.disruptions.board.data.DisruptionBoard
import com.calberio.feature.schedules.disruptions.board.domain.FetchV4BoardDisruptions
import com.calberio.feature.schedules.disruptions.board.domain.GroupV4BoardDisruptions
import com.calberio.feature.schedules.disruptions.board.domain.GroupV4FavoriteBoardDisruptions
import com.calberio.feature.schedules.disruptions.data.CurrentBoardView
import com.calberio.ktulu.schedules.disruptions.DisruptionsRepository
import com.calberio.ktulu.schedules.line.FavoriteLineRepository
import com.calberio.ktulu.schedules.model.Line
import com.calberio.log.Timber
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.BatchEvents
import com.calberio.sdktagmanager.events.Events
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds
import java.util.concurrent.ConcurrentHashMap

/**
 * Converts a LineWithDirection into the legacy transport Line. Fields this type lacks get empty
 * lists, null or false. A disruption recap is built only when both category and criticity are
 * present; otherwise disruptions is null.
 */
internal fun LineWithDirection.toLine(): com.calberio.model.core.data.transport.Line {
    return com.calberio.model.core.data.transport.Line(
        "",
        id = id,
        sName = number,
        lName = name,
        imageTimestamp = null,
        imageName = imageName,
        mode = mode.toLegacy(),
        color = color,
        textColor = textColor,
        scheduleSearchModes = listOf(),
        favoriteModes = listOf(),
        codes = listOf(),
        hasTwitter = false,
        disruptions = disruptionCategory?.let { category ->
            disruptionCriticity?.let { criticity ->
                DisruptionRecap(
                    category = category,
                    criticity = criticity,
                    listOf(),
                    futures = listOf(),
                    groupedFutures = listOf(),
                )
            }
        },
        commercialMode = commercialMode?.let { CommercialMode(it.id, it.name, it.color) },
    )
}

internal class DisruptionBoardViewModel(
    context: Context,
    private val fetch: FetchV4BoardDisruptions,
    private val group: GroupV4BoardDisruptions,
    private val groupFavorites: GroupV4FavoriteBoardDisruptions,
    private val tagManager: SDKTagManager,
    private val lineRepository: FavoriteLineRepository,
    private val disruptionRepository: DisruptionsRepository,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val deleteLineFromFavorites: DeleteLineFromFavoritesUseCase,
    private val sdkTagManager: SDKTagManager,
) : ViewModel() {

    /**
     * Placeholder board with three loading entries on the current view. It is the initial state
     * and the base that load copies when no cached board exists.
     */
    private val loadingDefaults: DisruptionBoard = run {
        val loadingEntry = DisruptionBoard.Entry.Loading

        DisruptionBoard(
            favorites = listOf(),
            entries = listOf(loadingEntry, loadingEntry, loadingEntry),
            activeState = CurrentBoardView.Active,
            loading = true,
            hadErrorWhileLoading = false
        )
    }

    private val _boardState: MutableStateFlow<DisruptionBoard> = MutableStateFlow(loadingDefaults)
    val boardState = _boardState as StateFlow<DisruptionBoard>

    /**
     * Last successful board per view. It is written only when a fetch succeeds and is read first
     * in load, so switching views shows earlier data at once.
     */
    private val _cache: MutableMap<CurrentBoardView, DisruptionBoard> = mutableMapOf()

    /**
     * Starts on the current view. load reads it through contentIfNotHandled and falls back to
     * peekContent, so the view is used whether or not the event was already handled.
     */
    private val _activeBoard: MutableStateFlow<Event<CurrentBoardView>> = MutableStateFlow(Event(CurrentBoardView.Active))
    val activeBoard = _activeBoard as StateFlow<Event<CurrentBoardView>>

    /**
     * Epoch milliseconds of the last successful fetch per view. A missing entry or 0 lets the next
     * combine pass fetch.
     */
    private var latestLoadTimes: MutableMap<CurrentBoardView, Long> = ConcurrentHashMap()
    /**
     * Minimum gap between two fetches of the same view while favorites stay unchanged.
     */
    private val LOAD_EVERY = 30.seconds

    init {
        // A StateFlow hands its current value to new collectors, so this tracks the now-traffic
        // events as soon as the view model is created, then once per published view.
        activeBoard.onEach {
            tagManager.track {
                mixpanel(
                    when (it.peekContent()) {
                        CurrentBoardView.Active -> Events.TRAFFIC_NOW
                        CurrentBoardView.Future -> Events.TRAFFIC_SOON
                    }
                ) {}
                batch(
                    when (it.peekContent()) {
                        CurrentBoardView.Active -> BatchEvents.TRAFFIC_NOW
                        CurrentBoardView.Future -> BatchEvents.TRAFFIC_SOON
                    }
                ) {}
            }
        }.launchIn(viewModelScope)

        // The favorites stream is obtained off the main thread; load then starts its own
        // collection in viewModelScope.
        viewModelScope.launch(Dispatchers.Default) {
            val favoritesStream = lineRepository.listenFavorites()
            load(favoritesStream, _activeBoard, context)
        }
    }

    private var isUserActivelySeeingBoard: Boolean = false
    /**
     * Kept so that each call can cancel the previous collection, leaving at most one running.
     */
    private var markAsSeenJob: Job? = null

    fun setActivelySeeingBoard(isSeeing: Boolean) {
        isUserActivelySeeingBoard = isSeeing

        // Cancel recurring seen job
        markAsSeenJob?.cancel()

        // After the reset to 0, timeSinceLoad becomes the whole current epoch time, far above
        // 30000 ms, so the next pass always fetches.
        if (!isSeeing) {
            // When the user stops seeing the board, we want the board to be loaded again the next time it's visible
            latestLoadTimes[CurrentBoardView.Active] = 0L
            latestLoadTimes[CurrentBoardView.Future] = 0L
        }

        // Recurrently mark incidents as seen while user is actively seeing them
        if (isSeeing) markAsSeenJob = boardState.onEach { state ->
            state.favorites.filterIsInstance<DisruptionBoard.Entry.Favorite>()
                .forEach { fav ->
                    fav.disruptions.forEach {
                        // flowOn runs this marking on Dispatchers.Default. It repeats for every
                        // new board state, so the same disruption is marked again after each
                        // emission.
                        disruptionRepository.markDisruptionAsSeen(
                            id = it.id,
                            endsAt = it.endsAt
                        )
                    }
                }
        }.flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)
    }

    /**
     * combineTransform re-runs the block whenever either flow emits, using the latest value of the
     * other.
     */
    private fun load(
        favoritesStream: Flow<List<Line>>,
        activeBoard: Flow<Event<CurrentBoardView>>,
        context: Context
    ) {
        // Favorites used by the last successful fetch. Because it starts empty, any non-empty
        // favorites list forces the first fetch regardless of the timer.
        var latestFavorites: List<Line> = listOf()

        viewModelScope.launch(Dispatchers.Default) {
            favoritesStream.combineTransform(activeBoard) { favorites, view ->
                val currentView = view.contentIfNotHandled ?: view.peekContent()

                // Emits something at once: the cached board, or a placeholder grouped without
                // fetched data and flagged as loading.
                val cacheEntry = _cache[currentView]
                if (cacheEntry != null) {
                    emit(cacheEntry)
                } else {
                    val default = loadingDefaults
                    val defaultFavorites = groupFavorites(none(), favorites, context)
                    val defaultOthers = group(none(), context).getOrNull() ?: emptyList()
                    default
                        .copy(
                            favorites = defaultFavorites,
                            entries = defaultOthers,
                            activeState = currentView,
                            loading = true
                        )
                        .also { emit(it) }
                }

                // Example: last load at 100000, now 115000, so timeSinceLoad is 15000, below
                // 30000, and the fetch is skipped unless favorites differ. A missing entry gives
                // null, which never stops loading.
                val latestLoadTime = latestLoadTimes[currentView]
                val currentTime = System.currentTimeMillis()
                val timeSinceLoad = latestLoadTime?.let { currentTime - it }
                val loadSaysStop = timeSinceLoad != null && timeSinceLoad < LOAD_EVERY.inWholeMilliseconds

                // Reload when the favorites changed, even if the loading timer is ON
                val shouldLoad = !loadSaysStop || latestFavorites != favorites

                if (!shouldLoad) {
                    Timber.i("Latest load was at $latestLoadTime, current time is $currentTime")
                    return@combineTransform
                }

                // Only the Active and Future ids map to a date; any other id yields null and the
                // !! throws.
                val date = currentView.toBoardDate()!!

                when (val boardV4 = fetch(date)) {
                    is Result.Success -> {
                        val favs = groupFavorites(boardV4.data.some(), favorites, context)
                        // If grouping the other lines fails, the board is still published, with
                        // empty entries and the error flag set.
                        val othersResult = group(boardV4.data.some(), context)
                        val otherLines = othersResult.getOrNull() ?: emptyList()
                        val isGenericError = othersResult.isError()
                        val updated = DisruptionBoard(
                            activeState = currentView,
                            loading = false,
                            favorites = favs,
                            entries = otherLines,
                            hadErrorWhileLoading = isGenericError
                        ).also {
                            // Time, favorites and cache are recorded only on success. After an
                            // error the throttle stays open, so the next emission retries.
                            latestLoadTimes[currentView] = System.currentTimeMillis()
                        }
                        latestFavorites = favorites
                        _cache[currentView] = updated
                        emit(updated)
                    }
                    is Result.Error -> {
                        // On fetch error, favorites and entries are emptied and the error flag
                        // set. The cached board for this view is left untouched for later
                        // switches.
                        DisruptionBoard(
                            activeState = currentView,
                            entries = listOf(),
                            favorites = listOf(),
                            hadErrorWhileLoading = true
                        ).also {
                            emit(it)
                        }
                    }
                }

            }
                .flowOn(dispatcherProvider.io)
                .onEach { _boardState.value = it }
                .launchIn(this)
        }
    }

    /**
     * Matches by id rather than by instance.
     */
    private fun CurrentBoardView.toBoardDate(): BoardDate? = when (id) {
        CurrentBoardView.Active.id -> BoardDate.Active
        CurrentBoardView.Future.id -> BoardDate.Future
        else -> null
    }

    /**
     * Only records the id. The fragment shows a confirmation dialog while it is set, and the
     * answer comes back through onFavoriteDeletionConfirmation.
     */
    fun deleteFavorite(favoriteId: String) {
        _boardState.update { it.copy(confirmFavoriteDeletion = favoriteId) }
    }

    fun onFavoriteDeletionConfirmation(doDelete: Boolean, favoriteId: String) {
        // The pending id is cleared first, so the dialog closes whether or not deletion was
        // confirmed.
        _boardState.update { it.copy(confirmFavoriteDeletion = null) }
        if (!doDelete) return
        viewModelScope.launch(Dispatchers.Default) {
            deleteLineFromFavorites(favoriteId)
        }
    }

    /**
     * Tags the line's short name, its mode name and a board origin before sending the header-line
     * event.
     */
    fun onFavoriteLineClicked(line: com.calberio.model.core.data.transport.Line) {
        viewModelScope.launch(Dispatchers.Default) {
            sdkTagManager.track {
                setTags(
                    buildTags {
                        extra(Events.HOME_SHUTTER_HEADER_LINE_LINE.value to line.sName)
                        extra(Events.HOME_SHUTTER_HEADER_LINE_CATEGORY.value to line.mode.name)
                        extra(Events.HOME_SHUTTER_HEADER_LINE_FROM.value to "board")
                    }
                )
                mixpanel(Events.HOME_SHUTTER_HEADER_LINE)
                batch(Events.HOME_SHUTTER_HEADER_LINE)
            }
        }
    }

    /**
     * Tags a non-favorite line tap with its short name and mode under the traffic event.
     */
    fun onLineClicked(line: com.calberio.model.core.data.transport.Line) {
        viewModelScope.launch(Dispatchers.Default) {
            sdkTagManager.track {
                setTags(
                    buildTags {
                        extra("line" to line.sName)
                        extra("category" to line.mode.mode)
                    }
                )
                mixpanel(Events.TRAFIC)
                batch(Events.TRAFIC)
            }
        }
    }

    /**
     * Updates the rendered board first, so the tab switches immediately. It then publishes the
     * view, which makes load emit cached or placeholder data and possibly fetch.
     */
    fun setActiveBoard(board: CurrentBoardView) {
        viewModelScope.launch {
            // Update the actually rendered board
            _boardState.update { it.copy(activeState = board) }
            // Publish the new active board (loading reacts to it in load)
            _activeBoard.update {
                Event(board)
            }
            sdkTagManager.track {
                setTags(
                    buildTags {
                        extra("from" to "board")
                    }
                )

                // Chooses the now or soon events to match the selected view.
                when (board) {
                    CurrentBoardView.Future -> {
                        mixpanel(Events.TRAFFIC_SOON)
                        batch(BatchEvents.TRAFFIC_SOON)
                    }
                    CurrentBoardView.Active -> {
                        mixpanel(Events.TRAFFIC_NOW)
                        batch(BatchEvents.TRAFFIC_NOW)
                    }
                }
            }
        }
    }

}
