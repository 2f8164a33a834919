/*
 * Runs a route-planning screen: it holds the current JourneyRequest in LiveData, derives the
 * origin, destination and via texts from it, and chooses which itinerary tabs to show from the
 * network layout and the user's excluded modes. Nearly every edit goes through updateParams, which
 * applies a transform to the current request, sends a journey request for each tab and a flextime
 * request, and saves the result in the SavedStateHandle under the same key that init reads. Init
 * must assign tabs through updateTabsDisplayed before requestJourney runs, because requestJourney
 * iterates tabs. Several fields are shared between threads and tabs: lastTab, tabTimes,
 * estimatedResultsForTabs, the earlier/later dates, and the refresh flags.
 */
package com.calberio.route.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.data.network.getMaximumTripFutureDate
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.getStringByEnv
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.onSuccess
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.DateResource
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.core.data.type.TextAndDescription
import com.calberio.model.route.flextime.Flextime
import com.calberio.performance.Performance
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import com.calberio.route.R
import com.calberio.route.data.journey.model.AvoidItem
import com.calberio.route.domain.GetAvoidItemsUseCase
import com.calberio.route.domain.GetAvoidLinesRequestUseCase
import com.calberio.route.domain.GetAvoidStopsRequestUseCase
import com.calberio.route.domain.GetJourneyFastestTimeUseCase
import com.calberio.route.domain.GetTripPreferencesUseCase
import com.calberio.route.domain.RemoveAvoidLineUseCase
import com.calberio.route.domain.RemoveAvoidStopUseCase
import com.calberio.route.domain.RequestJourneyUseCase
import com.calberio.route.domain.flextime.GetFlextimeJourney
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.sharedextensions.map
import com.`is`.android.sharedextensions.toString
import java.util.Date
import java.util.EnumMap
import java.util.HashMap
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The action objects built here (RequestFlextimeAction, StartTraceAction, TabJourneyCollectAction)
 * receive this whole instance, and several members are internal rather than private. appContext is
 * read only by env.
 */
