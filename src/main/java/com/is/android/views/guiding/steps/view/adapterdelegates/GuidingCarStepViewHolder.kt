/*
 * Binds a car guiding step into a timeline row. The parent extended-info bind fills the shared
 * fields first, and this holder then adds the car-specific controls. The overflow button becomes
 * an itinerary action when the network lists the step's mode among its external guidance modes.
 * When the has_guiding_button resource is true, the holder shows a dedicated itinerary button, the
 * destination subtitle, traffic slowdown text and a traffic-tinted duration. The extended-info
 * percentage and caption are hidden at the end in every case.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.calberio.core.R.string
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper

class GuidingCarStepViewHolder(parent: ViewGroup) :
    GuidingExtendedInfoStepViewHolder(parent) {

    /**
     * Captured once at construction, before any bind has tinted the duration, so a recycled holder
     * can get its original ColorStateList back when the next step has no traffic level.
     */
    private val defaultStepDurationColors = stepDuration.textColors

    fun bindItem(
        step: GuidingStep.ExtendedInfo.Car,
        timelineStates: TimelineStates,
        itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
        appNetworkManager: AppNetworkManager
    ) {
        // Runs the extended-info bind first, because the lines below override visibilities and
        // colours that it may set.
        super.bindItem(step, timelineStates)

        val context = itemView.context

        // True only when this step's mode appears in the current network's externalGuidanceModes.
        val hasInApp = appNetworkManager.network.externalGuidanceModes.contains(step.mode)
        // The overflow is repurposed only when it is a MaterialButton, since text and an icon are
        // set on it.
        if (stepOverflow is MaterialButton && hasInApp) {
            stepOverflow.visibility = View.VISIBLE
            stepOverflow.text = context.getString(string.guiding_steps_item_itinerary)
            // Passes 1 as the last argument, where the itinerary button below passes 0.
            stepOverflow.setOnClickListener(GuidingCarStepClickListener(itineraryClickListener, step, 1))
            (stepOverflow as? MaterialButton)?.setIconResource(R.drawable.ic_exit_to_app_white_24dp)
        }

        // Read from a boolean resource, so the flag can differ by resource qualifiers without code
        // changes.
        if (context.resources.getBoolean(R.bool.has_guiding_button)) {
            itineraryButton.visibility = View.VISIBLE
            itineraryButton.text = context.getString(string.guiding_steps_item_itinerary)
            itineraryButton.setOnClickListener(GuidingCarStepClickListener(itineraryClickListener, step, 0))

            // The destination may be null, and the safe call then hands null to formatSubtitle.
            val toStopNameAndCity = step.carStep.to?.nameAndCity

            stepSubtitle.visibility = View.VISIBLE
            stepSubtitle.text = TimelineViewHolderHelper.formatSubtitle(toStopNameAndCity)
            trafficSlowdownText.visibility = View.VISIBLE
            trafficSlowdownText.text =
                    if (step.carStep.trafficSlowdown > 0) {
                        context.resources.getString(
                            string.traffic_slowdown,
                            TimelineViewHolderHelper.formatDuration(
                                step.carStep.trafficSlowdown,
                                context.resources
                            )
                        )
                    } else {
                        context.resources.getString(string.no_traffic_slowdown)
                    }

            // trafficLevelColor is used as a colour resource id. 0 means no level, so the default
            // text colour is restored rather than resolving id 0, which throws.
            if (step.carStep.trafficLevelColor != 0) {
                stepDuration.setTextColor(
                    ContextCompat.getColor(context, step.carStep.trafficLevelColor)
                )
            } else {
                stepDuration.setTextColor(defaultStepDurationColors)
            }
        }

        // Runs after the parent bind, which may have filled the percentage and caption, so for car
        // steps only the thermometer part of the extended-info container stays visible.
        extendedInfoPercent.visibility = View.GONE
        extendedInfoText.visibility = View.GONE
    }

    /**
     * The caption is hidden at the end of bind anyway, so an empty string is enough.
     */
    override fun getExtendedInfoText() = ""

    companion object {
        // The click handlers that GuidingCarStepClickListener forwards to: type 0 the itinerary
        // button, any other the overflow.
        @JvmStatic
        fun onItineraryButtonClick(
            itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
            step: GuidingStep.ExtendedInfo.Car,
            view: View
        ) {
            // With a null listener the click does nothing.
            itineraryClickListener?.onStepActionClicked(step)
        }

        /**
         * Forwards to the same listener call as the itinerary-button handler, so both buttons
         * report the step identically.
         */
        @JvmStatic
        fun onOverflowClick(
            itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
            step: GuidingStep.ExtendedInfo.Car,
            view: View
        ) {
            itineraryClickListener?.onStepActionClicked(step)
        }
    }
}
