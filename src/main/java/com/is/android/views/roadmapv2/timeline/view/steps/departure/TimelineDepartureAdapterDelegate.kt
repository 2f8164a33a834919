/*
 * Lets the timeline list recognise departure items and create a departure view holder for them.
 * Binding leaves the holder unchanged, so what it shows comes only from its inflated layout.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.departure

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.other.TimelineDepartureAdapterItem

class TimelineDepartureAdapterDelegate : AbsListItemAdapterDelegate<TimelineDepartureAdapterItem, TimelineAdapterItem, TimelineDepartureViewHolder>() {

    /**
     * The choice rests purely on runtime type, so any subclass of the departure item also lands
     * here.
     */
    override fun isForViewType(item: TimelineAdapterItem, items: MutableList<TimelineAdapterItem>, position: Int): Boolean {
        return item is TimelineDepartureAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup) = TimelineDepartureViewHolder(parent)

    override fun onBindViewHolder(item: TimelineDepartureAdapterItem, viewHolder: TimelineDepartureViewHolder, payloads: MutableList<Any>) {

    }
}
