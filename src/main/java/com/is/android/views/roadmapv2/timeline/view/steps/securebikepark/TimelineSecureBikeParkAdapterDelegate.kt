/*
 * Plugs secure bike park steps into a delegate-based timeline list. isForViewType claims only
 * SecureBikeParkStep items, onCreateViewHolder builds the holder with the injected network
 * manager, and onBindViewHolder hands the step and the owning fragment to the holder's bindItem.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.securebikepark

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.domain.trip.results.step.SecureBikeParkStep
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimelineSecureBikeParkAdapterDelegate(
    private val fragment: NavigationFragment
) : AbsListItemAdapterDelegate<SecureBikeParkStep, TimelineAdapterItem, TimelineSecureBikeParkViewHolder>(), KoinComponent {

    /**
     * Koin resolves this lazily, on first access, which is the first onCreateViewHolder call.
     */
    val appNetwork: AppNetworkManager by inject()

    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean {
        return item is SecureBikeParkStep
    }

    override fun onBindViewHolder(item: SecureBikeParkStep, viewHolder: TimelineSecureBikeParkViewHolder, payloads: MutableList<Any>) {
        // Payloads are ignored, so every bind, partial updates included, is a full rebind.
        viewHolder.bindItem(item, fragment)
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineSecureBikeParkViewHolder {
        return TimelineSecureBikeParkViewHolder(parent, appNetwork)
    }
}
