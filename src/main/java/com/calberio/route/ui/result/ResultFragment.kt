/*
 * Shows the journeys of one itinerary tab, which it takes from a ResultViewModel that Koin builds
 * for that tab, and turns the view model's state and one-shot events into views and navigation.
 * The tab is stored in the arguments as the enum name and read back lazily. Clicking a journey
 * asks the view model for its roadmap, and the startRoadMap and startAdDetails events then open
 * the roadmap by class name. Refresh and the earlier or later dates go through the parent
 * RouteFragment's RouteViewModel, so they only act when this fragment sits inside a RouteFragment.
 */
package com.calberio.route.ui.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.model.core.data.layouts.RouteTabs.Itinerary
import com.calberio.repository.journey.data.model.RoadmapJourneyItem
import com.calberio.route.databinding.ResultFragmentBinding
import com.calberio.route.ui.RouteFragment
import com.calberio.route.ui.RouteViewModel
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The journeys found for one itinerary tab of the route screen. A journey opens its roadmap.
 */
class ResultFragment : NavigationFragment(false) {

    private val itinerary: Itinerary by lazy {
        // Without arguments or a stored name the tab falls back to TRANSPORT; a name that is not
        // an Itinerary constant makes valueOf throw.
        Itinerary.valueOf(requireArguments().getString(INTENT_ITINERARY) ?: Itinerary.TRANSPORT.name)
    }

    /**
     * The tab is handed to Koin as a parameter, so each tab's fragment gets a view model built for
     * that tab.
     */
    private val viewModel: ResultViewModel by viewModel { parametersOf(itinerary) }

    private var binding by autoClearedValue<ResultFragmentBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ResultFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A click only passes the journey id to the view model; navigation happens when the view
        // model answers through startRoadMap.
        val adapter = resultAdapter { route -> viewModel.seeRoadMap(route.id) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.refreshButton.setOnClickListener { onRefreshClicked(this, it) }

        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            binding.animationView.isVisible = loading == true
            // Comparing with true treats a null value as not loading. While loading, the error
            // layout and refresh button are hidden, and this observer does not show them again
            // when loading ends.
            if (loading == true) {
                binding.errorLayout.isVisible = false
                binding.refreshButton.isVisible = false
            }
        }
        viewModel.list.observe(viewLifecycleOwner) { items ->
            binding.errorLayout.isVisible = false
            binding.recyclerView.isVisible = true
            adapter.items = items
        }
        viewModel.errorEvent.observeEvent(viewLifecycleOwner) { error ->
            error ?: return@observeEvent
            // The error pair holds an image resource first and, second, a text that is resolved
            // against the context.
            binding.errorImage.setImageResource(error.first)
            binding.errorTextView.text = error.second.getString(requireContext())
            binding.errorLayout.isVisible = true
        }
        viewModel.errorHappened.observeEvent(viewLifecycleOwner) {
            // Unlike errorEvent, this shows the error layout without setting its image or text,
            // and it hides the list.
            binding.recyclerView.isVisible = false
            binding.errorLayout.isVisible = true
        }
        // contentIfNotHandled yields the value only the first time, so a re-created view does not
        // replay an old visibility change.
        viewModel.showRefreshButton.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let { binding.refreshButton.isVisible = it }
        }
        // The route screen offers earlier and later journeys from the transport tab's results.
        viewModel.journeyMetadata.observe(viewLifecycleOwner) { metadata ->
            if (itinerary == Itinerary.TRANSPORT) (parentFragment as? RouteFragment)?.getViewModel<RouteViewModel>()
                ?.onJourneyDataLoaded(metadata?.previousArrivalDate, metadata?.nextStartDate)
        }
        viewModel.startRoadMap.observeEvent(viewLifecycleOwner) { item ->
            item?.let(::openRoadMap)
        }
        viewModel.startAdDetails.observeEvent(viewLifecycleOwner) { item ->
            item?.let(::openRoadMap)
        }
    }

    /**
     * The roadmap is in the app module, so it is opened by its class name.
     */
    private fun openRoadMap(item: RoadmapJourneyItem) {
        navigateToFeatureFragment(
            findNavController(),
            ROADMAP_FRAGMENT,
            bundleOf(
                "$ROADMAP_FRAGMENT.intent_journey_id" to item.journeyId,
                "$ROADMAP_FRAGMENT.intent_journey_type" to item.journeyType,
                "$ROADMAP_FRAGMENT.intent_journey_index" to item.journeyIndex,
            )
        )
    }

    companion object {
        private const val INTENT_ITINERARY = "com.calberio.route.ui.result.ResultFragment.intent-itinerary"
        private const val ROADMAP_FRAGMENT = "com.is.android.views.roadmapv2.RoadMapFragment"

        @JvmStatic
        fun newInstance(itinerary: Itinerary): ResultFragment = ResultFragment().apply {
            arguments = bundleOf(INTENT_ITINERARY to itinerary.name)
        }

        /**
         * Searches the journeys again, through the route screen that holds this list.
         */
        @JvmStatic
        fun onRefreshClicked(fragment: ResultFragment, view: View) {
            (fragment.parentFragment as? RouteFragment)?.getViewModel<RouteViewModel>()?.onClickReload()
        }
    }
}
