/*
 * Holds the arrival row of the timeline and fills its title from the trip's last step. bindItem
 * sets the visible title through the shared helper. It also sets a spoken description built from
 * the arrival hour, the destination name, and either the stop address or, when that is blank, the
 * city.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.arrival

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.calberio.instantbase.model.Place
import com.calberio.instantbase.model.trip.results.step.Step
import com.`is`.android.R
import com.`is`.android.sharedextensions.setNullIfBlank
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper

class TimelineArrivalViewHolder(parent: ViewGroup)
    : TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_arrival, parent, false)) {

    private var stepHeaderLabel: TextView = itemView.findViewById(R.id.step_header_arrival_label)
    private var stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)

    /**
     * Hands the header label, not the title, to the decoratable base as its Y anchor view.
     */
    override fun getDeparturePointYAnchorView(): View {
        return stepHeaderLabel
    }

    /**
     * The city goes to the helper only when setNullIfBlank on the stop address gives null, so the
     * appended address and the city never both appear. A missing address appends an empty string.
     */
    private fun getHeaderTitleDescription(step: Step): CharSequence {
        val to: Place? = step.to
        return StringBuilder()
            .append(
                TimelineViewHolderHelper.getDepartureInfos(
                    step.arrivalHour,
                    to?.name,
                    if (step.toStop?.address.setNullIfBlank() == null) to?.city else null
                )
            )
            .append(step.toStop?.address ?: "")
            .toString()
    }

    fun bindItem(lastStep: Step) {
        // showPMRIcons comes from the base holder and is passed straight to the title formatter.
        stepHeaderTitle.text = TimelineViewHolderHelper.formatArrivalTitle(lastStep, showPMRIcons)
        stepHeaderTitle.contentDescription = getHeaderTitleDescription(lastStep)
    }
}
