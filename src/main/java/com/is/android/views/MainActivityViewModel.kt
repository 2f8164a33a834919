/*
 * A view model for the main screen that runs app startup and exposes one-shot events as LiveData
 * of Event values. At construction it applies default preferences, scans the first menu emission
 * for a disruption card, and launches every startup task in its own coroutine. configureAppStart
 * collects the network stream from the store; each emitted network becomes the current network and
 * then triggers line, disruption, park, bike and car-sharing fetches, alerting setup and
 * WorkManager task registration. launchStartFlow asks the StartFlowDelegate for the start-flow
 * screens and hands them to the caller in reverse order. A shared flow of notification states is
 * exposed, and each state is also written into the disruption menu card once that card has been
 * found.
 */
package com.`is`.android.views

import com.`is`.android.views.main.ResourcesDelegate
import com.`is`.android.views.main.StartFlowDelegate
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.google.gson.Gson
import com.calberio.core.feature.maaspro.MaasPro
import com.calberio.core.util.getRawFragmentWithName
import com.calberio.core.util.hasFeature
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.feature.interop.auth.GetAuthenticatedUserUseCase
import com.calberio.feature.interop.bilettique.IPaymentCompleted
import com.calberio.feature.interop.instantbase.StartupTask
import com.calberio.feature.interop.instantbase.StartupTaskGroups
import com.calberio.feature.interop.instantbase.notifcations.NotificationCountUpdater
import com.calberio.feature.interop.instantbase.workmanager.SelfRegisteredWorkManagerTask
import com.calberio.feature.interop.maaspro.CheckLayoutFreshnessUseCase
import com.calberio.feature.interop.maaspro.CheckRealmSettingsFreshnessUseCase
import com.calberio.feature.interop.wootric.WootricSDK
import com.calberio.log.Timber
import com.calberio.menu.R
import com.calberio.menu.menu.domain.GetMenuUseCase
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.menu.MenuIdentifier
import com.calberio.model.menu.MenuItem
import com.calberio.repository.core.data.transport.NetworkRepository
import com.calberio.repository.core.data.transport.model.AppNetworkManagerImpl
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.Contents
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.domain.favorites.BuildVersionManager
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.domain.shortcuts.AppShortcutUpdater
import com.`is`.android.infrastructure.fcm.UpdatePushTokenUseCase
import com.`is`.android.sharedextensions.getSharedBool
import com.`is`.android.views.favorites.ClearFavoritesAndMigrateLines
import com.`is`.android.views.welcome.WelcomeResources
import com.calberio.homearoundme.ui.accessibility.AroundMeAccessibleFragment
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.NotificationState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import org.koin.core.component.KoinComponent
import com.`is`.android.domain.launchnews.GetLaunchNewsUseCase
import com.`is`.android.views.launchnews.LaunchNewsFragment
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.component.injectOrNull
import com.`is`.android.R as AppR
import com.calberio.core.R as CoreR

/**
 * Implements StartFlowDelegate and ResourcesDelegate by forwarding each member to the constructor
 * delegates, while KoinComponent lets the members below resolve further dependencies from Koin.
 */
