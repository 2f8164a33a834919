/*
 * A ViewModel that drives the guiding screen for one journey, loaded through GetGuidingUseCase.
 * init publishes the journey and its steps, registers a lifecycle-free observer on the guiding
 * manager's geofence transitions and selects step 0; it reinitialises the manager and starts the
 * foreground service only when the manager is not already guiding the same journey. Each geofence
 * transition rewrites stop statuses inside the steps, asks the steps list to refresh and moves the
 * current step forward. Step changes go through selectCurrentStepIndex, which posts both the index
 * and the step. onNewJourney builds a departure/arrival pair for a restarted journey and sends
 * restart tags.
 */
package com.`is`.android.views.guiding

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.location.Geofence
import com.calberio.core.R
import com.calberio.core.util.features.Search
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.instantbase.model.stop.Stop
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Poi
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.sdk.data.commons.SingleLiveEvent
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.BIEvents
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.BaseTag
import com.calberio.sdktagmanager.tags.ISTag
import com.calberio.sdktagmanager.tags.IntegerTag
import com.`is`.android.helper.TTSHelper
import com.`is`.android.views.guiding.geofencing.GuidingGeofencingHelper
import com.`is`.android.views.guiding.geofencing.GuidingManager
import com.`is`.android.views.guiding.geofencing.GuidingService
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.model.getAllStopsCounts
import com.`is`.android.views.guiding.model.guidingSteps
import com.`is`.android.views.guiding.usecase.GetGuidingUseCase

import kotlinx.coroutines.launch

import kotlin.math.min

