/*
 * Adapter delegate that claims public transport guiding steps of the Simple, Combined and
 * Departure kinds and binds them all through one holder type. Every dependency given at
 * construction is forwarded at bind time, including the nullable timeline listener and attendance
 * interop.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.feature.interop.attendance.AttendanceInterop
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.ncapdevi.fragnav.NavigationFragment

class GuidingPublicTransportStepAdapterDelegate(
    private val fragment: NavigationFragment,
    private val timelineStates: TimelineStates,
    private val timelineListener: RoadmapV2TimelineListener?,
    private val appNetworkManager: AppNetworkManager,
    private val sdkTagManager: SDKTagManager,
    private val attendanceInterop: AttendanceInterop?
) : AbsListItemAdapterDelegate<GuidingStep.PublicTransport, GuidingStep, GuidingPublicTransportStepViewHolder>() {

    /**
     * A PublicTransport step of any other kind is not claimed here, even though the delegate's
     * item type would accept it.
     */
    public override fun isForViewType(
        item: GuidingStep,
        items: MutableList<GuidingStep>,
        position: Int
    ) = item is GuidingStep.PublicTransport.Simple
            || item is GuidingStep.PublicTransport.Combined
            || item is GuidingStep.PublicTransport.Departure

    /**
     * The holder takes only the parent, and every other dependency reaches it at bind time.
     */
    public override fun onCreateViewHolder(parent: ViewGroup): GuidingPublicTransportStepViewHolder = GuidingPublicTransportStepViewHolder(parent)

    /**
     * Payloads are ignored, so each update rebinds the whole row, with nullable dependencies
     * passed on as they are.
     */
    public override fun onBindViewHolder(
        step: GuidingStep.PublicTransport,
        viewHolder: GuidingPublicTransportStepViewHolder,
        payloads: MutableList<Any>
    ) = viewHolder.bindItem(
        fragment,
        step,
        timelineStates,
        timelineListener,
        appNetworkManager,
        sdkTagManager,
        attendanceInterop
    )
}
