/*
 * Drives a search bar overlay on the home map. It inflates its own binding, slides the search
 * container in and out with ConstraintSet transitions, fades and shifts three map buttons, and
 * keeps the address field in step with the map. onCreateView must run before onViewCreated, and
 * every other method reads binding and returns early or skips work while it is null. registerUI
 * subscribes to the map view model to drive the progress bar, address text and compass, and to
 * leave AROUND_ME_DETAIL on any map interaction. Mode changes arrive through updateToStartState,
 * updateToAroundMeState and updateToDetailState, which route into hideToolbar or showToolbar and
 * from there into animateFabs.
 */
package com.calberio.homearoundme.ui.home.search

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.location.Address
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.core.util.views.setOnClickListenerDebounced
import com.calberio.homearoundme.R
import com.calberio.homearoundme.databinding.HomeFragmentBinding
import com.calberio.homearoundme.databinding.ProximityV2SearchBarBinding
import com.calberio.homearoundme.ui.aroundme.v2.AroundMeOptionsFragment
import com.calberio.homearoundme.ui.home.HomeFragment
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.homearoundme.ui.home.PolygonClickListener
import com.calberio.maps.CameraUpdateFactory
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Poi
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.AndroidTools
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.gone
import com.`is`.android.sharedextensions.getAddressLineNullable
import com.`is`.android.sharedextensions.visible
import com.`is`.android.tools.ISGeocoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Search delegate for the proximity home screen that supplies its own search bar layout in place
 * of the base delegate's buttons.
 */
