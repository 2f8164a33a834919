/*
 * Plugs car rental steps into a delegate-based timeline list adapter. isForViewType claims any
 * timeline item that is a CarRentalStep. onCreateViewHolder inflates the car rental layout into a
 * TimelineCarRentalViewHolder that gets the injected network manager. onBindViewHolder passes the
 * step, fragment, shared TimelineStates and listener to the holder's bindItem, so the delegate
 * keeps no per-item state of its own.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.carrental

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.CarRentalStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimelineCarRentalStepAdapterDelegate(
    private val fragment: NavigationFragment,
    private val timelineStates: TimelineStates,
    private val timelineListener: RoadmapV2TimelineListener
) : AbsListItemAdapterDelegate<CarRentalStep, TimelineAdapterItem, TimelineCarRentalViewHolder>(), KoinComponent {

    /**
     * Resolved lazily from Koin on first access, which is the first onCreateViewHolder call.
     */
    val appNetwork: AppNetworkManager by inject()

    public override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean {
        return item is CarRentalStep
    }

    /**
     * Payloads are ignored, so every bind, partial or not, redraws the whole step through
     * bindItem.
     */
    public override fun onBindViewHolder(item: CarRentalStep, viewHolder: TimelineCarRentalViewHolder, payloads: MutableList<Any>) {
        viewHolder.bindItem(item, fragment, timelineStates, timelineListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineCarRentalViewHolder {
        return TimelineCarRentalViewHolder(parent, R.layout.roadmap_v2_timeline_item_car_rental, appNetwork)
    }
}
