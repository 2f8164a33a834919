/*
 * Matches only extended-info car steps among the guiding steps and builds a
 * GuidingCarStepViewHolder for them. Each is bound with the timeline states, itinerary click
 * listener and network manager held from the constructor. It has the same shape as the bike
 * delegate, with a different step type and holder.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates

/**
 * Adapter delegate for car steps, shown with their traffic and the external itinerary action.
 */
class GuidingCarStepAdapterDelegate(private val timelineStates: TimelineStates,
                                    private val itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
                                    private val appNetworkManager: AppNetworkManager)
    : AbsListItemAdapterDelegate<GuidingStep.ExtendedInfo.Car, GuidingStep, GuidingCarStepViewHolder>() {

    /**
     * The listener may be null and is passed on as it is. The payload list is not used.
     */
    override fun onBindViewHolder(step: GuidingStep.ExtendedInfo.Car, viewHolder: GuidingCarStepViewHolder, list: List<Any>) =
            viewHolder.bindItem(step, timelineStates, itineraryClickListener, appNetworkManager)

    override fun isForViewType(item: GuidingStep, items: List<GuidingStep>, position: Int): Boolean = item is GuidingStep.ExtendedInfo.Car

    override fun onCreateViewHolder(parent: ViewGroup): GuidingCarStepViewHolder = GuidingCarStepViewHolder(parent)
}
