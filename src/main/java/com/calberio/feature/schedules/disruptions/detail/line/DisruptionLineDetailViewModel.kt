/*
 * Runs the disruption detail screen for one line. It reads the line id and the starting board view
 * from the saved arguments, loads the favorite flag, then passes the shared state flow to the
 * disruption fetcher, which writes the line data itself. Favorites change in two steps:
 * setFavoriteStatus records a pending add or deletion request in state, and addFavorite or
 * deleteFavorite apply it at once, post a result event, then reread the stored status. PDF map
 * availability and loading flags live in a separate flow seeded by the injected provider.
 */
package com.calberio.feature.schedules.disruptions.detail.line

import com.dropbox.android.external.store4.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.utilities.result.Result
import com.calberio.feature.schedules.common.components.PdfViewState
import com.calberio.feature.schedules.common.data.SubscriptionDays
import com.calberio.feature.schedules.common.domain.AddLineToFavoritesUseCase
import com.calberio.feature.schedules.common.domain.DeleteLineFromFavoritesUseCase
import com.calberio.feature.schedules.common.domain.DownloadPdfFileUseCase
import com.calberio.feature.schedules.common.state.PdfViewStateDefaultProvider
import com.calberio.feature.schedules.disruptions.data.CurrentBoardView
import com.calberio.feature.schedules.disruptions.detail.line.domain.FetchLineDisruptionAndTransform
import com.calberio.ktulu.schedules.line.FavoriteLineRepository
import com.calberio.ktulu.schedules.line.LineStoreRepository
import com.calberio.ktulu.schedules.model.Maps
import com.calberio.log.Timber
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class DisruptionLineDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val downloadFile: DownloadPdfFileUseCase,
    private val lineRepository: FavoriteLineRepository,
    private val lineStoreRepository: LineStoreRepository,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val pdfViewStateProvider: PdfViewStateDefaultProvider,
    private val fetchLineDisruptionAndTransform: FetchLineDisruptionAndTransform,
    private val addLineToFavorites: AddLineToFavoritesUseCase,
    private val deleteLineFromFavorites: DeleteLineFromFavoritesUseCase,
    internal val sdkTagManager: SDKTagManager,
) : ViewModel() {

    /**
     * Keeps the running load so that each new load cancels the previous job before launching
     * another one that writes into the same state.
     */
    private var loadingJob: Job? = null

    /**
     * Falls back to Active when the argument is missing or fromOrNull rejects the stored string.
     */
    private val defaultBoardView: CurrentBoardView =
        savedStateHandle.get<String>(KEY_CURRENT_VIEW)?.let { CurrentBoardView.fromOrNull(it) }
            ?: CurrentBoardView.Active

    /**
     * Starts with loading set and the saved board view, so the screen shows progress until the
     * fetcher fills in the line.
     */
    private val _state = MutableStateFlow(
        DisruptionLineDetailState(null, emptyList(), loading = true, activeState = defaultBoardView)
    )
    val state: StateFlow<DisruptionLineDetailState> = _state

    /**
     * Posted from background coroutines with postValue: Event(true) when the add succeeds,
     * Event(false) when it fails.
     */
    private val _addedFavoriteStatusEvent = MutableLiveData<Event<Boolean>>()
    val addedFavoriteStatusEvent: LiveData<Event<Boolean>> = _addedFavoriteStatusEvent


    private val _deletedFavoriteStatusEvent = MutableLiveData<Event<Boolean>>()
    val deletedFavoriteStatusEvent: LiveData<Event<Boolean>> = _deletedFavoriteStatusEvent

    /**
     * Any store failure, including the exception getOrThrow raises for an error response, becomes
     * an empty list, which getAvailablePdfMaps reports as no data.
     */
    private suspend fun getLineMaps(lineId: String): List<Maps> = lineStoreRepository.lineMaps.runCatching {
        get(lineId).getOrThrow()
    }.getOrElse {
        emptyList()
    }

    /**
     * The setter is private, but callers can still update the flow's value; initPdfLoading
     * replaces that value with the provider's state.
     */
    var pdfViewState: MutableStateFlow<PdfViewState> = MutableStateFlow(PdfViewState())
        private set


    /**
     * The non-null assertion makes construction throw when the arguments have no line id. It sits
     * above init because initializers run in order, so load already sees the value.
     */
    private val lineId: String = savedStateHandle.get<String>(KEY_LINE_ID)!!

    init {
        load(lineId)
    }

    private fun load(lineId: String) {
        loadingJob?.cancel()
        // Runs on the io dispatcher. The favorite flag is set first, then the fetcher receives the
        // state flow and viewModelScope so it can publish the line and its disruptions.
        loadingJob = viewModelScope.launch(dispatcherProvider.io) {
            val isFavorite = lineRepository.isFavorite(lineId)
            _state.update {
                it.copy(isLineFavorite = isFavorite)
            }

            fetchLineDisruptionAndTransform(
                lineId,
                _state,
                scope = viewModelScope
            )
        }
    }

    /**
     * Rereads the repository so that isLineFavorite ends up matching storage, whatever the earlier
     * flag set at once said.
     */
    private suspend fun updateStateWithFavoriteStatus(lineId: String) {
        val isFavorite = lineRepository.isFavorite(lineId)
        _state.update { it.copy(isLineFavorite = isFavorite) }
    }

    /**
     * Sets the flag to true before the use case runs. On Result.Error the UI briefly shows a
     * favorite, receives Event(false), and then the reread below resets isLineFavorite.
     */
    fun addFavorite(lineId: String, days: SubscriptionDays) {
        viewModelScope.launch(Dispatchers.Default) {
            _state.update { it.copy(showFavoriteSuccess = null, isLineFavorite = true) } // clean up pending add event
            _state.update { it.copy(isLineFavorite = true) }
            when (val result = addLineToFavorites(lineId, days)) {
                is Result.Success -> {
                    _addedFavoriteStatusEvent.postValue(Event(true))
                }
                is Result.Error -> {
                    Timber.w(result.exception)
                    _addedFavoriteStatusEvent.postValue(Event(false))
                }
            }
            // Always update the current line data
            this@DisruptionLineDetailViewModel.updateStateWithFavoriteStatus(lineId)
        }
    }

    fun deleteFavorite(lineId: String, doDelete: Boolean) {
        // confirmDeletion is cleared on both answers. When doDelete is false the method returns
        // here without touching favorites.
        _state.update { it.copy(confirmDeletion = null) } // clean up
        if (!doDelete) return

        // Set on the caller's thread before the coroutine starts, so the UI drops the favorite
        // mark right away.
        _state.update { it.copy(isLineFavorite = false) }

        viewModelScope.launch(Dispatchers.Default) {
            _state.update { it.copy(isLineFavorite = false) }
            val result = this@DisruptionLineDetailViewModel.deleteLineFromFavorites(lineId)
            when (result) {
                is Result.Success -> {
                    _deletedFavoriteStatusEvent.postValue(Event(true))
                }
                is Result.Error -> {
                    _deletedFavoriteStatusEvent.postValue(Event(false))
                }
            }
            // Always update the current line data
            this@DisruptionLineDetailViewModel.updateStateWithFavoriteStatus(lineId)
        }
    }

    fun changeCurrentView(newState: CurrentBoardView) {
        // The reload uses the line id from the screen arguments, so switching views before the
        // first fetch has produced a line still reloads for the selected view.
        _state.updateAndGet { it.copy(activeState = newState) }
        // Reloads the same line. load cancels the previous job first.
        load(lineId)
    }

    /**
     * Clears the loading flag before the check, so both outcomes stop the spinner. An empty list
     * also sets available to false and returns a NoDataException error.
     */
    suspend fun getAvailablePdfMaps(lineId: String): Result<List<Maps>> {
        val maps = getLineMaps(lineId)
        pdfViewState.update { state -> state.copy(loading = false) }
        if (maps.isEmpty()) {
            pdfViewState.update { state ->
                state.copy(
                    available = false,
                )
            }

            return Result.error(NoDataException("No such line"))
        }
        return Result.success(maps)
    }

    fun initPdfLoading(activity: FragmentActivity, fragment: Fragment) {
        // The provider gets a lambda that returns this same flow, so the state it builds can refer
        // back to the flow.
        pdfViewState.update { pdfViewStateProvider({ pdfViewState }, activity, fragment) }
    }

    fun markPdfLoading(loading: Boolean) {
        pdfViewState.update { it.copy(loading = loading) }
    }

    /**
     * Attempt to add/remove a line as a favorite from the user interaction. Behaviours :
     *
     * 1. If the line is unfavorite and we can add it to the favorites -> Mark it as the pending line to add
     * 2. If the line is unfavorite and we cannot add more favorites -> Trigger the snackbar event
     * 3. If the line is favorite -> Mark it as the selected line to delete
     */
    fun setFavoriteStatus(lineId: String, isAlreadyFavorite: Boolean) {
        // Only records the request in state fields and persists nothing. The capacity check runs
        // only when the line is not yet a favorite.
        viewModelScope.launch(dispatcherProvider.io) {
            if (isAlreadyFavorite) {
                _state.update { it.copy(confirmDeletion = lineId) }
            } else {
                val canAdd = addLineToFavorites.couldAddMoreFavorites()
                if (!canAdd) {
                    _state.update { it.copy(showFavoriteError = Event(true)) }
                } else {
                    _state.update { it.copy(showFavoriteSuccess = lineId) }
                }
            }
        }
    }

    companion object {
        /**
         * Both values are read from the SavedStateHandle, so they must match the keys under which
         * the screen arguments were stored.
         */
        private const val KEY_LINE_ID = "args-line-id"
        private const val KEY_CURRENT_VIEW = "args-current-view"
    }
}
