/*
 * Plugs bike steps into a delegating adapter over the list of guiding steps. The adapter asks
 * isForViewType for each item and builds a GuidingBikeStepViewHolder when it matches. On bind, the
 * delegate passes the step on with the timeline states, click listener and network manager held
 * from the constructor.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates

/**
 * Adapter delegate for bike steps, shared or private bikes alike.
 */
class GuidingBikeStepAdapterDelegate(private val timelineStates: TimelineStates,
                                     private val itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
                                     private val appNetworkManager: AppNetworkManager)
    : AbsListItemAdapterDelegate<GuidingStep.ExtendedInfo.Bike, GuidingStep, GuidingBikeStepViewHolder>() {

    /**
     * The payload list is ignored, so every bind goes through the full bindItem.
     */
    override fun onBindViewHolder(step: GuidingStep.ExtendedInfo.Bike, viewHolder: GuidingBikeStepViewHolder, list: List<Any>) =
            viewHolder.bindItem(step, timelineStates, itineraryClickListener, appNetworkManager)

    override fun isForViewType(item: GuidingStep, items: List<GuidingStep>, position: Int): Boolean = item is GuidingStep.ExtendedInfo.Bike

    override fun onCreateViewHolder(parent: ViewGroup): GuidingBikeStepViewHolder = GuidingBikeStepViewHolder(parent)
}
