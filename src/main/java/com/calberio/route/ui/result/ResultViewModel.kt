/*
 * Loads the journeys for one itinerary tab as soon as the view model is built, and turns each
 * result into LiveData for the screen. The init block collects the GetJourneyUseCase flow: a null
 * item shows the loader, a success posts metadata and items or an empty-result error, and a
 * failure posts a network or empty message. Both success and failure stop a performance trace
 * named from the mode and env. seeAdDetails and seeRoadMap fetch one roadmap item by id and post
 * it wrapped in Event, or post a generic error when the use case returns null.
 */
package com.calberio.route.ui.result

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calberio.core.R
import com.calberio.core.util.getStringByEnv
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.type.StringResource
import com.calberio.performance.Performance
import com.calberio.repository.journey.data.model.RoadmapJourneyItem
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.route.data.journey.model.JourneyItemsContainer
import com.calberio.route.data.journey.model.JourneySetMetadata
import com.calberio.route.domain.GetJourneyUseCase
import com.calberio.route.domain.StartRoadMapUseCase
import com.calberio.sdk.result.Event
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ResultViewModel(
    val tagManager: SDKTagManager,
    private var itineraryType: RouteTabs.Itinerary,
    private val appNetworkManager: AppNetworkManager,
    private val performance: Performance,
    private val appContext: Context,
) : ViewModel(), KoinComponent {

    /**
     * Resolved through Koin's inject. getJourneys is first used in init, so it is resolved while
     * the view model is being built.
     */
    private val getJourneys by inject<GetJourneyUseCase>()

    private val startRoadMapUseCase by inject<StartRoadMapUseCase>()

    private val _list = MutableLiveData<List<JourneyItem>>()
    private val _journeyMetadata = MutableLiveData<JourneySetMetadata?>(null)
    private val _startRoadMap = MutableLiveData<Event<RoadmapJourneyItem?>>()
    private val _startAdDetails = MutableLiveData<Event<RoadmapJourneyItem?>>()
    private val _isLoading = MutableLiveData<Boolean>()
    private val _errorHappened = MutableLiveData<Event<Unit>>()
    /**
     * Only ever set to true, and only on a NetworkCallException. It is exposed as MutableLiveData,
     * so only reassignment of the reference is limited to this class.
     */
    var showRefreshButton = MutableLiveData<Event<Boolean>?>()
        private set
    /**
     * The first value is a drawable resource id for the icon and the second is the message to show
     * next to it.
     */
    private val _errorEvent = MutableLiveData<Event<Pair<Int, StringResource>?>>()

    /**
     * Computed on the first stopTrace call and used only as the suffix of trace names.
     */
    private val env by lazy {
        appContext.getStringByEnv("dev", "qa", "preprod", "prod")
    }

    val errorEvent: LiveData<Event<Pair<Int, StringResource>?>>
        get() = _errorEvent
    val errorHappened: LiveData<Event<Unit>>
        get() = _errorHappened
    val journeyMetadata: LiveData<JourneySetMetadata?>
        get() = _journeyMetadata
    val list: LiveData<List<JourneyItem>>
        get() = _list
    val startAdDetails: LiveData<Event<RoadmapJourneyItem?>>
        get() = _startAdDetails
    val startRoadMap: LiveData<Event<RoadmapJourneyItem?>>
        get() = _startRoadMap
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * Collection starts at construction and runs in viewModelScope, so it is cancelled when the
     * view model is cleared. Every state change uses postValue because onEach runs off the main
     * thread.
     */
    init {
        getJourneys(itineraryType.name)
            .flowOn(Dispatchers.IO)
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        val journeyItemsContainer: JourneyItemsContainer = result.data
                        _isLoading.postValue(false)

                        val routeItems =
                            journeyItemsContainer.journeyItems.filterIsInstance<JourneyItem.Result.Route>()
                        val sectionErrors = journeyItemsContainer.sectionErrors
                        // Holds the smallest totalTime among Route items, e.g. routes of 30 and 45
                        // give 30. It is null when there is no Route item, and it is only ever
                        // checked for null.
                        val minTime = routeItems.minByOrNull { it.totalTime }?.totalTime

                        // No route found or some sections failed: report it and track the empty result
                        if (minTime == null || sectionErrors?.isNotEmpty() == true) {
                            // The run branch also covers the case where section errors exist but
                            // the first one has no message; it then falls back to the tab-based
                            // empty message.
                            sectionErrors?.firstOrNull()?.message?.also {
                                _errorEvent.postValue(Event(R.drawable.ic_no_result to StringResource(it)))
                            } ?: run {
                                _errorEvent.postValue(Event(R.drawable.ic_no_result to journeysEmptyMessage()))
                            }

                            // Each no-results analytics event is tied to one tab. Any other
                            // itinerary type is not tracked.
                            when (itineraryType) {
                                RouteTabs.Itinerary.TRANSPORT -> {
                                    tagManager.track(Events.TRIP_NO_RESULTS_TC.value) {
                                        mixpanel { }
                                    }
                                }
                                RouteTabs.Itinerary.BIKE -> {
                                    tagManager.track(Events.TRIP_NO_RESULTS_BIKE.value) {
                                        mixpanel { }
                                    }
                                }
                                RouteTabs.Itinerary.RIDESHARING -> {
                                    tagManager.track(Events.TRIP_NO_RESULTS_RIDESHARING.value) {
                                        mixpanel { }
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                        // Posted even when nothing was found, so metadata observers still get this
                        // response's metadata.
                        _journeyMetadata.postValue(journeyItemsContainer.metadata)
                        val errors = journeyItemsContainer
                            .journeyItems
                            .filterIsInstance<JourneyItem.Result.JourneyError>()
                        // errorHappened fires only when there is neither a route nor a
                        // JourneyError item. A response holding only JourneyError items still
                        // posts the list, so those errors can be shown as rows.
                        if (minTime == null && errors.isEmpty()) {
                            _errorHappened.postValue(Event(Unit))
                        } else {
                            _list.postValue(journeyItemsContainer.journeyItems)
                        }
                        stopTrace("journey_${itineraryType.mode}_$env")
                    }

                    is Result.Error -> {
                        _isLoading.postValue(false)
                        // Only a network failure offers a refresh button. Any other exception
                        // shows the same empty-result message used for successful empty responses.
                        if (result.exception is NetworkCallException) {
                            _errorEvent.postValue(Event(R.drawable.ic_no_connection to StringResource(R.string.error_network_not_connected)))
                            showRefreshButton.postValue(Event(true))
                        } else {
                            _errorEvent.postValue(Event(R.drawable.ic_no_result to journeysEmptyMessage()))
                        }
                        _errorHappened.postValue(Event(Unit))
                        stopTrace("journey_${itineraryType.mode}_$env")
                    }
                    // A null emission means the request is still in progress.
                    null -> {
                        _isLoading.postValue(true)
                    }
                }
            }.flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)
    }

    /**
     * Chooses the message by how many itinerary tabs the network layout has: zero gives the
     * tabs-empty text, one gives the no-filters text, and two or more give the default no-journeys
     * text.
     */
    private fun journeysEmptyMessage(): StringResource {
        return when {
            appNetworkManager.network.layouts.itineraryTabs.isEmpty() -> StringResource(R.string.itinerary_tabs_empty)
            appNetworkManager.network.layouts.itineraryTabs.size == 1 -> StringResource(R.string.trip_results_no_journeys_no_filters_text)
            else -> StringResource(R.string.trip_results_no_journeys_text)
        }
    }

    /**
     * The call is launched and not awaited, so the result handler never blocks on the performance
     * call.
     */
    private fun stopTrace(trace: String) {
        viewModelScope.launch(Dispatchers.IO) {
            performance.stopTrace(trace)
        }
    }

    /**
     * Returns the launched Job. The use case is keyed by the current itinerary type name, so the
     * id is looked up within this tab's journeys.
     */
    fun seeAdDetails(id: String) = viewModelScope.launch(Dispatchers.IO) {
        startRoadMapUseCase(key = itineraryType.name, id = id)?.also {
            Timber.d(it.toString())
            _startAdDetails.postValue(Event(it))
        } ?: run {
            _errorEvent.postValue(Event(R.drawable.ic_no_result to StringResource(R.string.error_generic)))
        }
    }

    /**
     * Same lookup as seeAdDetails. Only the LiveData that receives a found item differs, which
     * lets the screen open a different destination.
     */
    fun seeRoadMap(id: String) = viewModelScope.launch(Dispatchers.IO) {
        startRoadMapUseCase(key = itineraryType.name, id = id)?.also {
            Timber.d(it.toString())
            _startRoadMap.postValue(Event(it))
        } ?: run {
            _errorEvent.postValue(Event(R.drawable.ic_no_result to StringResource(R.string.error_generic)))
        }
    }
}
