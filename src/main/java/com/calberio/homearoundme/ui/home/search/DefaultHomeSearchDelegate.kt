/*
 * Hosts the home screen's search bar: it inflates its own binding, wires the back, locate-me and
 * search click-zone views, and moves the bar by animating ConstraintSet changes. Most methods
 * reach views through the nullable binding or the stored fragment root, so they do nothing until
 * onCreateView and applyInitialConstraints have run. Mode callbacks from the base delegate decide
 * whether the floating buttons, the click zone and the disruption list are shown. A chosen place
 * name is kept in searchTitleText by updateSearchWithPoi and used once by updateToAroundMeState.
 */
package com.calberio.homearoundme.ui.home.search

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.core.util.views.setOnClickListenerDebounced
import com.calberio.homearoundme.R
import com.calberio.homearoundme.databinding.HomeFragmentBinding
import com.calberio.homearoundme.databinding.HomeSearchBarBinding
import com.calberio.homearoundme.ui.home.HomeFragment
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Poi
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.gone
import com.`is`.android.sharedextensions.invisible
import com.`is`.android.sharedextensions.visible

/**
 * Hands the fragment, permission helper and home view model to the base delegate, and keeps the
 * map view model only for launching search.
 */
class DefaultHomeSearchDelegate(
    private val homeFragment: HomeFragment,
    locationPermission: RegisterLocationPermission,
    private val viewModel: HomeViewModel,
    private val mapViewModel: HomeMapViewModel
) : HomeSearchDelegate(homeFragment, locationPermission, viewModel) {
    override val allowAroundMeSheet: Boolean = true

    /**
     * Assigned only in onCreateView; until then every binding?. call in this class is skipped.
     */
    private var binding: HomeSearchBarBinding? = null
    /**
     * Holds the last flag passed to setSearchBarStateBackgroundColors.
     */
    private var isSearchExpanded = false
    /**
     * Captured by applyInitialConstraints; hideToolbar and showToolbar do nothing while it is
     * null.
     */
    private var fragmentRootView: ConstraintLayout? = null
    /**
     * These overrides read the binding on each access, so they return null before inflation rather
     * than caching a view.
     */
    override val layersFab get() = binding?.layersFab
    override val locateMe get() = binding?.locateMe
    override val back get() = binding?.back

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = HomeSearchBarBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so it is non-null here.
        return binding!!.root
    }

    override fun onResume() {
        homeFragment.run { requireActivity().setLightStatusBar() }
    }

    override fun onSearchClicked() {
        // The base handling runs first; after that, either search is launched or a short toast
        // reports the missing feature.
        super.onSearchClicked()
        if (hasSearchFeature) {
            // If the fragment has no activity, neither branch does anything.
            homeFragment.activity?.let { it.launchSearch(mapViewModel) }
        } else {
            homeFragment.activity?.let {
                Toast.makeText(it, "App does not have search feature", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onViewCreated() {
        binding?.let { searchBar ->
            searchBar.back.setOnClickListener { homeFragment.onBackPressed() }
            searchBar.locateMe.setOnClickListenerDebounced { onLocateMeClicked() }
            // The click zone starts hidden with no animation; only updateToAroundMeState makes it
            // visible again.
            searchBar.goToClickZone.invisible(animate = false)
            searchBar.goToClickZone.setOnClickListener { onSearchClicked() }
        }
    }

    override fun expandSearch() {
        // Hide fabs
        back?.hide()
        locateMe?.hide()

        binding?.searchContainerView?.let { root ->
            val set = ConstraintSet().apply {
                // Cloning copies the container's current constraints, so only the click zone's top
                // link changes when the set is applied.
                clone(root)
                // expandSearch, retractInAroundMeMode and retractInHomeMode all apply this same
                // top link with searchTopPaddingDefault as the margin. They differ only in button
                // visibility and in what happens to the disruption list.
                connect(R.id.goToClickZone, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, searchTopPaddingDefault)
            }
            // Transition
            TransitionManager.beginDelayedTransition(
                root,
                AutoTransition().setDuration(150L).setInterpolator(DecelerateInterpolator())
                    .excludeChildren(RecyclerView::class.java, true)
            )
            // beginDelayedTransition must be called before applyTo so it records the starting
            // layout; the change then animates over 150 ms, with RecyclerView children excluded
            // from the transition.
            set.applyTo(root)
        }
    }

    /**
     * Around-me mode shows the back and locate-me buttons and hides the disruption list.
     */
    override fun retractInAroundMeMode(homeDisruptionNotificationRecycler: View) {
        // Show fabs
        back?.show()
        locateMe?.show()

        binding?.searchContainerView?.let { root ->
            val set = ConstraintSet().apply {
                clone(root)
                connect(R.id.goToClickZone, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, searchTopPaddingDefault)
            }
            // Transition
            TransitionManager.beginDelayedTransition(
                root,
                AutoTransition().setDuration(150L).setInterpolator(DecelerateInterpolator())
                    .excludeChildren(RecyclerView::class.java, true)
            )
            set.applyTo(root)
        }
        homeDisruptionNotificationRecycler.gone(animate = true)
    }

    /**
     * Home mode is the inverse of around-me mode: the buttons are hidden and the disruption list
     * is shown.
     */
    override fun retractInHomeMode(homeDisruptionNotificationRecycler: View) {
        // Hide fabs
        back?.hide()
        locateMe?.hide()

        binding?.searchContainerView?.let { root ->
            val set = ConstraintSet().apply {
                clone(root)
                connect(R.id.goToClickZone, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, searchTopPaddingDefault)
            }
            // Transition
            TransitionManager.beginDelayedTransition(
                root,
                AutoTransition().setDuration(150L).setInterpolator(DecelerateInterpolator())
                    .excludeChildren(RecyclerView::class.java, true)
            )
            set.applyTo(root)
        }

        homeDisruptionNotificationRecycler.visible(animate = true)
    }

    override fun setSearchBarStateBackgroundColors(expanded: Boolean) {
        isSearchExpanded = expanded
        if (expanded) {
            // The grey backdrop appears only when the bar is expanded while in AROUND_ME mode;
            // expanding in any other mode only changes the tint.
            if (viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME) binding?.searchBackground?.visible(animate = true, duration = 150)
            binding?.goToClickZone?.let {
                ViewCompat.setBackgroundTintList(
                    it,
                    ColorStateList.valueOf(
                        it.context.getCompatColor(R.color.home_search_grey)
                    )
                )
            }
        } else {
            // Collapsing always hides the backdrop and resets the click zone tint to white,
            // whatever the mode.
            binding?.searchBackground?.invisible(animate = true, duration = 150)
            binding?.goToClickZone?.let { ViewCompat.setBackgroundTintList(it, ColorStateList.valueOf(Color.WHITE)) }
        }
    }

    /**
     * If revertCross is true, the cross_to_back_arrow animation plays; if false,
     * back_arrow_to_cross plays. If create returns null, the back image is cleared and nothing
     * starts.
     */
    private fun crossToBackAnim(c: Context, revertCross: Boolean) {
        val backDrawable = AnimatedVectorDrawableCompat.create(
            c,
            if (revertCross) R.drawable.cross_to_back_arrow else R.drawable.back_arrow_to_cross
        )
        back?.setImageDrawable(backDrawable)
        backDrawable?.start()
    }

    override fun updateToDetailState() {
        // updating cross with arrow_back CVD on detail mode
        homeFragment.context?.let { crossToBackAnim(it, revertCross = true) }
        binding?.goToClickZone?.invisible(animate = true)
    }

    override fun updateToStartState(oldMode: HomeViewModel.HomeMode?) {
        binding?.goToClickZone?.invisible(animate = true)
    }

    override fun updateToAroundMeState(oldMode: HomeViewModel.HomeMode?) {
        binding?.goToClickZone?.visible(animate = true)
        // A stored place name is shown once and then cleared, so the next entry into around-me
        // mode falls back to the default prompt. In that case the text colour is left as
        // updateSearchWithPoi set it.
        if (searchTitleText != null) {
            binding?.title?.text = searchTitleText
            searchTitleText = null
        } else {
            binding?.title?.text = homeFragment.getString(com.calberio.core.R.string.home_around_me_search_on_map)
            binding?.title?.setTextColor(homeFragment.getCompatColor(com.calberio.design.R.color.grey_700))
        }

        // updating arrow_back with cross CVD on around_me mode
        if (oldMode == HomeViewModel.HomeMode.AROUND_ME_DETAIL) {
            // Only when returning from AROUND_ME_DETAIL does the arrow-to-cross animation play;
            // from any other mode, the static cross_to_back_arrow drawable is set without starting
            // it.
            homeFragment.context?.let { crossToBackAnim(it, false) }
        } else {
            back?.setImageResource(R.drawable.cross_to_back_arrow)
        }
    }

    /**
     * Reports 0 before inflation, and also while the container has not been laid out yet.
     */
    override val rootHeight: Int
        get() = binding?.searchContainerView?.height ?: 0

    override fun updateSearchWithPoi(poi: Poi) {
        // For "MY_POSITION", the stored title is cleared and the grey default prompt is shown; any
        // other type stores and shows the place name in black.
        when (poi.type) {
            "MY_POSITION" -> {
                searchTitleText = null
                binding?.title?.text = homeFragment.requireContext().getString(com.calberio.core.R.string.home_around_me_search_on_map)
                binding?.title?.setTextColor(homeFragment.requireContext().getCompatColor(com.calberio.design.R.color.grey_700))
            }

            else -> {
                searchTitleText = poi.name
                binding?.title?.text = poi.name
                binding?.title?.setTextColor(homeFragment.requireContext().getCompatColor(com.calberio.design.R.color.black))
            }
        }
    }

    /**
     * Coordinates do not change this search bar.
     */
    override fun updateSearchWithLatLng(latLng: LatLng) = Unit

    override fun hideToolbar(animateToStartPosition: Boolean) {
        fragmentRootView?.let { root ->
            val set = ConstraintSet().apply {
                clone(root)
                // Move the search bar above the top edge
                connect(R.id.search_root_view, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                clear(R.id.search_root_view, ConstraintSet.TOP)
            }
            // Transition
            TransitionManager.beginDelayedTransition(
                root,
                AutoTransition().setDuration(150L).setInterpolator(DecelerateInterpolator())
                    .excludeChildren(RecyclerView::class.java, true)
            )
            set.applyTo(root)
        }
    }

    override fun showToolbar(showFabs: Boolean) {
        fragmentRootView?.let { root ->
            val set = ConstraintSet().apply {
                clone(root)
                // Attach the search bar below the status bar
                connect(R.id.search_root_view, ConstraintSet.TOP, R.id.statusBarBackground, ConstraintSet.BOTTOM, 0)
                // The bottom link set by hideToolbar is cleared here so the bar hangs from the
                // status bar again, matching the position applyInitialConstraints sets.
                clear(R.id.search_root_view, ConstraintSet.BOTTOM)
            }
            // Transition
            TransitionManager.beginDelayedTransition(
                root,
                AutoTransition().setDuration(150L).setInterpolator(DecelerateInterpolator())
                    .excludeChildren(RecyclerView::class.java, true)
            )
            set.applyTo(root)
        }
    }

    override fun applyInitialConstraints(homeFragmentBinding: HomeFragmentBinding) {
        // Stored so that later hide and show calls can animate the same root layout.
        fragmentRootView = homeFragmentBinding.rootView
        val constraintSetAddressBarSearch = ConstraintSet()
        constraintSetAddressBarSearch.clone(homeFragmentBinding.rootView)
        // Places the bar directly below the status bar background and stretches it across the
        // parent's full width.
        constraintSetAddressBarSearch.connect(R.id.search_root_view, ConstraintSet.TOP, R.id.statusBarBackground, ConstraintSet.BOTTOM)
        constraintSetAddressBarSearch.connect(R.id.search_root_view, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSetAddressBarSearch.connect(R.id.search_root_view, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSetAddressBarSearch.applyTo(homeFragmentBinding.rootView)
    }
}
