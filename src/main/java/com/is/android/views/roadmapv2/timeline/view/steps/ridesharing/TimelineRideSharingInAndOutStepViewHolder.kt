/*
 * Shows the header of a ride-sharing check-in or check-out step in the timeline. The holder
 * inflates its own layout and keeps the header title view. It returns that view as the
 * departure-point Y anchor and sets its text from the step's mode on each bind.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.ridesharing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.calberio.core.R as CoreR
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.RideSharingCheckInAndOutStep
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder

class TimelineRideSharingInAndOutStepViewHolder(parent: ViewGroup) :
	TimelineBaseStepDecoratableViewHolder(
		LayoutInflater.from(parent.context)
			.inflate(R.layout.roadmap_v2_timeline_item_ridesharing_checkinandout_step_view, parent, false)
	) {
	/**
	 * Looked up once at construction, so the inflated layout must contain step_header_title.
	 */
	private var stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)

	override fun getDeparturePointYAnchorView(): View = stepHeaderTitle

	fun bindItem(step: RideSharingCheckInAndOutStep) {
		with(itemView.context.resources) {
			// Any mode other than RIDESHARINGCHECKIN gets the check-out label, so only check-in
			// steps show the check-in text.
			val title =
				if (step.mode == Modes.RIDESHARINGCHECKIN) {
					CoreR.string.external_ridesharing_check_in
				} else {
					CoreR.string.external_ridesharing_check_out
				}
			stepHeaderTitle.text = this.getString(title)
		}
	}
}
