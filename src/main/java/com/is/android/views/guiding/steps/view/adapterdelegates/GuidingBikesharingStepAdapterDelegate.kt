/*
 * Reuses the roadmap timeline's bike-sharing station view holder inside the guiding pager rather
 * than a guiding-specific one. The holder is created with the guiding bike-sharing layout and the
 * network manager. It is bound with the station step unwrapped from the guiding step, plus the
 * fragment and timeline listener given to the constructor.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.bikesharingstation.TimelineBikeSharingStationStepViewHolder
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Shows a bike-sharing station step in the guiding pager: the timeline's station row, laid out in
 * the guiding card.
 */
class GuidingBikesharingStepAdapterDelegate(
    private val appNetworkManager: AppNetworkManager,
    private val timelineListener: RoadmapV2TimelineListener?,
    private val fragment: NavigationFragment,
) : AbsListItemAdapterDelegate<GuidingStep.VehicleParking.BikeSharingStation, GuidingStep, TimelineBikeSharingStationStepViewHolder>() {

    /**
     * Matches only the bike-sharing station kind of vehicle-parking step. Other VehicleParking
     * steps do not match here.
     */
    override fun isForViewType(item: GuidingStep, items: MutableList<GuidingStep>, position: Int): Boolean =
        item is GuidingStep.VehicleParking.BikeSharingStation

    override fun onCreateViewHolder(parent: ViewGroup): TimelineBikeSharingStationStepViewHolder =
        TimelineBikeSharingStationStepViewHolder(parent, R.layout.guiding_roadmap_v2_timeline_bikesharing, appNetworkManager)

    /**
     * Binds the inner bikeSharingStationStep, not the guiding wrapper. Payloads are ignored, so
     * each bind redraws the whole row.
     */
    override fun onBindViewHolder(
        item: GuidingStep.VehicleParking.BikeSharingStation,
        holder: TimelineBikeSharingStationStepViewHolder,
        payloads: MutableList<Any>,
    ) = holder.bindItem(item.bikeSharingStationStep, fragment, timelineListener)
}