class GuidingViewModel(
    private val context: Context,
    val appNetworkManager: AppNetworkManager,
    val sdkTagManager: SDKTagManager,
    private val guidingManager: GuidingManager,
    private val ttsHelper: TTSHelper,
    private val getGuiding: GetGuidingUseCase,
    private val locationClient: FusedLocationClient,
    private val journeyRepository: JourneyRepository
) : ViewModel() {

    //region Variables definition
    private var guiding: GuidingJourney? = null
    /**
     * Set only in init; a non-null value is what isInit checks before touching the manager or the
     * service.
     */
    private var guidingJourneyLiveData = MutableLiveData<GuidingJourney>()
    /**
     * Written with postValue, so its value is updated only after the main thread handles the post.
     */
    private val _currentStepIndex = MutableLiveData<Int>()
    val currentStepIndex: LiveData<Int> = _currentStepIndex

    private val _currentStep = MutableLiveData<GuidingStep>()
    /**
     * Same object as _currentStep; currentStepMode reads the step mode from it.
     */
    val currentStep: MutableLiveData<GuidingStep> = _currentStep

    private val _journeySteps = MutableLiveData<List<GuidingStep>>()
    val journeySteps: LiveData<List<GuidingStep>> = _journeySteps

    private var _currentCardHeightVisible = MutableLiveData<Int>()
    val currentCardHeightVisible: LiveData<Int> = _currentCardHeightVisible

    /**
     * Both are the manager's own objects, so the exception posted in init reaches observers of
     * notifyGeofenceException.
     */
    val alertStepEnding = guidingManager.notifyUserStepCloseToFinish
    val notifyGeofenceException = guidingManager.notifyGeofenceException
    /**
     * Receives a fresh getGuiding() result whenever a transition changed a stop status.
     */
    val updateStepsAdapter = SingleLiveEvent<GuidingJourney>()

    var devOptionHighlightGeofences = MutableLiveData<Boolean>()

    private val _launchNewJourney = MutableLiveData<Event<Pair<Poi, Poi>>>()

    private val _errorNewJourney = MutableLiveData<Event<Unit>>()
    //endregion

    //region Track new journey
    private val currentStepMode: String? get() = currentStep.value?.step?.mode?.mode
    /**
     * One-based step number for tracking: index 2 gives 3, and no index yet gives 1.
     */
    private val currentStepNumber: Int get() = _currentStepIndex.value?.plus(1) ?: 1
    /**
     * Restart tags, replaced by trackNewJourney when the repository returns tags and sent
     * unchanged when it returns none.
     */
    internal var currentTags: List<ISTag<*>> = mutableListOf()
    //endregion

    private val isInit get() = guidingJourneyLiveData.value != null

    // single instance so that the observer registered forever can be removed again
    private val geofenceTransitionForeverObserver = getGeofenceTransitionForeverObserver()

    /**
     * At index 0 this asks for -1, which selectCurrentStepIndex ignores.
     */
    fun decrementStepIndex() {
        currentStepIndex.value?.let {
            selectCurrentStepIndex(it - 1)
        }
    }

    val geofencesStops: List<Stop> get() = guidingManager.geofencesStops

    val errorNewJourney: LiveData<Event<Unit>> get() = _errorNewJourney

    val guidingRoadMapArgs: LiveData<GuidingJourney> get() = guidingJourneyLiveData

    val launchNewJourney: LiveData<Event<Pair<Poi, Poi>>> get() = _launchNewJourney

    /**
     * On the last step the next index is out of range and ignored.
     */
    fun incrementStepIndex() {
        currentStepIndex.value?.let {
            selectCurrentStepIndex(it + 1)
        }
    }

    /**
     * Does nothing when getGuiding() returns null. The observer and step 0 are set before the
     * early return, so reopening the same journey keeps the running manager and service and sends
     * no start tag.
     */
    fun init() {
        getGuiding()?.let { journey ->
            guiding = journey
            guidingJourneyLiveData.value = journey
            _journeySteps.value = journey.journey.guidingSteps
            observeGeofence()
            selectCurrentStepIndex(0)

            // Reuse is allowed only if the manager already has geofences and guides the same
            // journey id.
            if (guidingManager.hasGeofences() && guidingManager.guidingJourney.journey.id == journey.journey.id) {
                return
            } else {
                // Any other case (no geofences, or a different journey) rebuilds the manager's
                // state from this journey.
                guidingManager.init(context, journey, ttsHelper)
            }

            // Permissions are checked here; if they are missing, a
            // GeofenceException is posted and start tracking is skipped.
            if (GuidingGeofencingHelper.checkPermissions(context))
                GuidingService.startServiceInForeground(context)
            else {
                // Without permissions the service is not started, and the return also skips the
                // start tag.
                notifyGeofenceException.postValue(GuidingManager.GeofenceException(false, null))
                return@let
            }

            // Reached only after a fresh manager init with permissions granted.
            trackJourneyStart()
        }
    }

    /**
     * True only when trip shapes exist and were loaded from the journey itself.
     */
    fun isCurrentShapeBuilt(): Boolean {
        return guidingJourneyLiveData.value?.tripShapes != null &&
                guidingJourneyLiveData.value?.tripShapes?.shapeLoadedFromJourney() == true
    }

    fun notifyStepEndingTTS() {
        ttsHelper.readString(context.getString(R.string.guiding_ending_step_notif_text))
    }

    override fun onCleared() {
        super.onCleared()

        // The observer is registered only in init, so removal is only attempted after init ran.
        if (isInit)
            if (guidingManager.lastGeofenceTransition.hasObservers())
                guidingManager.lastGeofenceTransition.removeObserver(geofenceTransitionForeverObserver)
    }

    fun onMainScreenResumed() {
        if (isInit)
            guidingManager.removeEndingStepNotif()
    }

    /**
     * Sends the restart tags first, before any position or search result is known.
     */
    fun onNewJourney(activity: Activity) {
        viewModelScope.launch {
            trackNewJourney()

            try {
                // Uses the fast last position when it is in bounds; otherwise the user picks a
                // departure through Search, and a cancelled search ends here without an error.
                val departure = locationClient.getFastLastPositionInBounds()?.let { latLng ->
                    Poi(context.getString(R.string.mypos), null, null, null, null, "MY_POSITION", latLng)
                } ?: Search.getPoi(activity) ?: return@launch

                // A missing guiding or destination throws here; the catch turns it into an
                // errorNewJourney event.
                with(guiding!!.journey.to!!) {
                    val arrival = Poi(
                        name, city, postCode, null, null, type, LatLng(lat.toDouble(), lon.toDouble()),
                        modes = modesEnum
                    )
                    // Coordinates of the destination are converted to Double to build the arrival
                    // LatLng.
                    _launchNewJourney.postValue(Event(Pair(departure, arrival)))
                }
            } catch (_: Throwable) {
                _errorNewJourney.postValue(Event(Unit))
            }
        }
    }

    fun onStopGuiding() {
        if (isInit) {
            GuidingService.stopService(context)
        }
    }

    /**
     * Indices outside the step list, including negative ones, are ignored and nothing is posted.
     */
    fun selectCurrentStepIndex(stepIndex: Int) {
        _journeySteps.value?.let { steps ->
            steps.getOrNull(stepIndex)?.let { step ->
                _currentStepIndex.postValue(stepIndex)
                _currentStep.postValue(step)
            }
        }
    }

    fun setCurrentCardHeightVisible(cardHeightVisible: Int) {
        // setValue, so this must be called on the main thread.
        _currentCardHeightVisible.value = cardHeightVisible
    }

    //region Tracking
    private fun trackJourneyStart() {
        // Without a journey id nothing is sent; without a results id a warning is logged and
        // nothing is sent.
        val id = guiding?.journey?.id ?: return
        val resultsId = guiding?.resultsId

        if (resultsId == null) {
            Timber.w(Exception("Failed to send track tags"), "journeys id is null")
            return
        }

        // Sends START_JOURNEY with the results id as the list id and the journey id as the
        // selected item.
        sdkTagManager.track(BIEvents.START_JOURNEY.value) {
            setTags(listOf(BaseTag(Events.ITEM_LIST_ID.value, resultsId), BaseTag(Events.ITEM_SELECTED.value, id)))
            bi {}
        }
    }

    private fun trackNewJourney() {
        val id = (guiding ?: return).journey.id
        val journeyType = guiding?.journeyType ?: return

        val journeyTags = journeyRepository.getMixpanelJourneyTags(journeyType, id).toMutableList()

        // With repository tags, the current mode and one-based step number are appended and
        // stored; for example, at index 2 the time tag is 3. Either way the event sends
        // currentTags.
        if (journeyTags.isEmpty()) journeyTags += currentTags
        else {
            currentStepMode?.let {
                journeyTags += BaseTag(Events.RESTART_JOURNEY_FROM_MODE.value, it)
            }
            journeyTags += IntegerTag(Events.RESTART_JOURNEY_FROM_TIME.value, currentStepNumber)
            currentTags = journeyTags
        }

        sdkTagManager.track {
            mixpanel(Events.RESTART_JOURNEY) {
                extras = currentTags
            }
        }
    }
    //endregion

    //region Observers
    private fun getGeofenceTransitionForeverObserver() : Observer<GuidingManager.GeofenceTransition> {
        // One instance reused for every registration, so onCleared can remove exactly the observer
        // added by observeGeofence.
        return object : Observer<GuidingManager.GeofenceTransition> {
            override fun onChanged(value: GuidingManager.GeofenceTransition) {

                value?.let { transition ->
                    var needToUpdateStepsAdapter = false

                    // road map status: 1 on entering, 2 on exiting, -1 otherwise
                    val lastGeofenceTransitionType = when (true) {
                        (transition.geofenceTransitionType == Geofence.GEOFENCE_TRANSITION_ENTER) -> {
                            // Enter maps to 1 and exit to 2; any other type, such as dwell, gives
                            // -1.
                            1
                        }
                        (transition.geofenceTransitionType == Geofence.GEOFENCE_TRANSITION_EXIT) -> {
                            2
                        }
                        else -> -1
                    }
                    // Ends up holding whether the last public transport step visited in the loop
                    // is a departure.
                    var exitForLastStep = false
                    // Set only for the transition's own step, when its raw stop index is the last
                    // of all stops counted for that step.
                    var lastStepCrossed = false

                    // update geofence stop status
                    if (transition.stepIndex != -1 && guidingJourneyLiveData.value != null && transition.stepIndex >= 0) {
                        // Walks steps from 0 up to the transition's step; the break at the end
                        // stops after that step.
                        for (i in _journeySteps.value.orEmpty().indices) {
                            val itStep = _journeySteps.value?.getOrNull(i)

                            if (itStep is GuidingStep.PublicTransport) {
                                val stops = itStep.steps
                                // Converts the stop index to one relative to this step:
                                // stopIndexInStep 5 with offset 3 gives 2.
                                val stopIndex = transition.stopIndexInStep - itStep.offset
                                val isDeparture = itStep is GuidingStep.PublicTransport.Departure
                                exitForLastStep = isDeparture
                                // For the transition's step, only stops up to the reached one are
                                // updated, capped at the last stop (4 stops and index 6 give 3);
                                // earlier steps update all their stops.
                                val maxIndex = when {
                                    transition.stepIndex == i -> {
                                        lastStepCrossed =
                                            transition.stopIndexInStep == itStep.getAllStopsCounts() - 1

                                        min(stops.size - 1, stopIndex)
                                    }
                                    else -> stops.size - 1
                                }

                                // A negative relative index means the reached stop lies before
                                // this step's stops, so none are changed.
                                if (maxIndex >= 0) {
                                    for (j in 0..maxIndex) {
                                        val guidingRoadMapStatus =
                                            when {
                                                // The reached stop takes the transition status;
                                                // other stops become 2 (passed), or -1 in departure
                                                // steps. An unknown transition type also falls
                                                // through to these defaults.
                                                transition.stepIndex == i && stopIndex == j && lastGeofenceTransitionType != -1 ->
                                                    lastGeofenceTransitionType
                                                isDeparture -> -1
                                                else -> 2
                                            }

                                        // Only real changes mark the list for refresh.
                                        if (stops[j].guidingRoadMapStatus != guidingRoadMapStatus) {
                                            stops[j].guidingRoadMapStatus = guidingRoadMapStatus
                                            needToUpdateStepsAdapter = true
                                        }
                                    }
                                }
                            } else if (itStep is GuidingStep.VehicleParking.BikeSharingStation) {
                                // Every bike sharing station up to the transition's step takes the
                                // raw transition status. On enter the transition's step is
                                // selected; on exit a station with access type FROM moves one step
                                // forward.
                                if (lastGeofenceTransitionType != itStep.guidingRoadMapStatus) {
                                    itStep.guidingRoadMapStatus = lastGeofenceTransitionType
                                    needToUpdateStepsAdapter = true
                                    when (transition.geofenceTransitionType) {
                                        Geofence.GEOFENCE_TRANSITION_ENTER -> selectCurrentStepIndex(
                                            transition.stepIndex
                                        )
                                        else -> if (itStep.accessType == "FROM") incrementStepIndex()
                                    }
                                }
                            } else if (itStep is GuidingStep.BasicStep ||
                                itStep is GuidingStep.BikePark ||
                                itStep is GuidingStep.CarRental ||
                                itStep is GuidingStep.ExtendedInfo.Bike.PrivateBike ||
                                itStep is GuidingStep.ExtendedInfo.Bike.SharedBike ||
                                itStep is GuidingStep.ExtendedInfo.Car ||
                                itStep is GuidingStep.FreeFloatingStep ||
                                itStep is GuidingStep.TOD.Arrival ||
                                itStep is GuidingStep.TOD.Departure ||
                                itStep is GuidingStep.VehicleParking.FreeFloatingVehicleInfo ||
                                itStep is GuidingStep.VehicleParking.Park.ParkAndRide ||
                                itStep is GuidingStep.VehicleParking.Park.Parking ||
                                itStep is GuidingStep.Via ||
                                itStep is GuidingStep.ViaDirection ||
                                itStep is GuidingStep.Waiting
                            ) {
                                // no stop status to update for these steps
                            } else if (itStep is GuidingStep.Walk) {
                                // no stop status to update for walking steps
                            }

                            // Steps after the transition's step keep their status.
                            if (i == transition.stepIndex) break
                        }
                    }

                    if (needToUpdateStepsAdapter)
                        // Posts a new getGuiding() result instead of the cached journey.
                        updateStepsAdapter.postValue(getGuiding())

                    // With no selected index the limit is Int.MAX_VALUE, so nothing jumps.
                    // Otherwise the step only moves forward: current 1 and transition step 3
                    // select 3, and transition step 0 is ignored.
                    val max = currentStepIndex.value ?: Int.MAX_VALUE
                    if (transition.stepIndex > max)
                        selectCurrentStepIndex(transition.stepIndex)

                    // move to the next step when entering the last stop or leaving the departure stop
                    if ((lastStepCrossed && lastGeofenceTransitionType == 1)
                        || (exitForLastStep && lastGeofenceTransitionType == 2))
                        // Entering the last stop, or exiting a departure stop, selects the
                        // following step; past the end this is ignored.
                        selectCurrentStepIndex(transition.stepIndex + 1)
                }
            }
        }
    }

    private fun observeGeofence() {
        // observeForever has no lifecycle owner, so the observer stays until onCleared removes it.
        guidingManager.lastGeofenceTransition.observeForever(geofenceTransitionForeverObserver)
    }
    //endregion
}
