/*
 * Routes extended-info steps in the timeline list to their own view holder. It binds each one by
 * handing the step, together with the shared timeline states and listener supplied at
 * construction, to the holder's bind.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.extendedinfo

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.instantbase.model.trip.results.step.ExtendedInfoStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates

/**
 * The states and listener are held for the delegate's lifetime and passed unchanged to every bound
 * holder.
 */
class TimelineExtendedInfoStepAdapterDelegate(
    private val timelineStates: TimelineStates,
    private val timelineListener: RoadmapV2TimelineListener
) : AbsListItemAdapterDelegate<ExtendedInfoStep, TimelineAdapterItem, TimelineExtendedInfoStepViewHolder>() {

    override fun isForViewType(item: TimelineAdapterItem, items: MutableList<TimelineAdapterItem>, position: Int): Boolean {
        return item is ExtendedInfoStep
    }

    override fun onCreateViewHolder(parent: ViewGroup) = TimelineExtendedInfoStepViewHolder(parent)

    override fun onBindViewHolder(step: ExtendedInfoStep, viewHolder: TimelineExtendedInfoStepViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(step, timelineStates, timelineListener)

    }
}
