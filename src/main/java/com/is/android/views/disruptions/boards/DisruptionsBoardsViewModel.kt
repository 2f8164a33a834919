/*
 * Loads a disruption board and publishes its current and future entries, the loading flag, error
 * details, the selected mode and subnetwork navigation as LiveData. getDisruptions picks a use
 * case from the disruptionsType string and runs it through task. On success it publishes both
 * lists and may send the current disruptions to the repository as seen. changeDisruptionsMode uses
 * lastIndex and _selectedMode together: lastIndex filters out repeated clicks, and
 * currentDisruptionsMode reads the last mode emitted. onSubNetworkClicked loads one subnetwork's
 * disruptions and emits them for navigation.
 */
package com.`is`.android.views.disruptions.boards

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.button.MaterialButton
import com.calberio.core.R
import com.calberio.core.util.coroutines.task
import com.calberio.log.Timber
import com.calberio.model.core.data.type.StringResource
import com.calberio.repository.core.data.transport.disruptions.DisruptionRepository
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.disruptions.TimeSortedLinesDisruptions
import com.`is`.android.domain.disruptions.boards.BoardUseCase
import com.`is`.android.domain.disruptions.boards.BoardsLinesUseCase
import com.`is`.android.domain.disruptions.boards.BoardsSubnetworksUseCase
import com.`is`.android.domain.disruptions.boards.GetSubnetworkDisruptionsUseCase
import com.`is`.android.sharedextensions.toDateFromIso8601Expanded
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesFavLineDisruptionsAdapterItem
import kotlinx.coroutines.launch
import outline.TimberLogging

