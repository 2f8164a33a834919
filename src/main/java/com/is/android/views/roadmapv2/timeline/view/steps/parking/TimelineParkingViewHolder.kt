/*
 * Binds a park step of a roadmap timeline into a recycled list row. It looks up the operator brand
 * from the network manager, fills the header, mode and operator views, then builds an ordered list
 * of info blocks for availability, capacities, price and description and inflates them into a flow
 * layout. Action buttons, the stand search button, notes and the see-on-map button are wired to
 * the optional timeline listener. Views are found once at construction, so each bind clears or
 * resets any view whose content depends on the previous step.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.parking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.calberio.core.R.bool
import com.calberio.core.R.plurals
import com.calberio.core.R.string
import com.calberio.core.data.transport.getModeName
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.design.R.color
import com.calberio.instantbase.model.locations.BikePark
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.ParkStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment
import org.apmem.tools.layouts.FlowLayout

/**
 * TimelineParkingViewHolder representing a step to park a mode (ex: park_detail park).
 *
 * @param parent View parent.
 * @param layout Layout to inflate for the holder.
 * @param appNetworkManager Manager giving the current network and its operators.
 */
open class TimelineParkingViewHolder(parent: ViewGroup, layout: Int, val appNetworkManager: AppNetworkManager
) : TimelineBaseStepDecoratableViewHolder(
    LayoutInflater.from(parent.context).inflate(layout, parent, false)
) {

    private val stepHeaderTitle = itemView.findViewById<TextView>(R.id.step_header_title)
    private val operatorImg: ImageView = itemView.findViewById(R.id.image_operator)
    private val operatorText: TextView = itemView.findViewById(R.id.text_operator)
    private val descriptionText: TextView = itemView.findViewById(R.id.text_mode_description)
    private val primaryButton: MaterialButton = itemView.findViewById(R.id.primary_button)
    private val primaryProgress: ProgressBar = itemView.findViewById(R.id.primary_progress)
    private val secondaryButton: MaterialButton = itemView.findViewById(R.id.button_secondary_action)
    private val infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private val searchView = itemView.findViewById<ImageView>(R.id.searchView)
    private val flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)

    private val moreInfoClickZone: View = itemView.findViewById(R.id.moreInfoClickZone)
    private val seeMap: ImageView = itemView.findViewById(R.id.seeMap)
    private val stepDuration: TextView = itemView.findViewById(R.id.step_duration)

    /**
     * Container for the step duration, shown or hidden per bind by a boolean resource rather than
     * by the step data.
     */
    private val stepDurationLayout: View = itemView.findViewById(R.id.timelineStepStopsAndDurationLayout)

    /**
     * Fills every view of the row from the step; it must be called on each rebind because the
     * holder keeps views, not data.
     */
    fun bindItem(step: ParkStep, fragment: NavigationFragment, timelineListener: RoadmapV2TimelineListener?){

        stepHeaderTitle.text = getHeaderTitle(step)

        // The operator id comes from the step's park, falling back to the nested park's id;
        // operator may be null, and its null primary color then flows into the buttons and notes
        // below.
        val operator = appNetworkManager.network.brands[step.park?.operatorId ?: step.park.park?.operatorId]

        // When the mode name is null the description text is not set here, and bindOperatorInfo
        // receives the same text view next.
        step.transport.getModeName()?.let {
            descriptionText.setText(it)
        }

        bindOperatorInfo(operator, step, descriptionText, operatorText, operatorImg)

        // Clearing first keeps blocks from a previously bound step from piling up in a recycled
        // row.
        flowLayoutBlocks.removeAllViews()

        val blocks = mutableListOf<DetailViewInfo.InfoBlock>()
        // The stands block appears only when availability equals 1; its value is red when
        // step.availableParks is 0 and green otherwise, e.g. 3 available parks gives green.
        if (step.park.availability == 1) {
            blocks += DetailViewInfo.InfoBlock.Default(
                StringResource(string.proximity_detail_bikesharingstation_title_stands),
                StringResource(plurals.roadmap_v2_parks_capacity_stand, step.park.availableparks),
                valueColor = ColorResource(if (step.availableParks == 0) color.real_time_red else color.real_time_green))
        }

        // A capacity equal to the BikePark.NO_CAPACITY sentinel means unknown, so no block is
        // added.
        if (step.park.capacity != BikePark.NO_CAPACITY) {
            blocks += DetailViewInfo.InfoBlock.Default(title = StringResource(string.capacity), value = StringResource(plurals.roadmap_v2_parks_capacity_stand,step.park.capacity))
        }

        // Same sentinel rule for the reduced-mobility capacity, added after the general capacity
        // block.
        if (step.park.capacityPMR != BikePark.NO_CAPACITY) {
            blocks += DetailViewInfo.InfoBlock.Default(title = StringResource(string.capacity_prm), value = StringResource(plurals.roadmap_v2_parks_capacity_stand,step.park.capacityPMR))
        }

        // A price block is added only when price info exists and is always shown in green.
        step.park.priceinfo?.let {
            blocks += DetailViewInfo.InfoBlock.Default(
                title = StringResource(string.priceinfo),
                value = StringResource(it),
                valueColor = ColorResource(color.real_time_green)
            )
        }

        // Set on every bind so a recycled row takes the current resource value.
        stepDurationLayout.isVisible = fragment.resources.getBoolean(bool.roadmap_step_park_show_duration)

        // The description is appended last, so it appears after the price in the flow layout.
        step.park.description?.let {
            blocks += DetailViewInfo.InfoBlock.Default(StringResource(string.description), StringResource(it))
        }

        // Actions use the same park-then-nested-park fallback as the operator id; both the
        // converted and the raw form are passed to setActionsButtons.
        val placeActions = step.park.actions?.toPlaceTypeAction() ?: step.park.park?.actions?.toPlaceTypeAction()
        setActionsButtons(
            primaryButton,
            primaryProgress,
            secondaryButton,
            infoView,
            searchView,
            step.park.actions ?: step.park.park?.actions,
            placeActions,
            fragment,
            operator?.primaryColor,
            timelineListener,
            moreInfoClickZone
        )

        // Blocks are inflated in the order they were added above.
        blocks.inflate(flowLayoutBlocks, fragment.layoutInflater)

        // The search button starts hidden on every bind; a recycled holder would otherwise keep
        // the previous step's state. When a stand exists it is shown with its click handler.
        searchView.visibility = View.GONE
        step.stand?.let { stand ->
            searchView.visibility = View.VISIBLE
            searchView.setOnClickListener(TimelineParkingClickListener(timelineListener, stand, 0))
        }

        // Notes are tinted with the operator's primary color when an operator was found.
        addNotes(step.notes, itemView, operator?.primaryColor)

        seeMap.apply {
            contentDescription = context.resources.getString(string.show_step)
            // The click passes the whole step to the listener through the companion handler.
            setOnClickListener { onSeeStepOnMapClick(timelineListener, step, it) }
        }

        // Duration text is set even when its layout was hidden above.
        stepDuration.text = step.totalTime
    }

    /**
     * The header title is the view whose vertical position anchors the departure point.
     */
    override fun getDeparturePointYAnchorView(): View {
        return stepHeaderTitle
    }

    /**
     * Builds the header from the departure hour and the origin's name and city; a null origin
     * passes null for both.
     */
    private fun getHeaderTitle(step: Step): CharSequence? {
        val from = step.from
        return TimelineViewHolderHelper.getDepartureInfos(step.departureHour, from?.name, from?.city)
    }

    companion object {

        /**
         * Notify the bind data to the listener (pick stand alternative).
         *
         * @param listener Listener for the click.
         * @param stand Stand the click was performed on.
         */
        @JvmStatic
        fun onPickStandAlternativesClick(listener: RoadmapV2TimelineListener?, stand: TimelineStandInterface, it: View){
            // Does nothing when no listener is attached; the view argument is ignored.
            listener?.pickStandAlternatives(stand)
        }

        /**
         * Notify the bind data to the listener (see on map).
         *
         * @param listener Listener for the click.
         * @param step Step the click was performed on.
         */
        private fun onSeeStepOnMapClick(listener: RoadmapV2TimelineListener?, step: ParkStep, it: View){
            // Does nothing when no listener is attached; the clicked view is ignored.
            listener?.seeStepOnMap(step)
        }


    }

}
