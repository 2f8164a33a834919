/*
 * Binds a bike step in two stages. The extended-info parent first fills the common row. Two
 * optional actions then go on top: the overflow button, only when the network lists the step's
 * mode among its external guidance modes, and the itinerary button, only when the
 * has_guiding_button resource is true. Both buttons send the same step to the same listener, which
 * may be null.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.calberio.core.R.string
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.model.NavigationStatus
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper

/**
 * Bike steps (shared or private bike) on the extended-info layout: the share of cycle-friendly
 * roads, and the itinerary action as for car steps.
 */
class GuidingBikeStepViewHolder(parent: ViewGroup) :
    GuidingExtendedInfoStepViewHolder(parent) {

    fun bindItem(
        step: GuidingStep.ExtendedInfo.Bike,
        timelineStates: TimelineStates,
        itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
        appNetworkManager: AppNetworkManager
    ) {
        // Runs before the button setup below, so the settings made here are the last ones applied
        // to the shared views.
        super.bindItem(step, timelineStates)

        val context = itemView.context

        // As for car steps, the overflow becomes the external itinerary action only for the
        // network's external guidance modes.
        val hasInApp = appNetworkManager.network.externalGuidanceModes.contains(step.mode)
        // When the mode is not external, or the overflow is not a MaterialButton, nothing here
        // touches the overflow, so it keeps what the parent bind left.
        if (stepOverflow is MaterialButton && hasInApp) {
            stepOverflow.visibility = View.VISIBLE
            stepOverflow.text = context.getString(string.guiding_steps_item_itinerary)
            stepOverflow.setOnClickListener { itineraryClickListener?.onStepActionClicked(step) }
            (stepOverflow as? MaterialButton)?.setIconResource(R.drawable.ic_exit_to_app_white_24dp)
        }

        // When the flag is false, the itinerary button and the subtitle are left as the parent
        // bind set them.
        if (context.resources.getBoolean(R.bool.has_guiding_button)) {
            itineraryButton.visibility = View.VISIBLE
            // The label follows the guidance state. STOPPED, READY and PAUSED offer to start, and
            // STARTED, IN_PROGRESS and OFF_TRACK offer to stop. UNAVAILABLE and FINISHED fall to
            // the itinerary label.
            itineraryButton.text = when (step.guidingStatus) {
                NavigationStatus.STOPPED, NavigationStatus.READY, NavigationStatus.PAUSED -> context.getString(string.nornetor_start_guidance)
                NavigationStatus.STARTED, NavigationStatus.IN_PROGRESS, NavigationStatus.OFF_TRACK -> context.getString(string.nornetor_stop_guidance)
                else -> context.getString(string.guiding_steps_item_itinerary)
            }
            itineraryButton.setOnClickListener { itineraryClickListener?.onStepActionClicked(step) }
            // The subtitle shows the name and city of the step's destination.
            stepSubtitle.visibility = View.VISIBLE
            stepSubtitle.text = TimelineViewHolderHelper.formatSubtitle(step.to.nameAndCity)
        }
    }

    /**
     * Supplies the cyclability wording that the extended-info parent class asks for.
     */
    override fun getExtendedInfoText(): String =
        itemView.context.getString(string.extended_info_cyclability_text)
}
