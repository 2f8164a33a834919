/*
 * Row holder for a basic guiding step that reuses the timeline basic step holder with a guiding
 * layout. bindItem first lets the parent bind the wrapped step, then overwrites parts of that
 * result: it hides the overflow and via direction, clears the frame background, shows a status
 * header and sets an icon from the step's mode.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.calberio.core.data.transport.getDrawableCircle
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.utils.getGuidingStepStatus
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.basic.TimelineBasicStepViewHolder

open class GuidingBasicStepViewHolder(parent: ViewGroup) :
    TimelineBasicStepViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.guiding_roadmap_v2_timeline_item_step_view,
            parent,
            false
        )
    ) {

    private val stepTitleIcon: ImageView = itemView.findViewById(R.id.step_title_icon)

    fun bindItem(step: GuidingStep, timelineStates: TimelineStates) {
        // Must run first so the changes below replace what the parent bind set.
        super.bindItem(step.step, timelineStates, null)

        val context = itemView.context

        stepIntermediateStepsLayout.setCompoundDrawableWidth(0)
        stepOverflow.visibility = View.GONE

        stepFrameLayout.background = null

        stepHeaderTitle.text = step.step.getGuidingStepStatus(context.resources)
        stepHeaderTitle.visibility = View.VISIBLE
        // Safe call because this view may be absent from the layout.
        viaDirectionLayout?.visibility = View.GONE
        stepTitleIcon.setImageDrawable(step.mode.getDrawableCircle(context))
    }
}
