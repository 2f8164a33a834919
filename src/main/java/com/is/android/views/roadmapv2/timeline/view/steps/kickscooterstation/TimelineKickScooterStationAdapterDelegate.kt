/*
 * Plugs kick-scooter station steps into the roadmap timeline list. The delegate claims items of
 * that step type and creates a view holder that keeps the network manager. On each bind it hands
 * the step, fragment and timeline listener to the holder.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.kickscooterstation

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.domain.trip.results.step.KickScooterStationStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.ncapdevi.fragnav.NavigationFragment

class TimelineKickScooterStationAdapterDelegate(
    private val fragment: NavigationFragment,
    private val timelineListener: RoadmapV2TimelineListener,
    val appNetwork: AppNetworkManager
) : AbsListItemAdapterDelegate<KickScooterStationStep, TimelineAdapterItem, TimelineKickScooterStationStepViewHolder>() {

    /**
     * Matching by runtime type alone means every KickScooterStationStep in the list is drawn by
     * this delegate, whatever its position.
     */
    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean = item is KickScooterStationStep

    override fun onBindViewHolder(step: KickScooterStationStep, viewHolder: TimelineKickScooterStationStepViewHolder, list: List<Any>) {
        viewHolder.bindItem(step, fragment, timelineListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup) = TimelineKickScooterStationStepViewHolder(parent, appNetwork)
}
