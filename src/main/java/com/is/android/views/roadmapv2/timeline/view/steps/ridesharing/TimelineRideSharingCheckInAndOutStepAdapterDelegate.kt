/*
 * Plugs ride-sharing check-in and check-out steps into the delegate-based timeline list. The
 * delegate claims every item that is a RideSharingCheckInAndOutStep, creates its view holder from
 * the parent and hands each bound step straight to that holder.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.ridesharing

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.`is`.android.domain.trip.results.step.RideSharingCheckInAndOutStep

class TimelineRideSharingCheckInAndOutStepAdapterDelegate :
	AbsListItemAdapterDelegate<RideSharingCheckInAndOutStep, TimelineAdapterItem, TimelineRideSharingInAndOutStepViewHolder>() {
	/**
	 * Matching is by runtime type only, so position and the surrounding list never affect the
	 * choice.
	 */
	public override fun isForViewType(
		item: TimelineAdapterItem,
		items: List<TimelineAdapterItem>,
		position: Int,
	): Boolean = item is RideSharingCheckInAndOutStep

	public override fun onCreateViewHolder(parent: ViewGroup) = TimelineRideSharingInAndOutStepViewHolder(parent)

	public override fun onBindViewHolder(
		step: RideSharingCheckInAndOutStep,
		viewHolder: TimelineRideSharingInAndOutStepViewHolder,
		list: List<Any>,
	) {
		// Payloads are ignored, so every bind is a full rebind.
		viewHolder.bindItem(step)
	}
}
