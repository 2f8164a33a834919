/*
 * Hosts a map with three stacked bottom sheets (home, around-me list, place detail) and switches
 * between them as HomeViewModel moves among START, AROUND_ME and AROUND_ME_DETAIL. Each mode
 * change arrives through modeEvent as an old/new pair. It first attaches or shows the matching
 * nested fragment, then onModeChange hides the old sheet, anchors the new one and re-points the
 * map observers, while currentModeFlow keeps a local copy of the mode in step. Map events from
 * HomeMapViewModel feed back into mode changes, sheet peek heights and map padding, which
 * setMapPadding derives from how much of a sheet is visible. Location permission and settings
 * results flow through locationUsability into locateUser, which animates the map to the user.
 */
package com.calberio.homearoundme.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.R as CoreR
import com.calberio.core.feature.recognizer.QrCodeData
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.core.util.behaviors.AnchorBottomSheetBehavior
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.location.HomeLocationStartup
import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.feature.interop.homearoundme.HomeButton
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.footer.FooterItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.ZoneItem
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.databinding.HomeButtonsLayoutBinding
import com.calberio.homearoundme.databinding.HomeFragmentBinding
import com.calberio.homearoundme.ui.aroundme.AroundMeBottomSheetFragment
import com.calberio.homearoundme.ui.aroundme.AroundMeDetailBottomSheetFragment
import com.calberio.homearoundme.ui.home.adapter.bannerAdapter
import com.calberio.homearoundme.ui.home.adapter.bannerAlertDialog
import com.calberio.homearoundme.ui.home.search.DefaultHomeSearchDelegate
import com.calberio.homearoundme.ui.home.search.HomeSearchDelegate
import com.calberio.homearoundme.ui.home.search.ProximityV2SearchDelegate
import com.calberio.homearoundme.ui.widgets.HomeWidgetsFragment
import com.calberio.homearoundme.util.behaviors.ComposeAwareAnchorBottomSheetBehaviour
import com.calberio.instantbase.actions.RegisterMaasQrCodeScan
import com.calberio.log.Timber
import com.calberio.maps.MapsInitializer
import com.calberio.maps.SupportMapFragment
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Banner
import com.calberio.sdk.result.Event
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.result.onEachEvent
import com.calberio.sdk.tools.AndroidTools
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.R as IsR
import com.`is`.android.sharedextensions.bundleOf
import com.`is`.android.sharedextensions.getCompatDrawable
import com.`is`.android.sharedextensions.hasFeatureFlag
import com.`is`.android.sharedextensions.whenContextIsAvailable
import com.`is`.android.sharedextensions.invisible
import com.`is`.android.sharedextensions.visible
import com.`is`.android.sharedextensions.gone
import com.`is`.android.sharedextensions.visibleOrGone
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.inflate
import com.`is`.android.tools.ISGeocoder
import com.`is`.android.views.base.fragments.GenericMapTouchableWrapperLayout
import com.ncapdevi.fragnav.BottomBarOptions
import com.ncapdevi.fragnav.FABOptions
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.tools.NestedFragmentBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

/**
 * Snapshots of each sheet behavior are copied into Parcelable fields on pause and applied back in
 * onViewStateRestored, so that state only survives while this instance is kept.
 */
