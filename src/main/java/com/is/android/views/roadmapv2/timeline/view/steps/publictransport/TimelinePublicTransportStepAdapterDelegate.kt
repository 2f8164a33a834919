/*
 * Lets the timeline's list adapter hand `PTStep` items to `TimelinePublicTransportStepViewHolder`.
 * The dependencies are captured once at construction. Creating a holder needs only the parent,
 * while each bind passes every dependency, together with the step, to the holder's `bind`.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport

import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.feature.interop.attendance.AttendanceInterop
import com.calberio.feature.interop.transport.DisruptionPatternAndroidViewFactory
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.ncapdevi.fragnav.NavigationFragment

/**
 * `activity`, `attendanceInterop` and `patternAndroidViewFactory` may be null and are forwarded as
 * they are.
 */
class TimelinePublicTransportStepAdapterDelegate(
        private val activity: FragmentActivity?,
        private val fragment: NavigationFragment,
        private val timelineStates: TimelineStates,
        private val timelineListener: RoadmapV2TimelineListener,
        private val appNetworkManager: AppNetworkManager,
        private val sdkTagManager: SDKTagManager,
        private val attendanceInterop: AttendanceInterop?,
        private val patternAndroidViewFactory: DisruptionPatternAndroidViewFactory?
) : AbsListItemAdapterDelegate<PTStep, TimelineAdapterItem, TimelinePublicTransportStepViewHolder>() {

    /**
     * Decides by item type alone, and ignores the position and the rest of the list.
     */
    public override fun isForViewType(item: TimelineAdapterItem, items: List<TimelineAdapterItem>, position: Int): Boolean = item is PTStep

    /**
     * The payload list is ignored, so every bind, partial updates included, runs a full `bind`.
     */
    public override fun onBindViewHolder(step: PTStep, viewHolder: TimelinePublicTransportStepViewHolder, list: List<Any>) =
            viewHolder.bind(activity, fragment, step, timelineStates, timelineListener, appNetworkManager, sdkTagManager, attendanceInterop, patternAndroidViewFactory)

    override fun onCreateViewHolder(parent: ViewGroup) = TimelinePublicTransportStepViewHolder(parent)
}
