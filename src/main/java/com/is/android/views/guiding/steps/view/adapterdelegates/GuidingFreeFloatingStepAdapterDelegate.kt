/*
 * Adapter delegate that claims free-floating guiding steps. It creates their holder with the
 * free-floating timeline layout and binds each step with the fragment, timeline states and click
 * listener given at construction. Payloads are ignored, so partial updates do a full rebind.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.ncapdevi.fragnav.NavigationFragment

class GuidingFreeFloatingStepAdapterDelegate(
    private val fragment: NavigationFragment,
    private val appNetworkManager: AppNetworkManager,
    private val timelineStates: TimelineStates,
    private val itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?
) : AbsListItemAdapterDelegate<GuidingStep.FreeFloatingStep, GuidingStep, GuidingFreeFloatingViewHolder>() {

    public override fun isForViewType(
        item: GuidingStep,
        items: MutableList<GuidingStep>,
        position: Int
    ) = item is GuidingStep.FreeFloatingStep

    /**
     * Passes the network manager given at construction to every holder it creates.
     */
    public override fun onCreateViewHolder(parent: ViewGroup): GuidingFreeFloatingViewHolder =
        GuidingFreeFloatingViewHolder(parent, R.layout.guiding_roadmap_v2_timeline_freefloating, appNetworkManager)

    public override fun onBindViewHolder(
        step: GuidingStep.FreeFloatingStep,
        viewHolder: GuidingFreeFloatingViewHolder,
        payloads: MutableList<Any>
    ) = viewHolder.bindItem(step, timelineStates, fragment, itineraryClickListener)


    /**
     * This nested interface is distinct from
     * GuidingBasicStepAdapterDelegate.ItineraryClickListener, which is the type the constructor
     * and holder actually use.
     */
    interface ItineraryClickListener {
        fun onStepActionClicked(step: GuidingStep)
    }
}
