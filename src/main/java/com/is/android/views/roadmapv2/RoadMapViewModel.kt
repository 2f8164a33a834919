package com.`is`.android.views.roadmapv2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.dropbox.android.external.store4.get
import com.google.gson.Gson
import com.calberio.core.R
import com.calberio.core.util.Feature
import com.calberio.core.util.getActivityWithName
import com.calberio.core.util.hasFeature
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.branch
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.locations.BikePark
import com.calberio.instantbase.model.locations.BikeSharingStation
import com.calberio.instantbase.model.locations.PlaceTools
import com.calberio.instantbase.model.locations.parks.Park
import com.calberio.instantbase.model.locations.parks.ParkAndRide
import com.calberio.instantbase.model.poi.POI
import com.calberio.instantbase.model.responses.JourneysReponse
import com.calberio.instantbase.model.responses.error.ErrorResponse
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney
import com.calberio.instantbase.model.stop.Stop
import com.calberio.instantbase.model.stop.StopPoint
import com.calberio.instantbase.model.trip.Journey
import com.calberio.instantbase.model.trip.JourneyType
import com.calberio.instantbase.model.trip.TripParameter
import com.calberio.instantbase.model.trip.results.Path
import com.calberio.instantbase.model.trip.results.step.PrivateBikeStep
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface
import com.calberio.instantbase.model.trip.tripparameteroption.TripParameterOptionWheelchairBoarding
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.repository.journey.data.JourneyScheduleKey
import com.calberio.repository.journey.data.model.JourneySchedulesResponse
import com.calberio.sdk.data.commons.SingleLiveEvent
import com.calberio.sdk.result.Event
import com.`is`.android.tools.StringTools
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.WootricEvents
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.tags.BaseTag
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.data.remote.InstantService
import com.`is`.android.data.remote.request.CreateUserJourneyRequest
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.domain.trip.TripShapeV2
import com.`is`.android.domain.trip.results.buildStepsV2
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.domain.usecases.favoritejourney.AddFavoriteJourneyLocalUseCase
import com.`is`.android.domain.usecases.favoritejourney.DeleteFavoriteJourneyLocalUseCase
import com.`is`.android.domain.usecases.favoritejourney.GetJourneyLocalUseCase
import com.`is`.android.domain.usecases.recentjourney.SaveJourneyAsRecentLocalUseCase
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.sharedextensions.CalendarType
import com.`is`.android.sharedextensions.add
import com.`is`.android.sharedextensions.map
import com.`is`.android.tools.date.DateTools
import com.`is`.android.views.guiding.GuidingJourney
import com.`is`.android.views.guiding.data.GuidingRepository
import com.`is`.android.views.guiding.geofencing.GuidingManager
import com.`is`.android.views.guiding.model.hasTodSteps
import com.`is`.android.views.guiding.model.hasVtcSteps
import com.`is`.android.views.roadmapv2.map.RoadMapV2MapListener
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.trip.search.TripParameterFactory
import com.`is`.android.views.userjourneys.waitingroom.WaitingRoomActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Implements both view listener interfaces, so the map and timeline call straight into it; the
 * injected Context serves string and resource lookups and request building, separate from the
 * Application handed to the superclass.
 */
