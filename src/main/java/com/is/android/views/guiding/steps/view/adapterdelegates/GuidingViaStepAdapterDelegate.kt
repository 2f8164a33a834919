/*
 * Draws a via of the guided journey with the timeline via layout, inflated through view binding.
 * The delegate matches Via items, creates the holder from the inflated binding and calls bindView.
 * bindView fills the header title, the duration and the end title from the wrapped timeline step.
 * The header title is also the view returned as the departure point anchor.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.databinding.RoadmapV2TimelineItemViaStepViewBinding
import com.`is`.android.sharedextensions.visibleOrGone
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper

/**
 * Adapter delegate for a via (a stop on the way) of the guided journey, shown as on the roadmap
 * timeline.
 */
class GuidingViaStepAdapterDelegate :
    AbsListItemAdapterDelegate<GuidingStep.Via, GuidingStep, GuidingViaStepAdapterDelegate.GuidingViaStepViewHolder>() {

    override fun onBindViewHolder(step: GuidingStep.Via, viewHolder: GuidingViaStepViewHolder, list: List<Any>) =
        viewHolder.bindView(step)

    override fun isForViewType(item: GuidingStep, items: List<GuidingStep>, position: Int): Boolean = item is GuidingStep.Via

    override fun onCreateViewHolder(parent: ViewGroup): GuidingViaStepViewHolder =
        GuidingViaStepViewHolder(RoadmapV2TimelineItemViaStepViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class GuidingViaStepViewHolder(private val binding: RoadmapV2TimelineItemViaStepViewBinding) :
        TimelineBaseStepDecoratableViewHolder(binding.root) {

        // Read once at creation, before any bind. This lets the divider removed for a
        // zero-duration via be put back when the holder is reused for a via with a duration.
        private val defaultDivider = binding.timelineStepStopsAndDurationLayout.dividerDrawable

        fun bindView(guidingStep: GuidingStep.Via) {
            // The guiding wrapper only carries the timeline step that every field below is read
            // from.
            val step = guidingStep.step
            // As on the timeline: the start title only when the via is reached on foot, the end
            // title only when the next leg is walked.
            binding.stepHeaderTitle.visibleOrGone(step.previousMode == Modes.WALK)
            // The title text is set even when the title is gone, so a reused holder never keeps
            // another via's text.
            binding.stepHeaderTitle.text = TimelineViewHolderHelper.formatHeaderTitle(step, showPMRIcons)
            // A zero or negative duration clears the text and drops the divider, so no separator
            // stands beside an empty duration. A positive duration gets its formatted text and the
            // divider read at creation.
            if (step.duration > 0) {
                binding.stepDuration.text = CoreFormatTools.formatDurationToDisplay(step.duration.toLong(), itemView.resources)
                binding.timelineStepStopsAndDurationLayout.dividerDrawable = defaultDivider
            } else {
                binding.stepDuration.text = null
                binding.timelineStepStopsAndDurationLayout.dividerDrawable = null
            }
            binding.endStepHeaderTitle.visibility = if (step.nextMode == Modes.WALK) View.VISIBLE else View.GONE
            binding.endStepHeaderTitle.text = TimelineViewHolderHelper.formatEndTitle(step, showPMRIcons)
        }

        // Returns the header title as the vertical anchor of the departure point, even when the
        // header is gone for a via not reached on foot.
        override fun getDeparturePointYAnchorView(): View = binding.stepHeaderTitle
    }
}