class ProximityV2SearchDelegate(
    private val homeFragment: HomeFragment,
    locationPermission: RegisterLocationPermission,
    private val viewModel: HomeViewModel,
    private val mapViewModel: HomeMapViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val geocoder: ISGeocoder
) : HomeSearchDelegate(homeFragment = homeFragment, locationPermission = locationPermission, viewModel = viewModel) {
    /**
     * Stays null until onCreateView inflates it.
     */
    var binding: ProximityV2SearchBarBinding? = null

    /**
     * Set by onSearchClick and cleared by the next currentGeocodedPosition emission, so exactly
     * one address update is skipped after a search.
     */
    private var wasPositionSetThroughSearch = false
    /**
     * True while the compass is faded in because the bearing is non-zero; animateFabs only
     * animates compass alpha when it is true, so a north-facing map keeps the compass transparent
     * while it slides.
     */
    var actionMapCompassShowed = false

    /**
     * This delegate returns null for its back, locate-me and layers buttons, false for the
     * around-me sheet and zero for the root height.
     */
    override val back: FloatingActionButton? = null

    override val allowAroundMeSheet: Boolean = false
    override val locateMe: FloatingActionButton? = null
    override val layersFab: FloatingActionButton? = null
    override val rootHeight: Int = 0
    /**
     * Null until the first call, so the first animateFabs request always runs whichever direction
     * it asks for.
     */
    private var areFabsShown: Boolean? = null
    /**
     * Set true in onAnimationStart and false in onAnimationEnd of the combined set.
     */
    var isFabsAnimationPlaying = false

    /**
     * Showing fades alpha 0 to 1 and moves translationY 0 to 50 over 200 ms, staggered: after a 50
     * ms outer delay, center starts at 0, options at 100 and compass at 200 ms, finishing about
     * 450 ms after start. Hiding fades 1 to 0 and moves 50 to 0 over 100 ms, with all three
     * buttons at once.
     */
    private fun animateFabs(show: Boolean) {
        val binding = this.binding ?: return
        // The state is recorded before the animation runs, so a repeated request in the same
        // direction is ignored even while the first is still in progress.
        if (areFabsShown == show) return
        areFabsShown = show

        val animationTime = if (show) {
            200L
        } else {
            100L
        }
        val startAlpha = if (show) {
            0f
        } else {
            1f
        }
        val endAlpha = if (show) {
            1f
        } else {
            0f
        }
        val startTranslation = if (show) {
            0f
        } else {
            50f
        }
        val endTranslation = if (show) {
            50f
        } else {
            0f
        }

        val centerAlphaAnimator = ObjectAnimator.ofFloat(binding.actionCenterPosition, "alpha", startAlpha, endAlpha)
        val optAlphaAnimator = ObjectAnimator.ofFloat(binding.actionMapOptions, "alpha", startAlpha, endAlpha)
        val compAlphaAnimator = ObjectAnimator.ofFloat(binding.actionMapCompass, "alpha", startAlpha, endAlpha)
        val centerTranslationAnimator = ObjectAnimator.ofFloat(binding.actionCenterPosition, "translationY", startTranslation, endTranslation)
        val optTranslationAnimator = ObjectAnimator.ofFloat(binding.actionMapOptions, "translationY", startTranslation, endTranslation)
        val compTranslationAnimator = ObjectAnimator.ofFloat(binding.actionMapCompass, "translationY", startTranslation, endTranslation)

        val centerAnimator = AnimatorSet()
        centerAnimator.playTogether(
            centerAlphaAnimator,
            centerTranslationAnimator
        )
        centerAnimator.startDelay = 0
        centerAnimator.duration = animationTime

        val optAnimator = AnimatorSet()
        // The stagger applies only when showing; hiding moves all buttons together.
        optAnimator.startDelay = if (show) {
            100
        } else {
            0
        }
        optAnimator.duration = animationTime
        optAnimator.playTogether(optAlphaAnimator, optTranslationAnimator)

        val compAnimator = AnimatorSet()
        compAnimator.startDelay = if (show) {
            200
        } else {
            0
        }
        compAnimator.duration = animationTime
        // When the compass is not showing, it moves but keeps its current alpha.
        if (actionMapCompassShowed) {
            compAnimator.playTogether(compAlphaAnimator, compTranslationAnimator)
        } else {
            compAnimator.playTogether(compTranslationAnimator)
        }

        val animatorSet = AnimatorSet()

        // The 50 ms outer delay applies only when showing.
        if (show) {
            animatorSet.startDelay = 50
        }
        animatorSet.playTogether(centerAnimator, optAnimator, compAnimator)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                // Buttons become GONE only after the fade-out finishes, so they stay laid out
                // while they fade.
                if (show.not()) {
                    binding.actionCenterPosition.visibility = View.GONE
                    binding.actionMapOptions.visibility = View.GONE
                    binding.actionMapCompass.visibility = View.GONE
                }
                isFabsAnimationPlaying = false
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) {
                // Buttons are made VISIBLE at start, so the fade-in is seen from alpha 0.
                if (show) {
                    binding.actionCenterPosition.visibility = View.VISIBLE
                    binding.actionMapOptions.visibility = View.VISIBLE
                    binding.actionMapCompass.visibility = View.VISIBLE
                }
                isFabsAnimationPlaying = true
            }
        })
        // If an earlier set is still playing, this waits one duration of the new animation before
        // starting, without cancelling the old set. For example, a 100 ms hide asked for during a
        // show waits 100 ms.
        lifecycleOwner.lifecycleScope.launch {
            if (isFabsAnimationPlaying) {
                delay(animationTime)
            }
            animatorSet.start()
        }
    }

    private fun registerUI() {
        // The progress bar mirrors the map loading flag.
        mapViewModel.loading.observe(lifecycleOwner) {
            binding?.progress?.visibility = if (it) View.VISIBLE else View.GONE
        }

        // update with current address
        mapViewModel.currentGeocodedPosition.asLiveData().observe(lifecycleOwner) { address: Address? ->
            // When the POS has been changed by selecting from the address field we don't want it to override
            // the position with location derived from the coordinates
            if (wasPositionSetThroughSearch) {
                // Clearing here limits the skip to a single emission.
                wasPositionSetThroughSearch = false
                return@observe
            }

            // A null address or missing line clears the field.
            binding?.addressInput?.setText(address?.getAddressLineNullable(0))
        }

        // The compass rotates with the map bearing.
        mapViewModel.bearing.observe(lifecycleOwner) {
            binding?.actionMapCompass?.rotation = it
            // Only an exact bearing of 0 hides the compass, 100 ms later; any other value fades it
            // in once, and the flag prevents restarting that fade on every bearing change.
            if (it == 0f) {
                homeFragment.viewLifecycleOwner.lifecycleScope.launch {
                    delay(100)
                    actionMapCompassShowed = false
                    binding?.actionMapCompass?.animate()
                        ?.alpha(0f)
                        ?.start()
                }
            } else if (actionMapCompassShowed.not()) {
                actionMapCompassShowed = true
                binding?.actionMapCompass?.animate()
                    ?.alpha(1f)
                    ?.start()
            }
        }

        // Map clicks, polygon clicks and camera moves all leave AROUND_ME_DETAIL the same way:
        // back to AROUND_ME, with the big marker reset and drawables removed.
        mapViewModel.mapClicked.observeEvent(lifecycleOwner) {
            if (viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME_DETAIL) {
                viewModel.updateCurrentMode(HomeViewModel.HomeMode.AROUND_ME)
                mapViewModel.resetBigMarker()
                mapViewModel.removeDrawables()
            }
        }
        mapViewModel.polygonClicked.observeEvent(lifecycleOwner) {
            // Clicks on polygons tagged with a PolygonClickListener leave the mode unchanged.
            if (it.tag !is PolygonClickListener) {
                if (viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME_DETAIL) {
                    viewModel.updateCurrentMode(HomeViewModel.HomeMode.AROUND_ME)
                    mapViewModel.resetBigMarker()
                    mapViewModel.removeDrawables()
                }
            }
        }
        mapViewModel.mapPositionChanged.observeEvent(lifecycleOwner) {
            if (viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME_DETAIL) {
                viewModel.updateCurrentMode(HomeViewModel.HomeMode.AROUND_ME)
                mapViewModel.resetBigMarker()
                mapViewModel.removeDrawables()
            }
        }
    }

    /**
     * The search container starts fully above the screen, with its bottom pinned to the parent top
     * and no top constraint.
     */
    override fun applyInitialConstraints(homeFragmentBinding: HomeFragmentBinding) {
        ConstraintSet().apply {
            this.clone(binding?.rootSearchBar)
            this.clear(R.id.searchContainer, ConstraintSet.TOP)
            this.connect(R.id.searchContainer, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        }.applyTo(binding?.rootSearchBar)
    }

    override fun expandSearch() {
        // do nothing
    }

    /**
     * Slides the container back above the screen over 150 ms. When coming from detail mode the
     * buttons are left alone, because updateToDetailState already hid them through
     * showToolbar(false).
     */
    override fun hideToolbar(animateToStartPositionFromDetails: Boolean) {
        val binding = this.binding?.rootSearchBar ?: return
        val constraints = ConstraintSet()
        constraints.clone(binding)
        constraints.connect(R.id.searchContainer, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraints.clear(R.id.searchContainer, ConstraintSet.TOP)

        val transition = AutoTransition()
            .setDuration(150)
            .setInterpolator(DecelerateInterpolator())
        // RecyclerView children are excluded so the bounds transition does not animate their
        // items.
        transition.excludeChildren(RecyclerView::class.java, true)

        // The transition has to begin before applyTo so that the constraint change is captured and
        // animated.
        TransitionManager.beginDelayedTransition(binding, transition)
        constraints.applyTo(binding)
        if (animateToStartPositionFromDetails.not()) {
            animateFabs(false)
        }
    }

    /**
     * The binding is non-null here because it was assigned just above.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = ProximityV2SearchBarBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        val activity = homeFragment.requireActivity()
        // setLightStatusBar is resolved inside the HomeFragment scope through run.
        homeFragment.run { activity.setLightStatusBar() }
    }

    override fun onViewCreated() {
        binding?.run {
            // The top padding adds 16 dp to the status bar height so the field sits below the
            // status bar, since the container is pinned to the very top.
            searchContainer.setPadding(
                searchContainer.paddingLeft,
                root.context.dp2px(16) + AndroidTools.statusBarHeight,
                searchContainer.paddingRight,
                searchContainer.paddingBottom
            )
            // Buttons start transparent, and animateFabs fades them in later.
            actionCenterPosition.alpha = 0f
            actionMapOptions.alpha = 0f
            actionMapCompass.alpha = 0f
            backButton.setOnClickListener { onBackClick() }
            // Locate-me uses a debounced listener, while the other buttons react to every click.
            actionCenterPosition.setOnClickListenerDebounced { onLocateMeClicked() }
            addressInput.setOnClickListener { onSearchClick() }
            actionMapCompass.setOnClickListener { onCompassClick() }
            actionMapOptions.setOnClickListener { onAroundMeOptionsClick() }
        }

        registerUI()
    }

    /**
     * In around-me mode the disruption notification list is hidden; in home mode it is shown
     * again.
     */
    override fun retractInAroundMeMode(homeDisruptionNotificationRecycler: View) {
        homeDisruptionNotificationRecycler.gone(true)
    }

    override fun retractInHomeMode(homeDisruptionNotificationRecycler: View) {
        homeDisruptionNotificationRecycler.visible(true)
    }

    override fun setSearchBarStateBackgroundColors(expanded: Boolean) {
        // NO OPE
    }

    /**
     * This is the mirror of hideToolbar: the top is pinned to the parent top and the bottom is
     * cleared, then the buttons are shown or hidden according to showFabs.
     */
    override fun showToolbar(showFabs: Boolean) {
        val binding = this.binding?.rootSearchBar ?: return
        val constraints = ConstraintSet()
        constraints.clone(binding)
        constraints.connect(R.id.searchContainer, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraints.clear(R.id.searchContainer, ConstraintSet.BOTTOM)

        val transition = AutoTransition()
            .setDuration(150)
            .setInterpolator(DecelerateInterpolator())
        transition.excludeChildren(RecyclerView::class.java, true)

        TransitionManager.beginDelayedTransition(binding, transition)
        constraints.applyTo(binding)
        animateFabs(showFabs)
    }

    /**
     * Reverse-geocodes on the IO dispatcher, asking for at most one result, and writes its first
     * address line on Main; no result clears the field. It runs in the view model scope, so
     * binding may already be null when it finishes.
     */
    override fun updateSearchWithLatLng(latLng: LatLng) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val result = geocoder.getFromLocationSuspending(latLng.latitude, latLng.longitude, 1)
            val location = result.firstOrNull()?.getAddressLineNullable(0)
            withContext(Dispatchers.Main) {
                binding?.addressInput?.setText(location)
            }
        }
    }

    /**
     * Same lookup as updateSearchWithLatLng, but falls back to the POI name when no address line
     * is found.
     */
    override fun updateSearchWithPoi(poi: Poi) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val result = geocoder.getFromLocationSuspending(poi.latLng.latitude, poi.latLng.longitude, 1)
            val location = result.firstOrNull()?.getAddressLineNullable(0) ?: poi.name
            withContext(Dispatchers.Main) {
                binding?.addressInput?.setText(location)
            }
        }
    }

    override fun updateToAroundMeState(oldMode: HomeViewModel.HomeMode?) {
        // Around-me mode hides the home floating and large buttons and slides the search bar in.
        homeFragment.homeButtonsBinding?.floatingActionButton?.visibility = View.GONE
        homeFragment.homeButtonsBinding?.largeButton?.visibility = View.GONE
        showToolbar()
    }

    override fun updateToDetailState() {
        // Detail mode shows the bar but hides the map buttons.
        showToolbar(false)
        homeFragment.homeButtonsBinding?.floatingActionButton?.visibility = View.GONE
        homeFragment.homeButtonsBinding?.largeButton?.visibility = View.GONE
    }

    override fun updateToStartState(oldMode: HomeViewModel.HomeMode?) {
        // The floating button returns only when hasFAB() gives a non-null value.
        homeFragment.homeButtonsBinding?.floatingActionButton?.visibility = if (homeFragment.hasFAB() != null) View.VISIBLE else View.GONE
        // Passing true when leaving AROUND_ME_DETAIL keeps animateFabs from running again for
        // buttons that are already hidden.
        hideToolbar(oldMode == HomeViewModel.HomeMode.AROUND_ME_DETAIL)
    }

    /// EVENTS
    private fun onAroundMeOptionsClick() = homeFragment.findNavController().navigate(AroundMeOptionsFragment())

    /**
     * Back delegates to the fragment's own back handling.
     */
    private fun onBackClick() {
        homeFragment.onBackPressed()
    }

    private fun onSearchClick() {
        // The flag is set before launching search so that the position picked there is not
        // overwritten by its reverse-geocoded address.
        wasPositionSetThroughSearch = true
        homeFragment.activity?.also { it.launchSearch(mapViewModel) }
    }

    /**
     * Turns the camera back to bearing 0 while keeping its target and zoom; the bearing observer
     * then fades the compass out.
     */
    private fun onCompassClick() {
        mapViewModel.doNotUseThisMap?.also { map ->
            map.animateCamera(CameraUpdateFactory.newLatLngBearingZoom(map.cameraPosition.target, 0f, map.cameraPosition.zoom))
        }
    }
}
