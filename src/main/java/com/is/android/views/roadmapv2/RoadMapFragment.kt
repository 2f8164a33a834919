/*
 * Shows one journey's roadmap, with a map child fragment above a timeline list, both driven by the
 * activity-scoped RoadMapViewModel. On first creation it adds the map and loads the journey named
 * by its arguments. On every view creation it rebuilds the timeline adapter, redraws it whenever
 * the current journey changes, and turns the view model's command, navigation and event streams
 * into toasts, dialogs, activity launches and back navigation. Schedules refresh only between
 * onResume and onPause. Stand and bike park pickers report back through onActivityResult. Avoided
 * lines and stops are written to the journey repository before a route refresh flag is set.
 */
package com.`is`.android.views.roadmapv2

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.calberio.core.domain.SetAvoidDisruptionFlag
import com.calberio.core.domain.SetRouteRefreshFlag
import com.calberio.design.tools.alert
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.feature.interop.attendance.AttendanceInterop
import com.calberio.feature.interop.transport.DisruptionPatternAndroidViewFactory
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.databinding.RoadmapFragmentBinding
import com.`is`.android.databinding.RoadmapV2TimelineFragmentBinding
import com.`is`.android.views.guiding.BikeGuidingViewModel
import com.`is`.android.views.guiding.GuidingFragment
import com.`is`.android.views.roadmapv2.map.RoadMapV2MapFragment
import com.`is`.android.views.roadmapv2.timeline.RoadMapV2TimelineAdapter
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.BikeParkDetailsActivity
import com.`is`.android.views.roadmapv2.timeline.view.steps.arrival.privatebike.TimelinePrivateBikeArrivalViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.stand.StandDetailsActivity
import com.`is`.android.views.roadmapv2.timeline.view.steps.stand.TimelineStandStepViewHolder
import com.calberio.instantbase.model.locations.BikePark
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface
import com.`is`.android.views.roadmapv2.timeline.drawing.RoadmapV2TimelineDecoration
import com.`is`.android.views.roadmapv2.timeline.model.factory.TimelineAdapterItemFactory
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * The roadmap of one journey: its map above, its timeline below. The journey comes either from a
 * result list (its id, type and index in the cached results) or from the favorite or recent
 * journeys (its uuid).
 */
class RoadMapFragment : NavigationFragment() {

    /**
     * sharedViewModel scopes it to the activity, so it outlives this fragment's view, and any
     * fragment of the same activity that asks for it gets this same instance.
     */
    val viewModel: RoadMapViewModel by sharedViewModel()
    private val bikeGuidingViewModel: BikeGuidingViewModel by sharedViewModel()
    private val appNetworkManager: AppNetworkManager by inject()
    private val sdkTagManager: SDKTagManager by inject()

    /**
     * Assigned in onCreateView and read by all later view setup, so nothing may touch it before
     * onCreateView has run.
     */
    private var binding by autoClearedValue<RoadmapFragmentBinding>()
    /**
     * One instance per fragment, handed to the adapter and to many of its delegates so they share
     * it; setUpTimeline reuses it rather than building a new one for each view.
     */
    private val timelineStates = TimelineStates()

