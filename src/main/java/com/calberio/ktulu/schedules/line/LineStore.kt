/*
 * Keeps one LineState and turns each dispatched LineAction into a new one. Refresh and SelectLine
 * start background loads on a Default-dispatcher scope and set progress; the loads then dispatch
 * Data or Error back into the same method, which clears progress. Actions that arrive when
 * progress doesn't match leave the state as is and emit an Error side effect.
 */
package com.calberio.ktulu.schedules.line

import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import com.calberio.ktulu.schedules.model.LineWithDirection
import com.calberio.ktulu.shared.internal.Store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.jvm.Synchronized

internal class LineStore(
    private val lineRepository: FavoriteLineRepository,
    private val lineStoreRepository: LineStoreRepository,
) : Store<LineState, LineAction, LineSideEffect>, CoroutineScope by CoroutineScope(Dispatchers.Default) {

    private val state = MutableStateFlow(LineState())
    private val sideEffect = MutableSharedFlow<LineSideEffect>()
    private val logger = Logger(Logger.config, "LineStore")

    /**
     * forceLoad picks fresh, which skips the cache, over get. A failed Result becomes null, the !!
     * throws, and the catch reports it as an Error action.
     */
    private suspend fun loadAllLines(forceLoad: Boolean) {
        try {
            val lines = when (forceLoad) {
                true -> lineStoreRepository.lines.fresh(Unit)
                false -> lineStoreRepository.lines.get(Unit)
            }.getOrNull()!!
            dispatch(LineAction.Data(lines, null))
        } catch (e: Exception) {
            dispatch(LineAction.Error(e))
        }
    }

    /**
     * Fetches one line by id for SelectLine. Any failure, including a failed Result, ends as an
     * Error action.
     */
    private suspend fun loadSingleLine(id: String) {
        try {
            val line = lineStoreRepository.line.get(id).getOrNull()!!
            dispatch(LineAction.Data(null, line))
        } catch (e: Exception) {
            Logger.d(e) { "Exception: " }
            dispatch(LineAction.Error(e))
        }
    }

    override fun observeState(): StateFlow<LineState> = state

    /**
     * The state is read and then written, and loader coroutines dispatch from other threads, so
     * the lock keeps those steps from interleaving.
     */
    @Synchronized
    override fun dispatch(action: LineAction) {
        logger.d { "Action: ${action::class.simpleName}" }
        val oldState = state.value
        val newState = when (action) {
            is LineAction.Refresh -> {
                // Only one full load runs at a time. A second Refresh while progress is true emits
                // an "In progress" error.
                if (!oldState.progress) {
                    launch { loadAllLines(action.forceLoad) }
                    oldState.copy(progress = true)
                } else {
                    launch { sideEffect.emit(LineSideEffect.Error(Exception("In progress"))) }
                    oldState
                }
            }

            is LineAction.SelectLine -> {
                val line: LineWithDirection? = oldState.lines.find { it.id == action.lineId }
                // A listed line with no directions counts as incomplete and is fetched again.
                if (line != null && line.directions.isNotEmpty()) {
                    oldState.copy(selectedLine = line)
                } else {
                    logger.d { "line ${action.lineId} not found or incomplete, requesting" }
                    launch { loadSingleLine(action.lineId) }
                    oldState.copy(progress = true)
                }
            }

            is LineAction.Data -> when {
                // Data is accepted only while a load is pending. A list result replaces the lines
                // and clears progress.
                oldState.progress && action.lines != null -> {
                    val selectedLine = oldState.selectedLine
                    // keep the current selection only if it is still part of the loaded lines
                    val line = if (selectedLine == null || !action.lines.contains(selectedLine)) null else selectedLine
                    LineState(action.lines, false, line)
                }
                // A single-line result keeps the list and becomes the selection.
                oldState.progress && action.selectedLine != null ->
                    LineState(oldState.lines, false, action.selectedLine)
                else -> {
                    launch { sideEffect.emit(LineSideEffect.Error(Exception("Unexpected action"))) }
                    oldState
                }
            }

            is LineAction.Error -> {
                // An error clears progress, keeps the loaded lines, and is forwarded as a side
                // effect.
                if (oldState.progress) {
                    launch { sideEffect.emit(LineSideEffect.Error(action.error)) }
                    LineState(oldState.lines, false)
                } else {
                    launch { sideEffect.emit(LineSideEffect.Error(Exception("Unexpected action"))) }
                    oldState
                }
            }
        }
        // When the reducer returns an equal state, no write happens and nothing is logged.
        if (newState != oldState) {
            logger.d { "NewState: ${newState::class.simpleName}" }
            state.value = newState
        }
    }
}
