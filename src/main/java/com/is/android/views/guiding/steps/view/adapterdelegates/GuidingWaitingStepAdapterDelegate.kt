/*
 * Draws a wait step of the guided journey with the timeline's waiting layout, inflated through
 * view binding in onCreateViewHolder. On bind, the wrapped timeline step gives the header title,
 * formatted with the showPMRIcons setting, and the duration text. Unlike the via holder, no view
 * is hidden and the duration is always formatted.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.util.date.CoreFormatTools
import com.`is`.android.databinding.RoadmapV2TimelineItemWaitingStepViewBinding
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper

/**
 * Adapter delegate for a wait between two legs of the guided journey, with its duration.
 */
class GuidingWaitingStepAdapterDelegate :
    AbsListItemAdapterDelegate<GuidingStep.Waiting, GuidingStep, GuidingWaitingStepAdapterDelegate.GuidingWaitingStepViewHolder>() {

    override fun onBindViewHolder(step: GuidingStep.Waiting, viewHolder: GuidingWaitingStepViewHolder, list: List<Any>) =
        viewHolder.bindView(step)

    override fun isForViewType(item: GuidingStep, items: List<GuidingStep>, position: Int): Boolean = item is GuidingStep.Waiting

    override fun onCreateViewHolder(parent: ViewGroup): GuidingWaitingStepViewHolder =
        GuidingWaitingStepViewHolder(RoadmapV2TimelineItemWaitingStepViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class GuidingWaitingStepViewHolder(private val binding: RoadmapV2TimelineItemWaitingStepViewBinding) :
        TimelineBaseStepDecoratableViewHolder(binding.root) {

        fun bindView(guidingStep: GuidingStep.Waiting) {
            val step = guidingStep.step
            binding.stepHeaderTitle.text = TimelineViewHolderHelper.formatHeaderTitle(step, showPMRIcons)
            // The duration is widened to Long for the formatter and is shown even when it is zero.
            binding.stepDuration.text = CoreFormatTools.formatDurationToDisplay(step.duration.toLong(), itemView.resources)
        }

        // The header title is the vertical anchor of the departure point.
        override fun getDeparturePointYAnchorView(): View = binding.stepHeaderTitle
    }
}
