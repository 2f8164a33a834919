/*
 * Routes via steps in the roadmap timeline list to their own row. The delegate claims any item
 * that is a ViaStep and inflates a TimelineViaStepViewHolder for it. On bind, it hands the holder
 * the fragment it was built with, together with the step.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.via

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.`is`.android.domain.trip.results.step.ViaStep
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.core.component.KoinComponent

class TimelineViaStepAdapterDelegate(private val fragment: NavigationFragment) :

    AbsListItemAdapterDelegate<ViaStep, TimelineAdapterItem, TimelineViaStepViewHolder>(), KoinComponent {
    /**
     * Matching is by runtime type only; the position and the rest of the list are ignored.
     */
    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int) =
        item is ViaStep

    override fun onBindViewHolder(
        step: ViaStep,
        viewHolder: TimelineViaStepViewHolder,
        list: List<Any>
    ) {
        viewHolder.bindView(fragment, step)
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineViaStepViewHolder =
        TimelineViaStepViewHolder(parent)
}