class MainActivityViewModel(
    private val resources: Resources,
    private val startFlowDelegate: StartFlowDelegate,
    private val resourcesDelegate: ResourcesDelegate,
    notificationCountUpdater: NotificationCountUpdater,
    menuItems: GetMenuUseCase,
    startupTasks: List<StartupTask>,
    val sdkTagManager: SDKTagManager,
    val locationClient: FusedLocationClient,
    private val workManager: WorkManager,
    private val updatePushTokenUseCase: UpdatePushTokenUseCase,
    private val checkLayoutFreshnessUseCase: CheckLayoutFreshnessUseCase?,
    private val checkRealmSettingsFreshnessUseCase: CheckRealmSettingsFreshnessUseCase?,
    private val clearFavoritesAndMigrateLines: ClearFavoritesAndMigrateLines,
    private val sharedPreferences: SharedPreferences,
    private val workManagerTasks: List<SelfRegisteredWorkManagerTask>,
) : ViewModel(), StartFlowDelegate, ResourcesDelegate, KoinComponent {

    /**
     * Each `by inject()` property is resolved lazily on first access, not at construction.
     */
    private val appNetworkManager: AppNetworkManagerImpl by inject()
    private val networkRepo: NetworkRepository by inject()
    internal val favoriteManager: FavoritesManager by inject()
    private val dispatcherProvider: CoroutinesDispatcherProvider by inject()
    internal val getUser: GetAuthenticatedUserUseCase by inject()

    /**
     * Set to true only by markStartFlowAsDone; nothing in this class resets it.
     */
    var isStartFlowDone: Boolean = false

    private val _startFlowDoneEvent = MutableLiveData<Event<Unit>>()
    val startFlowDoneEvent: LiveData<Event<Unit>>
        get() = _startFlowDoneEvent

    var canInitialiseFragments = true
    var fragmentsToInitialize: List<Fragment>? = null

    /**
     * injectOrNull yields null when no binding exists, and every use goes through `?.`, so an
     * absent feature turns its calls into no-ops.
     */
    private val wootric: WootricSDK? by injectOrNull()
    private val getLaunchNews: GetLaunchNewsUseCase? by injectOrNull()

    private val _launchNewsEvent = MutableLiveData<Event<String>>()
    val launchNewsEvent: LiveData<Event<String>>
        get() = _launchNewsEvent

    /**
     * flow { emitAll(...) } defers calling notificationCountUpdater until the first collector
     * arrives; shareIn keeps the upstream alive for 5 seconds after the last subscriber leaves and
     * replays the latest state to new subscribers.
     */
    private val _disruptionCounter: SharedFlow<NotificationState> =
        flow { emitAll(notificationCountUpdater()) }
            .onEach {
                // hasDisruptionMenuItem is filled in asynchronously by init, so states emitted
                // before the menu scan finishes are not written into the card.
                if (hasDisruptionMenuItem) {
                    setMenuDistributionCounter(it)
                }
            }
            .shareIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(5_000), replay = 1)

    val disruptionCounter: SharedFlow<NotificationState>
        get() = _disruptionCounter

    private val _startGuiding = MutableLiveData<Event<Unit>>()

    val startGuiding: LiveData<Event<Unit>>
        get() = _startGuiding

    private val _requestAppRelaunch = MutableLiveData<Event<Unit>>()

    /** Only used with MaasPro feature */
    val requestAppRelaunch: LiveData<Event<Unit>>
        get() = _requestAppRelaunch

    private val _rootedDeviceDetected = MutableLiveData<Event<Unit>>()

    val rootedDeviceDetectedEvent: LiveData<Event<Unit>>
        get() = _rootedDeviceDetected

    private val paymentCompletedFeature: IPaymentCompleted? by injectOrNull()
    /**
     * Null when IPaymentCompleted has no binding; otherwise it exposes that feature's liveData.
     */
    val paymentCompleted: LiveData<Event<Unit>>? = paymentCompletedFeature?.liveData

    /**
     * Read once at construction and passed to the menu use case in init.
     */
    private val menuVersion = resources.getInteger(R.integer.menu_configuration_version)

    /**
     * Stays null until the init scan finds a matching card inside a CardGroup; while it is null,
     * setMenuDistributionCounter changes nothing.
     */
    var trafficInfoMenuItem: MenuItem.Card? = null
    var hasDisruptionMenuItem = false

    /**
     * Splits the injected startup tasks into the onCreate and onResume groups launched in init.
     */
    val startupTaskGroups = StartupTaskGroups(startupTasks)

    /**
     * Default preferences are applied synchronously before any coroutine starts. Both task groups
     * are launched here at construction, one coroutine per task, so a task that suspends does not
     * delay the others.
     */
    init {
        initializeDefaultPreferences()
        // Only the first menu emission is checked. `any` stops at the first match. For example,
        // [Card(DISRUPTIONS)] gives true and leaves trafficInfoMenuItem null, while
        // [CardGroup[Card(other), Card(TRAFFIC_INFO)]] gives true and stores that second card.
        viewModelScope.launch {
            val disruptionMenuIdentifiers = listOf(MenuIdentifier.TRAFFIC_INFO, MenuIdentifier.DISRUPTIONS)
            // A matching card inside a group also becomes the item that shows the disruption count
            hasDisruptionMenuItem = menuItems(menuVersion).first().any { menuItem ->
                menuItem is MenuItem.Card && menuItem.menuIdentifier in disruptionMenuIdentifiers ||
                    (menuItem is MenuItem.CardGroup && menuItem.items.any {
                        if (it is MenuItem.Card && it.menuIdentifier in disruptionMenuIdentifiers) {
                            trafficInfoMenuItem = it
                            true
                        } else {
                            false
                        }
                    })
            }
        }
        startupTaskGroups.onCreate.forEach { startupTask ->
            viewModelScope.launch {
                startupTask.launchOnCreateStartupTask(this@MainActivityViewModel)
            }
        }
        startupTaskGroups.onResume.forEach { startupTask ->
            viewModelScope.launch {
                startupTask.launchOnResumeStartupTask(this@MainActivityViewModel)
            }
        }
    }

    /**
     * One listener instance is passed to every manager fetch call below.
     */
    private val listener = MainActivityViewModelListener()

    /**
     * Runs on the io dispatcher without being awaited, so finishLoadingNetwork carries on while
     * the migration is still running.
     */
    private fun clearFavoritesAndLinesIfNeeded() {
        viewModelScope.launch(dispatcherProvider.io) {
            clearFavoritesAndMigrateLines()
        }
    }

    private fun fetchAirports(context: Context) {
        Contents.get().airportManager.callAirports(context, listener)
    }

    private fun fetchAlerting() {
        Timber.d("fetchAlerting")
        // Any exception thrown while getting subscriptions or initialising the subscriber is
        // caught and dropped; the result is ignored.
        runCatching {
            AlertingCompat.getSubscriptionsOrInitSubscriber {
                viewModelScope.task { configureAlerting(this) }
            }
        }
    }

    private fun fetchBikeStations(context: Context) {
        Contents.get().bikeSharingStationManager.callBikes(context, listener)
    }

    private fun fetchCarSharing(context: Context) {
        Contents.get().carSharingStationManager.callCars(context, listener)
    }

    /**
     * Skipped entirely when the current network has the DISABLE_LINEDISRUPTIONS option. Otherwise
     * the call is enqueued, and its result goes to FetchDisruptionsCallback.
     */
    private fun fetchDisruptions(networkId: Int) {
        if (!Contents.get().network.hasOption("DISABLE_LINEDISRUPTIONS")) {
            Contents.get().instantServicev3
                .getSortedLinesDisruptions(networkId)
                .enqueue(FetchDisruptionsCallback())
        }
    }

    private fun fetchLines(context: Context) {
        Contents.get().lineManager.callLines(context, "PT_SCHEDULES_LINES_V1", listener)
    }

    private fun fetchParkAndRides() {
        Contents.get().parkManager.callParkAndRide(listener)
    }

    private fun fetchParks() {
        // The park manager is cleared before the new request so that earlier parks are dropped.
        Contents.get().parkManager.clear()
        Contents.get().parkManager.callParks(listener)
    }

    private fun fetchRideSharingParks() {
        Contents.get().parkManager.callRideSharingParks(listener)
    }

    /**
     * Called once per emitted network. The fetches only enqueue requests on the main dispatcher,
     * alerting is started, every WorkManager task is registered again, and the version upgrade
     * check runs last.
     */
    private suspend fun finishLoadingNetwork(networkId: Int, context: Context) {
        clearFavoritesAndLinesIfNeeded()

        withContext(dispatcherProvider.main) {
            fetchLines(context)
            fetchDisruptions(networkId)
            fetchParks()
            fetchParkAndRides()
            fetchRideSharingParks()
            fetchBikeStations(context)
            fetchCarSharing(context)
        }

        fetchAlerting()

        workManagerTasks.forEach {
            Timber.i("WorkManager: registering task ${it.taskName}")
            it.register(workManager)
        }

        BuildVersionManager.getInstance(context).onUpgrade()
    }

    /**
     * Number states set the count (Number(3) gives 3); any other state resets it to 0.
     */
    private fun setMenuDistributionCounter(notificationState: NotificationState) {
        trafficInfoMenuItem?.target?.notificationCount =
            (notificationState as? NotificationState.Number)?.value ?: 0
    }

    /**
     * Suspends until the network flow completes. With a cached-then-refresh request, more than one
     * network can be emitted, and each one repeats the full updateCurrentNetwork and
     * finishLoadingNetwork sequence.
     */
    suspend fun configureAppStart(context: Context) = loadNetwork()
        .collectIndexed { _, network ->
            appNetworkManager.updateCurrentNetwork(network)
            finishLoadingNetwork(network.id, context)
        }

    /**
     * The forced refresh runs at most once per install. FORCE_REFRESH_DONE and the default
     * KEY_NETWORK are written with commit=true, so they are stored before the cache is cleared and
     * a fresh fetch is streamed. Other launches read the cache and ask for a refresh.
     * filterIsInstance drops every non-Data response, so loading and error states never reach the
     * collector.
     */
    suspend fun loadNetwork(): Flow<AppNetwork> {
        val forceRefreshDone = sharedPreferences.getBoolean("FORCE_REFRESH_DONE", false)
        val responses = if (resources.getBoolean(AppR.bool.force_refresh_network) && !forceRefreshDone) {
            sharedPreferences.edit(commit = true) {
                putInt("KEY_NETWORK", resources.getInteger(CoreR.integer.KEY_NETWORK))
                putBoolean("FORCE_REFRESH_DONE", true)
            }
            networkRepo.network.clear(Unit)
            networkRepo.network.stream(StoreRequest.fresh(Unit))
        } else {
            networkRepo.network.stream(StoreRequest.cached(Unit, refresh = true))
        }
        return responses
            .filterIsInstance<StoreResponse.Data<AppNetwork>>()
            .map { it.value }
    }

    /**
     * A device that is not allowed only raises the rooted-device event, and onSuccess is never
     * called. Otherwise each step that returns null is skipped, and the list is reversed before
     * delivery. For example, if only onboarding and configuration return fragments, [onboarding,
     * configuration] is delivered as [configuration, onboarding].
     */
    fun launchStartFlow(context: Context, onSuccess: (List<Fragment>) -> Unit) {
        if (!isDeviceAllowed()) {
            _rootedDeviceDetected.value = Event(Unit)
        } else {
            viewModelScope.launch {
                buildList<Fragment> {
                    markStartFlowDone()?.let { add(it) }

                    tryShowingTrackerAcceptanceScreen()?.let { add(it) }
                    tryShowingOnBoarding()?.let { add(it) }
                    tryShowingMaasProCode()?.let { add(it) }
                    tryShowingAuthenticationScreen()?.let { add(it) }
                    tryShowingConfiguration()?.let { add(it) }

                    reverse()
                }.let { fragments ->
                    onSuccess(fragments)
                }
            }
        }
    }

    /** Announces the launch news screen when a news is to be shown now. */
    fun checkLaunchNews() = viewModelScope.launch {
        // No event is raised when the use case is not bound or returns null; otherwise the event
        // carries the LaunchNewsFragment class name.
        if (withContext(dispatcherProvider.io) { getLaunchNews?.invoke() } != null) {
            _launchNewsEvent.value = Event(LaunchNewsFragment::class.java.name)
        }
    }

    /**
     * The flag is set before the event is raised, so observers of the event already see
     * isStartFlowDone as true.
     */
    fun markStartFlowAsDone() {
        isStartFlowDone = true
        _startFlowDoneEvent.value = Event(Unit)
    }

    fun onGuidingArgsCreated() {
        _startGuiding.value = Event(Unit)
    }

    /**
     * The freshness checks run only with the MaasPro feature, on the IO dispatcher. A null use
     * case compares unequal to NeedsReload. postValue is used because this code runs off the main
     * thread.
     */
    fun reloadThingsThatNeedToBeFresh(context: Context) {
        if (context.hasFeature(MaasPro)) {
            viewModelScope.launch(Dispatchers.IO) {
                val needToReloadLayouts = checkLayoutFreshnessUseCase?.invoke() ==
                    CheckLayoutFreshnessUseCase.State.NeedsReload
                val needToReloadRealm = checkRealmSettingsFreshnessUseCase?.invoke() ==
                    CheckRealmSettingsFreshnessUseCase.State.NeedsReload
                if (needToReloadLayouts || needToReloadRealm) {
                    _requestAppRelaunch.postValue(Event(Unit))
                }
            }
        }

        // Runs whether or not MaasPro is present; the shortcut flow is collected in
        // viewModelScope.
        AppShortcutUpdater(get<LayoutsRepository>(), get<Gson>()).invoke(context)
            .launchIn(viewModelScope)
    }

    /**
     * Returns null unless the launch preference is set. When it is set, a new instance is created
     * from the class named by AroundMeRedirector's result and cast to Fragment.
     */
    internal fun showAroundMeAccessibleIfNeeded(context: Context): Fragment? {
        val aroundMe = AroundMeRedirector
        return if (context.getSharedBool("pref_display_for_disabled_aroundme_onlaunch", false)) {
            getRawFragmentWithName(aroundMe(context).name).newInstance() as Fragment
        } else {
            null
        }
    }

    /**
     * Does nothing when Wootric has no binding.
     */
    fun initWootricSDK(activity: FragmentActivity) {
        wootric?.initSDK(activity)
    }

    /**
     * Called from init during construction, so startFlowDelegate must be usable as soon as it is
     * injected.
     */
    override fun initializeDefaultPreferences() =
        startFlowDelegate.initializeDefaultPreferences()

    override fun isDeviceAllowed(): Boolean =
        startFlowDelegate.isDeviceAllowed()

    /**
     * Read from resourcesDelegate again on every access.
     */
    override val welcomeResources: WelcomeResources
        get() = resourcesDelegate.welcomeResources

    override suspend fun tryShowingAuthenticationScreen(): NavigationFragment? =
        startFlowDelegate.tryShowingAuthenticationScreen()

    override fun tryShowingConfiguration(): Fragment? =
        startFlowDelegate.tryShowingConfiguration()

    override fun tryShowingMaasProCode(): NavigationFragment? =
        startFlowDelegate.tryShowingMaasProCode()

    override fun tryShowingOnBoarding(): NavigationFragment? =
        startFlowDelegate.tryShowingOnBoarding()

    override suspend fun tryShowingTrackerAcceptanceScreen(): Fragment? =
        startFlowDelegate.tryShowingTrackerAcceptanceScreen()

    override fun markStartFlowDone(): Fragment? =
        startFlowDelegate.markStartFlowDone()

    /**
     * Launched without being awaited, with null as the second argument to the use case.
     */
    fun updateTokenToServer(context: Context) {
        viewModelScope.launch {
            updatePushTokenUseCase(context, null)
        }
    }
}