    override fun hasToolbar() = ToolbarOptions(title = getString(R.string.feature_route))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RoadmapFragmentBinding.inflate(inflater, container, false)
        // With the view's lifecycle as owner, the layout's bindings to the view model stop
        // updating once the view is destroyed, even if the fragment itself stays.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only on first creation: after recreation the child fragment manager restores the map
        // fragment itself, and replacing it again would discard the restored one for a new one.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.map_fragment_container, RoadMapV2MapFragment())
                .commit()
        }

        setUpTimeline()
        observeCommands()

        // Each read of guidingRoadMapJourney builds a new mediator, which holds a value only while observed.
        val guidingJourney = viewModel.guidingRoadMapJourney.apply { observe(viewLifecycleOwner) {} }
        // The menu provider is removed with the view and shows its items only while RESUMED. Its
        // guidingJourney is a lambda, so the menu reads the current value each time rather than
        // the one held at creation.
        requireActivity().addMenuProvider(
            RoadMapFragmentMenuProvider(
                resources = resources,
                viewModel = viewModel,
                bikeGuidingViewModel = bikeGuidingViewModel,
                guidingJourney = { guidingJourney.value },
                parentFragmentManager = parentFragmentManager,
                lifecycleOwner = viewLifecycleOwner,
                onRemoveFromFavorites = RemoveFromFavoritesReference(this),
                onAddToFavorites = AddToFavoritesReference(this),
                onHelpShown = {},
            ),
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        binding.goGuidingRoadmap.setOnClickListener {
            // Does nothing while the observed guiding journey has no value yet.
            guidingJourney.value?.let(viewModel::onGuidingRoadmapClick)
        }
        // Closing the alert only hides it; tapping the alert body is a separate view model action.
        binding.ivDisruptionAlertClose.setOnClickListener { viewModel.updateAlertVisibility(false) }
        binding.clDisruptionAlert.setOnClickListener { viewModel.onAlertDisruptionClicked() }

        // Skipped on recreation, because the activity-scoped view model still holds the journey
        // loaded the first time.
        if (savedInstanceState == null) {
            initJourney()
        }
    }

    private fun initJourney() {
        // Without arguments no journey is loaded and the timeline stays empty.
        val args = arguments ?: return
        val favoriteUuid = args.getString(INTENT_FAVORITE_JOURNEY_UUID)
        val recentUuid = args.getString(INTENT_RECENT_JOURNEY_UUID)
        // A favorite uuid wins over a recent one, and both win over the result list keys. For
        // example, arguments holding only the recent uuid "u1" give init("u1", true). In the last
        // branch, id and type may be null, and the index is 0 when its key is missing.
        when {
            favoriteUuid != null -> viewModel.init(favoriteUuid, false)
            recentUuid != null -> viewModel.init(recentUuid, true)
            else -> viewModel.init(
                args.getString(INTENT_JOURNEY_ID),
                args.getString(INTENT_JOURNEY_TYPE),
                args.getInt(INTENT_JOURNEY_INDEX, 0)
            )
        }
    }

    private fun setUpTimeline() {
        // The timeline layout is attached straight into its container, with no child fragment, and
        // is inflated again for every new view.
        val timelineBinding = RoadmapV2TimelineFragmentBinding.inflate(layoutInflater, binding.timelineFragmentContainer, true)
        // getOrNull leaves the attendance and disruption pattern interops null when no loaded
        // module provides them, and the adapter takes them as nullable.
        val koin = getKoin()
        // On this screen there is no start date, and the pricing, phone and feedback callbacks do
        // nothing.
        val adapter = RoadMapV2TimelineAdapter(
            activity = requireActivity(),
            fragment = this,
            timelineStates = timelineStates,
            timelineListener = viewModel,
            appNetworkManager = appNetworkManager,
            sdkTagManager = sdkTagManager,
            attendanceInterop = koin.getOrNull<AttendanceInterop>(),
            patternAndroidViewFactory = koin.getOrNull<DisruptionPatternAndroidViewFactory>(),
            startDate = null,
            onPricingInformationClickListener = {},
            onPhoneNumberClicked = {},
            onFeedbackYesClicked = {},
            onFeedbackNoClicked = {},
        )
        timelineBinding.roadMapFragmentRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            // The decoration is given the same adapter instance as the list it decorates.
            addItemDecoration(RoadmapV2TimelineDecoration(requireContext(), adapter, appNetworkManager))
        }

        // Read once per view setup, so the avoid-disruptions option follows the network layout
        // only as of when the view was created.
        val hasAvoidDisruptionsOption = appNetworkManager.network.layouts.itineraryOptions
            .contains(AppNetwork.Layouts.ItineraryOption.AVOIDDISRUPTIONS)
        // A null journey leaves the timeline as it was. Each non-null journey rebuilds the whole
        // item list and redraws every row.
        viewModel.getCurrentJourney().observe(viewLifecycleOwner) { journey ->
            journey ?: return@observe
            adapter.items = TimelineAdapterItemFactory().getAdapterItems(journey, viewModel.tripParameter, context, hasAvoidDisruptionsOption)
            adapter.notifyDataSetChanged()
        }

        viewModel.timelineCommands.observe(viewLifecycleOwner) { command ->
            when (command) {
                is RoadMapViewModel.TimelineCommand.ScrollToAdapterPos ->
                    timelineBinding.roadMapFragmentRecyclerView.smoothScrollToPosition(command.adapterPos)
                is RoadMapViewModel.TimelineCommand.UpdateStepWithRealTime -> {
                    // The step is found by equality in the current items. A step that is no longer
                    // shown, or an item list not yet set, gives -1, and nothing is redrawn.
                    val position = adapter.items?.indexOf(command.step) ?: -1
                    if (position >= 0) adapter.notifyItemChanged(position)
                }
                // The command value is nullable, and null does nothing.
                null -> Unit
            }
        }
    }

    private fun observeCommands() {
        // Only the four listed kinds produce a toast or dialog; any other command is ignored.
        viewModel.mainFragmentCommands.observe(viewLifecycleOwner) { command ->
            when (command) {
                is RoadMapViewModel.MainFragmentCommand.ShowMessage ->
                    Toast.makeText(requireContext(), command.text, Toast.LENGTH_LONG).show()
                is RoadMapViewModel.MainFragmentCommand.ShowJourneyLoadingError ->
                    requireContext().alert {
                        message = command.text
                        // OK on the loading error leaves the roadmap, since there is no journey to
                        // show.
                        positiveButton(android.R.string.ok) { findNavController().popBack() }
                    }.show()
                is RoadMapViewModel.MainFragmentCommand.ShowChangeStandProgressDialog ->
                    Toast.makeText(requireContext(), command.text, Toast.LENGTH_SHORT).show()
                is RoadMapViewModel.MainFragmentCommand.ShowCreateJourneyProgressDialog ->
                    Toast.makeText(requireContext(), command.text, Toast.LENGTH_SHORT).show()
                else -> Unit
            }
        }

        viewModel.mainFragmentNavigationCommands.observe(viewLifecycleOwner) { command ->
            when (command) {
                is RoadMapViewModel.NavigationCommand.NavigateToGuidingRoadMapScreen ->
                    findNavController().navigate(GuidingFragment())
                is RoadMapViewModel.NavigationCommand.NavigateToCreateAdScreen ->
                    startActivity(command.createAdScreenIntent)
                is RoadMapViewModel.NavigationCommand.NavigateToWaitingRoomIntentAndFinish -> {
                    startActivity(command.waitingRoomIntent)
                    // The waiting room is started first, then this screen is popped, so back does
                    // not return to the roadmap.
                    findNavController().popBack()
                }
                // The stand picker opens for a result; the chosen stand comes back through
                // onActivityResult under this request code.
                RoadMapViewModel.NavigationCommand.NavigateToStandAlternativesPicker ->
                    startActivityForResult(
                        Intent(requireContext(), StandDetailsActivity::class.java).putExtra(StandDetailsActivity.INTENT_OBJECT, true),
                        TimelineStandStepViewHolder.CHANGE_STAND_REQUEST_CODE
                    )
                RoadMapViewModel.NavigationCommand.NavigateToBikeParkAlternativesPicker ->
                    startActivityForResult(
                        Intent(requireContext(), BikeParkDetailsActivity::class.java).putExtra(BikeParkDetailsActivity.INTENT_OBJECT, true),
                        TimelinePrivateBikeArrivalViewHolder.CHANGE_BIKE_PARK_REQUEST_CODE
                    )
                RoadMapViewModel.NavigationCommand.FinishAndRequestSearchRefresh -> {
                    // Trip parameters go to the shared contents before the pop, so the search
                    // below finds them when it refreshes.
                    updateTripParameter()
                    findNavController().popBack()
                }
                else -> Unit
            }
        }

        viewModel.popFragment.observeEvent(viewLifecycleOwner) { findNavController().popBack() }
        viewModel.addFavoriteError.observeEvent(viewLifecycleOwner) { requireContext().alert(init = StringResAlert(it)).show() }
        // The journey search, below in the stack, searches again without what was avoided here.
        viewModel.avoidLineLiveData.observeEvent(viewLifecycleOwner) { line -> avoidAndRefresh { avoidLine(line) } }
        viewModel.avoidStopLiveData.observeEvent(viewLifecycleOwner) { stop -> avoidAndRefresh { avoidStop(stop) } }
        // Unlike lines and stops, nothing is saved to the repository here; only the
        // avoid-disruption flag is set, through a use case taken from Koin.
        viewModel.avoidDisruptionLiveData.observeEvent(viewLifecycleOwner) { get<SetAvoidDisruptionFlag>()(true, this) }
    }

    /**
     * The stand picked on the stand details screen replaces the journey's stand, and the bike park picked on the bike
     * park details screen its bike park.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and the result code must match. Any other result, or data without
        // the extra, leaves the journey unchanged.
        if (requestCode == TimelineStandStepViewHolder.CHANGE_STAND_REQUEST_CODE && resultCode == StandDetailsActivity.CHANGE_STAND_RESULT_CODE) {
            data?.getParcelableExtra<TimelineStandInterface>(StandDetailsActivity.INTENT_CHANGE_STAND)?.let { viewModel.changeStand(it, false) }
        }
        // Same rule for the bike park: its own request code, its own result code, and an extra
        // that must be present.
        if (requestCode == TimelinePrivateBikeArrivalViewHolder.CHANGE_BIKE_PARK_REQUEST_CODE && resultCode == BikeParkDetailsActivity.CHANGE_CHANGE_BIKE_PARK_RESULT_CODE) {
            data?.getParcelableExtra<BikePark>(BikeParkDetailsActivity.INTENT_CHANGE_BIKE_PARK)?.let { viewModel.changeBikePark(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing runs only while the screen is resumed.
        viewModel.startRefreshSchedules()
    }

    override fun onPause() {
        // Stopped before super.onPause, so no refresh starts while the screen is pausing.
        viewModel.stopRefreshSchedules()
        super.onPause()
    }

    /**
     * Keeps the avoided line or stop for the journey search before it is shown again.
     */
    private fun avoidAndRefresh(save: suspend JourneyRepository.() -> Unit) {
        // runBlocking holds the calling thread until the repository write on IO has finished, so
        // the refresh flag below is set only after the avoided line or stop is stored.
        runBlocking(Dispatchers.IO) { get<JourneyRepository>().save() }
        get<SetRouteRefreshFlag>()(true, this)
    }

    fun addToFavorites() {
        viewModel.addJourneyToFavorite()
    }

    fun removeFromFavorites() {
        viewModel.removeJourneyFromFavorite()
    }

    /**
     * Hands the trip parameters of this roadmap back to the journey search, which reads them from
     * the shared contents.
     */
    fun updateTripParameter() {
        Contents.get().setTripParameters(viewModel.tripParameter)
    }

    /**
     * These are the argument keys. initJourney checks them in the order favorite uuid, recent
     * uuid, then journey id, type and index.
     */
    companion object {
        const val INTENT_FAVORITE_JOURNEY_UUID = "com.is.android.views.roadmapv2.RoadMapFragment.intent_favorite_journey_uuid"
        const val INTENT_RECENT_JOURNEY_UUID = "com.is.android.views.roadmapv2.RoadMapFragment.intent_recent_journey_uuid"
        const val INTENT_JOURNEY_ID = "com.is.android.views.roadmapv2.RoadMapFragment.intent_journey_id"
        const val INTENT_JOURNEY_TYPE = "com.is.android.views.roadmapv2.RoadMapFragment.intent_journey_type"
        const val INTENT_JOURNEY_INDEX = "com.is.android.views.roadmapv2.RoadMapFragment.intent_journey_index"

        /**
         * The roadmap of a favorite journey.
         */
        @JvmStatic
        fun newInstance(uuid: String): RoadMapFragment = newInstance(false, uuid)

        /**
         * The roadmap of a recent journey when isRecent, else of a favorite one.
         */
        @JvmStatic
        fun newInstance(isRecent: Boolean, uuid: String): RoadMapFragment = RoadMapFragment().apply {
            // Only one uuid key is set, so initJourney takes the recent or the favorite branch and
            // never the result list one.
            arguments = bundleOf((if (isRecent) INTENT_RECENT_JOURNEY_UUID else INTENT_FAVORITE_JOURNEY_UUID) to uuid)
        }

        @JvmStatic
        fun finishScreenOnDialogCancel(fragment: RoadMapFragment, dialogInterface: DialogInterface) {
            // Cancelling the dialog leaves the roadmap, the same way OK on the loading error does.
            fragment.findNavController().popBack()
        }
    }
}
