/*
 * Renders the arrival row for a trip that ends on a private bike step. It claims an arrival item
 * only when its step is a PrivateBikeStep. The item is bound to a holder that also gets the
 * timeline listener, so the bike park detail can report taps.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.arrival.privatebike

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.instantbase.model.trip.results.step.PrivateBikeStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.model.other.TimelineArrivalAdapterItem

class TimelinePrivateBikeArrivalStepAdapterDelegate(
    private val timelineListener: RoadmapV2TimelineListener
) : AbsListItemAdapterDelegate<TimelineArrivalAdapterItem, TimelineAdapterItem, TimelinePrivateBikeArrivalViewHolder>() {

    override fun isForViewType(item: TimelineAdapterItem, items: MutableList<TimelineAdapterItem>, position: Int): Boolean {
        // The general arrival delegate also accepts this item, so the extra step-type check is
        // what separates the bike case.
        return item is TimelineArrivalAdapterItem && item.arrivalStep is PrivateBikeStep
    }

    override fun onBindViewHolder(item: TimelineArrivalAdapterItem, holder: TimelinePrivateBikeArrivalViewHolder, payloads: MutableList<Any>) {
        // The listener is passed on each bind rather than at construction, because the holder
        // drops and reattaches its click handler every time.
        holder.bindItem(item.arrivalStep, timelineListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelinePrivateBikeArrivalViewHolder {
        return TimelinePrivateBikeArrivalViewHolder(parent)
    }
}