@Keep
class HomeFragment :
    NavigationFragment(), NavigationFragment.OnFragmentViewChange,
    HomeInterface,
    Feature.HomeAroundMe.HomeFeatureInterface,
    RegisterMaasQrCodeScan,
    RegisterLocationPermission {

    /**
     * lazy caches its first result, so if context is null on the first read the value stays false
     * for the rest of the fragment's life.
     */
    private val hasClustering: Boolean by lazy { context?.hasFeature(Feature.HomeAroundMe.MapCluster) == true }

    /**
     * injectOrNull leaves this null when no HomeButton definition is available; setupHomeButtons
     * then treats the buttons as never shown.
     */
    internal val homeButton: HomeButton? by getKoin().injectOrNull()

    override val locationClient: FusedLocationClient by inject()

    internal val viewModel: HomeViewModel by viewModel()
    internal val mapViewModel: HomeMapViewModel by viewModel()
    internal var binding: HomeFragmentBinding by autoClearedValue()
    private var bottomBarOptions: BottomBarOptions = BottomBarOptions()
    override val fragmentViewChange: NavigationFragment.OnFragmentViewChange get() = this

    /**
     * Launchers are created as property initializers so they are registered before the fragment is
     * created, which the Activity Result API requires.
     */
    override var maasScanResultLauncher: ActivityResultLauncher<QrCodeData> = registerMaasQrCodeScan(this)
    override var locationPermissionResultLauncher: ActivityResultLauncher<Array<String>> =
        registerLocationPermission(this)

    /**
     * Handles the permission request started from onCreate. Kotlin's all returns true for an empty
     * map, so a result with no entries is treated like a full grant and goes on to locate the
     * user.
     */
    private val passiveLocationPermissionResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.all { it.value }) {
                locateUserInBounds(this)
            } else {
                // A denial emits a fresh false Event; the collector in onCreate acts only on true,
                // so the map is simply not moved.
                locationUsability.value = Event(false)
            }
        }

    /**
     * Only the given fragment's activity is used, and the call returns at once if it is detached.
     * When location services are off, the settings check either succeeds directly or hands back a
     * resolution PendingIntent, which is launched through passiveSettingsLocationResultLauncher
     * and answered in that launcher's callback.
     */
    @SuppressLint("MissingPermission")
    fun locateUserInBounds(fragment: NavigationFragment) {
        val activity = fragment.activity ?: return
        // Location turned off: go through the location settings check first
        if (!FusedLocationClient.checkLocationEnabled(activity)) locationClient.checkLocationSettings(activity, {
            setLocationUsabilityInBounds()
        }, { pendingIntent ->
            passiveSettingsLocationResultLauncher.launch(IntentSenderRequest.Builder(pendingIntent).build())
        })
        else setLocationUsabilityInBounds()
    }

    /**
     * Receives the result of the location-settings resolution dialog; only RESULT_OK continues to
     * the bounds check, and any other code, including a cancel, emits false.
     */
    private val passiveSettingsLocationResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setLocationUsabilityInBounds()
            } else {
                locationUsability.value = Event(false)
            }
        }

    /**
     * Emits true only when a last known or network position exists and lies inside the current
     * network's bounds. A null position or one outside the bounds emits nothing and leaves the
     * previous value in place.
     */
    private fun setLocationUsabilityInBounds() {
        val location = locationClient.getFastLastOrNetworkPosition()
        val inBounds = location != null && viewModel.appNetworkManager.network.bounds.contains(location)
        if (inBounds) locationUsability.value = Event(true)
    }

    override var settingsPermissionResultLauncher: ActivityResultLauncher<Intent> = registerSettingsPermission(this)

    override var settingsLocationResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerSettingsLocation(this)

    /**
     * Carries one-shot results of the location checks. The collector in onCreate turns an
     * unhandled true into a locateUser event, and onViewCreated turns that into an animation to
     * the user's position.
     */
    override val locationUsability = MutableStateFlow(Event(false))

    override val locateUser = MutableStateFlow(Event(false))
    /**
     * Copy of the view model's mode, written by the currentModeFlow collector in registerUI.
     * onBackPressed, the map long-click observer and the saved-state provider read this copy
     * rather than the view model.
     */
    private var currentMode: HomeViewModel.HomeMode = HomeViewModel.HomeMode.START
    private var cardRadiusDefault: Int = 0
    internal var recyclerPaddingDefault = 0
    private var topPaddingDefault = 0
    /**
     * Pixel distance from the coordinator's top to the half-expanded line. It is set to half the
     * coordinator height once the home sheet is laid out, so coordinator height minus this value
     * is the half-expanded sheet height.
     */
    internal var bottomSheetOffset = 0f
    /**
     * Raised while sheets swap. While it is true, marker clicks are refused and the START-mode
     * map-moved observer ignores camera changes.
     */
    internal var bottomSheetModeChanging = false
    internal var bottomSheetInitFromResume = false
    /**
     * Filled in onPause and read back in onViewStateRestored. These are plain fields, not entries
     * in the saved-instance Bundle, so they only carry state across a view recreation on the same
     * instance.
     */
    private var searchState: Parcelable? = null
    private var homeState: Parcelable? = null
    private var detailState: Parcelable? = null
    private var aroundMeState: Parcelable? = null
    /**
     * Created lazily by instantiateFragmentIfNeeded, then removed and cleared in onDestroyView, so
     * each new view builds fresh nested sheet fragments.
     */
    internal var aroundMeBottomSheetFragment: AroundMeBottomSheetFragment? = null
    private var widgetsFragment: HomeWidgetsFragment? = null
    private var detailBottomSheetFragment: AroundMeDetailBottomSheetFragment? = null
    /**
     * Current corner radius of each sheet, written through setRadius and read on every outline
     * query by the providers set in createBottomSheets.
     */
    private var aroundMeCardRadius = 0f
    private var detailCardRadius = 0f
    private var homeCardRadius = 0f
    /**
     * aroundMeBehavior stays null when the search delegate disallows the around-me sheet, which
     * turns every around-me sheet update in this class into a no-op.
     */
    internal var homeBehavior: AnchorBottomSheetBehavior<MaterialCardView>? = null
    private var aroundMeBehavior: AnchorBottomSheetBehavior<MaterialCardView>? = null
    private var detailBehavior: BottomSheetBehavior<MaterialCardView>? = null
    /**
     * fragmentJob spans onCreate to onDestroy and viewJob spans onViewCreated to onDestroyView.
     * Both are lateinit, so each cancel must follow its creation.
     */
    private lateinit var fragmentJob: Job
    private lateinit var viewJob: Job
    /**
     * Held so each back press cancels the previous pending handling before launching a new one.
     */
    private var trackBackPressJob : Job? = null
    /**
     * Held so a second registerUI call cancels the earlier currentModeFlow collector instead of
     * stacking another on the fragment-level scope.
     */
    private var currentModeJob: Job? = null
    /**
     * True for 300 ms after the home sheet's first layout post, which keeps the START-mode
     * map-moved observer from reacting to the initial camera placement.
     */
    private var firstBottomSheetInit: Boolean = false

    /**
     * Bound only once the home buttons stub is inflated by setupHomeButtons; it is null before
     * that and again after onDestroyView.
     */
    internal var homeButtonsBinding: HomeButtonsLayoutBinding? = null

    internal var aroundMeRecyclerView: RecyclerView? = null
    internal var homeRecyclerView: RecyclerView? = null

    override fun setAroundMeRecyclerView(recyclerView: RecyclerView) {
        aroundMeRecyclerView = recyclerView
    }

    override fun setHomeRecyclerView(recyclerView: RecyclerView) {
        homeRecyclerView = recyclerView
    }

    internal var searchDelegate: HomeSearchDelegate? = null

    /**
     * Falls back to the first child of the home sheet card until a home recycler view has been
     * registered through setHomeRecyclerView.
     */
    override val botPaddingViews: List<View>
        get() = listOf(homeRecyclerView ?: binding.homeBottomSheet[0])

    internal var statusBarBackgroundShowed = false
    /**
     * Adds the bottom bar height to each sheet's base peek so the peeked part stays above the bar.
     * For example, if dp2px(108) is 324 and heightPixels is 168, the home peek becomes 492; the
     * around-me and detail sheets share the 156 base.
     */
    override fun bottomHeightSet(heightPixels: Int) {
        super.bottomHeightSet(heightPixels)
        homeBehavior?.setPeekHeight(dp2px(HOME_BOTTOM_SHEET_PEEK_HEIGHT) + heightPixels)
        aroundMeBehavior?.setPeekHeight(dp2px(AROUND_ME_BOTTOM_SHEET_PEEK_HEIGHT) + heightPixels)
        detailBehavior?.setPeekHeight(dp2px(AROUND_ME_BOTTOM_SHEET_PEEK_HEIGHT) + heightPixels)
    }

    /**
     * Runs openMap in the view lifecycle scope, so the delayed switch is dropped if the view is
     * destroyed during the wait.
     */
    override fun launchAroundMe() {
        viewLifecycleOwner.lifecycleScope.launch { openMap() }
    }

    /**
     * After a 300 ms pause, tells the view model the map was clicked and then clears the map's
     * bottom padding. Passing the coordinator height as the sheet top makes the visible sheet
     * height 0, so setMapPadding uses 0.
     */
    internal suspend fun openMap() {
        delay(300)
        viewModel.mapClicked()
        setMapPadding(binding.coordinator.height, 0, false)
    }

    /**
     * START retracts the search bar in home style, while both around-me modes share the around-me
     * retraction.
     */
    private fun animateModeSearch(newMode: HomeViewModel.HomeMode) = when (newMode) {
        HomeViewModel.HomeMode.START -> searchDelegate?.retractInHomeMode(binding.homeDisruptionNotificationRecycler)
        HomeViewModel.HomeMode.AROUND_ME -> searchDelegate?.retractInAroundMeMode(binding.homeDisruptionNotificationRecycler)
        HomeViewModel.HomeMode.AROUND_ME_DETAIL -> searchDelegate?.retractInAroundMeMode(binding.homeDisruptionNotificationRecycler)
    }

    /**
     * Raises bottomSheetModeChanging for 300 ms on the fragment scope while a sheet's peek or
     * state changes outside onModeChange.
     */
    private fun disableMapPaddingZoomForSheetUpdate() {
        lifecycleScope.launch {
            bottomSheetModeChanging = true
            delay(300)
            bottomSheetModeChanging = false
        }
    }

    /**
     * Returns early without a view, since every step reads binding. The old sheet is lowered to
     * elevation 9 and hidden before the new one is anchored and raised to 10, so the incoming
     * sheet draws above the outgoing one. The changing flag is cleared 400 ms after the new
     * sheet's next post. The scope overlay comes back only in AROUND_ME when the map is not
     * centred on the user.
     */
    private fun onModeChange(oldMode: HomeViewModel.HomeMode, newMode: HomeViewModel.HomeMode) {
        if (view == null) return
        bottomSheetModeChanging = true
        // Any mode other than AROUND_ME hides the scope overlay and resets the around-me list, so
        // a later return starts at the top.
        if (newMode != HomeViewModel.HomeMode.AROUND_ME) {
            binding.scope.invisible()
            aroundMeRecyclerView?.scrollToPosition(0)
        }
        getCorrespondingSheet(oldMode).cardElevation = dp2px(9).toFloat()
        hideBottomSheet(oldMode)
        if (viewModel.toolbarHidden) searchDelegate?.showToolbar()
        searchDelegate?.updateState(oldMode, newMode)
        mapViewModel.onAroundMeModeChanged(newMode, mapViewModel)
        animateModeSearch(newMode)
        updateModeFragment(newMode)
        val correspondingSheet = getCorrespondingSheet(newMode)
        setAnchored(newMode, correspondingSheet, true)
        correspondingSheet.cardElevation = dp2px(10).toFloat()
        correspondingSheet.viewLifecyclePost {
            viewLifecyclePostDelayed(400L) {
                bottomSheetModeChanging = false
            }
            lifecycleScope.launch {
                if (newMode == HomeViewModel.HomeMode.AROUND_ME && !mapViewModel.mapCenteredOnUserPosition) {
                    binding.scope.visible()
                }
            }
        }
    }

    /**
     * Maps each mode to its sheet card, used for elevation and anchoring in onModeChange.
     */
    private fun getCorrespondingSheet(mode: HomeViewModel.HomeMode) = when (mode) {
        HomeViewModel.HomeMode.START -> binding.homeBottomSheet
        HomeViewModel.HomeMode.AROUND_ME -> binding.aroundMeBottomSheet
        HomeViewModel.HomeMode.AROUND_ME_DETAIL -> binding.detailBottomSheet
    }

    /**
     * Both observers are removed first because this runs on every mode change, and each call would
     * otherwise add another observer for the same owner. In START the map-moved observer removes
     * itself on the first move that happens outside a sheet switch and outside the first-init
     * window, so mapMoved fires once per entry into START.
     */
    private fun updateModeFragment(newMode: HomeViewModel.HomeMode) {
        mapViewModel.mapPositionStableEvent.removeObservers(viewLifecycleOwner)
        mapViewModel.mapPositionChanged.removeObservers(viewLifecycleOwner)
        when (newMode) {
            HomeViewModel.HomeMode.START -> {
                binding.homeIndicator.visible(true)
                mapViewModel.mapPositionChanged.observeEvent(viewLifecycleOwner) {
                    if (!bottomSheetModeChanging && !firstBottomSheetInit) {
                        mapViewModel.mapPositionChanged.removeObservers(viewLifecycleOwner)
                        viewModel.mapMoved()
                    }
                }
                // whenContextIsAvailable defers the widgets callbacks until the widgets fragment's
                // lifecycle allows them. The widgets fragment exists only when the home-widgets
                // flag was on in onViewCreated.
                widgetsFragment?.lifecycle?.whenContextIsAvailable {
                    widgetsFragment?.didShow()
                }
            }
            HomeViewModel.HomeMode.AROUND_ME_DETAIL -> {
                widgetsFragment?.lifecycle?.whenContextIsAvailable {
                    widgetsFragment?.didHide()
                }
            }
            HomeViewModel.HomeMode.AROUND_ME -> {
                binding.aroundMeIndicator.visible(true)
                widgetsFragment?.lifecycle?.whenContextIsAvailable {
                    widgetsFragment?.didHide()
                }
            }
        }
    }


    /**
     * Makes the sheet hideable before setting STATE_HIDDEN, since BottomSheetBehavior only hides a
     * hideable sheet. The detail sheet uses a plain BottomSheetBehavior without
     * isAllowUserDragging, so dragging is switched off only on the two anchor sheets.
     */
    private fun hideBottomSheet(mode: HomeViewModel.HomeMode) = when (mode) {
        HomeViewModel.HomeMode.START -> homeBehavior?.apply {
            isAllowUserDragging = false
            isHideable = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        HomeViewModel.HomeMode.AROUND_ME -> aroundMeBehavior?.apply {
            isAllowUserDragging = false
            isHideable = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        HomeViewModel.HomeMode.AROUND_ME_DETAIL -> detailBehavior?.apply {
            isHideable = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * When the map is zoomed in enough, the sheet gets the full 156 base peek and can be dragged
     * and scrolled. Otherwise it shrinks to one category row plus dp2px(12) and is locked, with
     * the centre point and indicator hidden. For example, a 144 px row and a dp2px(12) of 36 give
     * a 180 px peek.
     */
    private fun updateAroundMeSheetPeekHeight(showCloseToMe: Boolean) {
        aroundMeBehavior?.apply {
            disableMapPaddingZoomForSheetUpdate()
            isAllowUserDragging = showCloseToMe
            binding.mapCenterPoint.visibleOrGone(showCloseToMe, true)
            binding.aroundMeIndicator.visibleOrGone(showCloseToMe, true)
            aroundMeBottomSheetFragment?.linearLayoutManager?.setScrollVerticalEnabled(showCloseToMe)
            if (showCloseToMe) {
                setPeekHeight(dp2px(AROUND_ME_BOTTOM_SHEET_PEEK_HEIGHT), true)
            } else {
                val headerHeight = resources.getDimensionPixelOffset(R.dimen.around_me_category_item_height)
                val peekHeight = dp2px(12) + headerHeight
                setPeekHeight(peekHeight, true)
            }
        }
    }

    /**
     * Inflates the layout and picks the search delegate by the ProximityV2 feature. The delegate's
     * view is added to rootView and constrained against the binding before the root is returned,
     * so it exists when onViewCreated calls the delegate's onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = HomeFragmentBinding.inflate(inflater, container, false)

        // The button binding is captured when the stub inflates, which setupHomeButtons triggers
        // only once the buttons should show.
        binding.homeButtonsStub.setOnInflateListener { _, inflated ->
            homeButtonsBinding = HomeButtonsLayoutBinding.bind(inflated)
        }

        searchDelegate = if (requireContext().hasFeature(Feature.HomeAroundMe.ProximityV2)) {
            ProximityV2SearchDelegate(this, this, viewModel, mapViewModel, viewLifecycleOwner, getKoinScope().get<ISGeocoder>())
        } else {
            DefaultHomeSearchDelegate(this, this, viewModel, mapViewModel)
        }

        val searchRoot = searchDelegate!!.onCreateView(inflater, container)
        binding.rootView.addView(searchRoot)
        searchDelegate?.applyInitialConstraints(binding)
        return binding.root
    }

    /**
     * The maps library is initialized at attach time, before onViewCreated adds the
     * SupportMapFragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        MapsInitializer.initialize(requireActivity())
    }

    /**
     * Starts the location permission request and reads the default paddings and radius. The
     * locationUsability collector runs while the fragment is at least STARTED and reacts only to
     * an unhandled true. The saved-state provider stores the current mode's enum name under
     * latest_view_state for onResume to replay.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentJob = Job()
        HomeLocationStartup.requestOnceLocationPermission(this, passiveLocationPermissionResultLauncher)
        context?.resources?.let { resources ->
            recyclerPaddingDefault = resources.getDimensionPixelOffset(R.dimen.around_me_recycler_default_padding)
            topPaddingDefault = resources.getDimensionPixelSize(IsR.dimen.home_bottom_sheet_recycler_view_top_margin)
            cardRadiusDefault = resources.getDimensionPixelSize(IsR.dimen.home_bottom_sheet_radius)
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                locationUsability.collect { event ->
                    event.contentIfNotHandled?.let { usable ->
                        if (usable) locateUser.value = Event(true)
                    }
                }
            }
        }
        savedStateRegistry.registerSavedStateProvider("latest_view_state") {
            bundleOf("LATEST_VIEW_STATE" to currentMode.name)
        }
    }

    /**
     * START hides the other nested sheet fragments synchronously. The detail and around-me modes
     * create their fragment on first use through NestedFragmentBuilder, and otherwise just show
     * the existing one. With ProximityV2 on, the around-me fragment is never created, so its field
     * stays null.
     */
    private fun instantiateFragmentIfNeeded(newMode: HomeViewModel.HomeMode) {
        when (newMode) {
            HomeViewModel.HomeMode.START -> {
                val childFragmentTransaction = childFragmentManager.beginTransaction()
                aroundMeBottomSheetFragment?.let { childFragmentTransaction.hide(it) }
                detailBottomSheetFragment?.let { childFragmentTransaction.hide(it) }
                childFragmentTransaction.commitNow()
            }
            HomeViewModel.HomeMode.AROUND_ME_DETAIL -> {
                if (detailBottomSheetFragment == null) {
                    val nestedFragmentBuilder = NestedFragmentBuilder(childFragmentManager, false)
                    detailBottomSheetFragment = nestedFragmentBuilder.fragment(AroundMeDetailBottomSheetFragment::class, R.id.detailBottomSheet)
                    nestedFragmentBuilder.build()
                } else {
                    val childFragmentTransaction = childFragmentManager.beginTransaction()
                    childFragmentTransaction.show(detailBottomSheetFragment!!)
                    childFragmentTransaction.commit()
                }
            }
            HomeViewModel.HomeMode.AROUND_ME -> {
                if (aroundMeBottomSheetFragment == null) {
                    val nestedFragmentBuilder = NestedFragmentBuilder(childFragmentManager, false)
                    val hasProximityV2Feature = context?.hasFeature(Feature.HomeAroundMe.ProximityV2) ?: false
                    if (hasProximityV2Feature) {
                        return
                    }
                    aroundMeBottomSheetFragment = nestedFragmentBuilder.fragment(AroundMeBottomSheetFragment::class, R.id.aroundMeBottomSheet)
                    nestedFragmentBuilder.build()
                } else {
                    val childFragmentTransaction = childFragmentManager.beginTransaction()
                    childFragmentTransaction.show(aroundMeBottomSheetFragment!!)
                    childFragmentTransaction.commit()
                }
            }
        }
    }

    /**
     * Re-applies the expanded search look after the view is restored. In AROUND_ME the list's top
     * padding clears the search bar: with rootHeight 150 and recyclerPaddingDefault 24, the
     * padding is 174 at the top and 24 at the bottom. In START only the bottom padding changes, to
     * the bottom bar padding plus the default. Detail mode is only logged, and the shared state
     * and color updates after the when still run.
     */
    private fun restoreSearchView(hasFocus: Boolean) {
        if (hasFocus) {
            when (viewModel.currentMode) {
                HomeViewModel.HomeMode.AROUND_ME -> {
                    searchDelegate?.expandSearch()
                    binding.aroundMeBottomSheet.setRadius(false)
                    aroundMeRecyclerView?.viewLifecyclePost {
                        binding.aroundMeIndicator.visibility = View.INVISIBLE
                        val padding = recyclerPaddingDefault
                        aroundMeRecyclerView?.setPadding(0, (searchDelegate?.rootHeight ?: 0) + padding, 0, padding)
                        aroundMeRecyclerView?.scrollToPosition(0)
                    }
                }

                HomeViewModel.HomeMode.START -> {
                    searchDelegate?.expandSearch()
                    binding.homeBottomSheet.setRadius(false)
                    homeRecyclerView?.viewLifecyclePost {
                        binding.homeIndicator.visibility = View.INVISIBLE
                        val padding = recyclerPaddingDefault
                        homeRecyclerView?.setPadding(0, 0, 0, botPaddingHeight + padding)
                        homeRecyclerView?.scrollToPosition(0)
                    }
                }
                HomeViewModel.HomeMode.AROUND_ME_DETAIL -> {
                    Timber.d("Should never expand in AROUND_ME_DETAIL mode")
                }
            }
            searchDelegate?.updateState(null, viewModel.currentMode)
            searchDelegate?.setSearchBarStateBackgroundColors(hasFocus)
            setSearchBarBackgroundColor(hasFocus)
        } else {
            // When the search was not expanded, the delegate state is refreshed and the mode's
            // retracted layout is replayed; the status bar background is left as it is.
            searchDelegate?.updateState(null, viewModel.currentMode)
            animateModeSearch(newMode = viewModel.currentMode)
            searchDelegate?.setSearchBarStateBackgroundColors(hasFocus)
        }
    }

    /**
     * Positions the scope overlay between the search bar and the around-me sheet. The bottom
     * margin is the peek height when that sheet is collapsed. Otherwise, without ProximityV2, it
     * is the coordinator height minus bottomSheetOffset (2000 minus 1000 gives 1000), and with
     * ProximityV2 it is 0.
     */
    private fun restoreScopeViewState() {
        val statusBarHeight = binding.statusBarBackground.height
        val searchScopeMargin = statusBarHeight + (searchDelegate?.rootHeight ?: 0)
        val bottomSheetHeight = if (aroundMeBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) aroundMeBehavior?.peekHeight ?: 0
        else if (!mapViewModel.isProximityV2Enabled) (binding.coordinator.height - bottomSheetOffset).toInt() else 0
        val mapLayoutParams = binding.scope.layoutParams as ConstraintLayout.LayoutParams
        mapLayoutParams.setMargins(0, searchScopeMargin, 0, bottomSheetHeight)
        binding.scope.requestLayout()
        if (viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME) {
            if (!mapViewModel.mapCenteredOnUserPosition) binding.scope.visible()
        }
    }

    /**
     * Sets the status bar background view to the given height; layout params of any other type are
     * left untouched.
     */
    private fun setStatusBarPadding(height: Int) {
        val statusBarBackground = binding.statusBarBackground
        (statusBarBackground.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.height = height
            statusBarBackground.requestLayout()
        }
    }

    override fun onStatusBarPaddingSet(padding: Int) {
        setStatusBarPadding(padding)
    }

    /**
     * Switches to AROUND_ME first and applies the category filter 600 ms later on the view's
     * lifecycle, which gives the mode change time to run. With no view attached, the filter is not
     * applied.
     */
    override fun onCategorySelected(categoryString: ProximityFilters.Category) {
        viewModel.updateCurrentMode(HomeViewModel.HomeMode.AROUND_ME)
        view?.viewLifecyclePostDelayed(600L) {
            mapViewModel.filterMapFromCategoryChange(categoryString)
        }
    }

    /**
     * Builds a map item from the given position and identifiers, shows it in the detail view and
     * routes it through the map-click path as if it were tapped in START.
     */
    override fun showDetail(
        latLng: LatLng,
        id: String,
        type: Feature.HomeAroundMe.HomeFeatureInterface.DetailType,
        brand: AppNetwork.Operator,
    ) {
        val item = viewModel.createMapItem(latLng, id, type, brand)
        viewModel.showProximityItemInDetailView(item)
        mapViewModel.mapItemClicked(requireContext(), HomeViewModel.HomeMode.START, item)
    }

    /**
     * Registers this fragment as the home listener and sizes the status bar. It also hides the map
     * container when the services check fails and chooses the home sheet behavior by the
     * home-widgets flag. Every nested fragment queued on one NestedFragmentBuilder is committed
     * together by build(). createBottomSheets runs after that because it reads the behaviors just
     * set on the sheets' layout params.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchDelegate?.onViewCreated()
        Feature.HomeAroundMe.homeListener = this
        AndroidTools.statusBarHeight.takeIf { it != 0 }?.let { setStatusBarPadding(it) }
        binding.map.visibility = if (!mapViewModel.hasPlayService(view.context)) View.GONE else View.VISIBLE
        viewJob = Job()
        val nestedFragmentBuilder = NestedFragmentBuilder(childFragmentManager, false)
        val layoutParams = binding.homeBottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        // With widgets, the compose-aware behavior receives the widgets fragment as its compose
        // scrollable. Otherwise a plain anchor behavior hosts HomeBottomSheetFragment.
        if (view.context.hasFeatureFlag(CoreR.bool.pref_home_widgets)) {
            val behavior = ComposeAwareAnchorBottomSheetBehaviour<MaterialCardView>()
            layoutParams.behavior = behavior

            val widgets = HomeWidgetsFragment()
            val widgetsFragment = nestedFragmentBuilder.fragment(widgets, R.id.homeBottomSheet)
            behavior.composeScrollable = widgetsFragment
            this.widgetsFragment = widgetsFragment
        } else {
            layoutParams.behavior = AnchorBottomSheetBehavior<MaterialCardView>()
            nestedFragmentBuilder.fragment(HomeBottomSheetFragment::class, R.id.homeBottomSheet)
        }
        binding.homeBottomSheet.requestLayout()

        // The map fragment comes from the Koin scope by a named qualifier and is cast to
        // SupportMapFragment; the map view model receives the map through getMapAsync.
        val mapFragment = getKoinScope().get<Fragment>(named("SupportMapFragmentStringQualifier"))
        val supportMapFragment = nestedFragmentBuilder.fragment(mapFragment, R.id.map) as SupportMapFragment
        supportMapFragment.getMapAsync(mapViewModel)

        nestedFragmentBuilder.build()

        createBottomSheets()
        updateModeFragment(viewModel.currentMode)

        // The local copy reads the auto-cleared property once for the rest of this method.
        val binding = binding

        // Debug zoom panel, added only when clustering and the zoom-level flag are both on. It is
        // inflated into the scope overlay and pinned dp2px(150) from the top and 10 px from the
        // start.
        val isZoomLevelShowEnabled by lazy { context?.hasFeatureFlag(CoreR.bool.pref_clustering_zoom_level) == true }
        if (hasClustering && isZoomLevelShowEnabled) {
            val zoomBebugView = binding.scope.inflate(R.layout.zoom_bebug_view, false)
            binding.scope.addView(zoomBebugView)
            val constraintLayout = binding.scope
            val transition = AutoTransition()
            val constraintSet = ConstraintSet().apply { clone(constraintLayout) }
            constraintSet.connect(R.id.zoom_debug_card, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, dp2px(150))
            constraintSet.connect(R.id.zoom_debug_card, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 10)
            constraintSet.applyTo(constraintLayout)
        }
        // On finger release the map opens only when ProximityV2 is enabled; touches themselves are
        // ignored.
        binding.map.setTouchListener(object : GenericMapTouchableWrapperLayout.OnTouchListener {
            override fun onRelease() {
                if (mapViewModel.isProximityV2Enabled) {
                    viewLifecycleOwner.lifecycleScope.launch { openMap() }
                }
            }

            override fun onTouch() {}
        })
        //This code is required for banner
        binding.homeDisruptionNotificationRecycler.apply {
            // Banners scroll horizontally, and the snap helper stops on one banner at a time.
            // Clicks open a dialog and dismissals go to the view model.
            adapter = bannerAdapter(::onBannerClicked, ::onBannerDismissed)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
        PagerSnapHelper().attachToRecyclerView(binding.homeDisruptionNotificationRecycler)

        setupHomeButtons()

        // Both view models are wired after the sheets exist, since their observers read the sheet
        // behaviors. A locateUser event animates the map only when its value is true.
        registerUI(mapViewModel)
        registerUI(viewModel)
        locateUser.onEachEvent(viewLifecycleOwner.lifecycleScope) { shouldLocate ->
            if (shouldLocate) mapViewModel.animateToUserPosition()
        }
    }

    /**
     * Follows homeButton's shouldBeShown flow, or a single false when no HomeButton is injected.
     * The stub is inflated on the first true, and both buttons are hidden in AROUND_ME_DETAIL and
     * shown in the other modes. A false hides them if they were ever inflated.
     */
    private fun setupHomeButtons() {
        (homeButton?.shouldBeShown() ?: flowOf(false)).onEach { should ->
            if (should) {
                if (homeButtonsBinding == null) {
                    binding.homeButtonsStub.inflate()
                }
                if (viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME_DETAIL) homeButtonsBinding?.floatingActionButton?.gone() else homeButtonsBinding?.floatingActionButton?.visible()
                if (viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME_DETAIL) homeButtonsBinding?.largeButton?.gone() else homeButtonsBinding?.largeButton?.visible()
            } else {
                homeButtonsBinding?.floatingActionButton?.gone()
                homeButtonsBinding?.largeButton?.gone()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Records a tag event, then opens the banner details dialog.
     */
    internal fun onBannerClicked(banner: Banner) {
        viewModel.tagManager.track { }
        bannerAlertDialog(requireContext(), banner, viewModel.tagManager).show()
    }

    internal fun onBannerDismissed(banner: Banner) = viewModel.onBannerDismissed(banner)

    /**
     * Places the view above the sheet's top edge: the bottom margin is the coordinator height
     * minus the sheet top, plus dp2px(12). With a 2000 px coordinator, a sheet top at 1000 and a
     * 36 px margin, the view sits 1036 px above the bottom. A null view or non-constraint layout
     * params are ignored.
     */
    internal fun anchorFabToBottomSheet(
        view: View?,
        bottomSheet: MaterialCardView,
    ) = binding.let { binding ->
        (view?.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            val fabMargin = dp2px(12)
            val bottomMargin = binding.coordinator.height - bottomSheet.top + fabMargin
            params.setMargins(dp2px(72), 0, fabMargin, bottomMargin)
            view?.requestLayout()
        }
    }

    /**
     * Anchors a CoordinatorLayout child the same way, with a dp2px(24) gap and dp2px(72) on both
     * sides; the cast is unchecked, so the view must have CoordinatorLayout params.
     */
    internal fun anchorViewToBottomSheet(view: View, bottomSheet: MaterialCardView) {
        val binding = binding
        val params = view.layoutParams as CoordinatorLayout.LayoutParams
        val margin = bottomSheet.context.dp2px(24)
        val bottomMargin = binding.coordinator.height - bottomSheet.top + margin
        params.setMargins(dp2px(72), 0, dp2px(72), bottomMargin)
        view.requestLayout()
    }

    /**
     * Home starts half expanded at a 0.5 ratio, with its callback wrapped by homeCallback, while
     * around-me and detail start hidden. Each card gets an outline provider that reads its own
     * radius field, so setRadius can change the corners later.
     */
    private fun createBottomSheets() {
        binding.homeBottomSheet.apply {
            setOutlineProvider { homeCardRadius }
            setRadius(true)
            AnchorBottomSheetBehavior.from(this).also { bottomSheetBehavior ->
                bottomSheetBehavior.apply {
                    isFitToContents = false
                    setSaveFlags(BottomSheetBehavior.SAVE_ALL)
                    state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    peekHeight = this@HomeFragment.dp2px(HOME_BOTTOM_SHEET_PEEK_HEIGHT)
                    halfExpandedRatio = 0.5f
                    bottomSheetCallback = homeCallback(bottomSheetCallback)
                }
                homeBehavior = bottomSheetBehavior
            }
            // After the first layout, the first-init window opens for 300 ms and the search bar is
            // retracted in home style with rounded corners. The half-expanded line is recomputed
            // as half the coordinator height (1000 for 2000 px), and the home buttons are anchored
            // above the sheet.
            viewLifecyclePost {
                if (!firstBottomSheetInit) {
                    firstBottomSheetInit = true
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(300)
                        firstBottomSheetInit = false
                    }
                    searchDelegate?.retractInHomeMode(binding.homeDisruptionNotificationRecycler)
                    binding.homeBottomSheet.setRadius(true)
                }
                bottomSheetOffset = binding.coordinator.measuredHeight * 0.5f
                anchorFabToBottomSheet(homeButtonsBinding?.floatingActionButton, binding.homeBottomSheet)
                anchorFabToBottomSheet(homeButtonsBinding?.largeButton, binding.homeBottomSheet)
            }
        }
        binding.aroundMeBottomSheet.apply {
            setOutlineProvider { aroundMeCardRadius }
            setRadius(true)
            AnchorBottomSheetBehavior.from(this).also { bottomSheetBehavior ->
                bottomSheetBehavior.apply {
                    isFitToContents = false
                    isHideable = true
                    setSaveFlags(BottomSheetBehavior.SAVE_ALL)
                    state = BottomSheetBehavior.STATE_HIDDEN
                    peekHeight = this@HomeFragment.dp2px(AROUND_ME_BOTTOM_SHEET_PEEK_HEIGHT)
                    halfExpandedRatio = 0.5f
                    bottomSheetCallback = aroundMeCallback()
                }
                // The around-me behavior is configured either way, but it is kept only when the
                // search delegate allows the sheet.
                aroundMeBehavior = if (searchDelegate?.allowAroundMeSheet == true) bottomSheetBehavior else null
            }
        }
        // The detail sheet fits its content and uses the plain Material behavior, so it has no
        // anchor and adds its callback instead of replacing one.
        binding.detailBottomSheet.apply {
            setOutlineProvider { detailCardRadius }
            BottomSheetBehavior.from(this).also { bottomSheetBehavior ->
                bottomSheetBehavior.apply {
                    isHideable = true
                    isFitToContents = true
                    setSaveFlags(BottomSheetBehavior.SAVE_ALL)
                    state = BottomSheetBehavior.STATE_HIDDEN
                    peekHeight = this@HomeFragment.dp2px(AROUND_ME_BOTTOM_SHEET_PEEK_HEIGHT)
                    halfExpandedRatio = 0.5f
                    addBottomSheetCallback(detailCallback())
                }
                detailBehavior = bottomSheetBehavior
            }
        }
    }

    /**
     * Cancels view-scoped work, unregisters the home listener set in onViewCreated and drops the
     * button binding. The around-me and detail fragments are removed with
     * commitNowAllowingStateLoss, because state may already be saved at this point. Their fields
     * are then cleared so the next view creates new ones.
     */
    override fun onDestroyView() {
        viewJob.cancel()
        mapViewModel.cleanup()
        Feature.HomeAroundMe.homeListener = null
        homeButtonsBinding = null
        val childFragmentTransaction = childFragmentManager.beginTransaction()
        aroundMeBottomSheetFragment?.let { childFragmentTransaction.remove(it) }
        detailBottomSheetFragment?.let { childFragmentTransaction.remove(it) }
        childFragmentTransaction.commitNowAllowingStateLoss()
        aroundMeBottomSheetFragment = null
        detailBottomSheetFragment = null
        super.onDestroyView()
    }

    /**
     * bottomBarOptions is replaced by the shouldEnableBottomBar observer.
     */
    override fun hasBottomBar() = bottomBarOptions

    override fun hasFAB(): FABOptions? = viewModel.fabOptions

    /**
     * The return value depends only on the cached currentMode: true in START and false otherwise.
     * The navigation itself runs once the fragment is started and reads viewModel.currentMode. In
     * AROUND_ME an expanded sheet returns to half expanded and its list scrolls to the top 300 ms
     * later; otherwise the mode goes to START. From detail, the marker, drawables and zoom are
     * reset, and the mode goes to START with ProximityV2 or to AROUND_ME without it.
     */
    override fun onBackPressed() = when (currentMode) {
        HomeViewModel.HomeMode.START -> true
        HomeViewModel.HomeMode.AROUND_ME -> false
        HomeViewModel.HomeMode.AROUND_ME_DETAIL -> {
            false
        }
    }.also {
        trackBackPressJob?.cancel()
        trackBackPressJob = lifecycleScope.launchWhenStarted {
            when (viewModel.currentMode) {
                HomeViewModel.HomeMode.START -> viewModel.tagManager.track { }
                HomeViewModel.HomeMode.AROUND_ME -> {
                    viewModel.tagManager.track { }
                    if (aroundMeBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                        aroundMeBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(300)
                            aroundMeRecyclerView?.scrollToPosition(0)
                        }
                    } else viewModel.updateCurrentMode(HomeViewModel.HomeMode.START)
                }
                HomeViewModel.HomeMode.AROUND_ME_DETAIL -> {
                    viewModel.tagManager.track { }
                    mapViewModel.resetBigMarker()
                    mapViewModel.removeDrawables()
                    mapViewModel.resetCurrentZoomLevel()
                    val binding1 = searchDelegate?.layersFab
                    binding1?.hide()
                    val hasProximityV2Feature = context?.hasFeature(Feature.HomeAroundMe.ProximityV2) ?: false
                    viewModel.updateCurrentMode(if (hasProximityV2Feature) HomeViewModel.HomeMode.START else HomeViewModel.HomeMode.AROUND_ME)
                }

            }
        }
    }

    /**
     * Returns true only in START. The other modes switch back to START and return false, and
     * detail first clears the enlarged marker and drawn shapes.
     */
    override fun onRootStatePressed(): Boolean {
        return when (viewModel.currentMode) {
            HomeViewModel.HomeMode.START -> true
            HomeViewModel.HomeMode.AROUND_ME -> viewModel.updateCurrentMode(HomeViewModel.HomeMode.START).let { false }
            HomeViewModel.HomeMode.AROUND_ME_DETAIL -> {
                mapViewModel.resetBigMarker()
                mapViewModel.removeDrawables()
                viewModel.updateCurrentMode(HomeViewModel.HomeMode.START).let { false }
            }
        }
    }

    /**
     * consumeRestoredStateForKey returns the saved bundle only once. The restored mode is
     * therefore replayed through onModeChange on the first resume after recreation, and not on
     * later ones. Banners are fetched on every resume.
     */
    override fun onResume() {
        super.onResume()
        searchDelegate?.onResume()
        mapViewModel.resume()
        savedStateRegistry.consumeRestoredStateForKey("latest_view_state")?.getString("LATEST_VIEW_STATE")?.let {
            val mode = HomeViewModel.HomeMode.valueOf(it)
            onModeChange(oldMode = currentMode, newMode = mode)
        }
        viewModel.fetchBanners()
    }

    /**
     * Restores the status bar color, then snapshots the search expansion and all three sheet
     * behavior states into the fields that onViewStateRestored reads.
     */
    override fun onPause() {
        super.onPause()
        restoreStatusBarColor(requireActivity())
        searchState = bundleOf(SEARCH_EXPANDED_KEY to searchDelegate?.searchExpanded)
        homeState = homeBehavior?.onSaveInstanceState(binding.coordinator, binding.homeBottomSheet)
        aroundMeState = aroundMeBehavior?.onSaveInstanceState(binding.coordinator, binding.aroundMeBottomSheet)
        detailState = detailBehavior?.onSaveInstanceState(binding.coordinator, binding.detailBottomSheet)
    }

    override fun onDestroy() {
        fragmentJob.cancel()
        super.onDestroy()
    }

    /**
     * Applies the onPause snapshots: first the search state, then each sheet's behavior state,
     * then the scope overlay after the next layout once sheet sizes are known. START shows the
     * button only when fab options exist, and detail mode re-shows the back and locate controls
     * and hides the banners. Finally the nested fragment for the current mode is attached or
     * shown.
     */
    @Suppress("LongMethod")
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        bottomSheetInitFromResume = true
        // Recreate search
        (searchState as? Bundle)?.let {
            restoreSearchView(hasFocus = it.getBoolean(SEARCH_EXPANDED_KEY))
        }

        homeState?.let {
            homeBehavior?.onRestoreInstanceState(binding.coordinator, binding.homeBottomSheet, it)
        }
        aroundMeState?.let {
            aroundMeBehavior?.onRestoreInstanceState(binding.coordinator, binding.aroundMeBottomSheet, it)
        }
        binding.root.viewLifecyclePost {
            restoreScopeViewState()
        }
        detailState?.let {
            detailBehavior?.onRestoreInstanceState(binding.coordinator, binding.detailBottomSheet, it)
        }
        if (viewModel.currentMode == HomeViewModel.HomeMode.START) homeButtonsBinding?.floatingActionButton?.apply {
            visibility = if (viewModel.fabOptions == null) View.GONE
            else View.VISIBLE
        }
        else if (viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME_DETAIL){
            searchDelegate?.back?.show()
            searchDelegate?.locateMe?.show()
            binding.homeDisruptionNotificationRecycler.gone()
        }
        instantiateFragmentIfNeeded(viewModel.currentMode)
    }

    /**
     * In START the sheet half-expands and, one post later, becomes non-hideable and draggable. In
     * AROUND_ME without ProximityV2, the sheet stays collapsed until the map is zoomed in enough
     * to request data and half-expands after that, with the peek matched to the same condition.
     * With ProximityV2, only the hideable flag is cleared. Detail mode sets nothing here; its
     * state is set in the detailViewHeightLaidOut observer.
     */
    private fun setAnchored(mode: HomeViewModel.HomeMode, anchorView: MaterialCardView, reAnchored: Boolean) {
        when (mode) {
            HomeViewModel.HomeMode.START -> homeBehavior?.apply {
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
                anchorView.viewLifecyclePost {
                    isHideable = false
                    isAllowUserDragging = true
                }
            }
            HomeViewModel.HomeMode.AROUND_ME -> {
                aroundMeBehavior?.apply {
                    val hasProximityV2Feature = context?.hasFeature(Feature.HomeAroundMe.ProximityV2) ?: false
                    if (hasProximityV2Feature) {
                        anchorView.viewLifecyclePost {
                            isHideable = false
                        }
                    } else {
                        state = if (!mapViewModel.hasZoomedInEnoughToRequest) BottomSheetBehavior.STATE_COLLAPSED
                        else BottomSheetBehavior.STATE_HALF_EXPANDED
                        if (searchDelegate?.allowAroundMeSheet == true)
                            updateAroundMeSheetPeekHeight(mapViewModel.hasZoomedInEnoughToRequest)
                        anchorView.viewLifecyclePost {
                            isHideable = false
                        }
                    }
                }
            }
            HomeViewModel.HomeMode.AROUND_ME_DETAIL -> {

            }
        }
    }

    /**
     * Chooses the default radius or 0 and stores it in the field read by this card's outline
     * provider; any other card only has its outline invalidated.
     */
    internal fun MaterialCardView.setRadius(withCorners: Boolean) {
        val radius = if (withCorners) cardRadiusDefault.toFloat() else 0f
        when (id) {
            binding.homeBottomSheet.id -> homeCardRadius = radius
            binding.aroundMeBottomSheet.id -> aroundMeCardRadius = radius
            binding.detailBottomSheet.id -> detailCardRadius = radius
        }
        invalidateOutline()

    }

    /**
     * Skipped without a view. The bottom padding is the part of the sheet showing above the
     * coordinator's bottom. If the sheet top lies below the coordinator, which makes that value
     * negative, the sheet's own height is used. With a 2000 px coordinator and a top at 1200, the
     * padding is 800. The same margins frame the scope overlay. The map's top padding drops to 0
     * only for clustered maps in detail mode.
     */
    internal fun setMapPadding(bottomSheetTop: Int, bottomSheetHeight: Int, shouldMoveCamera: Boolean) {
        if (view == null) return
        val searchScopeMargin = AndroidTools.statusBarHeight + (searchDelegate?.rootHeight ?: 0)
        val toolbarMargin = searchScopeMargin
        val sheetVisibleHeight = binding.coordinator.height - bottomSheetTop
        val bottomPadding = if (sheetVisibleHeight >= 0) sheetVisibleHeight else bottomSheetHeight
        (binding.scope.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, searchScopeMargin, 0, bottomPadding)
        binding.scope.requestLayout()
        val toolbarPaddingMargin = if (hasClustering && viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME_DETAIL) 0 else toolbarMargin
        mapViewModel.setMapPadding(shouldMoveCamera, 0, toolbarPaddingMargin, 0, bottomPadding)
    }

    /**
     * Clips the card to a rounded rectangle that extends radius pixels below the view, so the
     * bottom corners fall outside the view and only the top corners look rounded. A radius of 24
     * gives a rectangle view.height + 24 tall. The radius lambda is read at each outline query.
     */
    private fun MaterialCardView.setOutlineProvider(cardRadius: () -> Float) {
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val radius = cardRadius()
                outline.setRoundRect(0, 0, view.width, (view.height + radius).toInt(), radius)
            }
        }
    }

    /**
     * Installs the START or non-START transition drawable on the status bar background on every
     * call. statusBarBackgroundShowed records whether the forward transition has run. If it has,
     * the new drawable jumps to its end state at once. The forward or reverse 150 ms transition
     * then runs only when show differs from that flag. In START, the delegate's search bar colors
     * follow on the next post.
     */
    internal fun setSearchBarBackgroundColor(show: Boolean): TransitionDrawable? {
        val statusBarBackground = binding.statusBarBackground
        val b1 = if (viewModel.currentMode == HomeViewModel.HomeMode.START) statusBarBackground.context.getCompatDrawable(R.drawable.status_bar_color_transition_primary)
        else statusBarBackground.context.getCompatDrawable(R.drawable.status_bar_color_transition_white)
        statusBarBackground.background = b1

        val previousTransitionDrawable = statusBarBackground.background as? TransitionDrawable
        if (previousTransitionDrawable != null && statusBarBackgroundShowed) {
            previousTransitionDrawable.startTransition(0)
        }

        if (viewModel.currentMode == HomeViewModel.HomeMode.START) {
            statusBarBackground.viewLifecyclePost {
                searchDelegate?.setSearchBarStateBackgroundColors(show)
            }
        }
        val transitionDrawable = statusBarBackground.background as? TransitionDrawable
        if (transitionDrawable != null) {
            if (show && !statusBarBackgroundShowed) {
                statusBarBackgroundShowed = true
                transitionDrawable.startTransition(STATUS_BAR_TRANSITION_DURATION)
            } else if (!show && statusBarBackgroundShowed) {
                statusBarBackgroundShowed = false
                transitionDrawable.reverseTransition(STATUS_BAR_TRANSITION_DURATION)
            }
        }
        return transitionDrawable
    }

    /**
     * Routes map events into mode and sheet changes; each observer is bound to the view lifecycle,
     * so it ends with the view.
     */
    @Suppress("LongMethod", "ComplexCondition", "NestedBlockDepth")
    private fun registerUI(viewModel: HomeMapViewModel) {
        viewModel.listenToMapOptionsChanges(requireContext())
        viewModel.mapClicked.observeEvent(viewLifecycleOwner) {
            this.viewModel.mapClicked()
        }
        viewModel.mapLongClicked.observeEvent(viewLifecycleOwner) {
            // Long clicks act only on data results, only with the long-click flag on, and not in
            // START. They switch to detail for that position and replace the enlarged marker with
            // a custom position marker.
            if (it !is HomeMapViewModel.MapLongClickedEvent.Loading && it is HomeMapViewModel.MapLongClickedEvent.Data) {
                if (context?.hasFeatureFlag(CoreR.bool.pref_proximity_map_long_click) == true && currentMode != HomeViewModel.HomeMode.START) {
                    this.viewModel.switchToDetailModeFromPosition(it.data)
                    viewModel.resetBigMarker()
                    context?.let { ctx ->
                        viewModel.setCustomPositionMarker(it.data, ctx)
                    }
                }
            }
        }
        // Marker taps are refused while sheets are switching, so no detail switch starts
        // mid-transition.
        viewModel.markerClicked.observeEvent(viewLifecycleOwner) { mapItem: MapItem ->
            if (!bottomSheetModeChanging) {
                this.viewModel.showProximityItemInDetailView(mapItem)
                viewModel.mapItemClicked(requireContext(), currentMode, mapItem)
            } else {
                Timber.w("Tried to switch detail mode within mode changing")
            }
        }

        // A zoom-threshold crossing resizes the around-me peek, but only when that sheet is
        // allowed.
        viewModel.isZoomedInEnoughToRequestEvent.observeEvent(viewLifecycleOwner) {
            if (searchDelegate?.allowAroundMeSheet == true) {
                updateAroundMeSheetPeekHeight(showCloseToMe = it)
            }
        }
        // Zooming out in AROUND_ME collapses the sheet, with the changing flag raised while it
        // moves.
        viewModel.isZoomingOutEvent.observeEvent(viewLifecycleOwner) {
            if (this.viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME && it) {
                disableMapPaddingZoomForSheetUpdate()
                aroundMeBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        // Any camera move while a detail is shown leaves detail for AROUND_ME.
        viewModel.mapStartedMoving.observeEvent(viewLifecycleOwner) {
            if (this.viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME_DETAIL) {
                viewModel.resetBigMarker()
                this.viewModel.updateCurrentMode(HomeViewModel.HomeMode.AROUND_ME)
            }
        }
        // With an unclustered map, the locate button and scope overlay are hidden. Otherwise the
        // locate button returns and the mode decides the rest: START moves to AROUND_ME, and
        // AROUND_ME fades the scope in and pads the map to the around-me sheet. Detail pads the
        // map to the detail sheet 300 ms later, with a camera move.
        viewModel.mapStateChanged.observeEvent(viewLifecycleOwner) { unclustered ->
            if (unclustered) {
                searchDelegate?.locateMe?.hide()
                binding.scope.invisible()
            } else {
                searchDelegate?.locateMe?.show()
                if (this.viewModel.currentMode == HomeViewModel.HomeMode.START) {
                    this.viewModel.updateCurrentMode(HomeViewModel.HomeMode.AROUND_ME)
                }
                else if (this.viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME) {
                    binding.scope.visible(true, 0L, 300L)
                    setMapPadding(binding.aroundMeBottomSheet.top, binding.aroundMeBottomSheet.height, false)
                }
                else if (this.viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME_DETAIL){
                    binding.detailBottomSheet.postDelayed({ setMapPadding(binding.detailBottomSheet.top, binding.detailBottomSheet.height, true) }, 300)
                }
            }
        }
        registerDebugView(viewModel)
    }

    /**
     * Fills the debug zoom panel on each zoom event. The percentage is relative to 21, so a zoom
     * of 10.5 shows "50% - 10.5". Another field shows whether the zoom reaches the request
     * threshold read from resources.
     */
    private fun registerDebugView(viewModel: HomeMapViewModel) {
        val isZoomLevelShowEnabled by lazy { context?.hasFeatureFlag(CoreR.bool.pref_clustering_zoom_level) == true }
        if (hasClustering && isZoomLevelShowEnabled) {
            viewModel.mapZoomLevelEvent.observeEvent(viewLifecycleOwner) { zoomLevel: Float ->
                val scope = binding.scope
                scope.findViewById<TextView>(R.id.zoom_level).text = "${(100 * zoomLevel / 21f).toInt()}% - $zoomLevel"
                scope.findViewById<TextView>(R.id.zoom_level_to_request_value).text =
                    (zoomLevel >= ResourcesCompat.getFloat(scope.resources, R.dimen.around_me_map_zoom_level_to_request_server)).toString()
                scope.findViewById<TextView>(R.id.nb_items_value).text = mapViewModel.items.size.toString()
                scope.findViewById<TextView>(R.id.nb_items_on_bounds_value).text = mapViewModel.itemsInBounds
                scope.findViewById<TextView>(R.id.nb_items_on_map_value).text = mapViewModel.markers.size.toString()
            }
        }
    }

    /**
     * Routes list, mode, detail and banner events from the home view model to the map and the
     * sheets.
     */
    @Suppress("LongMethod")
    private fun registerUI(viewModel: HomeViewModel) {
        // Zone and proximity items go to the map view model. A footer item scrolls the list back
        // to the top, shows the toolbar and half-expands the around-me sheet. Other item types are
        // ignored.
        viewModel.listItemClicked.observeEvent(viewLifecycleOwner) {
            when (it) {
                is ZoneItem -> mapViewModel.proximityZoneItemClicked(requireContext(), it)
                is ProximityItem -> mapViewModel.proximityListItemClicked(requireContext(), it)
                is FooterItem -> {
                    aroundMeRecyclerView?.scrollToPosition(0)
                    searchDelegate?.apply { showToolbar() }
                    aroundMeBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            }
        }
        viewModel.categoryChanged.observe(viewLifecycleOwner) {
            mapViewModel.filterMapFromCategoryChange(it)
        }
        // The pair carries the old mode, then the new one; the nested fragment is attached before
        // onModeChange anchors its sheet.
        viewModel.modeEvent.observeEvent(viewLifecycleOwner) {
            val newMode = it.second
            instantiateFragmentIfNeeded(newMode)
            onModeChange(oldMode = it.first, newMode)
        }
        // BottomBarOptions receives the flag and its negation; the stored options are also
        // returned by hasBottomBar.
        viewModel.shouldEnableBottomBar.observe(viewLifecycleOwner) { show ->
            bottomBarOptions = BottomBarOptions(show, !show)
            updateNavComponent(bottomBarOptions)
        }

        // The toolbar hides or shows on scroll only while the home or around-me sheet is fully
        // expanded.
        viewModel.recyclerScrolledTopEvent.observeEvent(viewLifecycleOwner) {
            if (homeBehavior?.state == BottomSheetBehavior.STATE_EXPANDED || aroundMeBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                if (it) searchDelegate?.hideToolbar() else searchDelegate?.showToolbar()
            }
        }

        // Picks the detail sheet state from the laid-out content height. Content taller than the
        // half-expanded height (coordinator height minus bottomSheetOffset) gives half expanded;
        // otherwise the sheet fully expands. With a 2000 px coordinator and a 1000 offset, 1200
        // gives half expanded and 800 gives expanded. The sheet is then made non-hideable.
        viewModel.detailViewHeightLaidOut.observeEvent(viewLifecycleOwner) {
            if (viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME_DETAIL) {
                detailBehavior?.let { behavior ->
                    val length = if (it > (binding.coordinator.height - bottomSheetOffset).toInt()) BottomSheetBehavior.STATE_HALF_EXPANDED else
                        BottomSheetBehavior.STATE_EXPANDED
                    behavior.state = length
                    behavior.isHideable = false
                    searchDelegate?.setSearchBarStateBackgroundColors(false)
                }
            }
        }

        // The primary button is disabled while its action is loading.
        viewModel.primaryActionLoading.observe(viewLifecycleOwner) { loading ->
            binding.detailPrimaryActionButton.isEnabled = !loading
        }
        viewModel.showDetailPrimaryButton.observeEvent(viewLifecycleOwner) {
            // The binder supplied by the view model runs on the button's next post.
            binding.detailPrimaryActionButton.viewLifecyclePost(viewModel.primaryActionButtonBinder(it, this@HomeFragment))
        }
        viewModel.hideDetailPrimaryButton.observeEvent(viewLifecycleOwner) {
            binding.detailPrimaryActionButton.gone(true, 100L)
        }
        viewModel.hideDetailBottomSheet.observeEvent(viewLifecycleOwner) {
            detailBehavior?.apply {
                isHideable = true
                state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
        // Banners reach the adapter set in onViewCreated; if the adapter is of another type, the
        // list is not updated.
        viewModel.banners.observe(viewLifecycleOwner) {
            (binding.homeDisruptionNotificationRecycler.adapter as? AsyncListDifferDelegationAdapter<Banner>)?.setItems(it)
        }
        // The collector runs on the fragment scope, not the view's, so the previous one is
        // cancelled before a new one starts. Each emission updates the cached currentMode and
        // tells the map view model.
        currentModeJob?.cancel()
        currentModeJob = viewModel.currentModeFlow.onEach {
            Timber.i("Updating currentMode to $it")
            currentMode = it
            mapViewModel.onModeChange(lifecycleScope, it)
        }.launchIn(lifecycleScope)
    }

    /**
     * Peek heights are passed through dp2px before use; the status bar transition duration is in
     * milliseconds.
     */
    companion object {
        const val HOME_BOTTOM_SHEET_PEEK_HEIGHT = 108
        const val AROUND_ME_BOTTOM_SHEET_PEEK_HEIGHT = 156
        const val SEARCH_EXPANDED_KEY = "search-expanded"
        const val SEARCH_BAR_ANIMATION_DURATION = 150L
        const val STATUS_BAR_TRANSITION_DURATION = 150
    }
}
