/*
 * Holds the home screen's mode as a three-state machine (START, AROUND_ME, AROUND_ME_DETAIL) and
 * publishes it to the UI through a StateFlow, plus one-shot LiveData events for toolbar, bottom
 * bar, detail button and bottom sheet changes. Map clicks, map moves, list clicks and direct calls
 * all go through updateCurrentMode, which throttles requests, fires tracking and emits the old and
 * new mode pair. The item to show in the detail view is published after the mode switch. Banners
 * load from construction through a long-lived flow that fetchBanners re-triggers. FAB and
 * favorites members are forwarded to the injected delegates.
 */
package com.calberio.homearoundme.ui.home

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.Feature.HomeAroundMe.HomeFeatureInterface
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.PointOfInterest
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.PrimaryActionInfo
import com.calberio.homearoundme.data.model.aroundme.list.footer.FooterItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.ZoneItem
import com.calberio.homearoundme.data.model.aroundme.local.DetailViewInfoLocal
import com.calberio.homearoundme.data.model.aroundme.local.LocalItem
import com.calberio.homearoundme.data.model.aroundme.map.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.domain.DismissBannerUseCase
import com.calberio.homearoundme.domain.GetBannersUseCase
import com.calberio.homearoundme.ui.home.HomeViewModel.HomeMode.AROUND_ME
import com.calberio.homearoundme.ui.home.HomeViewModel.HomeMode.AROUND_ME_DETAIL
import com.calberio.homearoundme.ui.home.HomeViewModel.HomeMode.START
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Banner
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.`is`.android.sharedextensions.flowIf
import com.`is`.android.sharedextensions.get
import com.`is`.android.sharedextensions.onEachData
import com.`is`.android.sharedextensions.throttleLatest
import com.ncapdevi.fragnav.FABOptions
import kotlin.Pair
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
class HomeViewModel(
    val tagManager: SDKTagManager,
    internal val appNetworkManager: AppNetworkManager,
    private val dismissBanner: DismissBannerUseCase,
    private val resources: Resources,
    private val homeFabDelegate: HomeFabDelegate,
    private val favoritesDelegate: FavoritesDelegate,
    private val layoutRepo: LayoutsRepository,
    private val getBanners: GetBannersUseCase
) : ViewModel(), HomeFabDelegate by homeFabDelegate, FavoritesDelegate by favoritesDelegate {

    /**
     * Written only by recyclerScrolledTop and holds the last scrolledTop flag it received.
     */
    private var _toolbarHidden = false
    /**
     * Cache for hasBikeSharingFavorite(). Null means the layouts have not been read yet; once set,
     * it is never recomputed for this view model.
     */
    private var hasBikeSharingFavorite: Boolean? = null

    /**
     * Starts in START and is written only by updateCurrentMode.
     */
    private val _currentMode = MutableStateFlow(START)
    val currentMode: HomeMode
        get() = _currentMode.value

    val currentModeFlow: Flow<HomeMode>
        get() = _currentMode

    /**
     * Time in milliseconds of the last call that passed the throttle in updateCurrentMode. The -1
     * lets the first call through.
     */
    private var _lastUpdateCurrentMode = -1L

    /**
     * Carries (previous mode, new mode) and is set only when the mode actually changes.
     */
    private val _modeEvent = MutableLiveData<Event<Pair<HomeMode, HomeMode>>>()
    val modeEvent: LiveData<Event<Pair<HomeMode, HomeMode>>>
        get() = _modeEvent

    /**
     * Starts true to match START. updateCurrentMode posts false for both around-me modes.
     */
    private val _shouldEnableBottomBar = MutableLiveData(true)
    val shouldEnableBottomBar: LiveData<Boolean>
        get() = _shouldEnableBottomBar

    private val _detailViewHeightLaidOut = MutableLiveData<Event<Int>>()
    val detailViewHeightLaidOut: LiveData<Event<Int>>
        get() = _detailViewHeightLaidOut

    /**
     * Not wrapped in Event, so a newly attached observer receives the last item again.
     */
    private val _showProximityInDetail = MutableLiveData<AroundMeItem>()
    val showProximityInDetail: LiveData<AroundMeItem>
        get() = _showProximityInDetail

    private val _listItemClicked = MutableLiveData<Event<ListItem>>()
    val listItemClicked: LiveData<Event<ListItem>>
        get() = _listItemClicked

    private val _categoryChanged = MutableLiveData<ProximityFilters.Category>()
    val categoryChanged: LiveData<ProximityFilters.Category>
        get() = _categoryChanged

    private val _showDetailPrimaryButton = MutableLiveData<Event<PrimaryActionInfo>>()
    val showDetailPrimaryButton: LiveData<Event<PrimaryActionInfo>>
        get() = _showDetailPrimaryButton

    private val _hideDetailPrimaryButton = MutableLiveData<Event<Unit>>()
    val hideDetailPrimaryButton: LiveData<Event<Unit>>
        get() = _hideDetailPrimaryButton

    private val _hideDetailBottomSheet = MutableLiveData<Event<Unit>>()
    val hideDetailBottomSheet: LiveData<Event<Unit>>
        get() = _hideDetailBottomSheet

    private val _recyclerScrolledTopEvent = MutableLiveData<Event<Boolean>>()
    val recyclerScrolledTopEvent: LiveData<Event<Boolean>>
        get() = _recyclerScrolledTopEvent

    val toolbarHidden: Boolean
        get() = _toolbarHidden

    /**
     * Read once when the view model is built, so later changes to homeFabDelegate.fab are not seen
     * here.
     */
    val fabOptions: FABOptions? = homeFabDelegate.fab

    fun hidePrimaryActionButton() {
        _hideDetailPrimaryButton.value = Event(Unit)
    }

    /**
     * Public and mutable so the UI can set it directly. Nothing in this class changes it after the
     * initial false.
     */
    val primaryActionLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    fun categoryChanged(category: ProximityFilters.Category) {
        _categoryChanged.value = category
    }

    /**
     * Create a bike sharing station map item for the clicked marker
     */
    fun createMapItem(
        position: LatLng,
        id: String,
        type: HomeFeatureInterface.DetailType,
        brand: AppNetwork.Operator
    ): MapItem {
        // The when has no else branch, so it compiles only while BikeSharingStation covers every
        // DetailType. A new type needs its own branch here.
        return when (type) {
            HomeFeatureInterface.DetailType.BikeSharingStation -> BikeSharingStation(
                id = id,
                latLng = position,
                brand = brand
            )
        }
    }


    fun hasAroundMeParameter(): Boolean {
        // Read from a boolean resource. updateCurrentMode uses it to refuse AROUND_ME when it is
        // false.
        return resources.getBoolean(R.bool.has_home_around_me)
    }

    suspend fun hasBikeSharingFavorite(): Boolean {
        // The first call suspends on the layouts repository and checks whether any default home
        // widget is FAVOURITE_BIKESHARINGSTATION. Later calls return the cached answer without
        // suspending.
        return hasBikeSharingFavorite
            ?: layoutRepo.getLayouts().get().homeWidgets.defaults.any { it.type == HomePanelsV2.FAVOURITE_BIKESHARINGSTATION }
                .also {
                    hasBikeSharingFavorite = it
                }
    }

    fun listItemClicked(item: ListItem) {
        // The raw click is published for every item type before any mode handling.
        _listItemClicked.value = Event(item)

        when (item) {
            // Proximity and zone items open in the detail view
            is ProximityItem, is ZoneItem -> {
                // The item is posted 200 ms after the mode request, so observers see the mode
                // change first. If updateCurrentMode was throttled, the item is still posted
                // without a mode change.
                viewModelScope.launch(Dispatchers.Main) {
                    updateCurrentMode(AROUND_ME_DETAIL)
                    delay(200)
                    _showProximityInDetail.postValue(item)
                }
            }
            // Footer items need no handling here
            is FooterItem -> {
            }
        }
    }

    fun mapClicked() {
        // Only START moves to AROUND_ME. In the other modes, map clicks change nothing here.
        if (currentMode == START) {
            updateCurrentMode(AROUND_ME)
        }
    }

    fun mapItemClicked(item: MapItem) {
        // In START a marker click only opens around-me and its item is not shown. In
        // AROUND_ME_DETAIL, the repeated mode request hides the button and bottom sheet before the
        // new item is set.
        when (currentMode) {
            START -> {
                mapClicked()
            }
            AROUND_ME -> {
                updateCurrentMode(AROUND_ME_DETAIL)
                _showProximityInDetail.value = item
            }
            AROUND_ME_DETAIL -> {
                updateCurrentMode(AROUND_ME_DETAIL)
                _showProximityInDetail.value = item
            }
            else -> return
        }
    }

    fun mapMoved() {
        if (currentMode == START) {
            updateCurrentMode(AROUND_ME)
        }
    }

    fun onBannerDismissed(banner: Banner) {
        viewModelScope.launch(Dispatchers.Default) {
            // Runs on the Default dispatcher. The result of the dismissal is not observed here.
            dismissBanner.dismiss(banner.id)
        }
    }

    fun recyclerScrolledTop(scrolledTop: Boolean) {
        // Kept so toolbarHidden can be read synchronously, alongside the event for observers.
        _toolbarHidden = scrolledTop
        _recyclerScrolledTopEvent.value = Event(scrolledTop)
    }

    fun setDetailViewHeight(height: Int) {
        _detailViewHeightLaidOut.value = Event(height)
    }

    fun showPrimaryActionButton(primaryAction: PrimaryActionInfo) {
        _showDetailPrimaryButton.value = Event(primaryAction)
    }

    /**
     * Returns its argument unchanged so callers can chain it.
     */
    fun showProximityItemInDetailView(mapItem: MapItem): MapItem {
        updateCurrentMode(AROUND_ME_DETAIL)
        _showProximityInDetail.value = mapItem
        return mapItem
    }

    fun switchToDetailModeFromPosition(position: LatLng) {
        updateCurrentMode(AROUND_ME_DETAIL)
        // The detail view gets a LocalItem that carries only the position.
        _showProximityInDetail.value = LocalItem(latLng = position)
    }

    fun updateCurrentMode(newMode: HomeMode) {

        // Requests within 500 ms of the last accepted one are dropped entirely. For example, if a
        // call is accepted at t=1000, a call at 1400 is ignored and a call at 1500 passes. The
        // timestamp is stored before the around-me check, so a refused AROUND_ME request still
        // opens a new 500 ms window.
        if (_lastUpdateCurrentMode + 500 > System.currentTimeMillis()) {
            return
        }
        _lastUpdateCurrentMode = System.currentTimeMillis()
        // Only AROUND_ME is blocked when around-me is disabled. AROUND_ME_DETAIL requests still
        // proceed.
        if (hasAroundMeParameter().not() && newMode == AROUND_ME) {
            return
        }
        // _currentMode has not changed yet, so this sees the old mode. Only the START to AROUND_ME
        // transition is tracked.
        if (currentMode == START && newMode == AROUND_ME) {
            tagManager.track(Events.AROUND_ME.value) {
                mixpanel { }
                batch { }
            }
        }

        //When the bottomsheet changed state we update the bottombar
        _shouldEnableBottomBar.postValue(
            when (newMode) {
                // postValue delivers on a later main-thread pass. When this is called on the main
                // thread, the modeEvent set below reaches observers before this value does.
                START -> true
                AROUND_ME,
                AROUND_ME_DETAIL -> false
            }
        )

        //hide the button in the detail view each time the mode changes
        if (newMode != AROUND_ME_DETAIL)
            // Moving to START or AROUND_ME hides the detail button. Entering AROUND_ME_DETAIL from
            // another mode leaves it alone.
            hidePrimaryActionButton()
        else if (currentMode == AROUND_ME_DETAIL && newMode == AROUND_ME_DETAIL) {
            // Re-entering AROUND_ME_DETAIL while already there, for example on a second marker
            // click, hides the button and the bottom sheet. The caller then publishes the new
            // item.
            hidePrimaryActionButton()
            _hideDetailBottomSheet.value = Event(Unit)
        }


        //Update the screen mode only when the mode has changed
        if (currentMode != newMode) {
            // notify the mode change
            _modeEvent.value = Event(Pair(currentMode, newMode))
            //update our new screen state
            _currentMode.value = newMode
        } else {
            // Same-mode requests emit no mode event. They are only logged when the repeated mode
            // is START or AROUND_ME.
            if (currentMode != AROUND_ME_DETAIL && newMode != AROUND_ME_DETAIL) {
                Timber.d("Why did you wanted to change the current mode to $newMode again ?")
            }
        }
        // This page is tracked on every accepted AROUND_ME request, including a repeat while
        // already in AROUND_ME.
        if (newMode == AROUND_ME) {
            tagManager.track {
                xiti(XitiEvents.AROUND_ME_HOME.value) {
                    page()
                    chapter1 = XitiChapters.AROUND.value
                    chapter2 = XitiChapters.FORM.value
                }
            }
        }
    }

    val banners: LiveData<List<Banner>>
        get() = _banners

    private val _banners: MutableLiveData<List<Banner>> = MutableLiveData()
    /**
     * fetchBanners writes a new Event here to make the running pipeline reload.
     */
    private val _reemitBanners = MutableStateFlow(Event(Unit))
    /**
     * Holds the running banner pipeline. While it is active, further fetchBanners calls only write
     * the trigger above.
     */
    private var bannersJob: Job? = null

    fun fetchBanners() {
        _reemitBanners.value = Event(Unit)
        if (bannersJob?.isActive == true) return
        // Each trigger from _reemitBanners goes through throttleLatest with a 30-second window
        // before getBanners.asStream() is collected. The second transformLatest cancels the
        // previous banner stream when a new trigger arrives. The job lives in viewModelScope, so
        // it ends when the view model is cleared.
        bannersJob = flowIf(appNetworkManager.network.layouts.displayBannerNotification)
            .transformLatest { emitAll(_reemitBanners) }
            .throttleLatest(30.seconds.inWholeMilliseconds)
            .transformLatest { emitAll(getBanners.asStream()) }
            .onEachData(_banners::postValue)
            .launchIn(viewModelScope)
    }

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the banner
     * fields. Placed above them, fetchBanners would find them uninitialized.
     */
    init {
        fetchBanners()
    }

    companion object {}

    /**
     * Ordered from the collapsed home screen, to the around-me map, to a single item's detail.
     */
    enum class HomeMode {
        START, AROUND_ME, AROUND_ME_DETAIL
    }

}
