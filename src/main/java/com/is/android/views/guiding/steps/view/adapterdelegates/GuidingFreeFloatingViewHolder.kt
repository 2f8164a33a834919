/*
 * Extends the timeline free-floating vehicle holder for guiding. The parent bind draws the wrapped
 * vehicle step. This holder then restyles the row with a grey background, a mode icon and a status
 * title, and hides the overflow. It labels the itinerary button as start or stop guidance, based
 * on the step's navigation status.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.calberio.core.R.string
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.design.R.color
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.databinding.GuidingRoadmapV2TimelineFreefloatingBinding
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.model.NavigationStatus
import com.`is`.android.views.guiding.utils.getGuidingStepStatus
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.freefloatingvehicle.TimelineFreeFloatingVehicleViewHolder
import com.ncapdevi.fragnav.NavigationFragment

open class GuidingFreeFloatingViewHolder(
    parent: ViewGroup,
    layout: Int,
    appNetwork: AppNetworkManager
) : TimelineFreeFloatingVehicleViewHolder(parent, layout, appNetwork) {
    /**
     * The generated binding is bound to itemView, so the layout passed to the constructor must be
     * the freefloating one, as the delegate supplies.
     */
    private val binding = GuidingRoadmapV2TimelineFreefloatingBinding.bind(itemView)

    fun bindItem(
        step: GuidingStep.FreeFloatingStep,
        timelineStates: TimelineStates,
        fragment: NavigationFragment,
        itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?
    ) {
        // Passes the wrapped vehicle step and null as the last argument, before this holder
        // overrides parts of the result.
        super.bindItem(step.step, fragment, timelineStates, null)
        val context = itemView.context

        with(binding) {
            freeFloating.root.setBackgroundColor(context.getCompatColor(color.grey_100))
            stepTitleIcon.setImageDrawable(step.mode.getDrawableCircle(context))
            stepHeaderTitle.text = step.step.getGuidingStepStatus(context.resources)
            stepHeaderTitle.isVisible = true
            freeFloating.stepOverflow.isVisible = false
            guidingItineraryButton.isVisible = true
            // For example, READY shows the start label and OFF_TRACK the stop label; any status
            // outside both groups falls back to the itinerary label.
            guidingItineraryButton.text = when(step.guidingStatus) {
                NavigationStatus.STOPPED, NavigationStatus.READY, NavigationStatus.PAUSED -> context.getString(string.nornetor_start_guidance)
                NavigationStatus.STARTED, NavigationStatus.IN_PROGRESS, NavigationStatus.OFF_TRACK -> context.getString(string.nornetor_stop_guidance)
                else -> context.getString(string.guiding_steps_item_itinerary)
            }

            // The same call is made whatever the label says, so telling start from stop is up to
            // the listener.
            guidingItineraryButton.setOnClickListener { itineraryClickListener?.onStepActionClicked(step) }
        }
    }
}
