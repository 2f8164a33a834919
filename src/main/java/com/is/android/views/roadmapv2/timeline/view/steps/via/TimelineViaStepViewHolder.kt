/*
 * Fills a timeline row for a via step. The header title is shown only when the previous leg is
 * walked, and the end title only when the next leg is walked. The duration also decides whether
 * the stops-and-duration layout keeps its divider. The header title doubles as the vertical anchor
 * for the departure point.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.via

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.ViaStep
import com.`is`.android.sharedextensions.visibleOrGone
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment

class TimelineViaStepViewHolder(parent: ViewGroup) : TimelineBaseStepDecoratableViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_via_step_view, parent, false)
) {

    // stops and duration
    private val layout: LinearLayout = itemView.findViewById(R.id.timelineStepStopsAndDurationLayout)
    /**
     * Captured once at construction so a positive duration can restore the divider after a
     * zero-duration bind has cleared it; without it, a recycled holder would lose the divider for
     * good.
     */
    private val defaultDivider = layout.dividerDrawable
    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private val stepDuration: TextView = itemView.findViewById(R.id.step_duration)
    private val endStepHeaderTitle: TextView = itemView.findViewById(R.id.end_step_header_title)

    fun bindView(fragment: NavigationFragment, step: ViaStep) {
        // Only visibility depends on the previous mode; the title text below is set on every bind
        // either way.
        stepHeaderTitle.visibleOrGone(step.previousMode == Modes.WALK)

        stepHeaderTitle.text = TimelineViewHolderHelper.formatHeaderTitle(step, showPMRIcons)

        // A zero or negative duration clears the duration text and drops the divider; a positive
        // duration restores the divider.
        if (step.duration > 0) {
            stepDuration.text = CoreFormatTools.formatDurationToDisplay(step.duration.toLong(), fragment.resources)
            layout.dividerDrawable = defaultDivider
        } else {
            stepDuration.text = null
            layout.dividerDrawable = null
        }

        // end title only shown when the next leg is walked
        endStepHeaderTitle.visibility = if (step.nextMode == Modes.WALK) View.VISIBLE else View.GONE
        // Text is set even while the title is gone, so a recycled holder does not keep an earlier
        // step's end title.
        endStepHeaderTitle.text = TimelineViewHolderHelper.formatEndTitle(step, showPMRIcons)
    }

    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle
}
