/*
 * Puts car steps into the roadmap timeline list. The adapter-delegates library asks isForViewType
 * about each item. When an item matches, it builds a TimelineCarViewHolder from the car layout. It
 * then passes each CarStep, with the fragment and listener, to bindItem.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.car

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.CarStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.core.component.KoinComponent

class TimelineCarStepAdapterDelegate(
    private val fragment: NavigationFragment,
    private val timelineStates: TimelineStates,
    private val timelineListener: RoadmapV2TimelineListener
) : AbsListItemAdapterDelegate<CarStep, TimelineAdapterItem, TimelineCarViewHolder>(), KoinComponent {

    /**
     * Returns true only for CarStep items, so the item passed to onBindViewHolder is always a
     * CarStep.
     */
    override fun isForViewType(item: TimelineAdapterItem, items: MutableList<TimelineAdapterItem>, position: Int): Boolean {
        return item is CarStep
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineCarViewHolder {
        return TimelineCarViewHolder(parent, R.layout.roadmap_v2_timeline_item_car)
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
     */
    override fun onBindViewHolder(item: CarStep, viewHolder: TimelineCarViewHolder, payloads: MutableList<Any>) {
        viewHolder.bindItem(item, fragment, timelineListener)
    }
}
