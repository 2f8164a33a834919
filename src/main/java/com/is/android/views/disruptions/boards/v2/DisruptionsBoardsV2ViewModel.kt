/*
 * Loads disruption board items through one of five use cases, chosen by the disruptionsType
 * string, and publishes the loading flag, any error, and items split into current and future lists
 * through a single StateFlow. Screens call getDisruptions, which runs the load in a coroutine; on
 * success the current items are handed to markActiveDisruptionsAsSeen, which may record them in
 * the repository. changeDisruptionsMode only switches which list is selected and sends an
 * analytics event, without reloading. Every update goes through _state, so collectors always see
 * one consistent snapshot.
 */
package com.`is`.android.views.disruptions.boards.v2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.R
import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.line.Line
import com.calberio.log.Timber
import com.calberio.repository.core.data.transport.disruptions.DisruptionRepository
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.trackbuilder.extras
import com.`is`.android.data.disruptions.boards.BoardDisruptionItem
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.disruptions.boards.v2.BoardV2UseCase
import com.`is`.android.domain.disruptions.boards.v2.BoardWithAreaUseCase
import com.`is`.android.domain.disruptions.boards.v2.BoardsLinesV2UseCase
import com.`is`.android.domain.disruptions.boards.v2.BoardsSubnetworksV2UseCase
import com.`is`.android.sharedextensions.toDateFromIso8601Expanded
import com.`is`.android.views.disruptions.boards.DisruptionsMode
import com.`is`.android.views.disruptions.boards.DisruptionsType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * disruptionsType must exactly match the name of a DisruptionsType constant, because
 * callDisruptions resolves it with valueOf, which throws for any other string.
 */
