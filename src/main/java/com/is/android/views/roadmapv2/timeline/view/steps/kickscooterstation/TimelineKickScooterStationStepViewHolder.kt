/*
 * Fills one timeline row for a kick-scooter station step. bindItem first sets the departure header
 * and looks up the operator brand. It then clears and rebuilds a flow layout of info blocks:
 * station name, available scooters, free docks and price. Next it wires the action buttons, the
 * map button and the notes. View references are found once when the holder is built and reused on
 * every bind, so each bind rebuilds the block list instead of adding to it.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.kickscooterstation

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
import com.calberio.design.R as DesignR
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.KickScooterStationStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment
import org.apmem.tools.layouts.FlowLayout

class TimelineKickScooterStationStepViewHolder(parent: ViewGroup, val appNetworkManager: AppNetworkManager) :
    TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_kick_scooter_station_view, parent, false)) {
    /**
     * Looked up once at construction. The cast throws there if the inflated layout lacks this id
     * or the view has another type.
     */
    private val operatorImg = itemView.findViewById(R.id.image_operator) as ImageView
    private val operatorText = itemView.findViewById(R.id.text_operator) as TextView
    private val textMode = itemView.findViewById(R.id.text_mode) as TextView
    private val stepHeaderTitle = itemView.findViewById(R.id.step_header_title) as TextView
    private val primaryButton = itemView.findViewById(R.id.primary_button) as MaterialButton
    private val primaryProgress = itemView.findViewById(R.id.primary_progress) as ProgressBar
    private val secondaryButton = itemView.findViewById(R.id.button_secondary_action) as MaterialButton
    private val infoView = itemView.findViewById(R.id.moreInfoButton) as ImageView
    private val seeOnMap = itemView.findViewById(R.id.seeMap) as ImageView
    private val flowLayoutBlocks = itemView.findViewById(R.id.flowLayoutBlocks) as FlowLayout
    /**
     * Kept as a plain View because it is only passed on as a click zone to setActionsButtons.
     */
    private val moreInfoClickZone = itemView.findViewById<View>(R.id.moreInfoClickZone)

    fun bindItem(step: KickScooterStationStep, fragment: NavigationFragment, timelineListener: RoadmapV2TimelineListener) {
        stepHeaderTitle.text = TimelineViewHolderHelper.getDepartureInfos(step)
        // The content description wraps the header text in the start_to string, giving screen
        // readers a fuller label than the bare departure info.
        stepHeaderTitle.contentDescription = String.format(fragment.resources.getString(CoreR.string.start_to), stepHeaderTitle.text)

        // Looks up the operator by the station's operator id; a missing key
        // yields null, which hides the station name block.
        val operator = appNetworkManager.network.brands[step.kickScooterStation.operatorid]
        bindOperatorInfo(operator, step, textMode, operatorText, operatorImg)

        // A recycled holder still holds the previous step's blocks, so the layout is cleared
        // before the list below is rebuilt. After the clear the child count is zero.
        flowLayoutBlocks.removeAllViews()
        if (flowLayoutBlocks.childCount == 0) {
            val infoBlocks = mutableListOf<DetailViewInfo.InfoBlock>()

            // The name block is added only when the operator id matched a known brand.
            if (operator != null) {
                infoBlocks.add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(CoreR.string.roadmap_kick_scooter_station_name_label),
                        value = StringResource(step.kickScooterStation.name),
                        valueColor = ColorResource(DesignR.color.black)
                    )
                )
            }
            // An OFFLINE station shows neither scooter nor dock counts. Any other status,
            // including an unknown one, falls through to the checks below.
            if (step.kickScooterStation.status != "OFFLINE") {
                // A value of -1 marks the count as absent and skips its block. Zero still shows,
                // coloured red by getColorResForValue.
                if (step.kickScooterStation.vehicles != -1) {
                    infoBlocks.add(
                        DetailViewInfo.InfoBlock.Default(
                            title = StringResource(CoreR.string.roadmap_kick_scooter_station_available_kick_scooters),
                            value = StringResource(CoreR.plurals.roadmap_kick_scooter_count, step.kickScooterStation.vehicles),
                            valueColor = ColorResource(getColorResForValue(step.kickScooterStation.vehicles))
                        )
                    )
                }
                if (step.kickScooterStation.availableDocks != -1) {
                    infoBlocks.add(
                        DetailViewInfo.InfoBlock.Default(
                            title = StringResource(CoreR.string.roadmap_kick_scooter_station_available_docks),
                            value = StringResource(CoreR.plurals.stands_count, step.kickScooterStation.availableDocks),
                            valueColor = ColorResource(getColorResForValue(step.kickScooterStation.availableDocks))
                        )
                    )
                }
            }

            // The price block is added only when getPriceValue returns a non-null text for the
            // step's total cost.
            getPriceValue(fragment.resources, step.totalcost)?.let {
                infoBlocks.add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(CoreR.string.free_floating_vehicle_price),
                        value = StringResource(it),
                        valueColor = ColorResource(R.color.roadmap_v2_timeline_price_color)
                    )
                )
            }

            // Action buttons are set up before the blocks are inflated. They are tinted with the
            // operator's primary colour, or get null when the brand is unknown.
            setActionsButtons(
                primaryButton = primaryButton,
                primaryProgress = primaryProgress,
                secondaryButton = secondaryButton,
                infoView = infoView,
                actions = step.actions,
                placeTypeActions = step.actions?.toPlaceTypeAction(step.kickScooterStation?.id, brandId = operator?.id, poi = step.kickScooterStation?.run {
                    Poi(id = id, name = name, latLng = LatLng(lat.toDouble(), lon.toDouble()))
                }),
                fragment = fragment,
                lineColor = operator?.primaryColor,
                timelineListener = timelineListener,
                moreInfoClickZone = moreInfoClickZone
            )

            // Blocks are inflated in the order they were added: name, scooters, docks, price.
            infoBlocks.inflate(flowLayoutBlocks, fragment.layoutInflater)
        }

        seeOnMap.setImageResource(R.drawable.ic_roadmap_map)
        // The listener is replaced on every bind so the click reports the step currently shown,
        // not one from an earlier bind.
        seeOnMap.setOnClickListener { timelineListener.seeStepOnMap(step) }

        // Notes get the same operator colour as the buttons, which is null when no brand matched.
        addNotes(step.notes, itemView, operator?.primaryColor)
    }

    /**
     * Hands the base class the header title as the anchor view for the departure point's vertical
     * position.
     */
    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle

    /**
     * Only exactly zero maps to red. For example, 0 scooters gives real_time_red, while 1 or 12
     * give real_time_green.
     */
    private fun getColorResForValue(value: Int): Int {
        return if (value == 0) DesignR.color.real_time_red else DesignR.color.real_time_green
    }
}
