/*
 * Routes VTC steps in the roadmap timeline list to their own row. The delegate claims items that
 * are a VtcStep and builds each TimelineVtcViewHolder with a network manager obtained through
 * Koin. On bind, it passes the step, the fragment and the timeline listener to the holder.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.vtc

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.domain.trip.results.step.VtcStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimelineVtcStepAdapterDelegate(
    private val fragment: NavigationFragment,
    private val timelineListener: RoadmapV2TimelineListener
) :
    AbsListItemAdapterDelegate<VtcStep, TimelineAdapterItem, TimelineVtcViewHolder>(), KoinComponent {

    /**
     * Resolved lazily by Koin on first access, which happens when the first holder is created.
     */
    val appNetwork: AppNetworkManager by inject()

    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int) =
        item is VtcStep

    override fun onBindViewHolder(item: VtcStep, viewHolder: TimelineVtcViewHolder, payloads: MutableList<Any>) {
        viewHolder.bindItem(item, fragment, timelineListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineVtcViewHolder =
        TimelineVtcViewHolder(parent, appNetwork)
}
