/*
 * Connects general ride-sharing steps to the timeline list. It claims items that are
 * RideSharingStep and builds view holders that carry the network manager injected through Koin. It
 * binds each step with the fragment and timeline listener given at construction, so one delegate
 * instance serves every such row.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.ridesharing

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.domain.trip.results.step.RideSharingStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.ncapdevi.fragnav.NavigationFragment

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimelineRideSharingStepAdapterDelegate(
	private val fragment: NavigationFragment,
	private val timelineListener: RoadmapV2TimelineListener,
) : AbsListItemAdapterDelegate<RideSharingStep, TimelineAdapterItem, TimelineRideSharingViewHolder>(), KoinComponent {

	/**
	 * Resolved lazily on first access, which here is the first view holder creation; every holder
	 * then receives this same instance.
	 */
	val appNetwork: AppNetworkManager by inject()

	public override fun isForViewType(
		item: TimelineAdapterItem,
		items: List<TimelineAdapterItem>,
		position: Int,
	): Boolean = item is RideSharingStep

	public override fun onCreateViewHolder(parent: ViewGroup) = TimelineRideSharingViewHolder(parent, appNetwork)

	public override fun onBindViewHolder(
		item: RideSharingStep,
		viewHolder: TimelineRideSharingViewHolder,
		payloads: MutableList<Any>,
	) {
		// Payloads are not used, so every bind rewrites the whole row.
		viewHolder.bindItem(item, fragment, timelineListener)
	}
}
