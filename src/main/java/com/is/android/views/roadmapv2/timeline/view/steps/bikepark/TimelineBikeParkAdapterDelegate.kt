/*
 * Connects bike-park steps to the timeline's delegated RecyclerView adapter. It claims any list
 * item that is a BikeParkStep, builds a TimelineBikeParkStepViewHolder from the bike-park layout
 * with the Koin-injected network manager, and passes each bound step and the hosting fragment to
 * the holder's bindItem.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.bikepark

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.BikeParkStep
import com.ncapdevi.fragnav.NavigationFragment

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimelineBikeParkAdapterDelegate(
    private val fragment: NavigationFragment
) : AbsListItemAdapterDelegate<BikeParkStep, TimelineAdapterItem, TimelineBikeParkStepViewHolder>(), KoinComponent {

    /**
     * Koin resolves this lazily on first access, which happens in onCreateViewHolder. Every holder
     * gets the same instance to look up the park's operator.
     */
    val appNetwork: AppNetworkManager by inject()

    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean {
        return item is BikeParkStep
    }

    /**
     * Payloads are ignored, so every bind, partial or not, redraws the whole step.
     */
    override fun onBindViewHolder(item: BikeParkStep, viewHolder: TimelineBikeParkStepViewHolder, payloads: MutableList<Any>) {
        viewHolder.bindItem(item, fragment)
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineBikeParkStepViewHolder {
        return TimelineBikeParkStepViewHolder(parent, R.layout.roadmap_v2_timeline_item_bike_park, appNetwork)
    }
}
