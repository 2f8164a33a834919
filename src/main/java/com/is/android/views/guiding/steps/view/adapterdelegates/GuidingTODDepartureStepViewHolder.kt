/*
 * Shows the departure end of an on-demand transport step, with info blocks and action buttons.
 * bindView sets the mode icon, the line's long name and the line image. It then rebuilds the flow
 * layout from scratch, with a booking-duration block if the step has one and a price block if
 * getPriceValue returns a value. Next it passes the step's raw and converted actions to
 * setActionsButtons together with the primary button, progress bar and info views. The blocks are
 * inflated into the emptied flow layout last.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.core.util.LineIconLoader
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.TODStep
import com.`is`.android.sharedextensions.parseColor
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.ncapdevi.fragnav.NavigationFragment
import org.apmem.tools.layouts.FlowLayout

class GuidingTODDepartureStepViewHolder(
    parent: ViewGroup,
    val appNetworkManager: AppNetworkManager
) : TimelineBaseStepDecoratableViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.guiding_roadmap_v2_timeline_item_step_tod_departure_layout,
        parent,
        false
    )
) {

    private var stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)

    private val stepHeaderImage: ImageView = itemView.findViewById(R.id.step_header_image)

    private var modeText: TextView = itemView.findViewById(R.id.text_mode)
    private var operatorImg: ImageView = itemView.findViewById(R.id.image_operator)
    private var operatorText: TextView = itemView.findViewById(R.id.text_operator)
    private var primaryButton: MaterialButton = itemView.findViewById(R.id.primary_button)
    private var primaryProgress: ProgressBar = itemView.findViewById(R.id.primary_progress)

    private var flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)

    private var infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private var moreInfoClickZone: View = itemView.findViewById(R.id.moreInfoClickZone)

    fun bindView(fragment: NavigationFragment, step: TODStep) {
        val mode = step.mode
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // must be bound while the fragment is attached.
        val context = fragment.requireContext()
        stepHeaderImage.setImageDrawable(mode.getDrawableCircle(context))
        operatorText.text = step.line.lname
        LineIconLoader.instance.loadLineDrawable(
            itemView.context,
            step.line.id,
            step.line.imageTimestamp,
            step.line.imageName,
            step.line.coloururl.parseColor(Color.WHITE),
            step.line.textcoloururl.parseColor(Color.WHITE),
            step.line.sname,
            operatorImg
        )

        // Clears the blocks from the previous bind so a recycled holder does not pile them up.
        flowLayoutBlocks.removeAllViews()
        val blocks = mutableListOf<DetailViewInfo.InfoBlock>()
        // A null bookingDuration adds no block. The value goes through toInt before toLong, so it
        // must fit in an Int. The formatted duration is shown in black.
        step.bookingDuration?.let {
            blocks.add(
                DetailViewInfo.InfoBlock.Default(
                    title = StringResource(com.calberio.core.R.string.proximity_todzone_indicator_booking_duration),
                    value = StringResource(
                        CoreFormatTools.formatDurationToDisplay(
                            it.toInt().toLong(),
                            fragment.resources
                        ).toString()
                    ),
                    valueColor = ColorResource(com.calberio.design.R.color.black)
                )
            )
        }
        // A null result from getPriceValue for step.cost leaves out the price block; a price that
        // is shown uses the line's colour instead of black.
        getPriceValue(fragment.resources, step.cost)?.let {
            blocks.add(
                DetailViewInfo.InfoBlock.Default(
                    title = StringResource(com.calberio.core.R.string.free_floating_vehicle_price),
                    value = StringResource(it),
                    valueColor = ColorResource(step.line.coloururl)
                )
            )
        }

        // Null when the step has no actions, because of the safe call.
        val placeTypeActions = step.actions?.toPlaceTypeAction()
        // Gets both the raw actions and their converted form, along with the line colour for
        // styling.
        setActionsButtons(
            primaryButton,
            primaryProgress,
            infoView = infoView,
            actions = step.actions,
            placeTypeActions = placeTypeActions,
            fragment = fragment,
            lineColor = step.line.coloururl,
            moreInfoClickZone = moreInfoClickZone
        )

        // The list holds zero, one or two blocks, with duration first and price second.
        blocks.inflate(flowLayoutBlocks, fragment.layoutInflater)
    }

    /**
     * The timeline decoration aligns its departure point vertically with this title.
     */
    override fun getDeparturePointYAnchorView() = stepHeaderTitle
}
