/*
 * Sends timeline items that are TOD steps to their own view holder in an adapter-delegates list.
 * onCreateViewHolder gives each new holder the injected network manager, and onBindViewHolder
 * passes it the constructor's fragment and listener.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.tod

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.domain.trip.results.step.TODStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimelineTODStepAdapterDelegate(
		private val fragment: NavigationFragment,
		private val timelineListener: RoadmapV2TimelineListener
) : AbsListItemAdapterDelegate<TODStep, TimelineAdapterItem, TimelineTODViewHolder>(), KoinComponent {

	/**
	 * Koin resolves this on first access, when the first holder is created.
	 */
	val appNetwork: AppNetworkManager by inject()

	override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean =
			item is TODStep

	override fun onBindViewHolder(step: TODStep, viewHolder: TimelineTODViewHolder, list: List<Any>) {
		viewHolder.bindView(fragment, step, timelineListener)
	}

	override fun onCreateViewHolder(parent: ViewGroup): TimelineTODViewHolder =
			TimelineTODViewHolder(parent, appNetwork)
}
