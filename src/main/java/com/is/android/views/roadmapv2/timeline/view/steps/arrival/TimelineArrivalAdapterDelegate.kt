/*
 * Renders the arrival row of the timeline. It claims every TimelineArrivalAdapterItem and passes
 * the item's arrival step to a TimelineArrivalViewHolder.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.arrival

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.other.TimelineArrivalAdapterItem

class TimelineArrivalAdapterDelegate : AbsListItemAdapterDelegate<TimelineArrivalAdapterItem, TimelineAdapterItem, TimelineArrivalViewHolder>() {

    /**
     * Matches an arrival item whatever its step type. When a narrower delegate also matches, the
     * delegates manager picks the one registered first.
     */
    override fun isForViewType(item: TimelineAdapterItem, items: MutableList<TimelineAdapterItem>, position: Int): Boolean {
        return item is TimelineArrivalAdapterItem
    }

    override fun onBindViewHolder(item: TimelineArrivalAdapterItem, holder: TimelineArrivalViewHolder, payloads: MutableList<Any>) {
        holder.bindItem(item.arrivalStep)
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineArrivalViewHolder {
        return TimelineArrivalViewHolder(parent)
    }
}
