/*
 * Routes vehicle-parking steps in the guiding list to GuidingVehicleParkingStepViewHolder, built
 * with the guiding parking layout and the shared network manager. Each bind passes the step, along
 * with the fragment, timeline listener, itinerary click listener and network manager given to this
 * delegate, into bindItem. Either listener may be null and is passed on as it is.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.ncapdevi.fragnav.NavigationFragment

class GuidingVehicleParkingStepAdapterDelegate(
    private val itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
    private val appNetworkManager: AppNetworkManager,
    private val timelineListener: RoadmapV2TimelineListener?,
    private val fragment: NavigationFragment
) : AbsListItemAdapterDelegate<GuidingStep.VehicleParking, GuidingStep, GuidingVehicleParkingStepViewHolder>() {

    override fun isForViewType(
        item: GuidingStep,
        items: MutableList<GuidingStep>,
        position: Int
    ): Boolean {
        // Only the Park subtype is claimed; other VehicleParking kinds are not matched here.
        return item is GuidingStep.VehicleParking.Park
    }

    override fun onBindViewHolder(
        step: GuidingStep.VehicleParking,
        viewHolder: GuidingVehicleParkingStepViewHolder,
        list: MutableList<Any>
    ) {
        // The payload list is ignored, so every bind is a full bind.
        viewHolder.bindItem(
            step = step,
            fragment = fragment,
            timelineListener = timelineListener,
            itineraryClickListener = itineraryClickListener,
            appNetworkManager = appNetworkManager
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): GuidingVehicleParkingStepViewHolder {
        // The layout resource is chosen here and passed to the holder, not fixed inside it.
        return GuidingVehicleParkingStepViewHolder(
            parent,
            R.layout.guiding_roadmap_v2_timeline_item_parking,
            appNetworkManager
        )
    }
}
