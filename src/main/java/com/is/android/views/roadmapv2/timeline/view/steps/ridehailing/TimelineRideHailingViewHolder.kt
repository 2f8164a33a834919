/*
 * Renders one ride-hailing step in the roadmap timeline, and all of its content is set in
 * bindItem. Views are looked up once at construction, and bindItem overwrites their text and
 * listeners on each bind so that a recycled holder shows the current step. The operator is taken
 * from the step's fleet info, or else looked up by operator id among the network brands. Its id
 * and primary colour then feed the action buttons and notes. Raw actions are turned into actions
 * in one of two ways: taxi web-service actions go through the MaaS repository, while all others go
 * through the place-type converter. Any action that fails either path is logged and left out.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.ridehailing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.calberio.core.R as CoreR
import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.design.R as DesignR
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.journey.TaxiSearchRequest
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.calberio.webservice.actions.data.ActionResponse
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.calberio.webservice.core.data.msp.toOperatorModel
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.RideHailingStep
import com.`is`.android.sharedextensions.isNotEmpty
import com.`is`.android.sharedextensions.toIso8601ExpandedString
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment
import java.util.Date
import org.apmem.tools.layouts.FlowLayout

/**
 * Here parent only provides the context and layout params for inflation, and the view is not
 * attached to it.
 */
