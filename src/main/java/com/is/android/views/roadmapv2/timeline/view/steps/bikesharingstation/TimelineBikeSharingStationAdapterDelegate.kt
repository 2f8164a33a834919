/*
 * Connects bike-sharing station steps to the timeline's delegated adapter the same way the
 * bike-park delegate does. It claims BikeSharingStationStep items, builds holders from the station
 * layout with the Koin-injected network manager, and binds each step with the hosting fragment and
 * the timeline listener given at construction.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.bikesharingstation

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.BikeSharingStationStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.ncapdevi.fragnav.NavigationFragment

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimelineBikeSharingStationAdapterDelegate(
    private val fragment: NavigationFragment,
    private val timelineListener: RoadmapV2TimelineListener
) : AbsListItemAdapterDelegate<BikeSharingStationStep, TimelineAdapterItem, TimelineBikeSharingStationStepViewHolder>(),
    KoinComponent {

    /**
     * Resolved lazily by Koin on first access in onCreateViewHolder, then shared by every holder
     * this delegate creates.
     */
    val appNetwork: AppNetworkManager by inject()

    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean {
        return item is BikeSharingStationStep
    }

    /**
     * The payload list is ignored, so each bind is a full rebind. The same timeline listener
     * instance is handed to every holder.
     */
    override fun onBindViewHolder(step: BikeSharingStationStep, viewHolder: TimelineBikeSharingStationStepViewHolder, list: List<Any>) {
        viewHolder.bindItem(step, fragment, timelineListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineBikeSharingStationStepViewHolder {
        return TimelineBikeSharingStationStepViewHolder(parent, R.layout.roadmap_v2_timeline_item_bike_sharing_station_view, appNetwork)
    }
}
