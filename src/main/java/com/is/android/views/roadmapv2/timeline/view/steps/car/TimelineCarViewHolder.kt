/*
 * Fills one car-step row of the roadmap timeline. bindItem first sets the departure header.
 * setupTimelineIndications then writes the duration, the traffic text and colour, the
 * intermediate-steps label and the map button. Last, bindItem builds origin and destination Poi
 * values so the step's actions can become place-typed actions for setActionsButtons. Views are
 * looked up once at construction and reused on every bind, so each bind must overwrite every view
 * it touches.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.car

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.CarStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Inflates the given layout without attaching it to parent, because RecyclerView attaches item
 * views itself. The layout must contain every id looked up below, or construction throws.
 */
open class TimelineCarViewHolder(parent: ViewGroup, @LayoutRes layout: Int) :
    TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {

    private var stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private var primaryButton: MaterialButton = itemView.findViewById(R.id.primary_button)
    private var secondaryButton: MaterialButton = itemView.findViewById(R.id.button_secondary_action)

    //indications
    private val timelineStepStopsAndDurationLayout: LinearLayout = itemView.findViewById(R.id.timelineStepStopsAndDurationLayout)
    private val stepIntermediateStepsLabelText: TextView = itemView.findViewById(R.id.step_intermediate_steps_label_text)
    private val stepDuration: TextView = itemView.findViewById(R.id.step_duration)
    /**
     * Keeps the layout's original colour state list before any bind changes it, so a recycled row
     * that was tinted for a traffic level can be reset.
     */
    private val defaultStepDurationColors = stepDuration.textColors
    private val stepOverflow: ImageView = itemView.findViewById(R.id.step_overflow)
    private val trafficSlowdownText: TextView = itemView.findViewById(R.id.traffic_slowdown)
    private var primaryProgress: ProgressBar = itemView.findViewById(R.id.primary_progress)

    /**
     * Builds the header from the departure hour and the origin's name and city. When from is null,
     * null name and city are passed.
     */
    private fun getHeaderTitle(step: Step): CharSequence? = with(step) {
        TimelineViewHolderHelper.getDepartureInfos(step.departureHour, from?.name, from?.city)
    }

    private fun setupTimelineIndications(
        step: CarStep,
        fragment: NavigationFragment,
        stepOverflow: ImageView,
        timelineListener: RoadmapV2TimelineListener?
    ) {
        // With no positive duration the divider is hidden and the duration and traffic texts are
        // cleared.
        if (step.timelineDurationInSec <= 0) {
            timelineStepStopsAndDurationLayout.showDividers = LinearLayout.SHOW_DIVIDER_NONE
            stepDuration.text = null
            trafficSlowdownText.text = null
        } else {
            timelineStepStopsAndDurationLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

            stepDuration.text = TimelineViewHolderHelper.formatDuration(step.timelineDurationInSec, fragment.resources)

            // Example: a slowdown of 300 seconds is formatted into the traffic_slowdown string.
            // Zero or less shows the no_traffic_slowdown string instead.
            trafficSlowdownText.text =
                if (step.trafficSlowdown > 0) fragment.resources.getString(
                    com.calberio.core.R.string.traffic_slowdown,
                    TimelineViewHolderHelper.formatDuration(step.trafficSlowdown, fragment.resources)
                )
                else fragment.resources.getString(com.calberio.core.R.string.no_traffic_slowdown)

            // Zero means no colour resource is set, so the default text colour is restored rather
            // than passing 0 to getColor.
            if (step.trafficLevelColor != 0) {
                stepDuration.setTextColor(ContextCompat.getColor(fragment.requireContext(), step.trafficLevelColor))
            } else {
                stepDuration.setTextColor(defaultStepDurationColors)
            }
        }

        // The label is set whether or not the step has a duration.
        val label = step.getTimelineIntermediateStepsLabel(fragment.requireContext())

        stepIntermediateStepsLabelText.text = label

        stepOverflow.run {
            this.setImageResource(R.drawable.ic_roadmap_map)
            this.contentDescription = fragment.resources.getString(
                com.calberio.core.R.string.show_step
            )
            // The listener is nullable, so with no listener the click does nothing.
            this.setOnClickListener {
                timelineListener?.seeStepOnMap(step)
            }
        }
    }

    fun bindItem(step: CarStep, fragment: NavigationFragment, timelineListener: RoadmapV2TimelineListener?) {
        stepHeaderTitle.text = getHeaderTitle(step)

        setupTimelineIndications(step, fragment, stepOverflow, timelineListener)

        // The endpoints' lat and lon are converted to Double for LatLng, so the actions get both
        // origin and destination.
        val fromPoi = Poi(
            name = step.from.name,
            latLng = LatLng(step.from.lat.toDouble(), step.from.lon.toDouble()),
            id = step.from.id
        )
        val toPoi = Poi(
            name = step.to.name,
            latLng = LatLng(step.to.lat.toDouble(), step.to.lon.toDouble()),
            id = step.to.id
        )

        // When the step has no actions this stays null, and both null values are still passed on.
        val placeTypedActions = step.actions?.run {
            this.toPlaceTypeAction(poi = fromPoi, destinationPoi = toPoi)
        }

        setActionsButtons(
            primaryButton,
            primaryProgress,
            secondaryButton,
            actions = step.actions,
            placeTypeActions = placeTypedActions,
            fragment = fragment,
            timelineListener = timelineListener
        )
    }

    /**
     * The header title is the view the timeline uses to place the departure point vertically.
     */
    override fun getDeparturePointYAnchorView() = stepHeaderTitle

    /**
     * Car steps report no intermediate points, so both arrays are null.
     */
    override fun getIntermediatesPointsY(): IntArray? {
        return null
    }

    override fun getIntermediatesPointsYVisibility(): FloatArray? {
        return null
    }
}
