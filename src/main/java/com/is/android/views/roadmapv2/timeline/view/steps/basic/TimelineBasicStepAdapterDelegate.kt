/*
 * Adapter delegate that claims every timeline item that is a Step and shows it in a
 * TimelineBasicStepViewHolder. The timelineStates and timelineListener given at construction are
 * passed to every bind, so all rows read the same state and report to the same listener.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.basic

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.instantbase.model.trip.results.step.Step
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates

internal class TimelineBasicStepAdapterDelegate(
    private val timelineStates: TimelineStates,
    private val timelineListener: RoadmapV2TimelineListener
) : AbsListItemAdapterDelegate<Step, TimelineAdapterItem, TimelineBasicStepViewHolder>() {

    public override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int) = item is Step

    /**
     * The payload list is ignored, so each bind redraws the whole row through bindItem.
     */
    public override fun onBindViewHolder(step: Step, viewHolder: TimelineBasicStepViewHolder, list: List<Any>) {
        viewHolder.bindItem(step, timelineStates, timelineListener)
    }

    public override fun onCreateViewHolder(parent: ViewGroup) = TimelineBasicStepViewHolder(parent)

}
