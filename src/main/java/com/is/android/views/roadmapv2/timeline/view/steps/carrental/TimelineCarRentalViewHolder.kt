/*
 * Renders one car rental step as a timeline row; bindItem is the single entry point and must run
 * on every bind because each view is overwritten, cleared or given a fresh listener there. It
 * fills the header, mode label and operator info, builds info blocks for vehicle count and price
 * into a flow layout, and sets up the duration, intermediate steps panel and map button. It then
 * wires the action buttons and notes. The intermediate steps expansion is stored in TimelineStates
 * under the adapter position, which survives recycling and is read back on the next bind. The
 * anchor overrides give the timeline drawing the Y positions of the header and the intermediate
 * stops.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.carrental

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.google.android.material.button.MaterialButton
import com.calberio.core.R.plurals
import com.calberio.core.R.string
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.CarRentalStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.basic.TimelineBasicStepClickListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops
import com.ncapdevi.fragnav.NavigationFragment
import org.apmem.tools.layouts.FlowLayout

open class TimelineCarRentalViewHolder(
    parent: ViewGroup,
    @LayoutRes layout: Int,
    val appNetworkManager: AppNetworkManager
) : TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {

    private var stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private var modeText: TextView = itemView.findViewById(R.id.text_mode)
    private var operatorImg: ImageView = itemView.findViewById(R.id.image_operator)
    private var operatorText: TextView = itemView.findViewById(R.id.text_operator)
    private var primaryButton: MaterialButton = itemView.findViewById(R.id.primary_button)
    private var primaryProgress: ProgressBar = itemView.findViewById(R.id.primary_progress)
    private var secondaryButton: MaterialButton = itemView.findViewById(R.id.button_secondary_action)
    private var flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)
    private var infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private var moreInfoClickZone: View = itemView.findViewById(R.id.moreInfoClickZone)
    private val timelineStepStopsAndDurationLayout = itemView.findViewById<LinearLayout>(R.id.timelineStepStopsAndDurationLayout)
    private val stepIntermediateStepsLabelLayout = itemView.findViewById<ViewGroup>(R.id.step_intermediate_steps_label_layout)
    private val stepIntermediateStepsLabelArrow = itemView.findViewById<ImageView>(R.id.step_intermediate_steps_label_arrow)
    private val stepIntermediateStepsLabelText = itemView.findViewById<TextView>(R.id.step_intermediate_steps_label_text)
    private val stepDuration = itemView.findViewById<TextView>(R.id.step_duration)
    private val stepIntermediateStepsLayout =
        itemView.findViewById<TimelineIntermediateStepsLayoutStops>(R.id.step_intermediate_steps_layout)
    private val stepOverflow = itemView.findViewById<ImageView>(R.id.step_overflow)


    /**
     * The departure point of the timeline line is aligned with the header title's vertical
     * position.
     */
    override fun getDeparturePointYAnchorView(): View {
        return stepHeaderTitle
    }

    /**
     * Both point queries measure the intermediate stops layout against itemView through the
     * helper, so they depend on that layout having been populated by the latest bind.
     */
    override fun getIntermediatesPointsY(): IntArray? {
        return TimelineViewHolderHelper.getIntermediatesPointsY(itemView, stepIntermediateStepsLayout)
    }

    override fun getIntermediatesPointsYVisibility(): FloatArray? {
        return TimelineViewHolderHelper.getIntermediatesPointsYVisibility(itemView, stepIntermediateStepsLayout)
    }

    /**
     * Combines the departure hour with the origin name and city; a null origin passes null for
     * both.
     */
    private fun getHeaderTitle(step: Step): CharSequence? {
        return TimelineViewHolderHelper.getDepartureInfos(step.departureHour, step.from?.name, step.from?.city)
    }

    private fun setupTimelineIndications(
        step: CarRentalStep,
        fragment: NavigationFragment,
        timelineStates: TimelineStates,
        stepOverflow: ImageView,
        timelineListener: RoadmapV2TimelineListener?
    ) {
        // A zero or negative duration hides the divider and clears the duration text.
        if (step.timelineDurationInSec <= 0) {
            timelineStepStopsAndDurationLayout.showDividers = LinearLayout.SHOW_DIVIDER_NONE
            stepDuration.text = null
        } else {
            timelineStepStopsAndDurationLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            stepDuration.text = TimelineViewHolderHelper.formatDuration(
                step.timelineDurationInSec,
                fragment.resources
            )
        }

        // intermediate steps and map button
        val stepIntermediateStepsLabel = step.getTimelineIntermediateStepsLabel(fragment.requireContext())
        // TextUtils.isEmpty treats both null and an empty label as absent, hiding the whole label
        // row.
        if (TextUtils.isEmpty(stepIntermediateStepsLabel)) {
            stepIntermediateStepsLabelLayout.visibility = View.GONE
        } else {
            stepIntermediateStepsLabelLayout.visibility = View.VISIBLE
            stepIntermediateStepsLabelText.text = stepIntermediateStepsLabel
            // Identity comparison against the WALK constant picks which suffix string is appended
            // to the spoken description; every other mode gets the before_arrival text.
            if (step.mode === Modes.WALK) {
                stepIntermediateStepsLabelText.contentDescription =
                    "$stepIntermediateStepsLabel ${fragment.resources.getString(string.walking)}"
            } else {
                stepIntermediateStepsLabelText.contentDescription =
                    "$stepIntermediateStepsLabel ${fragment.resources.getString(string.before_arrival)}"
            }
        }

        // Clearing the click listener matters because holders are recycled: a row without
        // intermediate steps must not keep the toggle from a previously bound step.
        if (!step.hasTimelineIntermediateSteps()) {
            stepIntermediateStepsLayout.visibility = View.GONE
            stepIntermediateStepsLabelArrow.visibility = View.GONE
            stepIntermediateStepsLabelLayout.setOnClickListener(null)
        } else {
            // Expansion is keyed by adapter position and defaults to false, so a step is collapsed
            // the first time it is shown.
            val expanded = timelineStates.getStateBoolean(adapterPosition, "intermediate_steps_expanded", false)
            stepIntermediateStepsLayout.visibility = View.VISIBLE
            stepIntermediateStepsLabelArrow.visibility = View.VISIBLE
            stepIntermediateStepsLayout.populateView(step, step.indications, expanded, stepIntermediateStepsLabelArrow)
            // The listener captures the expanded value read at bind time; the toggle later hands
            // that same value to TimelineStates.
            stepIntermediateStepsLabelLayout.setOnClickListener(TimelineBasicStepClickListener(this, timelineStates, expanded, 1))
        }
        stepOverflow.setImageResource(R.drawable.ic_roadmap_map)
        stepOverflow.contentDescription = fragment.resources.getString(string.show_step)
        // The listener is replaced on every bind so a click always refers to the step currently
        // shown.
        stepOverflow.setOnClickListener {
            timelineListener?.seeStepOnMap(step)
        }
    }

    fun bindItem(
        step: CarRentalStep,
        fragment: NavigationFragment,
        timelineStates: TimelineStates,
        timelineListener: RoadmapV2TimelineListener?
    ) {
        stepHeaderTitle.text = getHeaderTitle(step)
        modeText.text = fragment.resources.getString(string.mode_car_sharing_station).capitalize()

        //network
        val operator = appNetworkManager.network.operators.firstOrNull { it.id == step.carRentalStation?.operatorId }
        bindOperatorInfo(operator, step, modeText, operatorText, operatorImg)

        // Old blocks are removed first so a recycled row doesn't stack blocks from earlier steps.
        flowLayoutBlocks.removeAllViews()
        val blocks = arrayListOf<DetailViewInfo.InfoBlock>()

        //additionnal info
        step.carRentalStation?.nbCars?.let { nbCars ->
            blocks.add(
                DetailViewInfo.InfoBlock.Default(
                    title = StringResource(string.car_rental_vehicle),
                    value = StringResource(plurals.vehicles_count, nbCars.toInt()),
                    valueColor = ColorResource(com.calberio.design.R.color.black)
                )
            )
        }
        // The price block is added only when getPriceValue gives a non-null string resource for
        // the step cost.
        fragment.resources.getPriceValue(step.cost)?.let {
            blocks.add(
                DetailViewInfo.InfoBlock.Default(
                    title = StringResource(string.free_floating_vehicle_price),
                    value = StringResource(it),
                    valueColor = ColorResource(R.color.roadmap_v2_timeline_price_color)
                )
            )
        }
        setupTimelineIndications(step, fragment, timelineStates, stepOverflow, timelineListener)

        // The raw actions are converted with the start point's id and a POI built from its lat/lon
        // as doubles, the operator id as brand and the departure date; with no actions the result
        // is null.
        val convertedActions = step.actions?.toPlaceTypeAction(
            id = step.startPoint?.id,
            brandId = operator?.id,
            poi = step.startPoint?.let { startPoint ->
                Poi(
                    startPoint.name,
                    latLng = LatLng(startPoint.lat.toDouble(), startPoint.lon.toDouble()),
                    id = startPoint.id
                )
            },
            date = step.departure
        )

        // Both the raw and converted actions are passed, with the operator's primary color, which
        // is null when no operator matched.
        setActionsButtons(
            primaryButton,
            primaryProgress,
            secondaryButton,
            infoView,
            null,
            step.actions,
            convertedActions,
            fragment,
            operator?.primaryColor,
            timelineListener,
            moreInfoClickZone
        )
        // Blocks are inflated only after both optional blocks have had their chance to be added,
        // into the flow layout cleared earlier in this bind.
        blocks.inflate(flowLayoutBlocks, fragment.layoutInflater)

        addNotes(step.notes, itemView, operator?.primaryColor)
    }

    companion object {
        // The click handler that TimelineBasicStepClickListener forwards to for action 1.
        @JvmStatic
        fun onIntermediateStepsToggleClicked(holder: TimelineCarRentalViewHolder, timelineStates: TimelineStates, expanded: Boolean, view: View) {
            // The panel is toggled on the view right away, and the stored flag is flipped so the
            // next bind at this position restores the same state.
            holder.stepIntermediateStepsLayout.toggleIntermediateStepsPanel()
            timelineStates.toggleStateBoolean(holder.adapterPosition, "intermediate_steps_expanded", expanded)
        }
    }
}
