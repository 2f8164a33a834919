/*
 * Fills one timeline row for a free-floating vehicle step. bindItem sets the departure header and
 * looks up the operator brand by the step's operator id. It then fills the mode name, duration,
 * intermediate stops, info chips, action buttons and notes in that order. The expanded state of
 * the intermediate-stops panel lives in TimelineStates under "intermediate_steps_expanded", keyed
 * by adapter position. Bind reads that state, and the companion toggle flips it, so the state
 * survives recycling. The Y-anchor and intermediate-point overrides give the base decoratable
 * holder the geometry it needs to draw the timeline line.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.freefloatingvehicle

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
import com.calberio.core.R.drawable as coreDrawable
import com.calberio.core.R.string as coreString
import com.calberio.core.data.transport.getFreeFloatingTypeNameRes
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.design.R.color as designColor
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.FreeFloatingVehicleStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.basic.TimelineBasicStepClickListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops
import com.ncapdevi.fragnav.NavigationFragment
import org.apmem.tools.layouts.FlowLayout

open class TimelineFreeFloatingVehicleViewHolder(
    parent: ViewGroup,
    @LayoutRes layout: Int,
    val appNetworkManager: AppNetworkManager
) : TimelineBaseStepDecoratableViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(layout, parent, false)
) {

    /**
     * Every view is looked up once, when the holder is built. Any id missing from the inflated
     * layout fails here, because these properties are non-null.
     */
    private var stepHeaderTitle: TextView =
        itemView.findViewById(R.id.step_header_title)
    private var textMode: TextView = itemView.findViewById(R.id.text_mode)
    private var operatorImg: ImageView = itemView.findViewById(R.id.image_operator)
    private var operatorText: TextView = itemView.findViewById(R.id.text_operator)
    private var primaryButton: MaterialButton = itemView.findViewById(R.id.primary_button)
    private var primaryProgress: ProgressBar = itemView.findViewById(R.id.primary_progress)
    private var secondaryButton: MaterialButton = itemView.findViewById(R.id.button_secondary_action)
    private var infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private var moreInfoClickZone: View = itemView.findViewById(R.id.moreInfoClickZone)
    private var searchView: ImageView = itemView.findViewById(R.id.searchView)
    private var flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)

    private val timelineStepStopsAndDurationLayout: LinearLayout =
        itemView.findViewById(R.id.timelineStepStopsAndDurationLayout)

    private val stepIntermediateStepsLabelLayout: ViewGroup =
        itemView.findViewById(R.id.step_intermediate_steps_label_layout)
    private val stepIntermediateStepsLabelArrow: ImageView =
        itemView.findViewById(R.id.step_intermediate_steps_label_arrow)
    private val stepIntermediateStepsLabelText: TextView =
        itemView.findViewById(R.id.step_intermediate_steps_label_text)
    private val stepDuration: TextView = itemView.findViewById(R.id.step_duration)

    private val stepIntermediateStepsLayout: TimelineIntermediateStepsLayoutStops =
        itemView.findViewById(R.id.step_intermediate_steps_layout)

    private val stepOverflow: ImageView =
        itemView.findViewById(R.id.step_overflow)

    /**
     * With no origin, both name and city are passed as null and the helper builds the text from
     * the departure hour and those nulls.
     */
    private fun getHeaderTitle(step: Step): CharSequence? {
        val from = step.from
        return TimelineViewHolderHelper.getDepartureInfos(
            step.departureHour,
            from?.name,
            from?.city
        )
    }

    private fun setupTimelineIndications(
        step: FreeFloatingVehicleStep, fragment: NavigationFragment,
        timelineStates: TimelineStates,
        stepOverflow: ImageView,
        timelineListener: RoadmapV2TimelineListener?
    ) {
        val timelineDurationInSec = step.getTimelineDurationInSec()
        // A zero or negative duration shows no duration divider and clears the duration text.
        if (timelineDurationInSec <= 0) {
            timelineStepStopsAndDurationLayout.showDividers =
                LinearLayout.SHOW_DIVIDER_NONE
            stepDuration.text = null
        } else {
            // With a positive duration, dividers appear between the layout's children. The text is
            // the helper's formatting of the seconds value with the fragment's resources.
            timelineStepStopsAndDurationLayout.showDividers =
                LinearLayout.SHOW_DIVIDER_MIDDLE
            stepDuration.text =
                TimelineViewHolderHelper.formatDuration(timelineDurationInSec, fragment.resources)
        }

        val timelineIntermediateStepsLabel = step.getTimelineIntermediateStepsLabel(fragment.context)
        // The label row is hidden when the label is null or empty.
        if (TextUtils.isEmpty(timelineIntermediateStepsLabel)) {
            stepIntermediateStepsLabelLayout.visibility = View.GONE
        } else {
            stepIntermediateStepsLabelLayout.visibility = View.VISIBLE
            stepIntermediateStepsLabelText.text = timelineIntermediateStepsLabel
            // For accessibility, the walking string is appended in walk mode; otherwise the
            // before-arrival string is appended.
            if (step.getMode() === Modes.WALK) {
                stepIntermediateStepsLabelText.contentDescription =
                    "$timelineIntermediateStepsLabel ${fragment.resources.getString(coreString.walking)}"
            } else {
                stepIntermediateStepsLabelText.contentDescription =
                    "$timelineIntermediateStepsLabel ${fragment.resources.getString(coreString.before_arrival)}"
            }
        }

        if (!step.hasTimelineIntermediateSteps()) {
            stepIntermediateStepsLayout.visibility = View.GONE
            stepIntermediateStepsLabelArrow.visibility = View.GONE
            // The click listener is cleared so that a recycled holder keeps no toggle from an
            // earlier step.
            stepIntermediateStepsLabelLayout.setOnClickListener(null)
        } else {
            stepIntermediateStepsLayout.visibility = View.VISIBLE
            stepIntermediateStepsLabelArrow.visibility = View.VISIBLE

            // A position never toggled reads false, so its panel starts collapsed.
            val alreadyExpanded = timelineStates.getStateBoolean(
                adapterPosition,
                "intermediate_steps_expanded",
                false
            )

            // The stored flag is passed in, so a rebound or recycled row reopens in the state the
            // user left it.
            stepIntermediateStepsLayout.populateView(
                step,
                step.indications,
                alreadyExpanded,
                stepIntermediateStepsLabelArrow
            )

            // The listener captures alreadyExpanded as it was at this bind, and later hands it to
            // the companion toggle.
            stepIntermediateStepsLabelLayout.setOnClickListener(TimelineBasicStepClickListener(this, timelineStates, alreadyExpanded, 2))
        }
        // The overflow icon is always the map icon. A tap asks the listener to show this step on
        // the map and does nothing when the listener is null.
        stepOverflow.setImageResource(R.drawable.ic_roadmap_map)
        stepOverflow.contentDescription = fragment.resources.getString(coreString.show_step)
        stepOverflow.setOnClickListener {
            timelineListener?.seeStepOnMap(step)
        }
    }

    fun bindItem(
        step: FreeFloatingVehicleStep,
        fragment: NavigationFragment,
        timelineStates: TimelineStates,
        timelineListener: RoadmapV2TimelineListener?
    ) {
        stepHeaderTitle.text = getHeaderTitle(step)
        // The lookup gives null when no brand matches the operator id. In that case the brand id
        // and line colour passed below are null too.
        val operator = appNetworkManager.network.brands[step.freeFloatingInfo.operatorId]
        bindOperatorInfo(operator, step, textMode, operatorText, operatorImg)
        // This runs after bindOperatorInfo, so any text that call puts on textMode is replaced.
        // The text is null when the mode has no name resource.
        textMode.text = step.mode.getFreeFloatingTypeNameRes()?.let {
            itemView.context.getString(it)
        }
        setupTimelineIndications(
            step,
            fragment,
            timelineStates,
            stepOverflow,
            timelineListener
        )

        // The holder is reused across steps, so the old chips are removed before the new ones are
        // built. Without this, chips would pile up.
        flowLayoutBlocks.removeAllViews()

        // Chips follow a fixed order: plate, vehicle id, autonomy, price. Each is added only when
        // its value is non-null. For example, a vehicle with no plate and no price gets two chips:
        // id and autonomy.
        val infoBlocks = arrayListOf<DetailViewInfo.InfoBlock>().apply {
            // region plateNumber
            step.freeFloatingInfo.plateNumber?.let {
                add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(coreString.free_floating_plate),
                        value = StringResource(it),
                        valueColor = ColorResource(designColor.black),
                    )
                )
            }
            // endregion
            // region Free Floating Vehicle Id
            step.freeFloatingInfo.name?.let {
                add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(coreString.free_floating_vehicle_id),
                        value = StringResource(it),
                        valueColor = ColorResource(designColor.black),
                    )
                )
            }
            // endregion
            // region Autonomy
            step.freeFloatingInfo.autonomy?.let {
                // Autonomy is the only chip with an icon, a battery tinted in the same green as
                // its value.
                add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(coreString.free_floating_vehicle_autonomy),
                        value = StringResource(it),
                        valueColor = ColorResource(designColor.battery_green_level),
                        image = coreDrawable.ic_battery_black_24dp,
                        imageTint = designColor.battery_green_level
                    )
                )
            }
            // endregion
            // region Price
            getPriceValue(fragment.resources, step.cost)?.let {
                add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(coreString.free_floating_vehicle_price),
                        value = StringResource(it),
                        valueColor = ColorResource(R.color.roadmap_v2_timeline_price_color)
                    )
                )
            }
            // endregion
        }
        // The actions are converted into place-type actions tagged as free-floating, with the
        // step's mode, the operator's brand id and the vehicle id attached.
        val actions =
            step.actions.toPlaceTypeAction(
                taggingInfo = TaggingInfo(
                    mode = step.mode.mode,
                    isFreeFloatingVehicle = true
                ),
                brandId = operator?.id,
                id = step.freeFloatingInfo.id
            )
        // The raw actions and the converted ones are both passed in, along with the operator's
        // colour for the buttons.
        setActionsButtons(
            primaryButton = primaryButton,
            primaryProgress = primaryProgress,
            secondaryButton = secondaryButton,
            infoView = infoView,
            moreInfoClickZone = moreInfoClickZone,
            searchView = searchView,
            actions = step.actions,
            placeTypeActions = actions,
            fragment = fragment,
            lineColor = operator?.primaryColor,
            timelineListener = timelineListener
        )

        // The chips are inflated into the flow layout that was just cleared, using the fragment's
        // inflater.
        infoBlocks.inflate(flowLayoutBlocks, fragment.layoutInflater)
        // Notes take the operator's primary colour, which is null when no brand was found.
        addNotes(step.notes, itemView, operator?.primaryColor)
    }

    override fun getDeparturePointYAnchorView(): View? {
        // The departure point on the timeline line is placed level with the header title.
        return stepHeaderTitle
    }

    override fun getIntermediatesPointsY(): IntArray? {
        // The helper reads the point positions from this row and its intermediate-stops layout.
        return TimelineViewHolderHelper.getIntermediatesPointsY(
            itemView,
            stepIntermediateStepsLayout
        )
    }

    override fun getIntermediatesPointsYVisibility(): FloatArray? {
        // The visibility of each intermediate point comes from the same helper and views as the
        // positions above.
        return TimelineViewHolderHelper.getIntermediatesPointsYVisibility(
            itemView,
            stepIntermediateStepsLayout
        )
    }

    companion object {
        // The click handler that TimelineBasicStepClickListener forwards to for any action but 0
        // and 1.
        @JvmStatic
        fun onIntermediateStepsToggleClick(holder: TimelineFreeFloatingVehicleViewHolder, timelineStates: TimelineStates, alreadyExpanded: Boolean, view: View) {
            // The panel is toggled first, then the stored flag for the holder's current adapter
            // position is flipped using the value captured at bind time.
            holder.stepIntermediateStepsLayout.toggleIntermediateStepsPanel()
            timelineStates.toggleStateBoolean(
                holder.adapterPosition,
                "intermediate_steps_expanded",
                alreadyExpanded
            )
        }
    }
}
