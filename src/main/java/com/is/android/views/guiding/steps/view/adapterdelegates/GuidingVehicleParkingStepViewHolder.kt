/*
 * Extends the timeline's parking view holder for guiding cards. bindItem unwraps a park from the
 * guiding step and lets the parent fill the parking row. It then restyles that row through a view
 * binding over the same item view: a grey background, the mode's circle icon, a status header and
 * an itinerary overflow button.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.design.R.color
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.databinding.GuidingRoadmapV2TimelineItemParkingBinding
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.utils.getGuidingStepStatus
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.parking.TimelineParkingViewHolder
import com.ncapdevi.fragnav.NavigationFragment

/**
 * The timeline's parking row in a guiding card: the guiding status as header, and the overflow
 * button starting the itinerary to the park.
 */
class GuidingVehicleParkingStepViewHolder(
    parent: ViewGroup,
    layout: Int,
    appNetworkManager: AppNetworkManager,
) : TimelineParkingViewHolder(parent, layout, appNetworkManager) {

    /**
     * Bound to the item view the parent already holds, so it reaches the same views the parent
     * bind fills rather than new ones.
     */
    private val binding = GuidingRoadmapV2TimelineItemParkingBinding.bind(itemView)

    fun bindItem(
        step: GuidingStep.VehicleParking,
        fragment: NavigationFragment,
        timelineListener: RoadmapV2TimelineListener?,
        itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
        appNetworkManager: AppNetworkManager,
    ) {
        // Only parks reach this holder (see its delegate); the parent bind fills the shared row.
        val park = (step as? GuidingStep.VehicleParking.Park)?.park ?: return
        super.bindItem(park, fragment, timelineListener)

        val context = itemView.context
        with(binding) {
            // The grey background is applied on every bind, after the parent bind has run.
            parking.root.setBackgroundColor(context.getCompatColor(color.grey_100))
            stepTitleIcon.setImageDrawable(step.mode.getDrawableCircle(context))
            // The header shows the status text that getGuidingStepStatus derives from the park. It
            // is made visible on every bind, so it does not depend on the state a reused holder
            // was left in.
            stepHeaderTitle.text = park.getGuidingStepStatus(context.resources)
            stepHeaderTitle.isVisible = true
            // The overflow shows only when a listener was given. With a null listener it is
            // hidden, and its click handler would call nothing.
            stepOverflow.isVisible = itineraryClickListener != null
            stepOverflow.setOnClickListener { itineraryClickListener?.onStepActionClicked(step) }
        }
    }
}
