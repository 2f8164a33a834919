/*
 * Binds a walk step card by first running the base step binding, then optionally exposing an
 * itinerary action on the overflow view, and finally setting a destination subtitle. The action
 * appears only when the overflow view is a MaterialButton and the step's mode is listed in the
 * current network's external guidance modes.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper

open class GuidingWalkStepViewHolder(parent: ViewGroup)
    : GuidingBasicStepViewHolder(parent) {

    /**
     * Empty override, so this holder performs no frame move.
     */
    override fun moveStepFrameLayout() {
    }

    fun bindItem(step: GuidingStep.Walk,
                 timelineStates: TimelineStates,
                 itineraryClickListener: GuidingBasicStepAdapterDelegate.ItineraryClickListener?,
                 appNetworkManager: AppNetworkManager) {
        super.bindItem(step, timelineStates)
        val context = itemView.context

        val isExternalGuidanceModeAllowed = step.mode in appNetworkManager.network.externalGuidanceModes

        // When either condition fails, visibility is not touched here and keeps whatever value the
        // base bind or a recycled view left.
        if (stepOverflow is MaterialButton && isExternalGuidanceModeAllowed) {
            stepOverflow.run {
                visibility = View.VISIBLE
                text = context.getText(com.calberio.core.R.string.guiding_steps_item_itinerary)
                setOnClickListener { itineraryClickListener?.onStepActionClicked(step) }
                setIconResource(R.drawable.ic_exit_to_app_white_24dp)
            }
        }

        // A null destination is passed straight to formatSubtitle, and the next line hides the
        // subtitle if the formatted text is empty.
        stepSubtitle.text = TimelineViewHolderHelper.formatSubtitle(step.walkStep.to?.displayName)
        TimelineViewHolderHelper.hideTextViewIfEmpty(stepSubtitle)
    }
}
