/*
 * Fills a timeline row for a VTC step. bindItem sets the departure header and looks up the step's
 * operator id among the current network's operators; the match, possibly null, goes to
 * bindOperatorInfo. It then collects info blocks for the service name, the estimated waiting time
 * and, when getPriceValue yields a value, the cost, and inflates them into the flow layout. The
 * book and secondary buttons, the info icon and its click zone are wired by setActionsButtons from
 * the step's actions. Notes are added with the operator's primary color.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.vtc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.calberio.core.R as CoreR
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.VtcStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment
import org.apmem.tools.layouts.FlowLayout

class TimelineVtcViewHolder(
    parent: ViewGroup,
    val appNetworkManager: AppNetworkManager,
) :
    TimelineBaseStepDecoratableViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_vtc, parent, false)
    ) {


    // headerTitle
    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)

    private val operatorImg: ImageView = itemView.findViewById(R.id.image_operator)
    private val operatorText: TextView = itemView.findViewById(R.id.text_operator)
    private val modeText: TextView = itemView.findViewById(R.id.text_vtc)
    private val bookButton: MaterialButton = itemView.findViewById(R.id.button_book)

    //secondary button
    private val secondaryButton: MaterialButton = itemView.findViewById(R.id.button_secondary_action)

    //primary progress
    private val primaryProgress: ProgressBar = itemView.findViewById(R.id.primary_progress)
    private val flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)


    //info
    private val infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private val moreInfoClickZone: View = itemView.findViewById(R.id.moreInfoClickZone)

    /**
     * The departure hour, place name and city are passed through as they are; name and city become
     * null when the step has no origin.
     */
    private fun getHeaderTitle(step: Step): CharSequence? =
        TimelineViewHolderHelper.getDepartureInfos(
            step.departureHour,
            step.from?.name,
            step.from?.city
        )

    fun bindItem(step: VtcStep, fragment: NavigationFragment, timelineListener: RoadmapV2TimelineListener) {
        stepHeaderTitle.text = getHeaderTitle(step)

        // The raw operator id is written first; bindOperatorInfo then gets the same TextView along
        // with the looked-up operator, which is null when no operator in the network has that id.
        operatorText.text = step.vtcInfo.operatorid
        val operatorFromNetwork = appNetworkManager.network.operators.find { it.id == step.vtcInfo.operatorid }
        bindOperatorInfo(
            operator = operatorFromNetwork,
            step = step,
            modeText = modeText,
            operatorText = operatorText,
            operatorImg = operatorImg
        )

        // Nests two strings: the waiting time is formatted with ri_waiting_time, and that result
        // fills ri_estimated_waiting_time.
        val timeWaitingDisplay = fragment
            .getString(
                CoreR.string.ri_estimated_waiting_time,
                fragment
                    .getString(
                        CoreR.string.ri_waiting_time,
                        step.vtcInfo.waitingTime
                    )
            )

        val blocks = mutableListOf<DetailViewInfo.InfoBlock.Default>()

        //service
        val serviceName = step.vtcInfo.serviceName ?: ""
        blocks.add(
            DetailViewInfo.InfoBlock.Default(
                title = StringResource(CoreR.string.vtc_service),
                value = StringResource(serviceName),
                valueColor = ColorResource(com.calberio.design.R.color.black)
            )
        )

        // Waiting time
        blocks.add(
            DetailViewInfo.InfoBlock.Default(
                title = StringResource(CoreR.string.vtc_departure),
                value = StringResource(timeWaitingDisplay),
                valueColor = ColorResource(com.calberio.design.R.color.real_time_green)
            )
        )

        // The price block is added only when getPriceValue returns non-null, so the list ends with
        // either two or three blocks.
        getPriceValue(fragment.resources, step.cost)?.let { priceValue ->
            blocks.add(
                DetailViewInfo.InfoBlock.Default(
                    title = StringResource(CoreR.string.free_floating_vehicle_price),
                    value = StringResource(priceValue),
                    valueColor = ColorResource(R.color.roadmap_v2_timeline_price_color)
                )
            )
        }

        // Stays null when the step has no actions; the operator's id is passed as the brand id, or
        // null when no operator matched.
        val allActions = step.actions?.let { it.toPlaceTypeAction(brandId = operatorFromNetwork?.id) }

        // Both the raw actions and their converted form are passed; the operator's primary color,
        // possibly null, serves as lineColor.
        setActionsButtons(
            primaryButton = bookButton,
            primaryProgress = primaryProgress,
            secondaryButton = secondaryButton,
            infoView = infoView,
            actions = step.actions,
            placeTypeActions = allActions,
            fragment = fragment,
            lineColor = operatorFromNetwork?.primaryColor,
            timelineListener = timelineListener,
            moreInfoClickZone = moreInfoClickZone
        )
        blocks.inflate(flowLayoutBlocks, fragment.layoutInflater)

        addNotes(step.notes, itemView, operatorFromNetwork?.primaryColor)
    }

    /**
     * The header title marks the vertical position of the departure point.
     */
    override fun getDeparturePointYAnchorView(): View {
        return stepHeaderTitle
    }
}