class TimelineRideHailingViewHolder(
    parent: ViewGroup,
    val appNetworkManager: AppNetworkManager,
    val maasRepository: MaasRepository
) : TimelineBaseStepDecoratableViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_ridehailing, parent, false)
) {

    private var stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)

    private var operatorImg: ImageView = itemView.findViewById(R.id.image_operator)

    private var operatorText: TextView = itemView.findViewById(R.id.text_operator)

    private var infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)

    private var moreInfoClickZone: View = itemView.findViewById(R.id.moreInfoClickZone)

    private var modeText: TextView = itemView.findViewById(R.id.text_mode)

    private var flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)

    private var secondaryButton: MaterialButton = itemView.findViewById(R.id.button_secondary_action)

    private var bookButton: MaterialButton = itemView.findViewById(R.id.button_book)

    private var bookProgress: ProgressBar = itemView.findViewById(R.id.button_book_progress)

    private val stepDistanceAndDurationLayout: LinearLayout = itemView.findViewById(R.id.stepDistanceAndDurationLayout)

    private val stepDistance: TextView = itemView.findViewById(R.id.step_distance)

    private val stepDuration: TextView = itemView.findViewById(R.id.step_duration)

    private val seeStepOnMap: ImageView = itemView.findViewById(R.id.see_step_on_map)

    /**
     * Passes the departure hour with the departure point's name and city, and both of these become
     * null when step.from is null.
     */
    private fun getHeaderTitle(step: Step): CharSequence? {
        val from = step.from
        return TimelineViewHolderHelper.getDepartureInfos(step.departureHour, from?.name, from?.city)
    }

    /**
     * The header title is the view whose vertical position marks the departure point on the
     * timeline.
     */
    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle

    fun bindItem(step: RideHailingStep, startDate: Date?, fragment: NavigationFragment, timelineListener: RoadmapV2TimelineListener) {
        stepHeaderTitle.text = getHeaderTitle(step)
        // Fleet info has priority, and the brand lookup runs only when that conversion yields
        // null. If both yield nothing, operator is null, so the brand id and primary colour passed
        // on below are null too.
        val operator: AppNetwork.Operator? = step.rideHailingInfo.fleetInfo?.toOperatorModel()
            ?: appNetworkManager.network.brands[step.rideHailingInfo.operatorid]

        bindOperatorInfo(operator, step, modeText, operatorText, operatorImg)

        // waitingTime is divided by 60 before formatting, so 300 gives 5. That inner string is
        // then placed into the estimated-waiting-time string.
        val departureTime =
            fragment.getString(
                CoreR.string.ri_estimated_waiting_time,
                fragment.resources.getString(CoreR.string.ri_waiting_time,(((step.rideHailingInfo.waitingTime) / 60)))
            )

        // The blocks keep this order: service name (only if non-null and non-empty), then
        // departure (always), then price (only when a value comes back). That gives two or three
        // blocks.
        val infoBlocks = mutableListOf<DetailViewInfo.InfoBlock>().apply {
            step.rideHailingInfo.serviceName?.takeIf { it.isNotEmpty() }
                ?.let {
                    add(
                        DetailViewInfo.InfoBlock.Default(
                            title = StringResource(CoreR.string.vtc_service),
                            value = StringResource(it),
                            valueColor = ColorResource(DesignR.color.black)
                        )
                    )
                }
            add(
                DetailViewInfo.InfoBlock.Default(
                    title = StringResource(CoreR.string.vtc_departure),
                    value = StringResource(departureTime),
                    valueColor = ColorResource(DesignR.color.real_time_green)
                )
            )

            // getPriceValue returning null for the step cost means no price block is shown.
            fragment.resources.getPriceValue(step.cost)
                ?.let {
                    add(
                        DetailViewInfo.InfoBlock.Default(
                            title = StringResource(CoreR.string.free_floating_vehicle_price),
                            value = StringResource(it),
                            valueColor = ColorResource(R.color.roadmap_v2_timeline_price_color)
                        )
                    )
                }

        }

        // With no positive duration the middle divider is hidden and stepDuration is cleared.
        if (step.timelineDurationInSec <= 0) {
            stepDistanceAndDurationLayout.showDividers = LinearLayout.SHOW_DIVIDER_NONE
            stepDuration.text = null
        } else {
            stepDistanceAndDurationLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            stepDuration.text = TimelineViewHolderHelper.formatDuration(step.timelineDurationInSec, fragment.resources)
        }

        // The distance slot shows the intermediate-steps label rather than a distance value.
        stepDistance.text = step.getTimelineIntermediateStepsLabel(fragment.context)

        // This replaces any listener from an earlier bind, so a recycled holder reports the step
        // it now shows.
        seeStepOnMap.setOnClickListener { timelineListener.seeStepOnMap(step) }

        // Turn each action response into an action; taxi web-service actions go through the MaaS repository
        val actionsTmp: List<Action> = step.actions.mapNotNull {
            // Any exception in this block skips the action by returning null, and the other
            // actions are still kept. Such exceptions include a failed cast and a null id,
            // elementType, enabled or labelKey hit by !!.
            try {
                val actionTmp = it as ActionResponse

                // Both endpoint POIs come from the step's from and to points, with lat and lon
                // converted to Double.
                val origPtTmp = Poi(name = step.from.name, latLng = LatLng(step.from.lat.toDouble(), step.from.lon.toDouble()), id = step.from.id)
                val destPtTmp = Poi(name = step.to.name, latLng = LatLng(step.to.lat.toDouble(), step.to.lon.toDouble()), id = step.to.id)

                 // The action type is matched by exact string, and any other type goes through the
                 // place-type conversion.
                 if (actionTmp.actionType == "MaasUsageTaxiWebserviceAction") {
                    maasRepository.getTaxiAction(
                        TaxiSearchRequest(
                            TaxiSearchRequest.From(origPtTmp),
                            TaxiSearchRequest.To(destPtTmp),
                            step.rideHailingInfo.operatorid,
                            step.rideHailingInfo.id!!,
                            step.departure,
                            TaxiSearchRequest.Action(actionTmp.elementType!!, actionTmp.enabled!!, actionTmp.labelKey!!),
                        ))
                } else {
                listOf(actionTmp).toPlaceTypeAction(
                    brandId = operator?.id,
                    date = startDate?.toIso8601ExpandedString() ?: step.departure,
                    poi = origPtTmp, destinationPoi = destPtTmp).first()
                }
            } catch (e: Exception) {
                Timber.e(e, "${ActionResponse::class.simpleName ?: "Unknown"}::cast", it)
                null
            }
        }
        // Both the raw step.actions and the converted list are passed, and the converted list can
        // be shorter when some actions were dropped.
        setActionsButtons(bookButton, bookProgress, secondaryButton, infoView, null, step.actions, actionsTmp, fragment, operator?.primaryColor, timelineListener, moreInfoClickZone)

        // The info blocks built above are inflated into the flow layout with the fragment's
        // inflater.
        infoBlocks.inflate(flowLayoutBlocks, fragment.layoutInflater)

        // Notes are tinted with the operator's primary colour, which is null when no operator was
        // found.
        addNotes(notes = step.notes, view = itemView, color = operator?.primaryColor)
    }
}
