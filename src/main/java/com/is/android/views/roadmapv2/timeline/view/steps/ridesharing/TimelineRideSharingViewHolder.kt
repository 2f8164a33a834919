/*
 * Fills the timeline row for a ride-sharing step. bindItem writes the departure header and matches
 * an operator from the network manager to show its logo and name. It then rebuilds the info blocks
 * for seats, price and the first promo offer, wires the action buttons and the map button, and
 * appends notes. When an operator is found, its primary colour is passed to both the action
 * buttons and the notes. The operator views and the flow layout are reset on each bind because
 * rows are recycled.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.ridesharing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import coil.Coil
import coil.request.ImageRequest

import com.google.android.material.button.MaterialButton
import com.calberio.core.R as CoreR
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.design.R as DesignR
import com.calberio.instantbase.model.Place
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.RideSharingStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment

import org.apmem.tools.layouts.FlowLayout

/**
 * The network manager is read on each bind to look up the step's operator by id.
 */
class TimelineRideSharingViewHolder(parent: ViewGroup, val appNetworkManager: AppNetworkManager) :
    TimelineBaseStepDecoratableViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_ride_sharing, parent, false)
    ) {
    private var stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private var operatorImg: ImageView = itemView.findViewById(R.id.image_operator)
    private var operatorText: TextView = itemView.findViewById(R.id.text_operator)
    private var primaryButton: MaterialButton = itemView.findViewById(R.id.button_book)
    private var secondaryButton: MaterialButton = itemView.findViewById(R.id.button_secondary_action)
    private var primaryProgress: ProgressBar = itemView.findViewById(R.id.primary_progress)
    private var flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)
    private var infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private var seeOnMap: ImageView = itemView.findViewById(R.id.seeMap)

    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle

    /**
     * Builds the header from the departure hour, place name and city; a null origin passes null
     * for both name and city, and the helper decides the resulting text.
     */
    private fun getHeaderTitle(step: Step): CharSequence? {
        val from: Place? = step.from
        return TimelineViewHolderHelper.getDepartureInfos(
            step.departureHour,
            from?.name,
            from?.city
        )
    }

    fun bindItem(step: RideSharingStep, fragment: NavigationFragment, timelineListener: RoadmapV2TimelineListener) {
        stepHeaderTitle.text = getHeaderTitle(step)

        // Matches the ride-sharing operator, or the step origin when no operator is set
        val operator = appNetworkManager.network.operators.firstOrNull { it.id == step.ridesharingOperator ?: step.origin }
        // When no operator matches, the logo is hidden and the name cleared, so a recycled row
        // does not keep the previous step's operator.
        operator?.let {
            operatorImg.visibility = View.VISIBLE
            // The logo loads asynchronously and is set on the image view once the request
            // targeting it completes.
            Coil.imageLoader(operatorImg.context)
                .enqueue(ImageRequest.Builder(operatorImg.context).data(it.logoUrl).target(operatorImg).build())
            operatorText.text = it.name
        } ?: run {
            operatorImg.visibility = View.GONE
            operatorImg.setImageDrawable(null)
            operatorText.text = null
        }

        // Cleared before the new blocks are inflated, so blocks from an earlier bind do not pile
        // up in a recycled row.
        flowLayoutBlocks.removeAllViews()
        // Blocks are added in display order: seats, then price, then promo.
        val blocks = buildList {
            // The seat block needs the availability flag and a non-negative count, so a count of 0
            // still shows, with the plural form chosen for 0.
            if (step.isPlacesAvailability && step.availableSeats >= 0) {
                add(
                    DetailViewInfo.InfoBlock.Default(
                        StringResource(CoreR.string.roadmap_ride_sharing_disponibilty_label),
                        StringResource(CoreR.plurals.ridesharing_seats, step.availableSeats),
                        ColorResource(DesignR.color.is_green),
                    )
                )
            }

            // A null price value adds no price block.
            fragment.resources.getPriceValue(step.cost)?.let { priceValue ->
                add(
                    DetailViewInfo.InfoBlock.Default(
                        StringResource(CoreR.string.roadmap_ride_sharing_price_label),
                        StringResource(priceValue),
                        ColorResource(R.color.roadmap_v2_timeline_price_color),
                    )
                )
            }

            // Only the first other fare offer is used; a missing fare, ticket or offer list, or an
            // empty first offer, adds nothing.
            step.fareInformation?.ticket?.otherFareOffers?.firstOrNull()?.let { promo ->
                if (promo.isNotEmpty()) {
                    add(
                        DetailViewInfo.InfoBlock.Default(
                            StringResource(CoreR.string.roadmap_ride_sharing_promo_label),
                            StringResource(promo),
                            ColorResource(R.color.roadmap_v2_timeline_price_color),
                        )
                    )
                }
            }
        }

        // Converts the raw actions into place-type actions branded with the operator id and tagged
        // with the ride-sharing mode; null actions give null.
        val actions = step.actions?.toPlaceTypeAction(
            brandId = step.ridesharingOperator,
            taggingInfo = TaggingInfo(Modes.RIDESHARING.mode, null, true),
        )
        // Both the raw and the converted actions are passed, and the operator colour is null when
        // no operator matched.
        setActionsButtons(
            primaryButton,
            primaryProgress,
            secondaryButton,
            infoView,
            null,
            step.actions,
            actions,
            fragment,
            operator?.primaryColor,
            timelineListener,
        )

        // The blocks go into the freshly cleared flow layout using the fragment's inflater.
        blocks.inflate(flowLayoutBlocks, fragment.layoutInflater)

        seeOnMap.setImageResource(R.drawable.ic_roadmap_map)
        // The listener captures this bind's step and replaces any listener left from an earlier
        // bind of the recycled row.
        seeOnMap.setOnClickListener { timelineListener.seeStepOnMap(step) }

        // The notes reuse the operator colour, which is null when no operator matched.
        addNotes(step.notes, itemView, operator?.primaryColor)
    }
}
