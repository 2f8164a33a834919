/*
 * Drives the route search screen: a collapsing custom toolbar with origin, via, destination, date
 * and options controls, a ViewPager2 of one ResultFragment per itinerary mirrored by a TabLayout,
 * a row of avoided lines and stops, an earlier/later journey-time container and a flextime bottom
 * sheet. RouteViewModel streams observed in RouteViewModel.registerUI are pushed into the views,
 * while clicks call back into the view model or open search, via or settings screens. The app bar
 * offset listener and the bottom sheet callback share appBarLayoutOffsetValue, appBarSize and
 * flextimeSlide, and both feed updateContainerMargins. The lateinit adapter exists only after
 * displayTab emits, and the tab callbacks depend on it.
 */
package com.calberio.route.ui

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.MarginPageTransformer
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.R
import com.calberio.core.data.transport.getCapitalizedModeName
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.util.CoreDataFragment
import com.calberio.core.util.Feature
import com.calberio.core.util.date.dateTimePicker
import com.calberio.core.util.features.Search
import com.calberio.core.util.views.ViewOutlineProvider
import com.calberio.design.R as DesignR
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.layouts.RouteTabs.Itinerary
import com.calberio.model.core.data.transport.Modes
import com.calberio.route.R as RouteR
import com.calberio.route.data.journey.model.AvoidItem
import com.calberio.route.databinding.RouteFragmentBinding
import com.calberio.route.databinding.RouteToolbarBinding
import com.calberio.route.ui.multivia.MultiViaFragment
import com.calberio.route.ui.result.ResultFragment
import com.calberio.route.ui.via.ViaFragment
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.sharedextensions.bundleOf
import com.`is`.android.sharedextensions.displayHtmlText
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatColorList
import com.`is`.android.sharedextensions.getThemeColor
import com.`is`.android.sharedextensions.getThemeColorStateList
import com.`is`.android.sharedextensions.gone
import com.`is`.android.sharedextensions.visible
import com.`is`.android.sharedextensions.toString as dateToString
import com.ncapdevi.fragnav.ToolbarOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import kotlin.math.abs

@Keep
class RouteFragment : CoreDataFragment<RouteFragmentBinding, RouteViewModel>(RouteR.layout.route_fragment) {

    /**
     * The view model's saved state starts from the fragment arguments, or from an empty bundle
     * when there are none.
     */
    override val viewModel: RouteViewModel by stateViewModel(state = { arguments ?: bundleOf() })

    /**
     * Turns the app bar's collapse into a 0..1 progress. A verticalOffset of -50 with a
     * totalScrollRange of 200 gives 0.25, which drives the toolbar's MotionLayout and repositions
     * the two bottom containers.
     */
    private val appBarLayoutOffsetListener: AppBarLayout.OnOffsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            // An app bar that doesn't scroll (no scroll range) keeps the toolbar expanded; 0 / 0 would set a NaN progress.
            val progress = if (layout.totalScrollRange == 0) 0f else abs(verticalOffset).toFloat() / layout.totalScrollRange

            // An IllegalStateException raised while setting the toolbar progress is only logged,
            // so the margin update below still runs.
            try {
                toolbarBinding?.rootView?.progress = progress
            } catch (e: IllegalStateException) {
                Timber.d("toolbar binding cleared - " + e.localizedMessage)
            }

