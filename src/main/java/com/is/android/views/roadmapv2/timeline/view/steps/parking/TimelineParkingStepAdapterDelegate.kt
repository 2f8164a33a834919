/*
 * Lets a timeline list render ParkStep entries. isForViewType claims only ParkStep items, and
 * onCreateViewHolder inflates the parking layout into a TimelineParkingViewHolder that also
 * receives the injected network manager. onBindViewHolder hands each step, along with the fragment
 * and timeline listener supplied at construction, to the holder.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.parking

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.ParkStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimelineParkingStepAdapterDelegate(
    private val fragment: NavigationFragment,
    private val timelineListener: RoadmapV2TimelineListener
) : AbsListItemAdapterDelegate<ParkStep, TimelineAdapterItem, TimelineParkingViewHolder>(), KoinComponent {
    /**
     * Resolved lazily from Koin on first access, which here is the first view holder creation.
     */
    val appNetwork: AppNetworkManager by inject()

    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean =
        item is ParkStep

    override fun onBindViewHolder(item: ParkStep, viewHolder: TimelineParkingViewHolder, payloads: MutableList<Any>) {
        // Payloads are ignored, so every bind, partial or not, redraws the whole item.
        viewHolder.bindItem(item, fragment, timelineListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineParkingViewHolder =
        TimelineParkingViewHolder(parent, R.layout.roadmap_v2_timeline_item_parking, appNetwork)
}
