/*
 * Shows the steps of a guided journey as cards in a snapping recycler view, with previous and next
 * buttons and a stepper indicator, driven by a GuidingViewModel and a BikeGuidingViewModel that
 * are both taken from the parent fragment. Step lists from the view models pass through
 * setAdapterItems, which stamps each step's guidingStatus before handing the steps to an adapter
 * whose delegates pick a card per step type. The current step index flows both ways: card swipes
 * report the index to the shared view model, and index changes scroll the list and update the
 * button states. Card action clicks open an external maps app for walk steps, car steps, and
 * bike-like steps whose navigation is unavailable; for other bike-like statuses they start or stop
 * bike navigation. onViewCreated must build the adapter before setting up the stepper, because the
 * stepper registers its observer on that adapter.
 */
package com.`is`.android.views.guiding.steps

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Observer
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.feature.interop.attendance.AttendanceInterop
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.databinding.GuidingStepsFragmentBinding
import com.`is`.android.views.guiding.BikeGuidingViewModel
import com.`is`.android.views.guiding.GuidingJourney
import com.`is`.android.views.guiding.GuidingViewModel
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.model.NavigationStatus
import com.`is`.android.views.guiding.model.guidingSteps
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingBasicStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingBikeParkStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingBikeStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingBikesharingStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingCarRentalStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingCarStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingFreeFloatingStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingPublicTransportStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingTODArrivalStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingTODDepartureStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingVehicleParkingStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingViaDirectionStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingViaStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingWaitingStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingWalkStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.pager.GuidingStepsRecyclerView
import com.`is`.android.views.guiding.steps.view.pager.GuidingStepsRecyclerViewAdapter
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class GuidingStepsFragment : NavigationFragment(),
    GuidingStepsRecyclerView.OnGuidingStepChangedListener, GuidingBasicStepAdapterDelegate.ItineraryClickListener {

    private var binding by autoClearedValue<GuidingStepsFragmentBinding>()
    private var adapter: GuidingStepsRecyclerViewAdapter? = null
    /**
     * One instance is handed to every timeline-aware delegate built in initAdapter, so they all
     * receive the same object.
     */
    private val timelineStates = TimelineStates()
    /**
     * Resolved from the parent fragment, so this view model is shared with anything else in the
     * parent's scope; the first access needs the fragment attached to a parent, or
     * requireParentFragment throws.
     */
    private val sharedViewModel: GuidingViewModel by lazy { requireParentFragment().getViewModel() }
    private val bikeGuidingViewModel: BikeGuidingViewModel by lazy { requireParentFragment().getViewModel() }
    /**
     * Null when Koin has no definition for it; the public transport delegate receives it as is,
     * null included.
     */
    private val attendanceInterop: AttendanceInterop? by getKoin().injectOrNull()

    companion object {
        fun newInstance() = GuidingStepsFragment()

        // The click handlers that GuidingStepsClickListener forwards to: type 0 and any other.
        @JvmStatic
        fun onPreviousStepClicked(fragment: GuidingStepsFragment, view: View) {
            // Only moves the shared index; the scroll and the button states follow from the
            // currentStepIndex observer registered in onViewCreated.
            fragment.sharedViewModel.decrementStepIndex()
        }

        @JvmStatic
        fun onNextStepClicked(fragment: GuidingStepsFragment, view: View) {
            fragment.sharedViewModel.incrementStepIndex()
        }
    }

    override fun hasToolbar(): ToolbarOptions? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GuidingStepsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reports only the visible card height while scrolling; the selected index changes only
     * through onGuidingStepChanged.
     */
    override fun onCurrentGuidingStepScrolled(currentPosition: Int, currentCardHeightVisible: Int) {
        sharedViewModel.setCurrentCardHeightVisible(currentCardHeightVisible)
    }

    override fun onGuidingStepChanged(currentPosition: Int, step: Step?, currentCardHeightVisible: Int) {
        // A change that lands on no step updates nothing, neither the index nor the height.
        if (step != null) {
            sharedViewModel.selectCurrentStepIndex(currentPosition)
            sharedViewModel.setCurrentCardHeightVisible(currentCardHeightVisible)
        }
    }

    override fun onStepActionClicked(step: GuidingStep) {
        if (step is GuidingStep.Walk) {
            // The margin-trimmed template has its newlines removed to form one line, giving a
            // query of saddr=lat,lng&daddr=lat,lng&mode=walking&dirflg=w built from the step's
            // endpoints.
            val gmmIntentUri = Uri.parse(
                """
                        |http://maps.google.com/maps?
                        |saddr=${step.from.location.latitude},${step.from.location.longitude}
                        |&daddr=${step.to.location.latitude},${step.to.location.longitude}
                        |&mode=walking
                        |&dirflg=w
                        """.trimMargin().replace("\n", "")
            )
            // The intent fires only when the fragment still has an activity and some installed app
            // resolves it; otherwise the click does nothing and no ActivityNotFoundException can
            // arise.
            Intent(Intent.ACTION_VIEW, gmmIntentUri).also { intent ->
                activity?.let { activity ->
                    intent.resolveActivity(activity.packageManager)?.let {
                        activity.startActivity(intent)
                    }
                }
            }
        } else if (step is GuidingStep.ExtendedInfo.Bike.PrivateBike ||
            step is GuidingStep.ExtendedInfo.Bike.SharedBike ||
            step is GuidingStep.ExtendedInfo.Bike ||
            step is GuidingStep.FreeFloatingStep ||
            step is GuidingStep.VehicleParking.BikeSharingStation
        ) {
            // guidingStatus is the value stamped by setAdapterItems, so the same button acts as a
            // toggle: a step marked PAUSED starts navigation on click, while one marked
            // IN_PROGRESS stops it.
            when (step.guidingStatus) {
                NavigationStatus.UNAVAILABLE -> {
                    // Without a usable in-app bike navigation status, bicycling directions open in
                    // an external maps app instead.
                    val gmmIntentUri = Uri.parse(
                        """
                                |http://maps.google.com/maps?
                                |saddr=${step.from.location.latitude},${step.from.location.longitude}
                                |&daddr=${step.to.location.latitude},${step.to.location.longitude}
                                |&mode=bicycling
                                |&dirflg=b
                                """.trimMargin().replace("\n", "")
                    )

                    Intent(Intent.ACTION_VIEW, gmmIntentUri).also { intent ->
                        activity?.let { activity ->
                            intent.resolveActivity(activity.packageManager)?.let {
                                activity.startActivity(intent)
                            }
                        }
                    }
                }
                NavigationStatus.READY,
                NavigationStatus.PAUSED,
                NavigationStatus.STOPPED,
                NavigationStatus.FINISHED,
                -> bikeGuidingViewModel.startNavigation()
                NavigationStatus.OFF_TRACK,
                NavigationStatus.STARTED,
                NavigationStatus.IN_PROGRESS,
                -> bikeGuidingViewModel.stopNavigation()
            }
        } else if (step is GuidingStep.ExtendedInfo.Car) { // OPEN FOR CAR STEPS
            val gmmIntentUri = Uri.parse(
                """
                        |http://maps.google.com/maps?
                        |saddr=${step.from.location.latitude},${step.from.location.longitude}
                        |&daddr=${step.to.location.latitude},${step.to.location.longitude}
                        |&mode=driving
                        |&dirflg=d
                        """.trimMargin().replace("\n", "")
            )
            Intent(Intent.ACTION_VIEW, gmmIntentUri).also { intent ->
                activity?.let { activity ->
                    intent.resolveActivity(activity.packageManager)?.let {
                        activity.startActivity(intent)
                    }
                }
            }
        } else if (step is GuidingStep.BasicStep ||
            step is GuidingStep.BikePark ||
            step is GuidingStep.CarRental ||
            step is GuidingStep.TOD.Arrival ||
            step is GuidingStep.TOD.Departure ||
            step is GuidingStep.VehicleParking.FreeFloatingVehicleInfo ||
            step is GuidingStep.VehicleParking.Park.ParkAndRide ||
            step is GuidingStep.VehicleParking.Park.Parking ||
            step is GuidingStep.Via ||
            step is GuidingStep.ViaDirection ||
            step is GuidingStep.Waiting ||
            step is GuidingStep.PublicTransport.Combined ||
            step is GuidingStep.PublicTransport.Simple ||
            step is GuidingStep.PublicTransport.Departure
        ) {
            // no action for these steps
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initAdapter must run before initStepperView, because the stepper registers its data
        // observer through a null-safe call on the adapter, which would otherwise be skipped
        // silently.
        initAdapter()
        initStepperView()
        binding.guidingStepsRecyclerView.adapter = adapter
        binding.guidingStepsRecyclerView.guidingStepListener = this

        // Null emissions are ignored, which leaves the last items on screen.
        sharedViewModel.journeySteps.observe(viewLifecycleOwner, Observer { steps ->
            steps?.let { setAdapterItems(it) }
        })

        sharedViewModel.currentStepIndex.observe(viewLifecycleOwner, Observer {
            it?.let {
                automaticScrollToStepPosition(it)
                updateStepperState(it)
            }
        })

        // No navigation status is passed, so setAdapterItems alone decides each step's status.
        sharedViewModel.updateStepsAdapter.observe(viewLifecycleOwner, {
            it?.let { refreshAdapter(guiding = it) }
        })

        // Will notify state change in case of bike, clicking only need user to start or stop navigation
        bikeGuidingViewModel.guidingStatus.observe(viewLifecycleOwner, {
            // The pair carries the new navigation status first and then the journey whose steps
            // get rebuilt.
            it?.let { refreshAdapter(it.first, it.second) }
        })

        // Runs only on first creation, so a restored view appears without replaying the slide-in.
        if (savedInstanceState == null) setInitialAppearAnimation()
    }

    private fun automaticScrollToStepPosition(currentPosition: Int) =
        binding.guidingStepsRecyclerView.automaticScrollToPosition(currentPosition)

    private fun initAdapter() {
        val manager = AdapterDelegatesManager<List<GuidingStep>>()
        manager.addDelegate(GuidingPublicTransportStepAdapterDelegate(this,
            timelineStates,
            null,
            sharedViewModel.appNetworkManager,
            sharedViewModel.sdkTagManager,
            attendanceInterop))
        manager.addDelegate(GuidingVehicleParkingStepAdapterDelegate(this,
            sharedViewModel.appNetworkManager,
            null,
            this))
        manager.addDelegate(GuidingBikesharingStepAdapterDelegate(sharedViewModel.appNetworkManager, null, this))
        manager.addDelegate(GuidingBikeParkStepAdapterDelegate(sharedViewModel.appNetworkManager, this))
        manager.addDelegate(GuidingFreeFloatingStepAdapterDelegate(
            this,
            sharedViewModel.appNetworkManager,
            timelineStates, this))
        manager.addDelegate(GuidingBikeStepAdapterDelegate(timelineStates, this, sharedViewModel.appNetworkManager))
        manager.addDelegate(GuidingCarStepAdapterDelegate(timelineStates, this, sharedViewModel.appNetworkManager))

        manager.addDelegate(GuidingCarRentalStepAdapterDelegate(this,
            sharedViewModel.appNetworkManager, timelineStates))

        manager.addDelegate(GuidingWalkStepAdapterDelegate(timelineStates, this, sharedViewModel.appNetworkManager))
        manager.addDelegate(GuidingWaitingStepAdapterDelegate())
        manager.addDelegate(GuidingViaStepAdapterDelegate())
        manager.addDelegate(GuidingViaDirectionStepAdapterDelegate(timelineStates))
        // TOD delegates are registered only with the Route feature; items that no registered
        // delegate accepts are drawn by the fallback basic-step delegate.
        if (requireContext().hasFeature(Feature.Route)) {
            manager.addDelegate(GuidingTODDepartureStepAdapterDelegate(sharedViewModel.appNetworkManager, this))
            manager.addDelegate(GuidingTODArrivalStepAdapterDelegate())
        }
        // Fallback
        manager.setFallbackDelegate(GuidingBasicStepAdapterDelegate(timelineStates))
        adapter = GuidingStepsRecyclerViewAdapter(manager)
    }

    private fun initStepperView() {
        binding.stepperIndicator.attachToRecyclerView(binding.guidingStepsRecyclerView,
            binding.guidingStepsRecyclerView.pagerSnapHelper)
        // Keeps the indicator in step with item changes, since setAdapterItems ends with
        // notifyDataSetChanged.
        adapter?.registerAdapterDataObserver(binding.stepperIndicator.adapterDataObserver)
        binding.previousStepButton.setOnClickListener(GuidingStepsClickListener(this, 0))
        binding.nextStepButton.setOnClickListener(GuidingStepsClickListener(this, 1))
    }

    private fun refreshAdapter(bikeNavigationStatus: NavigationStatus? = null, guiding: GuidingJourney?) {
        // Nothing happens when guiding, its journey or its step list is null.
        guiding?.journey?.guidingSteps?.let { steps ->
            if (bikeNavigationStatus != null) {
                steps.forEach { it.guidingStatus = bikeNavigationStatus }
            }
            setAdapterItems(steps)
        }
    }

    /**
     * Statuses are written onto the step objects in place before setItems, and onStepActionClicked
     * later reads them from those same objects.
     */
    private fun setAdapterItems(steps: List<GuidingStep>) {
        adapter?.run {
            steps.forEach {
                // Only bike, free-floating and bike-sharing-station steps take the live bike
                // navigation status; every other step is set to UNAVAILABLE.
                if (it is GuidingStep.ExtendedInfo.Bike || it is GuidingStep.FreeFloatingStep ||
                    it is GuidingStep.VehicleParking.BikeSharingStation
                ) {
                    // The safe cast yields null when no status has been posted yet or the value is
                    // not a pair, so these steps default to UNAVAILABLE until bike guiding reports
                    // a status.
                    it.guidingStatus =
                        (bikeGuidingViewModel.guidingStatus.value as? Pair<NavigationStatus, GuidingJourney>)
                            ?.first ?: NavigationStatus.UNAVAILABLE
                } else {
                    it.guidingStatus = NavigationStatus.UNAVAILABLE
                }
            }
            setItems(steps)
        }
        // A full rebind, so every card redraws with its newly stamped status.
        adapter?.notifyDataSetChanged()
    }

    private fun setInitialAppearAnimation() {
        binding.guidingStepsRecyclerView.run {
            // Hidden at once so the list is never seen at rest before the slide; its width is only
            // known after layout, hence the pre-draw hook.
            alpha = 0f
            doOnPreDraw {
                // Starts one full width to the right, then slides back to 0 and fades in over 600
                // ms, after a 500 ms delay.
                translationX = width.toFloat()
                this.animate()
                    .setInterpolator(FastOutSlowInInterpolator())
                    .translationX(0f)
                    .alpha(1f)
                    .setDuration(600)
                    .setStartDelay(500)
                    .start()
            }
        }
    }

    private fun updateStepperState(currentPosition: Int) {
        // Falls back to 0 when the args are not a GuidingJourney or carry no steps, which disables
        // the next button at every position.
        val roadMapCount = (sharedViewModel.guidingRoadMapArgs.value as? GuidingJourney)?.journey?.guidingSteps?.size ?: 0
        binding.previousStepButton.apply {
            // With 5 steps: at position 0 previous is disabled (alpha 0.3) and next is enabled; at
            // position 4 next is disabled, since 4 < 4 is false.
            this.isEnabled = currentPosition > 0
            this.alpha = if (this.isEnabled) 1f else 0.3f
        }
        binding.nextStepButton.apply {
            this.isEnabled = currentPosition < roadMapCount - 1
            this.alpha = if (this.isEnabled) 1f else 0.3f
        }
    }
}