            // Margins are recalculated only when progress changes. The latest progress and scroll
            // range are stored so that the flextime onSlide callback, which has no app bar values
            // of its own, can reuse them.
            if (progress != appBarLayoutOffsetValue) {
                appBarLayoutOffsetValue = progress
                appBarSize = layout.totalScrollRange
                // This is the room taken by the flextime sheet. A 300 px sheet at slide 1.0 adds
                // 300 px, and at 0.5 it adds 150 px, on top of the 24 dp base gap.
                val flextimeSpacing = (binding.flextimeContainer.height * flextimeSlide).toInt()
                updateContainerMargins(
                    binding.updateJourneyTimeContainer,
                    layout.totalScrollRange,
                    progress,
                    dp2px(24) + flextimeSpacing
                )
                // The flextime container follows the app bar with no extra bottom gap.
                updateContainerMargins(
                    binding.flextimeContainerRoot,
                    layout.totalScrollRange,
                    progress,
                    0
                )
            }
        }

    /**
     * Last app bar progress, paired with the scroll range below; both are written by the offset
     * listener and read by the flextime onSlide callback.
     */
    private var appBarLayoutOffsetValue = 0f
    private var appBarSize = 0
    private var flextimeBottomSheet: BottomSheetBehavior<ConstraintLayout>? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Gate for updateJourneyTimeContainerVisibility. It is reset to false in onViewCreated and set
     * to true one second later.
     */
    private var journeyTimeUpdateWaitDelayResolved: Boolean = false
    /**
     * Latest bottom sheet slideOffset, used to keep the journey-time container above the sheet.
     */
    private var flextimeSlide: Float = 0F

    /**
     * Tab positions index into adapter.itineraryList, so these callbacks rely on the current
     * adapter matching the tabs that setupTabLayout built.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            viewModel.onTabSelected(adapter.itineraryList[tab.position])

            tab.customView
                ?.findViewById<ImageView>(RouteR.id.icon)
                ?.let { imageView ->
                    getItineraryIconAndColor(adapter.itineraryList[tab.position]).let {
                        // In the selected look the icon is white on a background tinted with the
                        // mode colour, and the tab indicator takes the same colour.
                        setIconAndColor(imageView, it.second, true)
                        binding.tabLayout.setSelectedTabIndicatorColor(getCompatColor(it.second))
                    }
                }
        }

        // Reverts the icon to the unselected tint and clears the background tint.
        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.customView?.apply {
                findViewById<ImageView>(RouteR.id.icon)?.apply {
                    setIconAndColor(
                        this,
                        getItineraryIconAndColor(adapter.itineraryList[tab.position]).second,
                        false
                    )
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    /**
     * Replaced on each displayTab emission. Because it is lateinit, the delayed block in
     * onViewCreated checks isInitialized before using it.
     */
    private lateinit var adapter: ResultAdapter
    /**
     * Cleared with the view; it is set in onViewCreated and filled by the avoidItems observer.
     */
    private var avoidItemsAdapter: AsyncListDifferDelegationAdapter<AvoidItem> by autoClearedValue()

    /**
     * Kept apart from the main binding because hasToolbar inflates the toolbar and hands its root
     * to the host as a custom view.
     */
    internal var toolbarBinding: RouteToolbarBinding? = null

    /**
     * Inflates the toolbar without a parent and wires it to the view model, with this fragment as
     * lifecycle owner. It then returns the toolbar root as the custom view, titled with the route
     * feature string.
     */
    override fun hasToolbar(): ToolbarOptions? {
        val title = getString(R.string.feature_route)

        return RouteToolbarBinding.inflate(LayoutInflater.from(requireContext()), null, false).also {
            toolbarBinding = it
            onToolbarBindingSet(it)
            it.viewModel = viewModel
            it.lifecycleOwner = this
            it.registerUI()
        }.let { options ->
            ToolbarOptions(
                customView = options.root,
                title = title
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The options menu exists only when at least one via option is enabled.
        setHasOptionsMenu(
            viewModel.hasViaOption || viewModel.hasViaWithDurationOption || viewModel.hasMultiViaWithDurationOption
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(RouteR.menu.route_menu, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The app bar comes from getAppBarLayout rather than this binding, so the listener, which
        // reads binding, is removed when the view goes. The mediator is detached so it no longer
        // links the tabs to the destroyed pager.
        getAppBarLayout()?.removeOnOffsetChangedListener(appBarLayoutOffsetListener)
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The overflow item opens a one-entry bottom sheet. With at least one via it offers to
        // update the via steps; otherwise it offers to add one.
        return if (item.itemId == RouteR.id.more) {
            BottomSheetMenu.show(
                requireActivity(),
                listOf(
                    BottomSheetMenuItem(
                        label = if (viewModel.hasAtLeastOneVia())
                            RouteR.string.route_update_via_steps
                        else
                            RouteR.string.route_add_via_step,
                        interaction = if (viewModel.hasAtLeastOneVia()) {
                            { onUpdateViaClicked() }
                        } else {
                            { onAddViaClicked() }
                        }
                    )
                )
            )

            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Picks a via stop and adds it to the journey.
     */
    private fun onAddViaClicked() {
        // The stop comes from the search screen. A null result ends the coroutine without any
        // change.
        lifecycleScope.launch {
            val poi = Search.getPoi(requireActivity(), Search.SearchMode.VIA) ?: return@launch
            if (viewModel.hasViaOption) {
                // With the plain via option, the code waits 300 ms before storing the stop.
                delay(300)
            }

            // The picked stop is written at index 0 of the via list.
            viewModel.addOrUpdateVia(0, poi)

            // Via modes that carry a duration then open ViaFragment.
            if (viewModel.hasViaWithDurationOption || viewModel.hasMultiViaWithDurationOption) {
                findNavController().navigate(ViaFragment())
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Tints the overflow icon with the theme's toolbar foreground colour.
        menu.findItem(RouteR.id.more)?.icon?.setTint(
            requireContext().getThemeColor(
                com.calberio.design.R.attr.toolbarForegroundColor
            )
        )
        // Remove or Add clearButton to vias
        menu.findItem(RouteR.id.delete_vias)?.isVisible = viewModel.viaList.value?.isNotEmpty() == true
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshIfNeeded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here and removed in onDestroyView, so the listener is active only while the
        // view exists.
        getAppBarLayout()?.addOnOffsetChangedListener(appBarLayoutOffsetListener)

        binding.apply {
            val pageMarginPx = view.context.dp2px(12)
            // Register a transformer that only margin
            binding.viewPager.setPageTransformer(
                MarginPageTransformer(pageMarginPx)
            )

            // The journey-time buttons stay frozen for the first second of each new view. After
            // that, the current page's itinerary is sent again to onTabSelected, provided an
            // adapter exists and the page index is in range.
            journeyTimeUpdateWaitDelayResolved = false
            viewLifecyclePostDelayed(1000) {
                journeyTimeUpdateWaitDelayResolved = true

                if (this@RouteFragment::adapter.isInitialized) {
                    adapter.itineraryList.getOrNull(viewPager.currentItem)?.let {
                        this@RouteFragment.viewModel.onTabSelected(it)
                    }
                }
            }
        }

        // Avoid chips scroll horizontally.
        binding.avoidRecycler.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)

        binding.updateJourneyTimeContainer.clipToOutline = true
        // Clips the journey-time container to an outline with 24 dp rounded corners.
        binding.updateJourneyTimeContainer.outlineProvider = ViewOutlineProvider.corneredBounds(dp2px(24))

        // Creates the bottom sheet behaviour that displayFlextime and the close button act on.
        // Until it exists, displayFlextime changes are ignored.
        binding.setupFlextime()

        // Tapping an avoided line or stop passes its id to the matching view model handler.
        val adapter = avoidAdapter(view.context) { item ->
            when (item) {
                is AvoidItem.AvoidLine -> {
                    viewModel.onClickAvoidLine(item.id)
                }
                is AvoidItem.AvoidStop -> {
                    viewModel.onClickAvoidStop(item.id)
                }
            }
        }

        binding.avoidRecycler.adapter = adapter
        avoidItemsAdapter = adapter

        // Each via list change rebuilds the menu, so onPrepareOptionsMenu runs again and shows or
        // hides delete_vias.
        viewModel.viaList.observe(viewLifecycleOwner) {
            requireActivity().invalidateOptionsMenu()
        }

        viewModel.tagManager.track { }
    }

    override val botPaddingViews: List<View> get() = listOf(binding.viewPager)

    /**
     * Maps an itinerary to a (drawable, colour resource) pair. VTC and RIDEHAILING share the same
     * pair, and ALL uses a star icon with the walk colour.
     */
    private fun getItineraryIconAndColor(itinerary: Itinerary): Pair<Int, Int> = when (itinerary) {
        Itinerary.TRANSPORT -> R.drawable.ic_mode_public_transport to DesignR.color.mode_public_transport
        Itinerary.BIKE -> R.drawable.ic_mode_kickscooter_bike to DesignR.color.mode_bike
        Itinerary.CAR -> R.drawable.ic_mode_car to DesignR.color.mode_car
        Itinerary.RIDESHARING -> R.drawable.ic_mode_ridesharing to DesignR.color.mode_ridesharing
        Itinerary.SCOOTER -> R.drawable.ic_mode_scooter to DesignR.color.mode_scooter
        Itinerary.VTC -> R.drawable.ic_mode_vtc to DesignR.color.mode_vtc
        Itinerary.RIDEHAILING -> R.drawable.ic_mode_vtc to DesignR.color.mode_vtc
        Itinerary.WALK -> R.drawable.ic_mode_walk to DesignR.color.mode_walk
        Itinerary.PRIVATETAXI -> R.drawable.ic_mode_taxi to DesignR.color.mode_taxi
        Itinerary.ALL -> R.drawable.ic_star_border_black_24dp to DesignR.color.mode_walk
    }

    /**
     * Tints both layers of the tab icon: the drawable itself and its background.
     */
    private fun setIconAndColor(image: ImageView, colorRes: Int, selectedState: Boolean) {
        val context = image.context
        val selectedIconTint = ColorStateList.valueOf(Color.WHITE)
        val unselectedIconTint = context.getCompatColorList(RouteR.color.route_tab_layout_mode_unselected)
        val backgroundTint = context.getCompatColorList(colorRes)
        if (selectedState) {
            DrawableCompat.setTintList(image.drawable, selectedIconTint)
            DrawableCompat.setTintList(image.background, backgroundTint)
        } else if (!selectedState) {
            DrawableCompat.setTintList(image.drawable, unselectedIconTint)
            DrawableCompat.setTintList(image.background, null)
        }
    }

    /**
     * Replaces each tab's view with one built by adapter.getView. The mediator's attach has
     * already created one tab per adapter item, so tabCount matches the adapter.
     */
    private fun TabLayout.setupCustomViews() {
        for (i in 0 until tabCount) {
            getTabAt(i)?.customView = adapter.getView(i)
        }
    }

    /**
     * Builds tabs for the current adapter. When the list is empty, the error view is shown instead
     * and no mediator is created.
     */
    private fun TabLayout.setupTabLayout() {
        if (hideTabsIfItineraryListIsEmpty()) {
            return
        }

        // Posted so that the TabLayout width is measured before the padding is computed.
        this.viewLifecyclePost {
            // Center the tabs when they don't all fit on screen
            val horizontalPadding = if (tabCount > DEFAULT_NUMBER_OF_TABS) {
                // With a 1080 px wide layout and 6 tabs, each side gets 1080 / 5 / 2 = 108 px.
                // With 5 tabs or fewer there is no side padding.
                width / DEFAULT_NUMBER_OF_TABS / 2
            } else {
                0
            }
            setPadding(horizontalPadding, this@RouteFragment.dp2px(18), horizontalPadding, 0)
        }

        // The mediator's per-tab callback only re-lays out each tab after a post; icons and texts
        // come from setupCustomViews.
        tabLayoutMediator = TabLayoutMediator(this, binding.viewPager) { tab, _ ->
            this.viewLifecyclePost {
                tab.view.requestLayout()
            }
        }.also { it.attach() }

        setupCustomViews()
        // Added after the custom views exist, because the listener looks up the icon inside them.
        addOnTabSelectedListener(tabSelectedListener)
    }

    private fun RouteFragmentBinding.setupFlextime() {
        // The sheet starts hidden with a zero peek height, so both the collapsed and hidden states
        // leave no sheet visible. It is shown by displayFlextime.
        val behavior = BottomSheetBehavior.from(binding.flextimeContainer)
        behavior.isDraggable = true
        behavior.isHideable = true
        behavior.peekHeight = 0
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Ignores slides once the view is gone, since binding would no longer be
                // available.
                if (this@RouteFragment.view == null) {
                    return
                }
                // Reuses the stored app bar values so the journey-time container stays above the
                // sheet while it moves.
                flextimeSlide = slideOffset
                updateContainerMargins(
                    binding.updateJourneyTimeContainer,
                    appBarSize,
                    appBarLayoutOffsetValue,
                    dp2px(24) + (flextimeSlide * binding.flextimeContainer.height).toInt()
                )
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A drag to collapsed is reported as hidden by the user. The hidden state reports
                // flextimeHidden, whatever caused it, including the close button and
                // displayFlextime.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> this@RouteFragment.viewModel.flextimeHiddenByUser()
                    BottomSheetBehavior.STATE_HIDDEN -> this@RouteFragment.viewModel.flextimeHidden()
                }
            }
        })
        flextimeBottomSheet = behavior
        flextimeCloseClickZone.isEnabled = true
        // Clicks on the close zone go through RouteFragmentClickListener on this fragment with
        // index 5.
        flextimeCloseClickZone.setOnClickListener(RouteFragmentClickListener(this@RouteFragment, 5))
    }

    /**
     * Applies one edit to the toolbar MotionLayout's collapsed and expanded constraint sets, so
     * the edit survives later progress changes. It also applies the edit to a clone of the current
     * layout, which is animated in with a 150 ms sequential AutoTransition.
     */
    private inline fun MotionLayout.updateConstraintSets(
        crossinline onTransitionEnded: () -> Unit = {},
        block: ConstraintSet.() -> Unit
    ) {
        getConstraintSet(RouteR.id.collapsed)?.block()
        getConstraintSet(RouteR.id.expanded)?.block()

        val constraint = ConstraintSet()
        constraint.clone(this)
        constraint.block()

        val transition = AutoTransition()
        transition.setDuration(150)
        transition.setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
        transition.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                onTransitionEnded()
            }
        })

        // beginDelayedTransition has to come before applyTo for the constraint change to be
        // animated.
        TransitionManager.beginDelayedTransition(this, transition)

        constraint.applyTo(this)
    }

    private fun updateContainerMargins(
        view: View,
        appBarSize: Int,
        appBarScrollPercent: Float,
        bottomPadding: Int
    ): View {
        // Past 40% of the app bar scroll, the container slides out of the screen
        val bottomMargin = if (appBarScrollPercent > 0.4f) {
            // With bottomPadding 100, a view height of 60 and a scroll of 0.6, the factor is (0.6
            // - 0.4) * 2 = 0.4, giving 100 - 160 * 0.4 = 36. At 0.9 the factor is 1.0 and the
            // margin is -60, which leaves the view one full height below its padded spot.
            bottomPadding - ((bottomPadding.toFloat() + view.height) * ((appBarScrollPercent - 0.4f) * 2)).toInt()
        } else {
            bottomPadding
        }
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // The scroll range is added to the margin and taken back as translation. With appBarSize
        // 200 and progress 0.6, the margin gains 200 and translationY is 120.
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin + appBarSize)
        view.translationY = appBarSize * appBarScrollPercent
        view.layoutParams = params
        return view
    }

    /**
     * Does nothing until journeyTimeUpdateWaitDelayResolved is true, and updates that arrive
     * before then are not replayed here.
     */
    private fun updateJourneyTimeContainerVisibility(
        isLeaveLaterVisible: Boolean,
        isArriveEarlierVisible: Boolean
    ): RouteFragmentBinding = binding.apply {
        if (journeyTimeUpdateWaitDelayResolved) {
            if (isArriveEarlierVisible && isLeaveLaterVisible) {
                updateJourneyTimeDivider.visible(true, 150L)
                arriveEarlierButton.visible(true, 150L)
                goLaterButton.visible(true, 150L)
                updateJourneyTimeContainer.visible(true, 100L)
                // Puts the guideline in the middle for two buttons. The single-button cases below
                // move it to one edge.
                timeCenterHorizontalGuideline.setGuidelinePercent(0.5f)
            } else if (isLeaveLaterVisible) {
                updateJourneyTimeDivider.gone(true)
                goLaterButton.visible(true, 150L)
                arriveEarlierButton.gone(true)
                updateJourneyTimeContainer.visible(true, 100L)
                timeCenterHorizontalGuideline.setGuidelinePercent(0.0f)
            } else if (isArriveEarlierVisible) {
                updateJourneyTimeDivider.gone(true)
                arriveEarlierButton.visible(true, 150L)
                goLaterButton.gone(true)
                updateJourneyTimeContainer.visible(true, 100L)
                timeCenterHorizontalGuideline.setGuidelinePercent(1.0f)
            } else if (!isArriveEarlierVisible && !isLeaveLaterVisible) {
                // With neither button shown, the container is hidden with a 500 ms duration.
                updateJourneyTimeContainer.gone(true, 500L)
            }
        }
    }

    private fun RouteToolbarBinding.registerUI() {
        // The fields' labels are in the toolbar's colour (RouteBindingAdapters.formatDateOption): their backgrounds are a
        // light veil of it over the toolbar, where the labels read.
        val cardBackgroundColor =
            ColorUtils.setAlphaComponent(requireContext().getCompatColor(DesignR.color.toolbarForegroundColor), 51)
        for (view in listOf(fromButton, viaButton, toButton)) {
            view.setBackgroundColor(cardBackgroundColor)
        }

        // Button outlines use the theme's toolbar foreground at alpha 153 of 255, about 60%.
        val foregroundColor = ColorUtils.setAlphaComponent(
            requireContext().getThemeColor(com.calberio.design.R.attr.toolbarForegroundColor),
            153
        )

        val swapButtonBackgroundColor = requireContext()
            .getThemeColorStateList(com.calberio.design.R.attr.networkGradientEnd)

        for (button in listOf(
            fromButton,
            toButton,
            date,
            swap,
            options,
            refresh
        )) {
            button.strokeColor = ColorStateList.valueOf(foregroundColor)
        }
        swap.backgroundTintList = swapButtonBackgroundColor

        // Each toolbar button gets its own RouteFragmentClickListener on this fragment, told apart
        // by the index.
        fromButton.setOnClickListener(RouteFragmentClickListener(this@RouteFragment, 0))
        viaButton.setOnClickListener(RouteFragmentClickListener(this@RouteFragment, 1))
        toButton.setOnClickListener(RouteFragmentClickListener(this@RouteFragment, 2))
        options.setOnClickListener(RouteFragmentClickListener(this@RouteFragment, 3))
        date.setOnClickListener(RouteFragmentClickListener(this@RouteFragment, 4))
    }

    /**
     * Searches for an origin and stores it through updateFrom. Nothing changes if the search
     * returns null.
     */
    fun onFromClicked(view: View) {
        val activity = requireActivity()
        this@RouteFragment.viewModel.run {
            tagManager.track { }

            lifecycleScope.launch {
                val poi = Search.getPoi(activity, Search.SearchMode.ORIGIN)
                poi?.let(::updateFrom)
            }
        }
    }

    /**
     * Two or more vias open the multi-via editor. With none or one, the add path runs, and it
     * writes at index 0.
     */
    fun onViaButtonClicked(view: View) {
        this@RouteFragment.viewModel.tagManager.track { }

        if (this@RouteFragment.viewModel.hasMoreThanOneVia()) {
            onUpdateViaClicked()
        } else {
            onAddViaClicked()
        }
    }

    /**
     * Searches for a destination and stores it through updateTo. Nothing changes if the search
     * returns null.
     */
    fun onToClicked(view: View) {
        val activity = requireActivity()
        this@RouteFragment.viewModel.run {
            tagManager.track { }

            lifecycleScope.launch {
                val poi = Search.getPoi(activity, Search.SearchMode.DESTINATION)
                poi?.let(::updateTo)
            }
        }
    }

    fun onJourneyOptionsClicked(view: View) {
        this@RouteFragment.viewModel.tagManager.track { }
        displayJourneyOptions()
    }

    fun onDateOptionsClicked(view: View) {
        this@RouteFragment.viewModel.tagManager.track { }
        this@RouteFragment.viewModel.onClickDateOptions()
    }

    /**
     * Reports the hide and closes the sheet. When the state actually changes, the sheet callback
     * also reports flextimeHidden.
     */
    fun onFlextimeCloseClicked(view: View) {
        this@RouteFragment.viewModel.flextimeHidden()
        flextimeBottomSheet?.apply {
            state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Binds the view model streams to the views for the lifetime of the view.
     */
    override fun RouteViewModel.registerUI() {
        dateOptions.observeEvent(viewLifecycleOwner) {
            BottomSheetMenu.show(requireActivity(), it)
        }
        showDateTimePicker.observeEvent(viewLifecycleOwner) { routeDate ->
            val timed = routeDate.type as JourneyRequest.RouteDateType.Timed
            dateTimePicker(
                requireContext(),
                currentDate = timed.date,
                maxDate = routeDate.maximumDate,
                onDateTimeSet = RouteDateSetter(this@RouteFragment, routeDate)
            )
        }

        // The pair carries whether tabs are shown and the itinerary list. A fresh adapter replaces
        // the pager content, and the old mediator is detached before the tabs are rebuilt.
        displayTab.observe(viewLifecycleOwner) {
            adapter = ResultAdapter(this@RouteFragment, it.second)
            tabLayoutMediator?.detach()
            tabLayoutMediator = null
            binding.viewPager.adapter = adapter

            // TabLayout Setup
            binding.tabLayout.apply {
                if (it.first) {
                    setupTabLayout()
                } else {
                    binding.tabLayoutGroup.isVisible = false
                }
            }
        }

        // Writes the duration text on the tab for that itinerary.
        tabTime.observeEvent(viewLifecycleOwner) { (itinerary, durationText) ->
            updateTabText(itinerary, durationText)
        }

        showJourneyTimeUpdateButtons.observe(viewLifecycleOwner) { showEarlierLaterButtonsSettings ->
            updateJourneyTimeContainerVisibility(
                showEarlierLaterButtonsSettings.isLeaveLaterVisible,
                showEarlierLaterButtonsSettings.isArriveEarlierVisible
            )
        }

        errorButton.observeEvent(viewLifecycleOwner) {
            displayJourneyOptions()
        }

        // Hides the avoid row when there are no items.
        avoidItems.observe(viewLifecycleOwner) { items ->
            binding.avoidGroup.isVisible = items.isNotEmpty()
            avoidItemsAdapter.items = items
        }

        // Flashes the date button by showing the pressed state from the top-left hotspot for 200
        // ms.
        dateSelectedEvent.observeEvent(viewLifecycleOwner) {
            toolbarBinding?.run {
                this.date?.let { date ->
                    (date.background as? RippleDrawable)?.apply {
                        setHotspot(0f, 0f)
                        date.isPressed = true

                        lifecycleScope.launch(Dispatchers.Main) {
                            delay(200)
                            date.isPressed = false
                        }
                    }
                }
            }
        }

        selectedDate.observe(viewLifecycleOwner) { date ->
            lifecycleScope.launchWhenResumed {
                toolbarBinding?.date?.apply {
                    text = RouteBindingAdapters.formatDateOption(
                        context,
                        getString(date.first),
                        date.second?.text?.getString(requireContext())?.toString()
                    )

                    contentDescription = date.second?.a11yText?.getString(requireContext())
                }
            }
        }

        displayFlextime.observe(viewLifecycleOwner) {
            // true expands the sheet and false hides it. The value is ignored while the behaviour
            // has not been created yet.
            flextimeBottomSheet?.state = if (it) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
        }

        flextimeContent.observe(viewLifecycleOwner) {
            // Null content leaves the previous text in place. Otherwise the suggested time is
            // shown as HH:mm alongside the minutes saved.
            it ?: return@observe
            binding.flextimeContent.displayHtmlText(
                getString(
                    RouteR.string.flextime_content,
                    it.suggestedTime.dateToString("HH:mm"),
                    it.savedTimesInMins
                )
            )
        }
    }

    /**
     * Fills the date label from the current selectedDate value at once. It then follows the via
     * list to show either the via button or the swap button.
     */
    private fun onToolbarBindingSet(toolbarBinding: RouteToolbarBinding) {
        toolbarBinding.apply {
            this@RouteFragment.viewModel.selectedDate.value?.let { dateTimePickerConfig ->
                date.text =
                    RouteBindingAdapters.formatDateOption(
                        root.context,
                        getString(dateTimePickerConfig.first),
                        dateTimePickerConfig.second?.text?.getString(requireContext())?.toString()
                    )
                date.contentDescription =
                    dateTimePickerConfig.second?.a11yText?.getString(requireContext())
            }

            // viewLifecycleOwner throws when no view exists, so this requires hasToolbar to run
            // while the view is alive.
            this@RouteFragment.viewModel.viaList.observe(viewLifecycleOwner) { viaList ->
                rootView.updateConstraintSets(onTransitionEnded = { toolbarBinding.rootView.rebuildScene() }) {
                    if (viaList.isEmpty()) {
                        setVisibility(RouteR.id.viaButton, View.GONE)
                        setVisibility(RouteR.id.swap, View.VISIBLE)
                    } else {
                        // The remove control appears only when there is exactly one via, and it is
                        // set directly on the view, outside the constraint sets.
                        viaRemove.visibility = if (viaList.size == 1) View.VISIBLE else View.GONE
                        setVisibility(RouteR.id.viaButton, View.VISIBLE)
                        setVisibility(RouteR.id.swap, View.GONE)
                    }
                }
            }
        }
    }

    /**
     * Opens the multi-via editor and passes, under INTENT_VIA_WITH_DURATION, whether durations are
     * allowed.
     */
    private fun onUpdateViaClicked() {
        this.findNavController().navigate(
            MultiViaFragment(),
            bundleOf("INTENT_VIA_WITH_DURATION" to viewModel.hasMultiViaWithDurationOption)
        )
    }

    /**
     * Toggles the error view and the tabs in opposite directions, and returns true when there is
     * nothing to show.
     */
    private fun hideTabsIfItineraryListIsEmpty(): Boolean {
        val itineraryListIsEmpty = adapter.itineraryList.isEmpty()

        binding.errorGroupView.isVisible = itineraryListIsEmpty
        binding.tabLayoutGroup.isVisible = !itineraryListIsEmpty

        return itineraryListIsEmpty
    }

    private fun updateTabText(mode: Itinerary, durationText: String?) {
        // indexOf gives -1 for an itinerary with no tab, and getTabAt then returns null, so the
        // update is skipped.
        val tabPosition = binding.tabLayout.getTabAt(adapter.itineraryList.indexOf(mode)) ?: return
        val textView: AppCompatTextView = tabPosition.customView?.findViewById(RouteR.id.value) ?: return
        val constraintLayout: ViewGroup = tabPosition.customView?.findViewById(RouteR.id.tabRoot) ?: return

        // The tab description is the capitalised mode name, or null when the mode has no match in
        // Modes.
        constraintLayout.contentDescription = Modes.fromEnumNullable(mode.mode)?.getCapitalizedModeName(
            requireContext().resources
        )

        updateTabView(constraintLayout, textView, durationText)
    }

    /**
     * Used by both updateTabText and ResultAdapter.getView. The 250 ms transition animates the
     * duration text appearing or going away.
     */
    fun updateTabView(rootView: ViewGroup, textView: AppCompatTextView, durationText: String?) {
        val transition = AutoTransition()
        transition.setDuration(250)
        transition.setOrdering(TransitionSet.ORDERING_TOGETHER)
        // Children of the fragment container are left out of the transition.
        transition.excludeChildren(com.ncapdevi.fragnav.R.id.frame_container, true)

        TransitionManager.beginDelayedTransition(
            rootView,
            transition
        )

        if (durationText.isNullOrEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = durationText
        }
    }

    /**
     * Runs updateSettings only after changeSettings has returned.
     */
    private fun displayJourneyOptions() {
        viewModel.tagManager.track { }
        lifecycleScope.launch {
            Feature.Settings.changeSettings(findNavController())
            viewModel.updateSettings()
        }
    }

    /**
     * Provides one ResultFragment page per itinerary and builds the matching tab views.
     */
    inner class ResultAdapter(
        fragment: Fragment,
        val itineraryList: List<Itinerary>
    ) : FragmentStateAdapter(fragment) {
        private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

        override fun getItemCount(): Int = itineraryList.size
        override fun createFragment(position: Int): Fragment =
            ResultFragment.newInstance(itineraryList[position])

        /**
         * Ids come from each Itinerary's hashCode, and containsItem checks the same mapping, as
         * FragmentStateAdapter requires when ids are overridden.
         */
        override fun getItemId(position: Int) = itineraryList[position].hashCode().toLong()
        override fun containsItem(itemId: Long) = itineraryList.any { it.hashCode().toLong() == itemId }

        /**
         * Builds a tab view with the mode icon, its description and the cached duration from
         * tabTimes. The currently selected position gets the selected colours and indicator colour
         * straight away.
         */
        fun getView(position: Int): View {
            val view = layoutInflater.inflate(RouteR.layout.route_tab_layout, binding.tabLayout, false)
            val (icon, tint) = getItineraryIconAndColor(itineraryList[position])
            view.findViewById<ImageView>(RouteR.id.icon).apply {
                setImageResource(icon)
                contentDescription = (itineraryList[position].toString(view.resources))

                if (position == binding.tabLayout.selectedTabPosition) {
                    setIconAndColor(this, tint, true)
                    binding.tabLayout.setSelectedTabIndicatorColor(
                        this@RouteFragment.getCompatColor(tint)
                    )
                } else {
                    setIconAndColor(this, tint, false)
                }
            }

            view.findViewById<AppCompatTextView>(RouteR.id.value)?.let { tv ->
                view.findViewById<ViewGroup>(RouteR.id.tabRoot)?.let { rootView ->
                    updateTabView(rootView, tv, viewModel.tabTimes[itineraryList[position]])
                }
            }

            return view
        }

        /**
         * ALL has no label and yields an empty string.
         */
        fun Itinerary.toString(resource: Resources): String = when (this) {
            Itinerary.CAR -> R.string.mode_car
            Itinerary.WALK -> R.string.mode_walk
            Itinerary.BIKE -> R.string.mode_bike
            Itinerary.SCOOTER -> R.string.mode_scooter
            Itinerary.VTC -> R.string.mode_vtc
            Itinerary.PRIVATETAXI -> R.string.mode_taxi
            Itinerary.TRANSPORT -> R.string.public_transport
            Itinerary.RIDESHARING -> R.string.ridesharing
            Itinerary.RIDEHAILING -> R.string.service_ride_hailing
            Itinerary.ALL -> null
        }?.let { resource.getString(it) } ?: ""
    }

    companion object {
        /**
         * Above this many tabs, setupTabLayout adds side padding.
         */
        private const val DEFAULT_NUMBER_OF_TABS = 5
        const val JOURNEY_TIME_UPDATED_ANIMATION_DURATION = 200L
    }
}
