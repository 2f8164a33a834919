/*
 * Row holder for a guiding bike park step, built on the timeline bike park holder. bindItem lets
 * the parent bind the wrapped step with the fragment, then replaces the icon with one from the
 * step's mode and sets a fixed get-off header text and a background colour.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.ViewGroup
import com.calberio.core.R
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.design.R.color
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.databinding.GuidingRoadmapV2TimelineBikeparkBinding
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.view.steps.bikepark.TimelineBikeParkStepViewHolder
import com.ncapdevi.fragnav.NavigationFragment

class GuidingBikeParkStepViewHolder(
    parent: ViewGroup,
    layout: Int,
    appNetworkManager: AppNetworkManager
) : TimelineBikeParkStepViewHolder(parent, layout, appNetworkManager) {

    /**
     * Binds to the view the parent inflated from the layout passed in, so that layout must hold
     * the views this binding needs.
     */
    private val binding = GuidingRoadmapV2TimelineBikeparkBinding.bind(itemView)

    fun bindItem(step: GuidingStep.BikePark, fragment: NavigationFragment) {
        // Runs first so the icon, header and background set below replace the parent's values.
        super.bindItem(step.step, fragment)

        val context = itemView.context

        binding.stepTitleIcon.setImageDrawable(step.mode.getDrawableCircle(context))

        binding.stepHeaderTitle.text = context.getText(R.string.guiding_step_info_get_off_to_station)
        // The same string serves as content description, so accessibility reads the header text.
        binding.stepHeaderTitle.contentDescription = context.getText(R.string.guiding_step_info_get_off_to_station)

        binding.rootInclude.root.setBackgroundColor(context.getCompatColor(color.grey_100))
    }
}