class DisruptionsBoardsViewModel(
    val sdkTagManager: SDKTagManager,
    private val disruptionsType: String,
    private val getBoard: BoardUseCase,
    private val getBoardsSubnetworks: BoardsSubnetworksUseCase,
    private val getBoardsLines: BoardsLinesUseCase,
    private val getSubnetworkDisruptions: GetSubnetworkDisruptionsUseCase,
    private val dispatcher: CoroutinesDispatcherProvider,
    private val disruptionRepository: DisruptionRepository,
    private val applicationContext: Context
) : ViewModel() {
    /**
     * Index of the mode button last handled. It starts at 0, which matches the default CURRENT
     * mode, so a first click on index 0 emits no mode change and sends no tracking.
     */
    private var lastIndex = 0

    val currentsList: LiveData<List<DisruptionsStatesAdapterInterface>>
        get() = _currentsList
    val futuresList: LiveData<List<DisruptionsStatesAdapterInterface>>
        get() = _futuresList
    val onLoading: LiveData<Boolean>
        get() = _onLoading
    /**
     * Each error carries a drawable resource id paired with the message to show.
     */
    val onError: LiveData<Event<Pair<Int, StringResource>>>
        get() = _onError
    val selectedMode: LiveData<Event<DisruptionsMode>>
        get() = _selectedMode
    val goToSubnetworkDisruptions: LiveData<Event<Pair<String, TimeSortedLinesDisruptions>>>
        get() = _goToSubnetworkDisruptions

    private val _currentsList: MutableLiveData<List<DisruptionsStatesAdapterInterface>> =
        MutableLiveData()
    private val _futuresList: MutableLiveData<List<DisruptionsStatesAdapterInterface>> =
        MutableLiveData()
    private val _onLoading: MutableLiveData<Boolean> =
        MutableLiveData()
    private val _onError: MutableLiveData<Event<Pair<Int, StringResource>>> =
        MutableLiveData()
    private val _selectedMode: MutableLiveData<Event<DisruptionsMode>> = MutableLiveData()
    private val _goToSubnetworkDisruptions: MutableLiveData<Event<Pair<String, TimeSortedLinesDisruptions>>> =
        MutableLiveData()

    fun getDisruptions() {
        callDisruptions()
    }

    private fun callDisruptions() {
        viewModelScope.task(
            loading = _onLoading,
        ) {
            request {
                // valueOf throws IllegalArgumentException when the string matches no constant
                // name. Any constant other than the three listed falls to getBoardsLines with 1
                // instead of 0.
                when (DisruptionsType.valueOf(disruptionsType)) {
                    DisruptionsType.BOARD -> getBoard(dispatcher)
                    DisruptionsType.BOARDS_SUBNETWORKS -> getBoardsSubnetworks(dispatcher)
                    DisruptionsType.BOARDS_LINES -> getBoardsLines(dispatcher, 0)
                    else -> getBoardsLines(dispatcher, 1)
                }
            }

            // Only the current entries are passed on to be marked as seen. Future entries are
            // displayed but never marked.
            success { r ->
                _currentsList.value = r.currents
                _futuresList.value = r.futures
                markActiveDisruptionsAsSeen(r.currents)
            }

            // A NetworkCallException maps to the no-connection icon and message. Any other failure
            // maps to the generic ones.
            error { f ->
                if (f.exception is NetworkCallException) {
                    _onError.value =
                        Event(R.drawable.ic_no_connection to StringResource(R.string.error_network_not_connected))
                } else {
                    _onError.value =
                        Event(R.drawable.ic_no_result to StringResource(R.string.error_generic))
                }
            }
        }
    }

    /**
     * The boolean resource turns this feature on or off. The method takes disruptions only from
     * favourite-line adapter items and ignores every other item type.
     */
    private fun markActiveDisruptionsAsSeen(disruptions: List<DisruptionsStatesAdapterInterface>) {
        // do nothing if property is set to false (disabled)
        if (!applicationContext.resources.getBoolean(R.bool.mark_notifications_as_read_when_seen)) return

        // The work runs on viewModelScope, so it is cancelled if the ViewModel is cleared before
        // the repository call finishes.
        viewModelScope.launch {
            // Get all the ids and updateDates, skipping entries that could not be read
            val disruptionIdsAndDates = disruptions
                .filterIsInstance<DisruptionsStatesFavLineDisruptionsAdapterItem>()
                .map {
                    // A failure on one disruption does not stop the rest. If the cast fails, or
                    // the parsed date is null so that !! throws, the exception is logged and that
                    // entry is dropped.
                    it.disruptions.mapNotNull {
                        // Catch cast or date parsing failures
                        try {
                            val disruption = (it as LinesDisruption)
                            disruption.id to disruption.updateDate.toDateFromIso8601Expanded()!!
                        } catch (e: Exception) {
                            TimberLogging.logFailure(e, Timber.Forest, LinesDisruption::class.simpleName ?: "Unknown", it)
                            null
                        }
                    }
                }
                .flatten()
                .distinctBy { it.first }

            // distinctBy keeps the first pair for each id. For example, if "d1" appears under two
            // lines, it is sent once, with the date from the first line.
            disruptionRepository.markDisruptionsAsAseen(disruptionIdsAndDates)
        }
    }

    /**
     * This request has no error block and no loading LiveData, so a failure emits nothing and the
     * spinner is not shown.
     */
    fun onSubNetworkClicked(subNetworkId: String) {
        viewModelScope.task {
            request {
                getSubnetworkDisruptions(subNetworkId)
            }

            success {
                _goToSubnetworkDisruptions.value = Event(it)
            }
        }
    }

    /**
     * The button is set checked before the index check. Clicking the button that is already
     * selected therefore keeps it checked and still emits no event.
     */
    fun changeDisruptionsMode(index: Int, view: View) {
        (view as? MaterialButton)?.isChecked = true

        if (lastIndex == index) return
        lastIndex = index

        // Any index other than 1 gives CURRENT. For example, index 2 emits CURRENT but stores
        // lastIndex = 2, so a later click on 0 emits CURRENT again and tracks it again.
        _selectedMode.value = Event(
            when (index) {
                0 -> DisruptionsMode.CURRENT
                1 -> DisruptionsMode.FUTURE
                else -> DisruptionsMode.CURRENT
            }
        )
        // currentDisruptionsMode reads the value set just above, so the event name and chapter2
        // follow the new mode. The mixpanel event below is chosen from the index instead.
        sdkTagManager.track(
            if (currentDisruptionsMode == DisruptionsMode.CURRENT) {
                XitiEvents.TRAFIC_INFO_WELCOME_NOW.value
            } else {
                XitiEvents.TRAFIC_INFO_WELCOME_WILL.value
            }
        ) {
            xiti {
                type = XitiEvents.TYPE_PAGE.value
                chapter1 = XitiChapters.TRAFIC_INFO.value
                chapter2 = (
                    if (currentDisruptionsMode == DisruptionsMode.CURRENT) {
                        XitiChapters.NOW.value
                    } else {
                        XitiChapters.WILL.value
                    }
                )
            }
            mixpanel(
                if (index == 0) {
                    Events.TRAFFIC_NOW.value
                } else {
                    Events.TRAFFIC_SOON.value
                }
            )
        }
    }

    /**
     * Before any mode has been emitted, this falls back to CURRENT, which matches the starting
     * lastIndex of 0.
     */
    val currentDisruptionsMode get() =
        _selectedMode.value?.peekContent() ?: DisruptionsMode.CURRENT
}
