/*
 * Fills one recycled timeline row for a bike-sharing station step: a header, operator details, a
 * set of info blocks, action buttons, a map button and notes. bindItem does all the work on each
 * bind. It looks up the station's operator once and reuses it for the station-name block, the
 * action brand id, the button line colour and the note tint. The blocks are gathered into a list
 * first and only then inflated into the flow layout, after the action buttons are set up.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.bikesharingstation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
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
import com.`is`.android.domain.trip.results.step.BikeSharingStationStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment
import org.apmem.tools.layouts.FlowLayout

/**
 * Inflates the given layout into parent without attaching it. The caller chooses the layout, so it
 * must contain every view id looked up below.
 */
open class TimelineBikeSharingStationStepViewHolder(
    parent: ViewGroup,
    @LayoutRes layout: Int,
    val appNetworkManager: AppNetworkManager
) : TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {

    /**
     * Each view is looked up once when the holder is built and then reused for every bind.
     */
    private val operatorImg: ImageView = itemView.findViewById(R.id.image_operator)
    private val operatorText: TextView = itemView.findViewById(R.id.text_operator)
    private val textMode: TextView = itemView.findViewById(R.id.text_mode)
    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private val primaryButton: MaterialButton = itemView.findViewById(R.id.primary_button)
    private val secondaryButton: MaterialButton = itemView.findViewById(R.id.button_secondary_action)
    private val primaryProgress: ProgressBar = itemView.findViewById(R.id.primary_progress)
    private val infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private val seeOnMap: ImageView = itemView.findViewById(R.id.seeMap)
    private val flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)
    private val moreInfoClickZone = itemView.findViewById<View>(R.id.moreInfoClickZone)

    /**
     * The base class uses the header title as the vertical anchor for the departure point.
     */
    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle

    /**
     * Worked example for the block below: a percent of 50 falls in 34..67 and gives orange, and 80
     * gives green.
     */
    companion object {

        // Colour reflects the likelihood: low is red, medium orange, high green
        private fun generateBikesharingLikelihoodBlock(message: String, percent: Int) =
            DetailViewInfo.InfoBlock.FullWidth(
                StringResource(message),
                ColorResource(
                    when (percent) {
                        in 0..33 -> DesignR.color.real_time_red
                        in 34..67 -> DesignR.color.real_time_orange
                        else -> DesignR.color.real_time_green
                    }
                )
            )
    }

    @ColorRes
    private fun getColorResForValue(value: Int): Int {
        // Only an exact zero turns red, so a station with 1 free bike or stand already shows
        // green.
        return if (value == 0) {
            DesignR.color.real_time_red
        } else {
            DesignR.color.real_time_green
        }
    }

    /**
     * The listener may be null, in which case the map button does nothing and the actions get no
     * listener.
     */
    fun bindItem(step: BikeSharingStationStep, fragment: NavigationFragment, timelineListener: RoadmapV2TimelineListener?) {
        stepHeaderTitle.text = TimelineViewHolderHelper.getDepartureInfos(step)
        // The spoken description wraps the same departure text in the start_to format string.
        stepHeaderTitle.contentDescription = fragment.resources.getString(CoreR.string.start_to, stepHeaderTitle.text)

        // This is null when no operator in the current network matches the station's operatorid.
        // The station-name block, brand id, line colour and note colour then all go without it.
        val operator = appNetworkManager.network.operators.find { it.id == step.bikeSharingStation.operatorid }
        bindOperatorInfo(operator, step, textMode, operatorText, operatorImg)

        flowLayoutBlocks.apply {
            // The holder is recycled, so blocks from the previous step must be cleared before new
            // ones are added.
            removeAllViews()
            if (childCount == 0) {
                val infoBlocks = mutableListOf<DetailViewInfo.InfoBlock>().apply {

                    // The station name is shown only when its operator was found.
                    operator?.let {
                        this.add(
                            DetailViewInfo.InfoBlock.Default(
                                title = StringResource(CoreR.string.bikesharingstation_station_name_label),
                                value = StringResource(step.bikeSharingStation.name),
                                valueColor = ColorResource(DesignR.color.black)
                            )
                        )
                    }

                    // No availability or likelihood blocks appear for an "OFFLINE" station, but
                    // the price block further down still does.
                    if (step.bikeSharingStation.status != "OFFLINE") {
                        // The overall bike count is shown only when bikes is not -1 and no
                        // mechanical or electric split is present. This means the total and the
                        // split counts never appear together.
                        if (step.bikeSharingStation.bikes != -1 &&
                            step.bikeSharingStation.mechanicalBikes == null &&
                            step.bikeSharingStation.electricalBikes == null
                        ) {
                            this.add(
                                DetailViewInfo.InfoBlock.Default(
                                    title = StringResource(CoreR.string.bike_sharing_free_bikes),
                                    value = StringResource(CoreR.plurals.bikes_count, step.bikeSharingStation.bikes),
                                    valueColor = ColorResource(getColorResForValue(step.bikeSharingStation.bikes))
                                )
                            )
                        }

                        // Stands are shown unless the count is -1, whether or not bike counts are
                        // shown.
                        if (step.bikeSharingStation.stands != -1) {
                            this.add(
                                DetailViewInfo.InfoBlock.Default(
                                    title = StringResource(CoreR.string.car_rental_disponibility),
                                    value = StringResource(CoreR.plurals.stands_count, step.bikeSharingStation.stands),
                                    valueColor = ColorResource(getColorResForValue(step.bikeSharingStation.stands))
                                )
                            )
                        }

                        // The mechanical and electric counts each get their own block only when
                        // they are non-null.
                        step.bikeSharingStation.mechanicalBikes?.let {
                            this.add(
                                DetailViewInfo.InfoBlock.Default(
                                    title = StringResource(CoreR.string.proximity_detail_bikesharingstation_title_mechanical_bikes),
                                    value = StringResource(CoreR.plurals.bikes_count, it),
                                    valueColor = ColorResource(getColorResForValue(it))
                                )
                            )
                        }

                        step.bikeSharingStation.electricalBikes?.let {
                            this.add(
                                DetailViewInfo.InfoBlock.Default(
                                    title = StringResource(CoreR.string.proximity_detail_bikesharingstation_title_ebikes),
                                    value = StringResource(CoreR.plurals.bikes_count, it),
                                    valueColor = ColorResource(getColorResForValue(it))
                                )
                            )
                        }

                        // When the next mode is bike sharing, the rider needs a bike, so the bike
                        // chance is shown. For example, a chance of 0.42 becomes 42, which gives
                        // an orange block.
                        if (step.isGettingOnSharedBikeStep()) {
                            step.bikeSharingStation?.chance?.bikes.toPercentage()?.let { percent ->
                                fragment.getString(CoreR.string.road_map_step_stand_bike_chance_have_bike, percent).let { wording ->
                                    this.add(generateBikesharingLikelihoodBlock(wording, percent))
                                }
                            }
                        }
                        // When the next mode is walking, the rider is returning a bike, so the
                        // chance of a free stand is shown instead.
                        if (step.isGettingOffSharedBikeStep()) {
                            step.bikeSharingStation?.chance?.stands.toPercentage()?.let { percent ->
                                fragment.getString(CoreR.string.road_map_step_stand_bike_chance_have_place, percent).let { wording ->
                                    this.add(generateBikesharingLikelihoodBlock(wording, percent))
                                }
                            }
                        }
                    }
                    // The price block is added only when getPriceValue yields a value for
                    // totalcost.
                    fragment.resources.getPriceValue(step.totalcost)?.let {
                        this.add(
                            DetailViewInfo.InfoBlock.Default(
                                title = StringResource(CoreR.string.bike_station_item_price),
                                value = StringResource(it),
                                valueColor = ColorResource(R.color.roadmap_v2_timeline_price_color)
                            )
                        )
                    }
                }

                // Place-type actions are built only when the step has actions. They carry the
                // station id, the operator id as brand and a Poi for the station.
                setActionsButtons(
                    primaryButton = primaryButton,
                    primaryProgress = primaryProgress,
                    secondaryButton = secondaryButton,
                    infoView = infoView,
                    actions = step.actions,
                    placeTypeActions = step.actions?.toPlaceTypeAction(
                        id = step.bikeSharingStation?.id,
                        brandId = operator?.id,
                        poi = step.bikeSharingStation?.let {
                            // The station's lat and lon are converted to Double to build the
                            // LatLng.
                            Poi(
                                id = it.id,
                                name = it.name,
                                latLng = LatLng(it.lat.toDouble(), it.lon.toDouble())
                            )
                        }
                    ),
                    fragment = fragment,
                    lineColor = operator?.primaryColor,
                    timelineListener = timelineListener,
                    moreInfoClickZone = moreInfoClickZone
                )
                // The blocks are inflated in list order: name, availability, likelihood, then
                // price.
                infoBlocks.inflate(this, fragment.layoutInflater)
            }
        }

        seeOnMap.setImageResource(R.drawable.ic_roadmap_map)
        // Tapping the map button hands the whole step to the listener.
        seeOnMap.setOnClickListener {
            timelineListener?.seeStepOnMap(step)
        }

        // The notes take the operator's primary colour, which is null when no operator was
        // matched.
        addNotes(notes = step.notes, view = itemView, color = operator?.primaryColor)
    }
}
