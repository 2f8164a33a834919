/*
 * Shows a public-transport step on the guiding screen by reusing the timeline public-transport
 * holder with a guiding layout, then changing what it shows based on the step kind. bindItem first
 * runs the inherited bind. It then sets the mode icon and chooses sections: a Departure shows next
 * departures, plus an italic message when its origin stop has no schedules, while any other kind
 * shows the stop to get off at. Because holders are recycled, the added message view is kept in a
 * field so each Departure bind can remove the previous one.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.feature.interop.attendance.AttendanceInterop
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.R
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.tools.Tools
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport.TimelinePublicTransportStepViewHolder
import com.ncapdevi.fragnav.NavigationFragment

class GuidingPublicTransportStepViewHolder(
    parent: ViewGroup
) : TimelinePublicTransportStepViewHolder(parent, R.layout.guiding_roadmap_v2_timeline_item_pt_step_view) {

    /**
     * Shows the step mode's circle drawable next to the title, unless the
     * guiding_mode_icon_hidden_for_pt boolean resource hides it.
     */
    private val stepTitleIcon: ImageView = itemView.findViewById(R.id.step_title_icon)

    /**
     * The empty-schedules message added by the latest Departure bind, or null; only this holder
     * adds it to nextDepartureLayout and removes it from there.
     */
    private var emptySchedulesView: TextView? = null

    fun bindItem(
        fragment: NavigationFragment,
        step: GuidingStep.PublicTransport,
        timelineStates: TimelineStates,
        timelineListener: RoadmapV2TimelineListener?,
        appNetworkManager: AppNetworkManager,
        sdkTagManager: SDKTagManager,
        attendanceInterop: AttendanceInterop?
    ) {
        // The base holder fills the shared views first, with no activity and no pattern view
        // factory. Every setting below comes after it, so those settings override whatever it set
        // on the same views.
        bind(
            activity = null,
            fragment = fragment,
            step = step.ptStep,
            timelineStates = timelineStates,
            timelineListener = timelineListener,
            appNetworkManager = appNetworkManager,
            sdkTagManager = sdkTagManager,
            attendanceInterop = attendanceInterop,
            patternViewFactory = null
        )

        val context = itemView.context
        // Icon mode
        val isIconVisible = !context.resources.getBoolean(R.bool.guiding_mode_icon_hidden_for_pt)
        // When hidden, no drawable is loaded, so a recycled holder keeps its earlier image, which
        // stays invisible.
        stepTitleIcon.isVisible = isIconVisible
        if (isIconVisible) {
            val modeIcon = step.mode.getDrawableCircle(context)
            stepTitleIcon.setImageDrawable(modeIcon)
        }

        // Hide / Show layouts
        when (step) {
            is GuidingStep.PublicTransport.Departure -> {
                stepHeaderTitle.text = context.getText(com.calberio.core.R.string.next_departures)
                nextDepartureLayout.isVisible = true

                // True when from is null, when its schedules are null, or when the list has no
                // items.
                val isStopSchedulesEmpty = step.from?.schedules.isNullOrEmpty()
                // Runs on every Departure bind, including ones that have schedules, so a holder
                // that showed the message before drops it.
                emptySchedulesView?.let { nextDepartureLayout.removeView(it) }
                emptySchedulesView = null
                if (isStopSchedulesEmpty) {
                    // The message view from a previous bind is removed above, so a recycled holder
                    // shows it at most once.
                    nextDepartureLayout.addView(
                        TextView(context).apply {
                            // Gives the created view an id that does not clash with ids from
                            // resources, because it is added to a ConstraintLayout at runtime.
                            id = View.generateViewId()
                            // Spans the parent's width and is as tall as its text.
                            layoutParams = ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.MATCH_PARENT,
                                ConstraintLayout.LayoutParams.WRAP_CONTENT
                            )
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            setTypeface(null, Typeface.ITALIC)
                            setTextColor(context.getCompatColor(com.calberio.design.R.color.black))
                            setText(com.calberio.core.R.string.guiding_departure_empty_schedules)
                            // Assigned inside apply so the field points at the exact view being
                            // added, which the next Departure bind removes.
                            emptySchedulesView = this
                        }
                    )
                }

                // Each branch sets timelineStepStopsAndDurationLayout, because a recycled holder
                // may last have shown the other kind of step.
                stepIntermediateStepsLayout.isGone = true
                timelineStepStopsAndDurationLayout.isGone = true
            }

            else -> {
                // Covers every PublicTransport kind other than Departure; the title becomes the
                // display name of the line's last stop.
                stepHeaderTitle.text =
                    context.getText(com.calberio.core.R.string.guiding_step_info_get_off_to_station)
                stepTitle.text = step.lastStop.displayName
                stepSubtitle.isVisible = false
                // Hiding nextDepartureLayout also hides any message left by an earlier Departure
                // bind, since that view is its child and is removed only on the next Departure
                // bind.
                nextDepartureLayout.isGone = true
                timelineStepStopsAndDurationLayout.isVisible = true
                timelineDisruptionsLayout.isGone = true
                crowdsourcingView.isGone = true
            }
        }

        // Hide the endStep part
        endStepLayout.isVisible = false
        // 16 dp is converted to pixels for this device and truncated to an Int by toInt.
        val horizontalPadding = Tools.convertDpToPixel(16f, context).toInt()
        endStepHeaderTitle.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        // Clears the frame background that the base bind may have set.
        stepFrameLayout.background = null
        // Forces the header title on for both step kinds after the branch has set its text.
        stepHeaderTitle.isVisible = true
    }
}
