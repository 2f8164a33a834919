/*
 * Adapter delegate that claims BasicStep items from a GuidingStep list, creates
 * GuidingBasicStepViewHolder rows for them and binds each with the TimelineStates given at
 * construction.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates

class GuidingBasicStepAdapterDelegate(private val timelineStates: TimelineStates) :
    AbsListItemAdapterDelegate<GuidingStep, GuidingStep, GuidingBasicStepViewHolder>() {

    override fun isForViewType(
        item: GuidingStep,
        items: List<GuidingStep>,
        position: Int
    ): Boolean {
        return item is GuidingStep.BasicStep
    }

    override fun onCreateViewHolder(parent: ViewGroup): GuidingBasicStepViewHolder {
        return GuidingBasicStepViewHolder(parent)
    }

    /**
     * Payloads are ignored; every bind redraws the whole row from the step.
     */
    override fun onBindViewHolder(
        step: GuidingStep,
        viewHolder: GuidingBasicStepViewHolder,
        list: List<Any>
    ) {
        viewHolder.bindItem(step, timelineStates)
    }

    /**
     * Callback contract for step action clicks, receiving the clicked step.
     */
    interface ItineraryClickListener {
        fun onStepActionClicked(step: GuidingStep)
    }
}
