/*
 * Plugs walk steps into an adapter-delegates list. The delegate claims every GuidingStep.Walk item
 * and builds a GuidingWalkStepViewHolder for it. On each bind it hands the holder the timeline
 * states, optional itinerary listener and network manager it was constructed with.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates

class GuidingWalkStepAdapterDelegate(private val timelineStates: TimelineStates,
                                     private val itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
                                     private val appNetworkManager: AppNetworkManager)
    : AbsListItemAdapterDelegate<GuidingStep.Walk, GuidingStep, GuidingWalkStepViewHolder>() {

    /**
     * The payload list is ignored, so a partial rebind still runs the full bindItem.
     */
    override fun onBindViewHolder(step: GuidingStep.Walk, viewHolder: GuidingWalkStepViewHolder, list: List<Any>) =
            viewHolder.bindItem(step, timelineStates, itineraryClickListener, appNetworkManager)

    override fun isForViewType(item: GuidingStep, items: List<GuidingStep>, position: Int): Boolean = item is GuidingStep.Walk

    override fun onCreateViewHolder(parent: ViewGroup): GuidingWalkStepViewHolder = GuidingWalkStepViewHolder(parent)
}
