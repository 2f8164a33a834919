/*
 * Lets a list adapter built on adapter delegates show stand-related trip steps as stand cards.
 * isForViewType decides which steps this delegate takes, and the answer depends on whether the
 * Route feature is on for the activity. onCreateViewHolder builds a TimelineStandStepViewHolder
 * with the injected network manager. onBindViewHolder passes the step, the activity and the
 * timeline listener to that holder's bindItem.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.stand

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.core.util.Feature.Route
import com.calberio.core.util.hasFeature
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.domain.trip.results.step.BikeSharingStationStep
import com.`is`.android.domain.trip.results.step.FreeFloatingVehicleInformationStep
import com.`is`.android.domain.trip.results.step.ParkStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TimelineStandAdapterDelegate(private val activity: FragmentActivity, private val timelineListener: RoadmapV2TimelineListener) : AbsListItemAdapterDelegate<Step, TimelineAdapterItem, TimelineStandStepViewHolder>(), KoinComponent {

    override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean {
        // With Route on, this delegate takes only free-floating vehicle steps; with it off, it
        // also takes bike-sharing station steps and park steps.
        return if (hasFeature(activity, Route)) {
            item is FreeFloatingVehicleInformationStep
        } else item is BikeSharingStationStep || item is ParkStep || item is FreeFloatingVehicleInformationStep
    }

    override fun onBindViewHolder(step: Step, viewHolder: TimelineStandStepViewHolder, payloads: List<Any>) {
        viewHolder.bindItem(step, activity, timelineListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineStandStepViewHolder {
        return TimelineStandStepViewHolder(parent, appNetwork)
    }

    /**
     * Koin resolves this lazily on first access, which happens in the first onCreateViewHolder
     * call.
     */
    val appNetwork: AppNetworkManager by inject()
}