class RouteViewModel(
    val handle: SavedStateHandle,
    val tagManager: SDKTagManager,
    internal val getFlextimeJourney: GetFlextimeJourney,
    internal val res: Resources,
    private val prefs: SharedPreferences,
    internal val appNetworkManager: AppNetworkManager,
    private val tripPreferences: TripPreferences,
    private val requestJourney: RequestJourneyUseCase,
    internal val coroutineDispatcher: CoroutinesDispatcherProvider,
    private val getAvoidedLinesRequest: GetAvoidLinesRequestUseCase,
    private val getAvoidedStopsRequest: GetAvoidStopsRequestUseCase,
    private val tripPreferencesUseCase: GetTripPreferencesUseCase,
    private val getAvoidItems: GetAvoidItemsUseCase,
    internal val removeAvoidLine: RemoveAvoidLineUseCase,
    internal val removeAvoidStop: RemoveAvoidStopUseCase,
    internal val journeyFastestTime: GetJourneyFastestTimeUseCase,
    internal val performance: Performance,
    private val appContext: Context,
) : ViewModel() {

    internal val env by lazy {
        appContext.getStringByEnv(
            "dev",
            "qa",
            "preprod",
            "prod"
        )
    }

    /**
     * Assigned only in updateTabsDisplayed. requestJourney iterates it, so reading it before the
     * first updateTabsDisplayed completes throws UninitializedPropertyAccessException.
     */
    internal lateinit var tabs: List<RouteTabs.Itinerary>

    private var _journeyRequest = MutableLiveData<JourneyRequest?>()

    val journeyRequestLiveData: LiveData<JourneyRequest?>
        get() = _journeyRequest

    /**
     * Falls back to an empty string when there is no request, no origin, or no origin Poi.
     */
    val fromText = journeyRequestLiveData.map {
        it?.from?.poi.formatPoiText() ?: ""
    }

    val toText = journeyRequestLiveData.map {
        it?.to?.poi.formatPoiText() ?: ""
    }

    /**
     * The plural count is the number of vias, or 0 when the request or its via list is null.
     */
    val viaTitle = journeyRequestLiveData.map {
        res.getQuantityString(R.plurals.route_via_step_label, it?.viaList?.size ?: 0)
    }

    /**
     * With zero or one via, this shows that via's formatted text, which is null when there is
     * none. With two or more it shows only a count: for example, 3 vias give the multi-step string
     * formatted with 3.
     */
    val viaText = journeyRequestLiveData.map {
        val viaList = it?.viaList
        if (viaList == null || viaList.size <= 1)
            viaList?.firstOrNull()?.poi.formatPoiText()
        else
            res.getString(R.string.route_via_multi_step_text, viaList.size)
    }

    /**
     * Only the first via's duration is exposed here; viaList below carries every duration.
     */
    val viaDuration = journeyRequestLiveData.map { it?.viaList?.firstOrNull()?.duration }

    /**
     * Vias whose Poi formats to null are dropped. Positions in this list can then differ from the
     * request's via positions used by setViaDuration, addOrUpdateVia and removeVia.
     */
    val viaList = journeyRequestLiveData.map {
        it?.viaList?.mapNotNull { via -> (via.poi.formatPoiText() ?: return@mapNotNull null) to via.duration } ?: listOf()
    }

    private val _dateOptions = MutableLiveData<Event<List<BottomSheetMenuItem>>>()

    private val _showDateTimePicker = MutableLiveData<Event<DatePickerEvent>>()

    /**
     * Starts as "departure" with the "now" text. onDateTimeSet replaces it.
     */
    private val _selectedDate = MutableLiveData<Pair<Int, TextAndDescription>>(
        com.calberio.core.R.string.route_toolbar_departure_date_label to TextAndDescription(
            StringResource(
                com.calberio.core.R.string.route_now
            )
        )
    )

    private val _dateSelectedEvent = MutableLiveData<Event<Unit>>()

    /**
     * Read once from the network layout. It decides whether getFreshParams sends a walk distance
     * or null.
     */
    private val hasWalkDistanceOption: Boolean by lazy {
        appNetworkManager.network.layouts.itineraryOptions.contains(AppNetwork.Layouts.ItineraryOption.WALKDISTANCE)
    }
    val hasViaOption: Boolean by lazy {
        appNetworkManager.network.layouts.itineraryOptions.contains(AppNetwork.Layouts.ItineraryOption.VIA)
    }
    val hasViaWithDurationOption: Boolean by lazy {
        appNetworkManager.network.layouts.itineraryOptions.contains(AppNetwork.Layouts.ItineraryOption.VIAWITHDURATION)
    }
    val hasMultiViaWithDurationOption: Boolean by lazy {
        appNetworkManager.network.layouts.itineraryOptions.contains(AppNetwork.Layouts.ItineraryOption.MULTIVIAWITHDURATION)
    }

    /**
     * Both via checks read the current request. A null request or null via list counts as 0 vias.
     */
    fun hasAtLeastOneVia(): Boolean {
        val viaSize = journeyRequestLiveData.value?.viaList?.size ?: 0
        return viaSize >= 1
    }

    fun hasMoreThanOneVia(): Boolean {
        val viaSize = journeyRequestLiveData.value?.viaList?.size ?: 0
        return viaSize > 1
    }

    val dateOptions: LiveData<Event<List<BottomSheetMenuItem>>>
        get() = _dateOptions

    val showDateTimePicker: LiveData<Event<DatePickerEvent>>
        get() = _showDateTimePicker

    val selectedDate: MutableLiveData<Pair<Int, TextAndDescription>>
        get() = _selectedDate

    val dateSelectedEvent: MutableLiveData<Event<Unit>>
        get() = _dateSelectedEvent

    /**
     * The first value is true only when more than one tab is shown; the second is the tab list
     * itself.
     */
    internal val _displayTab = MutableLiveData<Pair<Boolean, List<RouteTabs.Itinerary>>>()
    internal val _tabTime = MutableLiveData<Event<Pair<RouteTabs.Itinerary, String>>>()
    /**
     * A tab's entry is removed when a request for that tab starts. updateTabsDisplayed emits
     * _tabTime for lastTab only when every other shown tab has an entry. It is touched on the main
     * dispatcher, and EnumMap is not synchronized.
     */
    val tabTimes = EnumMap<RouteTabs.Itinerary, String>(RouteTabs.Itinerary::class.java)
    private val _errorButton = MutableLiveData<Event<Unit>>()

    private val _showJourneyTimeUpdateButtons = MutableLiveData<EarlierLaterVisibility>()

    internal val _flextimeContent = MutableLiveData<Flextime?>()

    internal val _displayFlextime = MutableLiveData<Boolean>()

    private val _avoidItems = MutableLiveData<List<AvoidItem>>()

    /**
     * The selected tab. When the estimated-results feature is on, requestJourney asks for
     * estimated results on every tab except this one.
     */
    internal var lastTab: RouteTabs.Itinerary = RouteTabs.Itinerary.TRANSPORT

    /**
     * Set by onJourneyDataLoaded. A null date hides the matching "leave later" or "arrive earlier"
     * button.
     */
    private var leaveLaterDate: Date? = null
    private var arriveEarlierDate: Date? = null

    val displayTab: LiveData<Pair<Boolean, List<RouteTabs.Itinerary>>>
        get() = _displayTab
    val tabTime: LiveData<Event<Pair<RouteTabs.Itinerary, String>>>
        get() = _tabTime
    val errorButton: LiveData<Event<Unit>>
        get() = _errorButton
    val showJourneyTimeUpdateButtons: LiveData<EarlierLaterVisibility>
        get() = _showJourneyTimeUpdateButtons
    val flextimeContent: LiveData<Flextime?>
        get() = _flextimeContent
    val displayFlextime: LiveData<Boolean>
        get() = _displayFlextime

    val avoidItems: LiveData<List<AvoidItem>>
        get() = _avoidItems

    /**
     * Set once in init from the stored trip preference's accessible flag; a null preference counts
     * as false.
     */
    private var isPmrUserOnOpen: Boolean = false

    /**
     * Both flags are consumed by refreshIfNeeded. When both are set, only refreshFlag is handled
     * and avoidDisruptionFlag stays set for the next call.
     */
    private var refreshFlag: Boolean = false

    private var avoidDisruptionFlag: Boolean = false

    /**
     * Cleared by flextimeHiddenByUser. Flextime is displayed only while the transport tab is
     * selected and this is non-null.
     */
    internal var lastFlextime: Flextime? = null

    private val enableEstimatedResultsFeature by lazy { res.getBoolean(R.bool.enable_estimated_results) }
    /**
     * Records whether a tab's last result was estimated. onTabSelected treats a missing entry like
     * true, so it requests full results for that tab.
     */
    private var estimatedResultsForTabs = HashMap<RouteTabs.Itinerary, Boolean>()

    /**
     * Order matters: avoided items load on the main scope, while the IO coroutine sets the
     * wheelchair flag, computes tabs and only then requests journeys.
     */
    init {
        updateAvoidedItems()

        viewModelScope.launch(coroutineDispatcher.io) {
            isPmrUserOnOpen = tripPreferencesUseCase.invoke()?.accessible == true
            // The planner passed here is a default TripPlanner with only wheelchairAccessible set
            // from the stored preference.
            tripPreferences.setTripPlanner(TripPlanner().copy(wheelchairAccessible = isPmrUserOnOpen))

            updateTabsDisplayed()

            // For a saved request with a set date, onDateTimeSet updates the date label and
            // schedules updateParams 200 ms later, which sends the request again with that date.
            // The unchanged request is also sent right away below.
            val request = handle.get<JourneyRequest>("com.calberio.route.ui.RouteFragment.intent-param")?.run {
                if (dateTime != JourneyRequest.RouteDateType.Now) {
                    onDateTimeSet(dateTime)
                }
                this
            }
            requestJourney(request)
        }

        // This runs alongside the IO coroutine above and reads the same saved key, so flextime
        // does not wait for tab setup.
        requestFlextime(handle.get("com.calberio.route.ui.RouteFragment.intent-param"))
    }

    /**
     * Both buttons are hidden on any tab other than transport, even when a date is known.
     */
    private fun shouldShowChangeDatesActions(tab: RouteTabs.Itinerary) =
        EarlierLaterVisibility(
            isLeaveLaterVisible = leaveLaterDate != null && tab.isOnTransportTab(),
            isArriveEarlierVisible = arriveEarlierDate != null && tab.isOnTransportTab()
        )

    private fun tagDateChange(hour: String) {
        tagManager.track(TagDateChangeTrackLambda(hour))
    }

    internal fun tagFlextime() {
        tagManager.track(TagFlextimeTrackLambda)
    }

    private fun tagNextRi(rationItinerary: String) {
        tagManager.track(TagNextRiTrackLambda(rationItinerary))
    }

    private fun RouteTabs.Itinerary.isOnTransportTab() =
        this == RouteTabs.Itinerary.TRANSPORT

    /**
     * Uses postValue so it can be called off the main thread. Visibility is computed for the
     * currently selected tab.
     */
    fun onJourneyDataLoaded(arriveEarlierDate: Date?, leaveLaterDate: Date?) {
        this.leaveLaterDate = leaveLaterDate
        this.arriveEarlierDate = arriveEarlierDate
        _showJourneyTimeUpdateButtons.postValue(shouldShowChangeDatesActions(tab = lastTab))
    }

    /**
     * Returns null and does nothing when no later date is known. Otherwise it sets a departure
     * time and hides both buttons until the next onJourneyDataLoaded.
     */
    fun onGoLaterClick() = leaveLaterDate?.let {
        onDateTimeSet(JourneyRequest.RouteDateType.DepartureAt(it))
        _showJourneyTimeUpdateButtons.value = EarlierLaterVisibility(false, false)
        tagNextRi(Events.RI_DEPARTURE.value)
    }

    /**
     * Same as onGoLaterClick but with an arrival-by time and the arrival tag.
     */
    fun onArriveEarlierClick() = arriveEarlierDate?.let {
        onDateTimeSet(JourneyRequest.RouteDateType.ArrivalBy(it))
        _showJourneyTimeUpdateButtons.value = EarlierLaterVisibility(false, false)
        tagNextRi(Events.RI_ARRIVAL.value)
    }

    /**
     * The name is the base, followed by ", address", then " - city", with "(postcode)" added only
     * when a city is present. For example, "Gare, 1 rue X - Lyon (69000)". When the name is null
     * but other parts exist, the text starts with the first part present.
     */
    private fun Poi?.formatPoiText(): String? {
        var text = this?.name
        val city = this?.city
        val postCode = this?.postalCode
        val address = this?.address
        // A blank address or city is skipped, but the name is used as given even when blank. A
        // null Poi yields null.
        if (!address.isNullOrBlank()) {
            text = if (text == null) address else "$text, $address"
        }

        if (!city.isNullOrBlank()) {
            text = if (text == null) city else "$text - $city"
            if (!postCode.isNullOrBlank()) {
                text += " (${postCode})"
            }
        }
        return text
    }

    /**
     * With no configured itineraryTabs, the legacy rules apply. Otherwise a tab is excluded when
     * all its modes are excluded, leaving out any modes it shares with the transport tab. For
     * example, if transport has [CAR] and the car tab has [CAR, CARRENTAL], excluding CARRENTAL
     * alone hides the car tab. An empty remainder also hides the tab, since containsAll of an
     * empty list is true.
     */
    private fun getExcludedTabs(excludedModesList: List<Modes>): List<RouteTabs.Itinerary> {
        val tabsExcluded = mutableListOf<RouteTabs.Itinerary>()
        if (appNetworkManager.network.layouts.itineraryTabs.isEmpty()) {
            return getOldRetrocompatExcludedTabs(excludedModesList)
        }
        // If no TRANSPORT tab is configured, this list is empty and no modes are subtracted from
        // other tabs.
        val multimodalTransportMode = appNetworkManager
            .network
            .layouts
            .itineraryTabs
            .find { it.name == RouteTabs.Itinerary.TRANSPORT }
            .let {
                it?.modes.orEmpty()
            }


        appNetworkManager.network.layouts.itineraryTabs.forEach { tabs ->
            if (excludedModesList.containsAll(getTabModesWithoutMultimodalTransport(tabs, multimodalTransportMode))) {
                tabsExcluded.add(tabs.name)
            }
        }
        return tabsExcluded
    }

    private fun getTabModesWithoutMultimodalTransport(itinerary: RouteTabs, transportModes: List<Modes>): List<Modes> {
        val modes = mutableListOf<Modes>()
        // The transport tab keeps all its own modes; every other tab loses the modes it shares
        // with transport.
        if (itinerary.name != RouteTabs.Itinerary.TRANSPORT) {
            itinerary.modes.forEach {
                if (!transportModes.contains(it)) {
                    modes.add(it)
                }
            }
        } else {
            modes.addAll(itinerary.modes)
        }
        return modes
    }

    @Suppress("LongMethod")
    private fun getOldRetrocompatExcludedTabs(excludedModesList: List<Modes>): List<RouteTabs.Itinerary> {
        val tabsExcluded = mutableListOf<RouteTabs.Itinerary>()
        appNetworkManager.network.layouts.itinerary.forEach {
            when (it) {
                RouteTabs.Itinerary.TRANSPORT -> {
                    if (excludedModesList.containsAll(appNetworkManager.network.modes.filter { mode -> Modes.isPT(mode.mode) }.toList())) {
                        tabsExcluded.add(it)
                    }
                }
                RouteTabs.Itinerary.WALK -> {
                    if (excludedModesList.contains(Modes.WALK)) {
                        tabsExcluded.add(it)
                    }
                }
                RouteTabs.Itinerary.BIKE -> {
                    if (excludedModesList.containsAll(getBikeModes())) {
                        tabsExcluded.add(it)
                    }
                }
                RouteTabs.Itinerary.CAR -> {
                    if (excludedModesList.containsAll(getCarModes())) {
                        tabsExcluded.add(it)
                    }
                }
                RouteTabs.Itinerary.RIDESHARING -> {
                    if (excludedModesList.contains(Modes.RIDESHARING)) {
                        tabsExcluded.add(it)
                    }
                }
                RouteTabs.Itinerary.SCOOTER -> {
                    if (excludedModesList.containsAll(getScooterModes())) {
                        tabsExcluded.add(it)
                    }
                }
                RouteTabs.Itinerary.VTC -> {
                    if (excludedModesList.contains(Modes.VTC)) {
                        tabsExcluded.add(it)
                    }
                }
                RouteTabs.Itinerary.RIDEHAILING -> {
                    if (excludedModesList.containsAll(getRideHailingModes())) {
                        tabsExcluded.add(it)
                    }
                }
                RouteTabs.Itinerary.PRIVATETAXI -> {
                    if (excludedModesList.contains(Modes.PRIVATETAXI)) {
                        tabsExcluded.add(it)
                    }
                }
                else -> { // nothing to do
                }
            }
        }
        return tabsExcluded
    }

    /**
     * Collects, in network order, those listed modes that the network offers. In this grouping the
     * bike family includes the kick-scooter modes.
     */
    private fun getBikeModes(): List<Modes> {
        val bikeModes = mutableListOf<Modes>()
        appNetworkManager.network.modes.forEach {
            when (it) {
                Modes.BIKESHARING,
                Modes.BIKESHARINGSTATION,
                Modes.FREEFLOATINGKICKSCOOTER,
                Modes.KICKSCOOTER,
                -> bikeModes.add(it)
                else -> {
                    // nothing to do
                }
            }
        }
        return bikeModes
    }

    /**
     * The car family is car rental, free-floating car and plain car, limited to modes the network
     * offers.
     */
    private fun getCarModes(): List<Modes> {
        val carModes = mutableListOf<Modes>()
        appNetworkManager.network.modes.forEach {
            when (it) {
                Modes.CARRENTAL,
                Modes.FREEFLOATINGCAR,
                Modes.CAR,
                -> carModes.add(it)
                else -> {
                    // nothing to do
                }
            }
        }
        return carModes
    }

    /**
     * The scooter family excludes kick scooters, which are counted under bike.
     */
    private fun getScooterModes(): List<Modes> {
        val scooterModes = mutableListOf<Modes>()
        appNetworkManager.network.modes.forEach {
            when (it) {
                Modes.SCOOTER,
                Modes.FREEFLOATINGSCOOTER,
                -> scooterModes.add(it)
                else -> {
                    // nothing to do
                }
            }
        }
        return scooterModes
    }

    /**
     * Ride hailing groups VTC and private taxi. Each also has its own single-mode tab rule.
     */
    private fun getRideHailingModes(): List<Modes> {
        val rideHailingModes = mutableListOf<Modes>()
        appNetworkManager.network.modes.forEach {
            when (it) {
                Modes.VTC,
                Modes.PRIVATETAXI,
                -> rideHailingModes.add(it)
                else -> {
                    // nothing to do
                }
            }
        }
        return rideHailingModes
    }

    @SuppressLint("CheckResult")
    internal fun updateAvoidedItems() = viewModelScope.launch {
        getAvoidItems.invoke().onSuccess {
            _avoidItems.value = it
        }
    }

    /**
     * After removing the line succeeds, this reloads the avoided list and restarts the search as
     * "leave now" with no vias.
     */
    fun onClickAvoidLine(id: String) {
        viewModelScope.task<Unit> {
            request {
                removeAvoidLine.invoke(id)
            }

            success {
                updateAvoidedItems()
                resetJourneySettings()
            }
        }
    }

    /**
     * Same flow as onClickAvoidLine, for a stop.
     */
    fun onClickAvoidStop(id: String) {
        viewModelScope.task<Unit> {
            request {
                removeAvoidStop.invoke(id)
            }

            success {
                updateAvoidedItems()
                resetJourneySettings()
            }
        }
    }

    /**
     * Reads the first emitted planner; a missing planner or excluded list counts as nothing
     * excluded. The shown tabs always come from layouts.itinerary minus the excluded ones, even
     * when exclusion used itineraryTabs. For example, layout [TRANSPORT, WALK] with WALK excluded
     * gives [TRANSPORT], and displayTab gets false.
     */
    private suspend fun updateTabsDisplayed() {
        tripPreferences.getTripPlanner().firstOrNull()?.excludedModes
            .let { excludedModesList ->
                val tabsExcluded = getExcludedTabs(excludedModesList ?: emptyList())
                tabs = appNetworkManager.network.layouts.itinerary.toMutableList().minus(tabsExcluded)
            }

        withContext(coroutineDispatcher.main) {
            _displayTab.value = (tabs.size > 1) to tabs
            if (tabs.isEmpty()) return@withContext

            // For example, with tabs [TRANSPORT, WALK], lastTab TRANSPORT and a WALK time stored,
            // this emits TRANSPORT with its stored time, or "" when missing.
            if (tabs.filter { it != lastTab }.all { tab ->
                    tabTimes.containsKey(tab)
                }) _tabTime.value = Event(Pair(lastTab, tabTimes[lastTab] ?: ""))
            _displayFlextime.postValue(lastTab.isOnTransportTab() && lastFlextime != null)
        }
    }

    /**
     * A missing set gives an empty list. A set has no guaranteed order, so list order may vary.
     */
    private fun getExcludedOperators(): List<String> = prefs.getStringSet("pref_excluded_operators", null)?.toList().orEmpty()

    @SuppressLint("CheckResult")
    private fun requestJourney(journeyRequest: JourneyRequest?) {
        _journeyRequest.postValue(journeyRequest)

        tabs.forEach {
            val estimatedResult = enableEstimatedResultsFeature && it != lastTab
            journeyRequest?.avoidDisruption.let { avoidDisruption ->
                requestJourneyForTab(it, estimated = estimatedResult, avoidDisruptions = avoidDisruption ?: false)
            }
        }
    }

    private fun requestFlextime(journeyRequest: JourneyRequest?) {
        viewModelScope.launch(coroutineDispatcher.io) {
            RequestFlextimeAction(journeyRequest, this@RouteViewModel).run()
        }
    }

    private fun startTrace(itinerary: RouteTabs.Itinerary) {
        StartTraceAction(itinerary, this).run()
    }

    @SuppressLint("CheckResult")
    private fun requestJourneyForTab(tab: RouteTabs.Itinerary, estimated: Boolean = true, avoidDisruptions: Boolean = false) {
        viewModelScope.launch(coroutineDispatcher.io) {
            startTrace(itinerary = tab)
            withContext(coroutineDispatcher.main) {
                tabTimes.remove(tab)
            }

            val params = getFreshParams(estimated, avoidDisruptions)

            requestJourney.invoke(tab.name, params ?: run {
                Timber.w(IllegalStateException("WTF EMPTY PARAMS ???"))
                JourneyRequest()
            }).let {
                // An error result counts as not estimated, so selecting this tab later does not
                // re-request it. A success carries the estimated flag.
                val isEstimated = if (it is Result.Error) {
                    false
                } else {
                    (it as Result.Success<Boolean>).data
                }

                withContext(coroutineDispatcher.main) {
                    estimatedResultsForTabs[tab] = isEstimated
                }

                // Collection runs in its own coroutine, so this coroutine ends without waiting for
                // it.
                viewModelScope.launch(coroutineDispatcher.io) {
                    TabJourneyCollectAction(this@RouteViewModel, tab, isEstimated).run(this)
                }
            }
        }
    }

    private fun refreshWithoutDisruption() {
        // requestJourney passes the request's avoidDisruption to every tab, so setting it here
        // makes all tabs avoid disruptions.
        updateParams { it.copy(avoidDisruption = true) }
    }

    /**
     * Returns null when there is no current request. Otherwise it keeps origin, destination, vias
     * and date, and replaces the preference-driven fields. The two arguments always override
     * avoidDisruption and estimatedResults, which default to false and true.
     */
    internal suspend fun getFreshParams(estimatedResults: Boolean = true, avoidDisruptions: Boolean = false): JourneyRequest? {
        val tripPreferences = tripPreferences.getTripPlanner().firstOrNull() ?: TripPlanner()
        val evictLines = getEvictLines()
        val evictStops = getEvictStops()
        val wheelchair = tripPreferences.wheelchairAccessible

        return journeyRequestLiveData.value?.copy(
            bike = JourneyRequest.Bike(tripPreferences.bikeProfile.id.toString()),
            wheelchair = wheelchair,
            criterion = prefs.getString("pref_criterion", res.getString(R.string.default_criterion))!!,
            excludedModes = tripPreferences.excludedModes.mapNotNull { it.mode },
            excludedOperators = getExcludedOperators(),
            walk = JourneyRequest.Walk(
                tripPreferences.walkProfile.id.toString(),
                if (hasWalkDistanceOption) prefs.getInt(
                    "pref_walk_distance",
                    res.getInteger(R.integer.default_walk_duration)
                ) else null
            ),
            car = JourneyRequest.Car(avoidTolls = prefs.getBoolean("pref_avoid_tolls", false)),
            useSchoolTrips = prefs.getBoolean(
                "pref_use_school_trip",
                res.getBoolean(com.calberio.core.R.bool.pref_school_lines_general_value)
            ),
            computeShapes = res.getBoolean(com.calberio.repository.journey.R.bool.route_search_option_compute_shapes),
            evictLines = evictLines,
            evictStops = evictStops,
            avoidDisruption = avoidDisruptions,
            estimatedResults = estimatedResults,
        )
    }


    /**
     * getEvictStops and getEvictLines copy the use-case results into new mutable lists.
     */
    private suspend fun getEvictStops(): List<JourneyRequest.EvictStop> {
        val evictStopsList = mutableListOf<JourneyRequest.EvictStop>()
        evictStopsList.addAll(getAvoidedStopsRequest.invoke())
        return evictStopsList
    }

    private suspend fun getEvictLines(): List<JourneyRequest.EvictLine> {
        val evictLinesList = mutableListOf<JourneyRequest.EvictLine>()
        evictLinesList.addAll(getAvoidedLinesRequest.invoke())
        return evictLinesList
    }

    /**
     * Without an explicit request, this rebuilds one as "leave now" with no vias. Either way it
     * clears avoidDisruption and asks for estimated results. If params end up null, updateParams
     * keeps the current request, because a null block result falls back to the current value.
     */
    internal fun resetJourneySettings(journeyRequest: JourneyRequest? = null) = viewModelScope.launch {
        // get params with leave now
        val params = (
            journeyRequest ?: getFreshParams()?.copy(
                    dateTime = JourneyRequest.RouteDateType.Now,
                    viaList = mutableListOf(),
                )
            )?.copy(
                avoidDisruption = false,
                estimatedResults = true,
            )
        // post new params
        launch(coroutineDispatcher.main) {
            updateParams { params }
        }
    }

    /**
     * Emits a fresh three-item menu each call. Both picker items start at the current time and cap
     * selection at the network's maximum future trip date.
     */
    fun onClickDateOptions() =
        appNetworkManager.network.getMaximumTripFutureDate().let { maxPlannedDate ->
            _dateOptions.value = Event(
                listOf(
                    BottomSheetMenuItem(
                        label = com.calberio.core.R.string.leave_now,
                        color = com.calberio.design.R.color.black,
                        interaction = { onDateTimeSet(JourneyRequest.RouteDateType.Now) }
                    ),
                    BottomSheetMenuItem(
                        label = com.calberio.core.R.string.set_departure_time,
                        color = com.calberio.design.R.color.black,
                        interaction = {
                            _showDateTimePicker.value = Event(
                                DatePickerEvent(type = JourneyRequest.RouteDateType.DepartureAt(Date()), maximumDate = maxPlannedDate)
                            )
                            tagDateChange(hour = Events.RI_DEPARTURE.value)
                        }
                    ),
                    BottomSheetMenuItem(
                        label = com.calberio.core.R.string.set_arrival_time,
                        color = com.calberio.design.R.color.black,
                        interaction = {
                            _showDateTimePicker.value = Event(
                                DatePickerEvent(type = JourneyRequest.RouteDateType.ArrivalBy(Date()), maximumDate = maxPlannedDate)
                            )
                            tagDateChange(hour = Events.RI_ARRIVAL.value)
                        }
                    ),
                )
            )
        }

    /**
     * Sets the toolbar label first, then after 200 ms on main applies the date through
     * updateParams. A departure at 14:05 renders with the pattern "E d MMM HH'h'mm" ending in
     * "14h05".
     */
    fun onDateTimeSet(routeDate: JourneyRequest.RouteDateType) {
        val contentDescriptionDate = StringResource(com.calberio.core.R.string.date_format_a11y_full_date_without_year)
        val contentDescriptionTime = StringResource(com.calberio.core.R.string.date_format_a11y_full_hour_readable)

        _selectedDate.postValue(
            when (routeDate) {
                is JourneyRequest.RouteDateType.Now ->
                    Pair(
                        com.calberio.core.R.string.route_toolbar_departure_date_label,
                        TextAndDescription(StringResource(com.calberio.core.R.string.route_now))
                    )

                is JourneyRequest.RouteDateType.DepartureAt -> Pair(
                    com.calberio.core.R.string.route_toolbar_departure_date_label,
                    TextAndDescription(
                        StringResource(routeDate.date.toString("E d MMM HH'h'mm")),
                        description = kotlin.runCatching {
                            // runCatching turns any failure while building the accessibility text
                            // into a null description, without dropping the visible text.
                            StringResource(
                                com.calberio.core.R.string.date_format_a11y_joined_date_time,
                                DateResource(routeDate.date, contentDescriptionDate),
                                DateResource(routeDate.date, contentDescriptionTime)
                            )
                        }.getOrNull()
                    )
                )

                is JourneyRequest.RouteDateType.ArrivalBy -> Pair(
                    com.calberio.core.R.string.route_toolbar_arrival_date_label,
                    TextAndDescription(
                        StringResource(routeDate.date.toString("E d MMM HH'h'mm")),
                        description = kotlin.runCatching {
                            StringResource(
                                com.calberio.core.R.string.date_format_a11y_joined_date_time,
                                DateResource(routeDate.date, contentDescriptionDate),
                                DateResource(routeDate.date, contentDescriptionTime)
                            )
                        }.getOrNull()
                    )
                )

            }
        )

        _dateSelectedEvent.postValue(Event(Unit))

        viewModelScope.launch(coroutineDispatcher.main) {
            delay(200)
            updateParams { it.copy(dateTime = routeDate) }
        }
    }

    /**
     * Only one flag is handled per call; refresh wins. A refresh reloads avoided items and resets
     * to "leave now"; otherwise it re-requests avoiding disruptions.
     */
    fun refreshIfNeeded() {
        when {
            refreshFlag -> {
                updateAvoidedItems()
                resetJourneySettings()
                refreshFlag = false
            }
            avoidDisruptionFlag -> {
                refreshWithoutDisruption()
                avoidDisruptionFlag = false
            }
            else -> return
        }
    }

    fun swapFromTo(view: View) {
        // Toggles the icon between 0 and 180 degrees. Any rotation other than 0 animates back to
        // 0.
        val swapAnimation = if (view.rotation == 0f) 180f else 0f

        view.animate().rotation(swapAnimation).setDuration(300L).start()

        // An endpoint without a Poi becomes null on the other side, so swapping with a missing
        // origin clears the destination.
        updateParams {
            it.copy(
                from = it.to?.poi?.let(JourneyRequest::From),
                to = it.from?.poi?.let(JourneyRequest::To),
            )
        }
    }

    @Suppress("CyclomaticComplexMethod")
    internal fun updateParams(block: ((JourneyRequest) -> JourneyRequest?)?) {
        val newParam: JourneyRequest? = journeyRequestLiveData.value?.run {
            block?.invoke(this) ?: this
        }

        requestJourney(newParam)
        requestFlextime(newParam)

        // Saving under the init key lets a recreated instance restart from this request.
        handle.set("com.calberio.route.ui.RouteFragment.intent-param", newParam)
    }

    fun onClickReload() {
        resetJourneySettings()
        tagManager.track(OnClickReloadTrack)
    }

    fun updateFrom(newFrom: Poi) = updateParams { it.copy(from = JourneyRequest.From(newFrom)) }

    /**
     * An index outside the list changes nothing but still re-sends every request.
     */
    fun setViaDuration(viaIndex: Int, duration: Int?) = updateParams {
        it.copy(viaList = it.viaList?.mapIndexed { index, via -> if (index == viaIndex) via.copy(duration = duration) else via }.orEmpty())
    }

    /**
     * An index inside the list replaces that via's Poi and keeps its duration. Any other index
     * appends: for example, index 5 with 2 vias adds the new via at position 2.
     */
    fun addOrUpdateVia(viaIndex: Int, via: Poi) = updateParams {
        val viaList = it.viaList.orEmpty().toMutableList()
        if (viaIndex in viaList.indices) {
            viaList[viaIndex] = viaList[viaIndex].copy(poi = via)
        } else {
            viaList.add(JourneyRequest.Via(poi = via))
        }
        it.copy(viaList = viaList)
    }

    fun updateTo(newTo: Poi) = updateParams { it.copy(to = JourneyRequest.To(newTo)) }

    /**
     * An out-of-range index leaves the list as is. A null list becomes empty.
     */
    fun removeVia(index: Int) = updateParams {
        it.copy(viaList = it.viaList?.filterIndexed { viaIndex, _ -> viaIndex != index }.orEmpty())
    }

    /**
     * Tabs are recomputed before parameters so that requests go to the new tab set. The reset
     * happens only when fresh parameters differ. For example, a current request with
     * avoidDisruption true always differs, because fresh parameters use false.
     */
    suspend fun updateSettings() {
        updateTabsDisplayed()
        val freshParams = (getFreshParams())
        if (freshParams != (journeyRequestLiveData.value)) {
            resetJourneySettings(freshParams)
        }
    }

    val currentOriginPoi: Poi?
        get() = journeyRequestLiveData.value?.from?.poi

    val currentDestinationPoi: Poi?
        get() = journeyRequestLiveData.value?.to?.poi

    fun setAvoidDisruptionFlag(flag: Boolean) {
        avoidDisruptionFlag = flag
    }

    /**
     * Hides flextime but keeps lastFlextime, so returning to the transport tab shows it again.
     */
    fun flextimeHidden() {
        _displayFlextime.postValue(false)
    }

    /**
     * Clears lastFlextime, so flextime stays hidden on tab changes until a new one is stored.
     */
    fun flextimeHiddenByUser() {
        lastFlextime = null
        flextimeHidden()
    }

    fun onErrorClick() {
        _errorButton.value = Event(Unit)
    }

    fun setRefreshFlag(flag: Boolean) {
        refreshFlag = flag
    }

    /**
     * The button and flextime visibility follow the new tab.
     */
    fun onTabSelected(tab: RouteTabs.Itinerary) {
        val previousTab = lastTab
        lastTab = tab
        _displayFlextime.value = (tab.isOnTransportTab() && lastFlextime != null)
        _showJourneyTimeUpdateButtons.value = shouldShowChangeDatesActions(tab)
        tagManager.track(OnTabSelectedTrack(tab))

        // For example, moving from TRANSPORT to WALK when WALK's last result was estimated, or
        // never recorded, requests full WALK results. Re-selecting the same tab, or a tab stored
        // as false, requests nothing.
        if (estimatedResultsForTabs[tab] != false && previousTab != tab) {
            requestJourneyForTab(tab, estimated = false, avoidDisruptions = journeyRequestLiveData.value?.avoidDisruption ?: false)
        }
    }

    companion object
}
