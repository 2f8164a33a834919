/*
 * Reuses the roadmap timeline's car rental view holder in the guiding pager. onCreateViewHolder
 * gives that holder the guiding car rental layout and the network manager. onBindViewHolder passes
 * the rental step, unwrapped from the guiding step, together with the fragment and timeline states
 * held from the constructor.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.carrental.TimelineCarRentalViewHolder
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Shows a car rental step in the guiding pager: the timeline's car rental row, laid out in the
 * guiding card.
 */
class GuidingCarRentalStepAdapterDelegate(
    private val fragment: NavigationFragment,
    private val appNetworkManager: AppNetworkManager,
    private val timelineStates: TimelineStates,
) : AbsListItemAdapterDelegate<GuidingStep.CarRental, GuidingStep, TimelineCarRentalViewHolder>() {

    override fun isForViewType(item: GuidingStep, items: MutableList<GuidingStep>, position: Int): Boolean =
        item is GuidingStep.CarRental

    override fun onCreateViewHolder(parent: ViewGroup): TimelineCarRentalViewHolder =
        TimelineCarRentalViewHolder(parent, R.layout.guiding_roadmap_v2_timeline_car_rental, appNetworkManager)

    /**
     * The last bind argument is always null here. Payloads are ignored, so each bind redraws the
     * whole row.
     */
    override fun onBindViewHolder(
        item: GuidingStep.CarRental,
        holder: TimelineCarRentalViewHolder,
        payloads: MutableList<Any>,
    ) = holder.bindItem(item.step, fragment, timelineStates, null)
}
