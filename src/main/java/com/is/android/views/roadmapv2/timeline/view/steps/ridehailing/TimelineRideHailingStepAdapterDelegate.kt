/*
 * Plugs ride-hailing steps into a delegate-based list adapter. It claims only items that are
 * RideHailingStep, and it creates view holders with a network manager and a MaaS repository taken
 * from Koin. It binds each step with the start date, fragment and listener it received at
 * construction.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.ridehailing

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.feature.maas.MaasRepository
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.domain.trip.results.step.RideHailingStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.ncapdevi.fragnav.NavigationFragment
import java.util.Date
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimelineRideHailingStepAdapterDelegate(
    private val startDate: Date?,
    private val fragment: NavigationFragment,

    private val timelineListener: RoadmapV2TimelineListener,
) : AbsListItemAdapterDelegate<RideHailingStep, TimelineAdapterItem, TimelineRideHailingViewHolder>(),
    KoinComponent {

    /**
     * Resolved lazily from Koin on first access, which happens when the first view holder is
     * created.
     */
    val appNetwork: AppNetworkManager by inject()

    val maasRepository: MaasRepository by inject()

    public override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean {
        return item is RideHailingStep
    }

    public override fun onBindViewHolder(item: RideHailingStep, viewHolder: TimelineRideHailingViewHolder, payloads: MutableList<Any>) {
        // Payloads are ignored, so every bind is a full rebind of the step.
        viewHolder.bindItem(item, startDate, fragment, timelineListener)
    }

    public override fun onCreateViewHolder(parent: ViewGroup): TimelineRideHailingViewHolder {
        return TimelineRideHailingViewHolder(parent, appNetwork, maasRepository)
    }
}