class RoadMapViewModel(
    application: Application,
    val sdkTagManager: SDKTagManager,
    val network: AppNetworkManager,
    private val guidingManager: GuidingManager,
    private val guidingRepo: GuidingRepository,
    internal val journeyRepository: JourneyRepository,
    private val context: Context,
    internal val favoritesManager: FavoritesManager,
    private val workManager: WorkManager,
    private val gson: Gson,
    private val getJourney: GetJourneyLocalUseCase,
    private val addFavoriteJourney: AddFavoriteJourneyLocalUseCase,
    private val deleteFavoriteJourney: DeleteFavoriteJourneyLocalUseCase,
    internal val saveCurrentJourneyAsRecent: SaveJourneyAsRecentLocalUseCase,
) : AndroidViewModel(application), RoadMapV2MapListener, RoadmapV2TimelineListener {

    /**
     * Handler and Runnable of the periodic schedule refresh; requestScheduleRepeating sets them,
     * and stopRefreshSchedules and onCleared clear the pending callbacks.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    /**
     * Position of the selected journey inside journeys.value; every reader falls back to 0 while
     * it is unset.
     */
    private var journeyIndex = MutableLiveData<Int>()
    /**
     * Passed to buildStepsV2; init(uuid, isRecent) sets it to true for journeys read from the
     * local store, and the other init resets it to false.
     */
    private var modeLoadedCache = false
    /**
     * Category string given to init; it is the cache key for shape requests and is attached to
     * GuidingJourney, and requestShape and onGuidingRoadmapClick stop early when it is null.
     */
    internal var journeyCategory: String? = null
    /**
     * Read from Contents during init; evictions add to it and write it back to Contents so the
     * next search sees them.
     */
    var tripParameter: TripParameter? = null
        private set

    /**
     * Response holding all alternatives; onChangeJourneyStandSuccess replaces one element of its
     * list in place.
     */
    internal var journeys = MutableLiveData<JourneysReponse>()
    /**
     * Feeds the recent-journey saver, the favorite check, the guiding mediator and the favorite
     * menu LiveData, so every non-null post reaches all of them.
     */
    private var currentJourney = MutableLiveData<Journey?>()
    /**
     * One TripShapeV2 per journey, in the same order as journeys.value, created empty in
     * finishInit and built only when its journey is displayed.
     */
    private var shapes = MutableLiveData<List<TripShapeV2>>()
    internal var currentTripShape = MutableLiveData<TripShapeV2?>()
    private var enablePreviousJourneyButton = MutableLiveData<Boolean>()
    private var _popFragment = MutableLiveData<Event<Unit>>()
    private var _newRoute = MutableLiveData<Event<NewRouteParameter>>()
    private var enableNextJourneyButton = MutableLiveData<Boolean>()
    private val _avoidLineLiveData = MutableLiveData<Event<AvoidLine>>()
    private val _avoidStopLiveData = MutableLiveData<Event<AvoidStop>>()
    private val _avoidDisruptionLiveData = MutableLiveData<Event<Unit>>()
    /**
     * Error events carry a string resource id for the host to display.
     */
    internal val _addFavoriteError = MutableLiveData<Event<Int?>>()
    val addFavoriteError: LiveData<Event<Int?>> = _addFavoriteError
    internal val _addFavoriteSuccess = MutableLiveData<Event<Unit>>()
    val addFavoriteSuccess: LiveData<Event<Unit>> = _addFavoriteSuccess
    /**
     * Gate for startRefreshSchedules, which does work only in INITIALIZED;
     * prepareJourneyForDisplay moves it through INITIALIZING and back to UNINITIALIZED when steps
     * cannot be built.
     */
    private var journeyStatus: JourneyStatus = JourneyStatus.UNINITIALIZED
    val visibleAlertDisruption = ObservableBoolean(false)
    private val _alertDisruptionClicked = MutableLiveData<Event<Unit>>()

    /**
     * Timestamp of the latest requestSchedules batch; a schedule response is posted only when its
     * batch id still equals this value.
     */
    var scheduleLastRequestId = 0L
    private val _emailSendFailed = MutableLiveData<Event<Unit>>()
    val devOptionDebugHighlight = MutableLiveData<Boolean>()
    /**
     * Uuid under which the journey is stored locally; when set it takes precedence over the
     * journey's own uuid for the favorite check, add, remove and reminders.
     */
    internal var favoriteOrRecentJourneyUuid: String? = null
    /**
     * Read once from a boolean resource; when true, shapes are built locally from the journey
     * steps, and when false init shows the map loading flag and prepareJourneyForDisplay asks the
     * repository for the shape.
     */
    private val shapeHasBeenRequested by lazy {
        context.resources.getBoolean(com.calberio.repository.journey.R.bool.route_search_option_compute_shapes)
    }
    private val _mapLoading = MutableLiveData<Boolean>()
    val mapLoading: LiveData<Boolean> = _mapLoading
    /**
     * One-shot command channels observed by the host fragment and the timeline; postValue lets the
     * network callbacks and background coroutines emit from any thread.
     */
    val mainFragmentCommands = SingleLiveEvent<MainFragmentCommand>()
    val mainFragmentNavigationCommands = SingleLiveEvent<NavigationCommand>()
    val timelineCommands = SingleLiveEvent<TimelineCommand>()
    /**
     * Assigning a new Event makes the combine in init run the favorite lookup again; it starts
     * with a value so combine can emit as soon as the first journey arrives.
     */
    internal val triggerFavoriteCheck: MutableStateFlow<Event<Unit>> = MutableStateFlow(Event(Unit))
    private val isJourneyInFavorites: StateFlow<Boolean>

    /**
     * onlineFlowInit must run here as well as the combine, because both collect currentJourney for
     * the whole life of viewModelScope.
     */
    init {
        onlineFlowInit(application)
        // With SharingStarted.Lazily the combine starts on the first collector and keeps running
        // afterwards; until its first result the flow reads false.
        isJourneyInFavorites = combine(
            currentJourney.asFlow(),
            triggerFavoriteCheck,
        ) { journey, _ ->
            journeyFavoriteCheck(journey, application)
        }.stateIn(viewModelScope, SharingStarted.Lazily, false)
    }

    /**
     * Every non-null journey posted to currentJourney is saved as recent under its own uuid on the
     * IO dispatcher, including journeys posted again after a stand change or a shape request.
     */
    private fun onlineFlowInit(application: Application) {
        currentJourney
            .asFlow()
            .onEach {
                // Null is posted by reset, and nothing is saved for it.
                it ?: return@onEach
                viewModelScope.launch(Dispatchers.IO) {
                    saveCurrentJourneyAsRecent(it.uuid, it)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns false for a null journey or when the favorite_journeys resource is off; otherwise
     * the journey counts as a favorite when the local store returns an entry for it with isRecent
     * false.
     */
    private suspend fun journeyFavoriteCheck(
        journey: Journey?,
        application: Application,
    ): Boolean {
        journey ?: return false
        val journeyUuid = favoriteOrRecentJourneyUuid ?: journey.uuid
        if (!application.resources.getBoolean(com.`is`.android.R.bool.favorite_journeys)) {
            return false
        }
        return getJourney.invoke(journeyUuid, false) != null
    }

    /**
     * Merges consecutive stops at the same coordinates: when the last stop in the list has exactly
     * the same lat and lon as the new one, the new one takes its place and the old one goes to the
     * ignore list. Example: a step ends at stop X (1.0, 2.0) and the next starts at stop Y (1.0,
     * 2.0), so the list ends with Y and X is moved to the ignore list.
     */
    private fun addOrReplaceStop(
        stopPoints: MutableList<Stop>,
        stopPointsToIngore: MutableList<Stop>,
        stopPoint: Stop,
    ) {
        // getOrNull(lastIndex) yields null on an empty list because lastIndex is then -1, which
        // sends the first stop to the add branch.
        val toAdd = stopPoints.getOrNull(stopPoints.lastIndex)
        val isSamePosition =
            toAdd?.lat == stopPoint.lat && toAdd?.lon == stopPoint.lon

        if (toAdd != null && isSamePosition) {
            stopPoints[stopPoints.lastIndex] = stopPoint
            stopPointsToIngore.add(toAdd)
        } else {
            stopPoints.add(stopPoint)
        }
    }

    /**
     * Reads the current value only, so a guiding state that has not been set yet counts as not
     * running.
     */
    fun isGuidanceInProgress(): Boolean {
        return guidingManager.isGuidingRunning().value == true
    }

    fun displayGuidanceDevMenu(): Boolean {
        return Parameters.isDemoMode(context) && Parameters.hasGuiding(context)
    }

    /**
     * Debug GPX setup runs only while the guiding manager has no geofences, so a later call does
     * not replace existing geofences.
     */
    fun initDebugGuidingArgs(guidingJourney: GuidingJourney) {
        if (!guidingManager.hasGeofences()) {
            guidingManager.initDebugForGPX(context, guidingJourney)
        }
    }

    fun getCurrentJourney(): LiveData<Journey?> = currentJourney

    fun getCurrentTripShape(): LiveData<TripShapeV2?> = currentTripShape

    fun getJourneys(): LiveData<JourneysReponse> = journeys

    val alertDisruptionClicked: LiveData<Event<Unit>>
        get() = _alertDisruptionClicked

    val avoidDisruptionLiveData: LiveData<Event<Unit>>
        get() = _avoidDisruptionLiveData

    val avoidLineLiveData: LiveData<Event<AvoidLine>>
        get() = _avoidLineLiveData

    val avoidStopLiveData: LiveData<Event<AvoidStop>>
        get() = _avoidStopLiveData

    val emailSendFailed: LiveData<Event<Unit>>
        get() = _emailSendFailed

    val newRoute: LiveData<Event<NewRouteParameter>>
        get() = _newRoute

    val popFragment: LiveData<Event<Unit>>
        get() = _popFragment

    val isNextJourneyButtonEnabled: LiveData<Boolean>
        get() = enableNextJourneyButton

    val isPreviousJourneyButtonEnabled: LiveData<Boolean>
        get() = enablePreviousJourneyButton

    /**
     * Each read builds a new MediatorLiveData, so every observer gets its own instance; it emits
     * only once both a journey and a shape whose shapeLoadedFromJourney is true are present,
     * whichever of the two arrives last, and it emits again on each later change of either.
     */
    val guidingRoadMapJourney: LiveData<GuidingJourney>
        get() {
            val result = MediatorLiveData<GuidingJourney>()
            // Latest value seen from each source, kept so that each callback can pair its own
            // value with the other one.
            var shape: TripShapeV2? = null
            var journey: Journey? = null

            result.addSource(currentJourney) {
                journey = it
                val currentShape = shape
                if (it != null && currentShape != null && currentShape.shapeLoadedFromJourney()) {
                    result.value = GuidingJourney(it, journeyCategory, currentShape, journeys.value?.journeysId)
                }
            }

            result.addSource(currentTripShape) {
                shape = it
                val selectedJourney = journey
                if (it != null && selectedJourney != null && it.shapeLoadedFromJourney()) {
                    result.value = GuidingJourney(selectedJourney, journeyCategory, it, journeys.value?.journeysId)
                }
            }

            return result
        }

    /**
     * Bike journeys map to the BICYCLE chapter and ridesharing journeys to CARSHARING; every other
     * type, and the case with no current journey, falls back to TRANSPORT.
     */
    internal val tripType: String
        get() {
            val journey = currentJourney.value
            if (journey != null) {
                if (JourneyType.isBikeJourney(journey.journeyType)) {
                    return XitiChapters.BICYCLE.value
                } else if (JourneyType.isRidesharingJourney(journey.journeyType)) {
                    return XitiChapters.CARSHARING.value
                }
            }
            return XitiChapters.TRANSPORT.value
        }

    /**
     * Returns null without a current journey; otherwise an insert intent whose title holds the
     * destination name and whose begin and end times are the epoch milliseconds of realStartDate
     * and arrivalDate.
     */
    fun getCalendarIntent(context: Context): Intent? {
        return currentJourney.value?.let { journey ->
            Intent(Intent.ACTION_INSERT).apply {
                this.data = CalendarContract.Events.CONTENT_URI
                putExtra(
                    CalendarContract.Events.TITLE,
                    context.getString(R.string.roadmap_favorite_journey_calendar_title, journey.to?.name)
                )
                putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, journey.realStartDate.time)
                putExtra(CalendarContract.EXTRA_EVENT_END_TIME, journey.arrivalDate.time)
            }
        }
    }

    /**
     * Walks every non-null step of the current journey, taking its start, the inner stops of
     * public transport steps and its end, and merges consecutive stops at equal coordinates so a
     * transfer point appears once; it is empty when there is no current journey.
     */
    val allPTGuidingStops: List<Stop>
        get() {
            val finalStops = mutableListOf<Stop>()
            val stopPointsToIngore = mutableListOf<Stop>()
            currentJourney.value?.steps?.filterNotNull()?.forEach { step ->
                getAllGuidingStops(step).forEach {
                    addOrReplaceStop(finalStops, stopPointsToIngore, it)
                }
            }
            return finalStops
        }

    val geofencesStops: List<Stop>
        get() = guidingManager.geofencesStops

    /**
     * Does nothing when the journey has no stored uuid; after deleting it bumps the trigger so
     * isJourneyInFavorites is computed again.
     */
    fun removeJourneyFromFavorite() {
        viewModelScope.launch(Dispatchers.IO) {
            val journeyId = favoriteOrRecentJourneyUuid ?: return@launch
            deleteFavoriteJourney(journeyId)
            triggerFavoriteCheck.value = Event(Unit)
        }
    }

    fun launchWootric() {
        sdkTagManager.track { wootric(WootricEvents.SEE_ROADMAP) }
    }

    fun isJourneyInFavorites(): StateFlow<Boolean> {
        return isJourneyInFavorites
    }

    /**
     * The uuid comes from the stored one, else the current journey's own uuid, and the call
     * returns early when neither exists; on success the uuid is remembered so later removal and
     * reminders find the entry. Tracking runs right after the launch, whatever the outcome of the
     * add.
     */
    fun addJourneyToFavorite() {
        val journeyId = favoriteOrRecentJourneyUuid ?: currentJourney.value?.uuid ?: return
        viewModelScope.launch(Dispatchers.IO) {
            addFavoriteJourney(journeyId, currentJourney.value!!).branch(
                {
                    favoriteOrRecentJourneyUuid = journeyId
                    _addFavoriteSuccess.postValue(Event(Unit))
                    triggerFavoriteCheck.value = Event(Unit)
                },
                {
                    _addFavoriteError.postValue(Event(R.string.error_exception))
                },
            )
        }

        sdkTagManager.track {
            mixpanel(Events.ROADMAP_ADD_JOURNEY_FAVORITE.value) {}
            xiti(XitiEvents.FAVORITES_ADD.value) {}
        }
    }

    /**
     * Overwrites the journeyType of each journey in place with the value from
     * getJourneyTypeFromJourney; a null list changes nothing.
     */
    internal fun setJourneysType(pJourneyType: String?, journeys: List<Journey>?) {
        journeys?.forEach { journey ->
            journey.journeyType = getJourneyTypeFromJourney(pJourneyType, journey)
        }
    }

    /**
     * New ArrayList with the same element references, so setting an index in it leaves the
     * original list object unchanged.
     */
    private fun List<Journey>.copyAsArrayList(): ArrayList<Journey> {
        val newList: ArrayList<Journey> = ArrayList()
        forEach {
            newList.add(it)
        }
        return newList
    }

    private fun dismissChangeStandProgressDialog() {
        mainFragmentCommands.postValue(MainFragmentCommand.DismissStandProgressDialog)
    }

    /**
     * Only asks the host to pop the screen when the Route feature is available; otherwise the call
     * has no effect.
     */
    override fun editTrip() {
        if (context.hasFeature(Feature.Route)) {
            _popFragment.value = Event(Unit)
        }
    }

    /**
     * Emits an AvoidLine carrying fixed colour strings when the line has none, adds the line to
     * the trip parameter's evicted lines, stores the parameter back in Contents and asks the host
     * to finish and refresh the search; with a null tripParameter the event and navigation still
     * go out.
     */
    override fun evictLine(line: Line) {
        _avoidLineLiveData.value = Event(
            AvoidLine(
                line.id,
                line.operatorid,
                line.sname,
                line.imageTimestamp,
                line.imageName,
                line.mode,
                line.coloururl ?: "000000",
                line.textcoloururl ?: "FFFFFF",
            )
        )
        tripParameter?.addEvictedLine(line)
        Contents.get().setTripParameters(tripParameter)
        mainFragmentNavigationCommands.postValue(NavigationCommand.FinishAndRequestSearchRefresh)
    }

    /**
     * Same sequence as evictLine, for a stop: event, evicted point on the trip parameter,
     * write-back to Contents, then finish and refresh.
     */
    override fun evictPoint(stop: Stop) {
        _avoidStopLiveData.value = Event(AvoidStop(stop.id, stop.name))
        tripParameter?.addEvictedPoint(stop)
        Contents.get().setTripParameters(tripParameter)
        mainFragmentNavigationCommands.postValue(NavigationCommand.FinishAndRequestSearchRefresh)
    }

    /**
     * Negative positions are ignored so no scroll command is sent for an item the adapter does not
     * have.
     */
    override fun scrollTimelineToSeeAdapterPos(adapterPos: Int) {
        if (adapterPos >= 0) {
            timelineCommands.postValue(TimelineCommand.ScrollToAdapterPos(adapterPos))
        }
    }

    override fun avoidDisruption() {
        _avoidDisruptionLiveData.value = Event(Unit)
        mainFragmentNavigationCommands.postValue(NavigationCommand.FinishAndRequestSearchRefresh)
    }

    /**
     * A single tag pairing ITEM_SELECTED with the current journey id, or null when no journey is
     * selected.
     */
    override fun getJourneyMetaData(): List<BaseTag<*>>? {
        return currentJourney.value?.let {
            listOf(
                BaseTag(
                    Events.ITEM_SELECTED.value,
                    it.id
                )
            )
        }
    }

    private fun showChangeStandProgressDialog(text: String) {
        mainFragmentCommands.postValue(MainFragmentCommand.ShowChangeStandProgressDialog(text))
    }

    /**
     * Bike sharing stations and parks each go to their own handler; any other stand type is
     * ignored.
     */
    override fun changeStand(
        timelineStandInterface: TimelineStandInterface,
        newRoute: Boolean,
    ) {
        if (timelineStandInterface is BikeSharingStation) {
            changeBikeStation(timelineStandInterface, newRoute)
        } else if (timelineStandInterface is Park<*>) {
            changePark(timelineStandInterface, newRoute)
        }
    }

    /**
     * Shows the progress dialog and asks for a BIKE journey ending at the chosen bike park, built
     * on the current trip parameter; the service is called only when the request reports itself
     * valid, and the answer goes through the shared stand-change callback.
     */
    fun changeBikePark(bikePark: BikePark, newRoute: Boolean = false) {
        val changeBikeParkMessage = context.getString(R.string.change_bike_park)
        showChangeStandProgressDialog(changeBikeParkMessage)
        val request = JourneysParametersRequest.Builder().tripParameter(context, tripParameter)
            .mode(Modes.BIKE)
            .to(JourneysParametersRequest.JourneyFromTo(PlaceTools.getIdPlaceForWS(bikePark)))
            .build()
        if (request.valid()) {
            Contents.get().instantServicev3.getJourneys(request).enqueue(getChangeStandCallback(context))
        }
    }

    /**
     * Shows a progress dialog and asks the service to create a user journey from the current
     * journey id; the result is turned into a dismiss plus a toast on failure, a dismiss plus
     * navigation to the waiting room on success, or a toast for a 403 whose error code matches.
     */
    override fun createUserJourney() {
        mainFragmentCommands.postValue(
            MainFragmentCommand.ShowCreateJourneyProgressDialog(
                context.getString(
                    R.string.attempt_create_ride
                )
            )
        )
        val instantService: InstantService = Contents.get().instantService
        instantService.createUserJourneyFromSearch(CreateUserJourneyRequest(currentJourney.value?.id))
            .enqueue(object : Callback<UserJourney> {
                override fun onFailure(call: Call<UserJourney>, t: Throwable) {
                    Timber.d(t)
                    mainFragmentCommands.postValue(MainFragmentCommand.DismissCreateJourneyProgressDialog)
                    Toast.makeText(context, context.getString(R.string.error_exception), Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(call: Call<UserJourney>, response: Response<UserJourney>) {
                    if (response.isSuccessful) {
                        val userJourney = response.body()
                        mainFragmentCommands.postValue(MainFragmentCommand.DismissCreateJourneyProgressDialog)
                        val intent = Intent(context, WaitingRoomActivity::class.java)
                        // The extras are added only when the body is present; the navigation is
                        // posted either way.
                        if (userJourney != null) {
                            intent.putExtra("intent_ujid", userJourney.id)
                            intent.putExtra("intent_rstype", userJourney.ridesharingtype)
                            intent.putExtra("intent_is_dynamic", true)
                        }
                        mainFragmentNavigationCommands.postValue(
                            NavigationCommand.NavigateToWaitingRoomIntentAndFinish(intent)
                        )
                    } else if (response.code() == 403) {
                        // errorBody().string() reads the raw JSON once; Gson returns null for
                        // empty input, hence the null-safe access to body.
                        response.errorBody()?.string()?.let { errorJson ->
                            val body = gson.fromJson(errorJson, ErrorResponse::class.java)
                            if (body?.error == "USER_WITHOUT_COMMUNITY") {
                                Toast.makeText(context, body.message ?: "", Toast.LENGTH_SHORT).apply {
                                    show()
                                }
                            }
                        }
                    }
                }
            })
    }

    private var idBikeStartSelected: String? = null
    private var idBikeEndSelected: String? = null

    /**
     * Moves forward only while index < journeycount - 1: with journeycount 3, index 1 goes to 2
     * and index 2 stays. A multimodal or ridesharing-ad target is not shown in place; the host is
     * asked to replace this screen with the multimodal detail screen.
     */
    override fun selectNextJourney() {
        val index = journeyIndex.value ?: 0
        if (index < (journeys.value?.journeycount ?: 0L) - 1) {
            val journey = journeys.value?.journeys?.getOrNull(index + 1)
            if (journey?.isJourneyMultimodal == true || journey?.isJourneyRideSharingAd == true) {
                mainFragmentNavigationCommands.postValue(
                    journeys.value?.journeys?.let {
                        NavigationCommand.ReplaceWithMultimodalDetailFragment(
                            it,
                            journey
                        )
                    }
                )
            } else {
                selectJourneyAtIndex(index + 1)
            }
        }
    }

    /**
     * Mirrors selectNextJourney: nothing happens at index 0, and multimodal or ridesharing-ad
     * targets are handed to the multimodal detail screen.
     */
    override fun selectPreviousJourney() {
        val index = journeyIndex.value ?: 0
        if (index > 0) {
            val journey = journeys.value?.journeys?.getOrNull(index - 1)

            if (journey?.isJourneyMultimodal == true || journey?.isJourneyRideSharingAd == true) {
                mainFragmentNavigationCommands.postValue(
                    NavigationCommand.ReplaceWithMultimodalDetailFragment(
                        journeys.value?.journeys!!,
                        journey
                    )
                )
            } else {
                selectJourneyAtIndex(index - 1)
            }

        }
    }

    /**
     * Steps without a start point give the map nothing to focus on, so they are skipped.
     */
    override fun seeStepOnMap(step: Step?) {
        if (step?.from != null) {
            mainFragmentCommands.postValue(MainFragmentCommand.FocusOnStep(step))
        }
    }

    /**
     * The stand is placed in Contents before the navigation so the alternatives picker can read it
     * from there.
     */
    override fun pickStandAlternatives(currentStand: TimelineStandInterface) {
        Contents.get().setStand(currentStand)
        mainFragmentNavigationCommands.postValue(NavigationCommand.NavigateToStandAlternativesPicker)
    }

    override fun showNextDepartures(
        line: Line?,
        departureStopAreaId: String?,
        departureStopAreaName: String?,
        departureStopAreaLat: Double?,
        departureStopAreaLon: Double?,
        toStopAreaId: String?,
        toStopAreaName: String?,
    ) {
        mainFragmentCommands.postValue(
            MainFragmentCommand.ShowNextDeparturesFragment(
                line,
                departureStopAreaId,
                departureStopAreaName,
                departureStopAreaLat,
                departureStopAreaLon,
                toStopAreaId,
                toStopAreaName
            )
        )
    }

    override fun showNextDepartures(line: Line?, stopPoint: StopPoint?, direction: String?) {
        mainFragmentCommands.postValue(
            MainFragmentCommand.ShowNextDeparturesFragmentWithStopPoint(
                line,
                stopPoint,
                direction
            )
        )
    }

    /**
     * The ad screen activity is resolved by class name; the extras pass the selected journey index
     * and the current journey type.
     */
    override fun redirectToCreateAd() {
        val createAdScreenIntent = Intent(
            context,
            getActivityWithName("com.calberio.ridesharing.legacy.ads.create.CreateAdActivity")
        ).apply {
            putExtra("type", "NORMAL")
            putExtra("use_tp", true)
            putExtra("index_journey_choosen", journeyIndex.value)
            putExtra("args_journey_type", currentJourney.value?.journeyType)
        }
        mainFragmentNavigationCommands.postValue(
            NavigationCommand.NavigateToCreateAdScreen(
                createAdScreenIntent
            )
        )
    }

    /**
     * Works only with a trip parameter. The new station and the station previously chosen for the
     * other end form the request: choosing a start with no end chosen yet sends only from,
     * choosing an end with no start chosen yet sends only to, and otherwise both are sent.
     * Example: end E was chosen earlier and start S is picked now, so from is S and to is E.
     */
    private fun changeBikeStation(
        stationApi: BikeSharingStation,
        newRoute: Boolean = false,
    ) {
        tripParameter?.also { tripParameter ->
            val changeBikeStationMessage = context.getString(R.string.change_bikesharingstation)
            showChangeStandProgressDialog(changeBikeStationMessage)
            val isStart = stationApi.isBikeSharingStationStart
            val idBike = stationApi.id
            val bike = idBike
            // A dedicated callback, because the chosen station id is recorded only after a
            // successful response, so a failed change leaves the earlier selection in place.
            val callback = object : Callback<JourneysReponse> {
                override fun onFailure(call: Call<JourneysReponse>, t: Throwable) {
                    onChangeJourneyStandFailure(t)
                }

                override fun onResponse(call: Call<JourneysReponse>, response: Response<JourneysReponse>) {
                    val journeysSet = response.body()
                    if (response.isSuccessful && journeysSet != null) {
                        onChangeJourneyStandSuccess(context, journeysSet)
                        if (isStart) {
                            idBikeStartSelected = idBike
                        } else {
                            idBikeEndSelected = idBike
                        }
                    } else {
                        onChangeJourneyStandFailure(Throwable(response.message()))
                    }
                }
            }

            val fromParam: JourneysParametersRequest.JourneyFromTo?
            val toParam: JourneysParametersRequest.JourneyFromTo?
            if (isStart && StringTools.isEmpty(idBikeEndSelected)) {
                fromParam = JourneysParametersRequest.JourneyFromTo(bike)
                toParam = null
            } else if (!isStart && StringTools.isEmpty(idBikeStartSelected)) {
                fromParam = null
                toParam = JourneysParametersRequest.JourneyFromTo(bike)
            } else {
                fromParam = JourneysParametersRequest.JourneyFromTo(if (isStart) bike else idBikeStartSelected)
                toParam = JourneysParametersRequest.JourneyFromTo(if (isStart) idBikeEndSelected else bike)
            }

            // Restricts the search to bike sharing modes and passes the bike speed option from the
            // trip parameter together with the two endpoints.
            val request = JourneysParametersRequest.Builder().tripParameter(context, tripParameter)
                .modes(
                    listOf(
                        Modes.BIKESHARING, Modes.BIKESHARINGSTATION
                    )
                )
                .bike(
                    tripParameter.optionBikeSpeed.value, fromParam, toParam
                ).build()

            if (request.valid()) {
                Contents.get().instantServicev3.getJourneys(request).enqueue(callback)
            }
        }
    }

    /**
     * ParkAndRide parks use the PR message and PARKANDRIDE mode, others the park message and PARK
     * mode. With newRoute no request is made; a new route event carrying the park id is emitted
     * instead.
     */
    private fun changePark(park: Park<*>, newRoute: Boolean = false) {
        val isParkPR = park is ParkAndRide
        val changeParkMessage = if (isParkPR) {
            context.getString(R.string.change_pr)
        } else {
            context.getString(R.string.change_park)
        }
        val mode = if (isParkPR) Modes.PARKANDRIDE else Modes.PARK

        if (newRoute) {
            refreshRouteWithPark(park.id)
        } else {
            showChangeStandProgressDialog(changeParkMessage)

            val request = JourneysParametersRequest.Builder().tripParameter(context, tripParameter)
                .mode(mode)
                .park(JourneysParametersRequest.JourneyFromTo(park.id))
                .build()
            if (request.valid()) {
                Contents.get().instantServicev3.getJourneys(request).enqueue(getChangeStandCallback(context))
            }
        }
    }

    /**
     * Builds start and end Poi objects from the response-level from and to places, defaulting the
     * type to ADDRESS and forming the id as type, a pipe and the place id; example: type null and
     * id 42 give ADDRESS|42. Nothing is emitted when no response is loaded.
     */
    private fun refreshRouteWithPark(parkId: String) {
        val currentJourney = journeys.value
        if (currentJourney != null) {
            val fromTypeString = currentJourney.from.type ?: "ADDRESS"
            val toTypeString = currentJourney.to.type ?: "ADDRESS"
            val startPoint = Poi(
                currentJourney.from.name,
                null, null, null, null,
                fromTypeString,
                LatLng(currentJourney.from.lat.toDouble(), currentJourney.from.lon.toDouble()),
                "$fromTypeString|${currentJourney.from.id}",
                emptyList(), false
            )
            val endPoint = Poi(
                currentJourney.to.name,
                null, null, null, null,
                toTypeString,
                LatLng(currentJourney.to.lat.toDouble(), currentJourney.to.lon.toDouble()),
                "$toTypeString|${currentJourney.to.id}",
                emptyList(), false
            )
            _newRoute.value = Event(NewRouteParameter(startPoint, endPoint, parkId))
        }
    }

    override fun pickBikeParkAlternatives(currentBikeStep: PrivateBikeStep) {
        Contents.get().setPrivateBikeStep(currentBikeStep)
        mainFragmentNavigationCommands.postValue(NavigationCommand.NavigateToBikeParkAlternativesPicker)
    }

    /**
     * Logs the error, shows its message only when it has one, and always dismisses the stand
     * progress dialog.
     */
    private fun onChangeJourneyStandFailure(error: Throwable) {
        Timber.w(error)
        error.message?.let {
            mainFragmentCommands.postValue(MainFragmentCommand.ShowMessage(it))
        }
        dismissChangeStandProgressDialog()
    }

    /**
     * For a valid response, the first returned journey takes the journeyType of the journey it
     * replaces (2 when that cannot be read), is swapped into a copy of the list at the selected
     * index, and the copy is assigned back; the current shape is reset before display preparation
     * runs again. An invalid response shows the server message, or the no-next-journey string when
     * journeycount is 0.
     */
    private fun onChangeJourneyStandSuccess(
        context: Context,
        journeys: JourneysReponse,
    ) {
        if (journeys.isValid) {
            val newJourney = journeys.journeys.get(0)
            newJourney.journeyType = this.journeys.value?.journeys?.get(journeyIndex.value ?: 0)?.journeyType
                ?: 2

            val journeysList = this.journeys.value?.journeys?.copyAsArrayList()
            journeysList?.set(journeyIndex.value ?: 0, newJourney)
            this.journeys.value?.journeys = journeysList
            currentTripShape.value?.reset()
            prepareJourneyForDisplay()
        } else {
            var errorMessage = journeys.errormessagefr
            val journeycount = journeys.journeycount
            if (journeycount != null && journeycount == 0L) {
                errorMessage = context.resources.getString(R.string.error_no_next_journey)
            }
            mainFragmentCommands.postValue(MainFragmentCommand.ShowMessage(errorMessage))
        }
        dismissChangeStandProgressDialog()
    }

    /**
     * The calendar option is offered only for public transport journeys.
     */
    fun hasFavoriteMenuItemWithCalendar(): Boolean {
        return currentJourney.value?.isJourneyPt == true
    }

    /**
     * Success needs both a 2xx status and a non-null body; anything else goes to the failure path
     * with the HTTP message.
     */
    private fun getChangeStandCallback(context: Context): Callback<JourneysReponse> {
        return object : Callback<JourneysReponse> {
            override fun onFailure(call: Call<JourneysReponse>, t: Throwable) {
                onChangeJourneyStandFailure(t)
            }

            override fun onResponse(call: Call<JourneysReponse>, response: Response<JourneysReponse>) {
                val journeys = response.body()
                if (response.isSuccessful && journeys != null) {
                    onChangeJourneyStandSuccess(context, journeys)
                } else {
                    onChangeJourneyStandFailure(Throwable(response.message()))
                }
            }
        }
    }

    /**
     * Marks the status INITIALIZING and refreshes the wheelchair option, then on the Default
     * dispatcher builds missing steps, updates the navigation buttons, sets INITIALIZED, starts
     * the schedule refresh and posts the journey, and finally provides a shape either by building
     * it locally or by requesting it from the repository.
     */
    private fun prepareJourneyForDisplay() {
        journeyStatus = JourneyStatus.INITIALIZING
        Timber.d("prepareJourneyForDisplay journeyIndex.value ${journeyIndex.value}")

        tripParameter?.also {
            it.optionWheelchairBoarding = TripParameterOptionWheelchairBoarding(context)
        }

        viewModelScope.launch(Dispatchers.Default) {
            val newCurrentJourney = journeys.value?.journeys?.getOrNull(journeyIndex.value ?: 0)
            if (newCurrentJourney?.steps == null) {
                newCurrentJourney?.buildStepsV2(context, tripParameter, modeLoadedCache)
            }

            // Without steps nothing can be shown, so an error command is sent and the status drops
            // back to UNINITIALIZED, which keeps startRefreshSchedules idle.
            if (newCurrentJourney == null || newCurrentJourney.steps.isNullOrEmpty()) {
                Timber.w(Exception("steps are null for this journey $newCurrentJourney"))
                mainFragmentCommands.postValue(MainFragmentCommand.ShowJourneyLoadingError(context.getString(R.string.error_exception)))
                journeyStatus = JourneyStatus.UNINITIALIZED
                return@launch
            }
            refreshPreviousNextButtonsStates()

            // The status must be INITIALIZED before startRefreshSchedules, which checks it.
            journeyStatus = JourneyStatus.INITIALIZED
            startRefreshSchedules()
            currentJourney.postValue(newCurrentJourney)

            // The shape is looked up by the same index as the journey; shapeLoadedFromJourney
            // keeps an already built shape from being built again when the user returns to that
            // journey.
            if (shapeHasBeenRequested) {
                val currentShape = shapes.value?.get(journeyIndex.value ?: 0)
                if (currentShape?.shapeLoadedFromJourney() == false) {
                    currentShape.buildShape(
                        context,
                        newCurrentJourney.steps,
                        true,
                        true,
                        network.network.brands,
                        viewModelScope
                    )
                }
                currentTripShape.postValue(currentShape)
            } else {
                requestShape(newCurrentJourney.id, journeyCategory)
            }
        }
    }

    /**
     * Example: with journeycount 3 and index 0, previous is disabled and next enabled; at index 2,
     * previous is enabled and next disabled.
     */
    private fun refreshPreviousNextButtonsStates() {
        enablePreviousJourneyButton.postValue(journeyIndex.value ?: 0 > 0)
        enableNextJourneyButton.postValue(journeys.value != null && (journeyIndex.value ?: 0) < (journeys.value?.journeycount ?: 0L) - 1)
    }

    /**
     * Cancels every WorkManager request tagged with the stored uuid, the tag
     * scheduleReminderForFavoriteJourney adds; without a stored uuid nothing is cancelled.
     */
    fun removeFavoriteJourneyReminder() {
        val journeyUuid = favoriteOrRecentJourneyUuid ?: return
        workManager.cancelAllWorkByTag(journeyUuid)
    }

    /**
     * Uses setValue, so it has to be called on the main thread; the null journey it posts is
     * skipped by the recent-journey saver.
     */
    fun reset() {
        journeys.value = null
        currentJourney.value = null
        currentTripShape.value = null
        favoriteOrRecentJourneyUuid = null
    }

    /**
     * The reminder fires delay milliseconds before the real start. Example: start at 10:00 and
     * delay 900000 give 09:45; at 09:00 the work is queued with an initial delay of 2700000 ms. A
     * reminder time already past schedules nothing, and both a current journey and a stored uuid
     * are required.
     */
    fun scheduleReminderForFavoriteJourney(delay: Long) {
        val currentJourney = currentJourney.value ?: return
        val uuid = favoriteOrRecentJourneyUuid ?: return
        val departureDate = currentJourney.realStartDate.add(
            CalendarType.MILLISECOND,
            -delay.toInt()
        )
        val currentDate = Date()

        if (departureDate.time > currentDate.time) {

            val delay = departureDate.time - currentDate.time
            val inputData = Data.Builder()
                .putString("com.is.android.views.roadmapv2.RoadMapFragment.intent_favorite_journey_uuid", uuid).build()

            // Tagged with the uuid so removeFavoriteJourneyReminder can cancel it.
            val workRequest = OneTimeWorkRequestBuilder<ScheduleFavoriteJourneyNotificationWorker>()
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .addTag(uuid)
                .setInputData(inputData)
                .build()
            val id = workRequest.id
            workManager.enqueue(workRequest)
        }
    }

    /**
     * get favorite journey from DB
     */
    fun init(uuid: String, isRecent: Boolean) {
        // Reads the journey on IO, wraps it as a one-journey response at index 0 with
        // modeLoadedCache on, and switches to Main for finishInit because it uses setValue; a
        // journey not found closes the screen.
        viewModelScope.launch(Dispatchers.IO) {
            val favoriteJourney = getJourney(uuid, isRecent)
            if (favoriteJourney != null) {
                favoriteOrRecentJourneyUuid = uuid
                val reponse = JourneysReponse()
                reponse.journeys = listOf(favoriteJourney)
                reponse.setJourneyType(favoriteJourney.journeyType)
                journeys.postValue(reponse)
                journeyIndex.postValue(0)
                modeLoadedCache = true
                withContext(Dispatchers.Main) {
                    this@RoadMapViewModel.finishInit()
                }
            } else {
                //Close fragment Error loading favorite journey
                _popFragment.postValue(Event(Unit))
            }
        }
    }

    fun onRoadMapOverflowMenuOpened() {
        sdkTagManager.track(XitiEvents.SERVICES.value) {
            xiti {}
        }
    }

    /**
     * For each public transport path with a line, registers an alert subscription; its callback
     * saves the line as a favorite on the IO dispatcher.
     */
    fun addAlertingOnLinesInJourney() {
        // Subscribe to alerts for every public transport line of the current journey
        currentJourney.value?.paths?.forEach { path ->
            if (Modes.isPT(path.mode)) {
                val line = path.vehiclejourney?.line ?: return@forEach
                AlertingCompat.addSubscriptionForLine(line, null, true, {
                    val request = FavoriteLineRequest<Line>()
                    request.id = line.id
                    request.data = line
                    viewModelScope.launch(Dispatchers.IO) {
                        favoritesManager.addFavoriteLine(request)
                    }
                }, null)
            }
        }
    }

    /**
     * Hides the disruption banner before emitting the click event.
     */
    fun onAlertDisruptionClicked() {
        updateAlertVisibility(false)
        _alertDisruptionClicked.value = Event(Unit)
    }


    /**
     * Starts a batch stamped with the current time and, for each public transport step, requests
     * departures for the path at the same index, so steps and paths are expected to share indexes.
     * Missing values go into the key as empty strings. A result is posted only if it succeeded and
     * no newer batch started; example: a batch from t=1000 answering after a refresh set the id to
     * t=31000 is dropped.
     */
    private fun requestSchedules(currentJourney: Journey) {
        val requestId = System.currentTimeMillis().also { scheduleLastRequestId = it }
        currentJourney.steps?.forEachIndexed { index, step ->
            if (Modes.isPT(step.mode.mode)) {
                val path = currentJourney.paths[index]

                viewModelScope.launch {
                    val result = journeyRepository.getJourneyDepartures().get(
                        JourneyScheduleKey(
                            path.start.stopareaid,
                            path.start.id,
                            path.end.stopareaid,
                            path.end.id,
                            path.vehiclejourney?.direction ?: "",
                            path.vehiclejourney?.line?.id ?: "",
                            path.vehiclejourney?.id ?: "",
                            path.vehiclejourney?.destinationdisplay ?: "",
                            DateTools.formatDateIso8601(path.departureDate),
                            path.vehiclejourney?.destinationId ?: ""
                        )
                    )
                    if (result is Result.Success && requestId == scheduleLastRequestId) {
                        timelineCommands.postValue(
                            TimelineCommand.UpdateStepWithRealTime(
                                step = step,
                                journeySchedulesResponse = result.data
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Order is the step start, then the inner stops of public transport steps, then the step end.
     */
    private fun getAllGuidingStops(step: Step): List<Stop> {
        val stops = mutableListOf<Stop>()
        stops.add(step.from)
        if (step is PTStep) {
            stops.addAll(step.steps)
        }
        stops.add(step.to)

        return stops
    }

    /**
     * Needs both the journey id and the category; it asks the repository to update the cached
     * response with the shape, then reads that cached JSON again, rebuilds steps for the selected
     * journey if missing, and builds and posts the shape. runCatching swallows parsing and
     * building errors, and the loading flag is cleared on every path.
     */
    private fun requestShape(journeyId: String?, journeyType: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (journeyType != null && journeyId != null) {
                val updateShapeResponse =
                    journeyRepository.requestAndUpdateJourneyShape(journeyId, journeyType)
                if (updateShapeResponse is Result.Error) {
                    _mapLoading.postValue(false)
                    return@launch
                }

                runCatching {
                    val journeys = gson.fromJson(
                        journeyRepository.getCachedJourneyResponse(journeyType, journeyId),
                        JourneysReponse::class.java
                    ).journeys
                    val journey =
                        journeys?.getOrNull(journeyIndex.value ?: 0)
                    if (journey == null || journey.steps == null) {
                        journey?.buildStepsV2(context, tripParameter, modeLoadedCache)
                        currentJourney.postValue(journey)
                    }
                    val tripShapeV2 = TripShapeV2().apply {
                        buildShape(context, journey!!.steps, true, true, network.network.brands, viewModelScope)
                        currentTripShape.postValue(this)
                    }
                }
                _mapLoading.postValue(false)
            } else {
                _mapLoading.postValue(false)
            }
        }
    }

    /**
     * setValue makes the new index visible at once to prepareJourneyForDisplay, which reads
     * journeyIndex.value.
     */
    private fun selectJourneyAtIndex(index: Int) {
        journeyIndex.value = index
        prepareJourneyForDisplay()
    }

    fun updateAlertVisibility(state: Boolean) {
        visibleAlertDisruption.set(state)
    }

    /**
     * Saves the guiding journey and navigates first; tracking runs only when both the journey id
     * and the category are present.
     */
    fun onGuidingRoadmapClick(guidingJourney: GuidingJourney) {
        guidingRepo.saveGuiding(guidingJourney)
        mainFragmentNavigationCommands.postValue(NavigationCommand.NavigateToGuidingRoadMapScreen())

        val id = currentJourney.value?.id ?: return
        val journeyCategory = journeyCategory ?: return
        sdkTagManager.track {
            mixpanel(Events.GUIDING_JOURNEY.value) {}
            batch(Events.GUIDING_JOURNEY.value)
        }
    }

    /**
     * The favorite option is hidden when there is no journey or when hasVtcSteps or hasTodSteps is
     * true for it.
     */
    private fun shouldShowFavoriteMenuOption(journey: Journey?): Boolean {
        return journey != null && !journey.hasVtcSteps() && !journey.hasTodSteps()
    }

    internal fun shouldShowFavoriteMenuOptionFilter(): (Journey) -> (Boolean) =
        { journey ->
            shouldShowFavoriteMenuOption(journey)
        }

    /**
     * Emits false first so the menu has a value before any journey arrives, then follows
     * currentJourney through the same rule.
     */
    fun shouldShowFavoriteMenuOptionLiveData(): LiveData<Boolean> = liveData {
        emit(false)

        val mappedFavoriteIconDisplayed = currentJourney.map {
            shouldShowFavoriteMenuOption(it)
        }
        emitSource(mappedFavoriteIconDisplayed)
    }

    /**
     * Commands for dialogs, messages, next-departure screens and map focus, consumed once through
     * SingleLiveEvent.
     */
    sealed class MainFragmentCommand {
        class ShowChangeStandProgressDialog(val text: String) : MainFragmentCommand()
        class ShowMessage(val text: String) : MainFragmentCommand()
        class ShowJourneyLoadingError(val text: String) : MainFragmentCommand()
        class ShowCreateJourneyProgressDialog(val text: String) : MainFragmentCommand()
        object DismissCreateJourneyProgressDialog : MainFragmentCommand()
        object DismissStandProgressDialog : MainFragmentCommand()
        class ShowNextDeparturesFragment(
            val line: Line?,
            val departureStopAreaId: String?,
            val departureStopAreaName: String?,
            val departureStopAreaLat: Double?,
            val departureStopAreaLon: Double?,
            val toStopAreaId: String?,
            val toStopAreaName: String?,
        ) : MainFragmentCommand()

        class ShowNextDeparturesFragmentWithStopPoint(val line: Line?, val stopPoint: StopPoint?, val direction: String?) : MainFragmentCommand()
        class FocusOnStep(val step: Step) : MainFragmentCommand()
    }

    /**
     * Navigation requests for the host; FinishAndRequestSearchRefresh follows every eviction or
     * avoided disruption.
     */
    sealed class NavigationCommand {
        object NavigateToBikeParkAlternativesPicker : NavigationCommand()

        object NavigateToStandAlternativesPicker : NavigationCommand()

        class NavigateToCreateAdScreen(val createAdScreenIntent: Intent) : NavigationCommand()

        class ReplaceWithMultimodalDetailFragment(val journeys: List<Journey>, val journey: Journey) : NavigationCommand()
        class NavigateToGuidingRoadMapScreen(): NavigationCommand()
        class NavigateToWaitingRoomIntentAndFinish(val waitingRoomIntent: Intent) : NavigationCommand()
        object FinishAndRequestSearchRefresh : NavigationCommand()
    }

    /**
     * Timeline updates: scrolling to an adapter position and applying real-time schedules to a
     * step.
     */
    sealed class TimelineCommand {
        class ScrollToAdapterPos(val adapterPos: Int) : TimelineCommand()
        class UpdateStepWithRealTime(val step: Step, val journeySchedulesResponse: JourneySchedulesResponse?) : TimelineCommand()
    }

    /**
     * Needs both a category and a journey id. On IO it shows the loading flag when shapes are not
     * built locally, reads the cached response and stores the category, then on Main sets the
     * journey types and hands the response to the internal init with the type of the journey at
     * the requested index.
     */
    fun init(journeyId: String?, pJourneyType: String?, pJourneyIndex: Int = 0) {
        if (pJourneyType == null) return

        val journeyId = journeyId ?: return

        viewModelScope.launch(Dispatchers.IO) {
            if (!shapeHasBeenRequested) {
                _mapLoading.postValue(true)
            }
            val cachedJson = journeyRepository.getCachedJourneyResponse(pJourneyType, journeyId)
            val journeyResponse = gson.fromJson(cachedJson, JourneysReponse::class.java)
            journeyCategory = pJourneyType

            withContext(Dispatchers.Main) {
                setJourneysType(pJourneyType, journeyResponse?.journeys)
                init(
                    journeyResponse,
                    getJourneyTypeFromJourney(pJourneyType, journeyResponse?.journeys?.getOrNull(pJourneyIndex)),
                    pJourneyIndex
                )
            }
        }
    }

    /**
     * Resets modeLoadedCache and the index, makes sure Contents has trip parameters by building
     * them from the selected journey's endpoints when absent, then takes the journeys from the
     * argument, else from the ridesharing selection for ridesharing types, else from the last trip
     * for that type, before finishInit.
     */
    internal fun init(pJourneys: JourneysReponse? = null, pJourneyType: Int, pJourneyIndex: Int = 0) {
        Timber.d("init road map")
        modeLoadedCache = false

        journeyIndex.value = pJourneyIndex

        if (Contents.get().tripParameters == null) {
            TripParameterFactory().buildTripParameterFroTo(
                POI(pJourneys?.journeys?.get(pJourneyIndex)?.from),
                POI(pJourneys?.journeys?.get(pJourneyIndex)?.to),
                TripParameter.TripType.TRIP
            )
        }
        tripParameter = Contents.get().tripParameters

        if (pJourneys != null) {
            journeys.value = pJourneys
        } else {
            if (JourneyType.RIDESHARING_JOURNEY.contains(pJourneyType)) {
                journeys.value = Contents.get().rideSharingJourneySelected
            } else {
                journeys.value = Contents.get().getLastTrip(pJourneyType, tripParameter)
            }
        }
        finishInit()
    }

    /**
     * A null category gives 1. Otherwise the category name picks the value; for BIKE the paths
     * decide: 18 when any path has the FREEFLOATINGVEHICLECHECKIN mode, else 2 when any has
     * BIKESHARINGSTATION, else 3. Example: BIKE with a walking path and a BIKESHARINGSTATION path
     * gives 2.
     */
    internal fun getJourneyTypeFromJourney(pJourneyType: String?, journey: Journey?): Int {
        pJourneyType?.also {
            return when (RouteTabs.Itinerary.valueOf(it)) {
                RouteTabs.Itinerary.WALK -> 12
                RouteTabs.Itinerary.BIKE -> {
                    val paths: List<Path>? = journey?.paths
                    val hasFreeFloatingVehicle = paths?.any {
                        it.mode == Modes.FREEFLOATINGVEHICLECHECKIN.mode
                    } == true
                    if (hasFreeFloatingVehicle) {
                        18
                    } else {
                        val hasStationBike = paths?.any {
                            it.mode == Modes.BIKESHARINGSTATION.mode
                        } == true
                        if (hasStationBike) 2 else 3
                    }
                }
                RouteTabs.Itinerary.CAR -> 10
                RouteTabs.Itinerary.RIDESHARING -> 9
                RouteTabs.Itinerary.SCOOTER -> 17
                RouteTabs.Itinerary.VTC -> 20
                RouteTabs.Itinerary.RIDEHAILING -> 22
                else -> 1
            }
        } ?: return 1
    }

    /**
     * Creates one empty shape per journey so shape indexes match journey indexes, then, when the
     * selected journey exists, tracks it and prepares it for display; it uses setValue, so it runs
     * on the main thread.
     */
    internal fun finishInit() {
        val listShape = mutableListOf<TripShapeV2>()
        repeat(times = journeys.value?.journeys?.size ?: 0) {
            listShape.add(TripShapeV2())
        }
        shapes.value = listShape

        journeys.value?.let { journeys ->
            journeys.journeys?.getOrNull(journeyIndex.value ?: 0)?.let {
                trackRoute(it)
                prepareJourneyForDisplay()
            }
        }
    }

    private fun trackRoute(newCurrentJourney: Journey) {
        // Non-transport trips get DETAIL_PREFIX followed by the tripType chapter; transport trips
        // get the DETAIL chapter.
        fun getTripTag(): String =
            if (tripType != XitiChapters.TRANSPORT.value) {
                XitiEvents.DETAIL_PREFIX.value + tripType
            } else {
                XitiChapters.DETAIL.value
            }
    }

    // Refreshes the real-time schedules every 30 seconds
    private fun requestScheduleRepeating(newCurrentJourney: Journey) {
        // Replaces the handler and the runnable; the first repeat comes 30 s after the immediate
        // request in startRefreshSchedules, and the runnable schedules its next run before
        // requesting so the period does not depend on how long requests take.
        handler = Handler(Looper.getMainLooper())
        runnable = object : Runnable {
            override fun run() {
                handler?.postDelayed(this, 30 * 1000L)
                requestSchedules(newCurrentJourney)
            }
        }.apply { handler?.postDelayed(this, 30 * 1000L) }
    }


    /**
     * Works only in INITIALIZED and stops any earlier loop first, so at most one refresh loop
     * runs; a journey without steps gets no requests, otherwise one immediate request is followed
     * by the repeating ones.
     */
    fun startRefreshSchedules() {
        if (journeyStatus == JourneyStatus.INITIALIZED) {
            stopRefreshSchedules()
            val newCurrentJourney = journeys.value?.journeys?.getOrNull(journeyIndex.value ?: 0)
            if (newCurrentJourney?.steps.isNullOrEmpty()) {
                return
            }
            if (newCurrentJourney != null) {
                requestSchedules(newCurrentJourney)
                requestScheduleRepeating(newCurrentJourney)
            }
        }
    }

    fun stopRefreshSchedules() {
        // Passing null removes every pending callback and message of this handler, which ends the
        // refresh loop.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the pending refresh so the runnable does not keep firing after the ViewModel is
        // cleared.
        runnable?.let { handler?.removeCallbacks(it) }
        handler = null
    }

    /**
     * UNINITIALIZED before display or after a failed step build, INITIALIZING while
     * prepareJourneyForDisplay runs, INITIALIZED once steps exist and schedules may refresh.
     */
    enum class JourneyStatus {
        UNINITIALIZED,
        INITIALIZING,
        INITIALIZED
    }
}