class DisruptionsBoardsV2ViewModel(
    private val sdkTagManager: SDKTagManager,
    private val disruptionsType: String,
    private val getBoard: BoardV2UseCase,
    private val getBoardsSubnetworks: BoardsSubnetworksV2UseCase,
    private val getBoardsLines: BoardsLinesV2UseCase,
    private val getBoardsWithAreas: BoardWithAreaUseCase,
    private val dispatcher: CoroutinesDispatcherProvider,
    private val disruptionRepository: DisruptionRepository,
    private val markNotificationsAsReadWhenSeen: Boolean,
) : ViewModel() {

    /**
     * Only this class writes the mutable flow; state exposes the same instance under the read-only
     * StateFlow type.
     */
    private val _state = MutableStateFlow(DisruptionsBoardState())
    val state: StateFlow<DisruptionsBoardState>
        get() = _state

    private fun callDisruptions() {
        viewModelScope.launch(Dispatchers.IO) {
            // Sets loading and clears the previous error before the request, but keeps the old
            // current and futures lists on screen until the new result replaces them.
            _state.update {
                it.copy(loading = true, error = null)
            }
            val result = when (DisruptionsType.valueOf(disruptionsType)) {
                DisruptionsType.BOARD -> getBoard(dispatcher)
                DisruptionsType.BOARDS_SUBNETWORKS -> getBoardsSubnetworks(dispatcher)
                // Both line-board types share one use case and differ only in the integer passed
                // as the second argument.
                DisruptionsType.BOARDS_LINES -> getBoardsLines(dispatcher, 0)
                DisruptionsType.BOARDS_LINES_DISRUPTIONS_ONLY ->
                    getBoardsLines(dispatcher, 1)
                DisruptionsType.BOARDS_AREAS_DISRUPTIONS_ONLY -> getBoardsWithAreas(dispatcher)
            }

            when (result) {
                is Result.Success -> {
                    result.data.let { boardsAndDisruptions ->
                        _state.update {
                            // Each item lands in exactly one list according to isCurrent, with
                            // order kept; for items flagged true, false, true, current gets the
                            // first and third and futures gets the second.
                            it.copy(loading = false,
                                current = boardsAndDisruptions.filter { item -> item.isCurrent },
                                futures = boardsAndDisruptions.filterNot { item -> item.isCurrent }
                            )
                        }

                        // Mark disruptions as seen
                        markActiveDisruptionsAsSeen(boardsAndDisruptions.filter { it.isCurrent })
                    }
                }
                is Result.Error -> {
                    // A NetworkCallException shows the no-connection image and message; any other
                    // exception shows the generic error. The lists from the last success stay in
                    // state.
                    result.exception.let { et ->
                        val errorMessage = when (et) {
                            is NetworkCallException -> {
                                DisruptionsBoardState.DisruptionError(R.drawable.ic_no_connection, R.string.error_network_not_connected)
                            }
                            else -> {
                                DisruptionsBoardState.DisruptionError(R.drawable.ic_no_result, R.string.error_generic)
                            }
                        }

                        _state.update {
                            it.copy(loading = false, error = errorMessage)
                        }

                    }
                }
            }
        }
    }

    /**
     * Returns at once unless the constructor flag is set. Only FavoriteLine items are read, and
     * each of their disruptions becomes an id and parsed update-date pair.
     */
    private fun markActiveDisruptionsAsSeen(disruptions: List<BoardDisruptionItem>) {
        if (!markNotificationsAsReadWhenSeen) return

        viewModelScope.launch {
            disruptions.filterIsInstance<BoardDisruptionItem.FavoriteLine>().map { it.disruptions }
                .map { list ->
                    list.mapNotNull {
                        try {
                            val linesDisruption = it as LinesDisruption
                            // The cast or the non-null assertion on the parsed date can throw;
                            // such an entry is logged and dropped, so one bad disruption does not
                            // stop the rest being marked.
                            linesDisruption.id to linesDisruption.updateDate.toDateFromIso8601Expanded()!!
                        } catch (e: Exception) {
                            Timber.logError(e, LinesDisruption::class.simpleName ?: "Unknown", it)
                            null
                        }
                    }
                }.flatten().distinctBy { it.first }
                .let { disruptionRepository.markDisruptionsAsAseen(it) }
        }

    }

    /**
     * Picking the mode that is already selected returns early, so no state emission and no
     * duplicate analytics event happen.
     */
    fun changeDisruptionsMode(mode: DisruptionsMode) {
        if (_state.value.selectedMode == mode) {
            return
        }
        _state.update {
            it.copy(selectedMode = mode)
        }

        // Any mode other than CURRENT is tracked as the "soon" traffic event.
        val isCurrent = mode == DisruptionsMode.CURRENT
        sdkTagManager.track {
            mixpanel(event = if (isCurrent) Events.TRAFFIC_NOW else Events.TRAFFIC_SOON)
        }
    }

    data class DisruptionsBoardState(
        val selectedMode: DisruptionsMode = DisruptionsMode.CURRENT,
        val loading: Boolean = false,
        val error: DisruptionError? = null,
        val current: List<BoardDisruptionItem> = listOf(),
        val futures: List<BoardDisruptionItem> = listOf(),
    ) {
        /**
         * Holds resource ids, not text, so the view resolves the image and title itself.
         */
        data class DisruptionError(@DrawableRes val imgRes: Int, @StringRes val titleRes: Int)
    }

    /**
     * The page-view tag is sent right after the load is launched, so it does not depend on whether
     * the load succeeds.
     */
    fun getDisruptions(shouldTag: Boolean = false) {
        callDisruptions()

        if (shouldTag) {
            sdkTagManager.track(event = XitiEvents.TRAFIC_INFO_WELCOME_NOW.value) {
                xiti {
                    type = XitiEvents.TYPE_PAGE.value
                    chapter1 = XitiChapters.TRAFIC_INFO.value
                    chapter2 = XitiChapters.NOW.value
                }
            }
        }
    }

    /**
     * Sends the line's sname and mode as extras on a Mixpanel traffic event.
     */
    fun tagLine(line: Line) {
        sdkTagManager.track {
            mixpanel(event = Events.TRAFIC) {
                extras {
                    extra(Events.LINE.value to line.sname)
                    extra(Events.LINE_CATEGORIE.value to line.mode)
                }
            }
        }
    }
}
