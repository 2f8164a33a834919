/*
 * Plugs free-floating vehicle steps into a delegate-based timeline list. isForViewType claims only
 * FreeFloatingVehicleStep items. onCreateViewHolder builds a row from the free-floating layout and
 * hands it the network manager. onBindViewHolder passes the fragment, timeline states and listener
 * from this adapter's constructor to the holder's bindItem, so every row of this kind shares them.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.freefloatingvehicle

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.FreeFloatingVehicleStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimelineFreeFloatingVehicleStepAdapter(
    private val fragment: NavigationFragment,
    private val timelineStates: TimelineStates,
    private val timelineListener: RoadmapV2TimelineListener
) : AbsListItemAdapterDelegate<FreeFloatingVehicleStep, TimelineAdapterItem, TimelineFreeFloatingVehicleViewHolder>(),
    KoinComponent {

    /**
     * Resolved by Koin on first access, which is the first onCreateViewHolder call.
     */
    val appNetwork: AppNetworkManager by inject()

    override fun isForViewType(
        item: TimelineAdapterItem,
        items: List<TimelineAdapterItem>,
        position: Int
    ): Boolean {
        // Only the item's type decides; the list and position are not looked at.
        return item is FreeFloatingVehicleStep
    }

    override fun onBindViewHolder(
        item: FreeFloatingVehicleStep,
        viewHolder: TimelineFreeFloatingVehicleViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are not looked at, so every bind, partial or not, rebinds the whole row.
        viewHolder.bindItem(
            item,
            fragment,
            timelineStates,
            timelineListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineFreeFloatingVehicleViewHolder {
        return TimelineFreeFloatingVehicleViewHolder(
            parent,
            R.layout.roadmap_v2_timeline_item_free_floating_vehicle,
            appNetwork
        )
    }
}
