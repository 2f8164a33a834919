/*
 * Base for the home screen's search area: subclasses supply layout, toolbar and animation through
 * the abstract members, while this class handles mode dispatch, search-tap analytics, the
 * locate-me permission flow and launching a search. updateState sends each HomeMode to one of the
 * three updateTo*State hooks. launchSearch runs in the fragment's lifecycle scope and reads the
 * view model's current mode. Depending on that mode, it either opens a route through goTo or picks
 * a point, passes it to updateSearchWithPoi and then moves the map.
 */
package com.calberio.homearoundme.ui.home.search

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.calberio.core.R
import com.calberio.core.util.goTo
import com.calberio.core.util.hasFeature
import com.calberio.core.util.features.Search
import com.calberio.core.util.location.PermissionBehavior
import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.core.util.location.RequestLocation
import com.calberio.core.util.location.checkLocationPermission
import com.calberio.homearoundme.R as HomeR
import com.calberio.homearoundme.databinding.HomeFragmentBinding
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.homearoundme.ui.home.HomeViewModel.HomeMode
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Poi
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class HomeSearchDelegate(
    private val homeFragment: NavigationFragment,
    private val locationPermission: RegisterLocationPermission,
    private val viewModel: HomeViewModel
) {
    /**
     * Lazy, so the value is computed on first access; if the fragment has no context at that
     * moment, false is cached for good.
     */
    val hasSearchFeature by lazy {
        homeFragment.context?.hasFeature(Search) == true
    }
    /**
     * Like hasSearchFeature, a missing context on first access caches 0 instead of the dimension.
     */
    val searchTopPaddingDefault by lazy {
        homeFragment.context?.resources?.getDimensionPixelOffset(HomeR.dimen.around_me_search_top_padding)
            ?: 0
    }
    var searchExpanded = false

    abstract fun expandSearch()
    abstract fun updateSearchWithPoi(poi: Poi)
    abstract fun updateSearchWithLatLng(latLng: LatLng)
    abstract val rootHeight: Int
    abstract val allowAroundMeSheet: Boolean
    abstract val locateMe: FloatingActionButton?
    abstract val back: FloatingActionButton?
    abstract val layersFab: FloatingActionButton?
    abstract fun showToolbar(showFabs: Boolean = true)
    abstract fun hideToolbar(animateToStartPosition: Boolean = false)
    abstract fun onViewCreated()
    abstract fun onResume()
    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View
    abstract fun applyInitialConstraints(ui: HomeFragmentBinding)
    abstract fun setSearchBarStateBackgroundColors(expanded: Boolean)

    /**
     * This is for animating the layout change when tapping on the back button while in the "Around me" mode.
     */
    abstract fun retractInAroundMeMode(homeDisruptionNotificationRecycler: View)

    /**
     * This is less restrictive than [retractInAroundMeMode] and just reverts the search area.
     */
    abstract fun retractInHomeMode(homeDisruptionNotificationRecycler: View)

    /**
     * Open so subclasses can extend it; the base sends one tracking call that carries both a
     * mixpanel event and a xiti page event in the AROUND chapter.
     */
    open fun onSearchClicked() {
        viewModel.tagManager.track {
            mixpanel(Events.AROUND_ME_INPUT.value)
            xiti(XitiEvents.SEARCH_HOME.value) {
                page()
                chapter1 = XitiChapters.AROUND.value
            }
        }
    }

    fun onLocateMeClicked() {
        val requestLocation = RequestLocation(
            resultLauncher = locationPermission.locationPermissionResultLauncher,
            settingsLauncher = locationPermission.settingsPermissionResultLauncher,
            behaviour = PermissionBehavior.ASK_PERMISSION
        )
        val activity = homeFragment.activity
        // A detached fragment (null activity) or a false result from checkLocationPermission does
        // nothing here, because the trailing lambda is empty; only true leads to locateUser.
        if (activity != null && activity.checkLocationPermission(requestLocation) {}) {
            locationPermission.locateUser(homeFragment)
        }
    }

    /**
     * The START and AROUND_ME hooks receive oldMode, which may be null; the detail hook receives
     * none.
     */
    fun updateState(oldMode: HomeMode?, newMode: HomeMode) {
        when (newMode) {
            HomeMode.START -> updateToStartState(oldMode)
            HomeMode.AROUND_ME -> updateToAroundMeState(oldMode)
            HomeMode.AROUND_ME_DETAIL -> updateToDetailState()
        }
    }

    abstract fun updateToAroundMeState(oldMode: HomeMode?)
    abstract fun updateToDetailState()
    abstract fun updateToStartState(oldMode: HomeMode?)

    var searchTitleText: String? = null

    /**
     * Being an Activity extension lets the Search calls receive the activity itself; the returned
     * Job ends with the fragment's lifecycle scope.
     */
    fun Activity.launchSearch(mapViewModel: HomeMapViewModel): Job = homeFragment.lifecycleScope.launch {
        // Around-me modes ask Search for a single point; a null point, or any unlisted mode, ends
        // the coroutine through the elvis after this when.
        val poi = when (viewModel.currentMode) {
            HomeMode.AROUND_ME, HomeMode.AROUND_ME_DETAIL -> Search.getPoi(this@launchSearch, Search.SearchMode.SEARCH_AROUNDME)
            HomeMode.START -> {
                // The last position is looked up only when the use_current_location_for_search
                // resource is true, and is null otherwise.
                val currentPosition =
                    if (resources.getBoolean(R.bool.use_current_location_for_search)) {
                        locationPermission.locationClient.getFastLastPositionInBounds()
                    } else null
                val (from, to) = Search.getFromToPoi(this@launchSearch, currentPosition) ?: return@launch
                // from is forwarded only when no current position was supplied; with a known
                // position the call becomes goTo(null, to).
                homeFragment.goTo(if (currentPosition == null) from else null, to)
                return@launch
            }
            // Unsupported states
            else -> return@launch
        } ?: return@launch
        // Leaving the detail view clears the big marker and drawables and waits 250 ms before
        // switching back to AROUND_ME, all before the search bar shows the new point.
        if (viewModel.currentMode == HomeMode.AROUND_ME_DETAIL) {
            mapViewModel.resetBigMarker()
            mapViewModel.removeDrawables()
            delay(250)
            viewModel.updateCurrentMode(HomeMode.AROUND_ME)
        }
        updateSearchWithPoi(poi)
        // After a 50 ms pause following the search-bar update, the map centres on the point at
        // zoom 16.
        delay(50)
        mapViewModel.moveMapTo(poi.latLng, 16f)
    }
}
