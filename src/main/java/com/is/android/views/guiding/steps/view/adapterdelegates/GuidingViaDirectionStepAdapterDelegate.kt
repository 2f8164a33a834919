package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates

/**
 * Adapter delegate for the entry or exit to take at a via, which the walk leading there carries.
 */
class GuidingViaDirectionStepAdapterDelegate(private val timelineStates: TimelineStates) :
    AbsListItemAdapterDelegate<GuidingStep.ViaDirection, GuidingStep, GuidingViaDirectionStepAdapterDelegate.GuidingViaDirectionStepViewHolder>() {

    override fun onBindViewHolder(step: GuidingStep.ViaDirection, viewHolder: GuidingViaDirectionStepViewHolder, list: List<Any>) =
        viewHolder.bindItem(step, timelineStates)

    override fun isForViewType(item: GuidingStep, items: List<GuidingStep>, position: Int): Boolean = item is GuidingStep.ViaDirection

    override fun onCreateViewHolder(parent: ViewGroup): GuidingViaDirectionStepViewHolder = GuidingViaDirectionStepViewHolder(parent)

    class GuidingViaDirectionStepViewHolder(parent: ViewGroup) : GuidingBasicStepViewHolder(parent) {

        fun bindItem(step: GuidingStep.ViaDirection, timelineStates: TimelineStates) {
            // The basic bind hides the via block; it is shown again here with the via of the walk.
            super.bindItem(step, timelineStates)
            displayVia(itemView.context, step.walkStep)
        }
    }
}
