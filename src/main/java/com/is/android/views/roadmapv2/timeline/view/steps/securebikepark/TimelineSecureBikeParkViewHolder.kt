/*
 * Renders one secure bike park step in the timeline. Child views are looked up once at
 * construction. bindItem then refills all of them on each bind: the departure header, the operator
 * matched by id from the network's operator list, the capacity info blocks, the action buttons,
 * and the notes tinted with the operator color. Because holders are recycled, bindItem must reset
 * anything it adds to rather than replaces.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.securebikepark

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.type.StringResource
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.SecureBikeParkStep
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment
import org.apmem.tools.layouts.FlowLayout

class TimelineSecureBikeParkViewHolder(
    parent: ViewGroup,
    val appNetworkManager: AppNetworkManager
) : TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_secure_bike_park, parent, false)) {

    private val operatorText: TextView = itemView.findViewById(R.id.text_operator)
    private val textMode: TextView = itemView.findViewById(R.id.text_mode)
    private val imageStep: ImageView = itemView.findViewById(R.id.image_operator)

    private val stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)

    private val secondaryButton: MaterialButton = itemView.findViewById(R.id.button_secondary_action)
    private val primaryButton: MaterialButton = itemView.findViewById(R.id.primary_button)
    private val primaryProgress: ProgressBar = itemView.findViewById(R.id.primary_progress)
    private val infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private val flowLayoutBlocks = itemView.findViewById<FlowLayout>(R.id.flowLayoutBlocks)
    private val moreInfoClickZone = itemView.findViewById<View>(R.id.moreInfoClickZone)

    /**
     * Supplies the header title as the view the base class uses for the departure point's vertical
     * anchor.
     */
    override fun getDeparturePointYAnchorView(): View? {
        return stepHeaderTitle
    }

    fun bindItem(step: SecureBikeParkStep, fragment: NavigationFragment) {

        stepHeaderTitle.text = TimelineViewHolderHelper.getDepartureInfos(step)

        // firstOrNull yields null when no operator id matches. The null is passed on to
        // bindOperatorInfo and leaves the notes without a color.
        val operator = appNetworkManager.network.operators.firstOrNull { it.id == step.bikePark.operatorId }
        bindOperatorInfo(operator, step, textMode, operatorText, imageStep)

        val secureBikePark = step.bikePark

        // A recycled holder still holds the previous step's blocks. Without this, blocks would
        // accumulate across binds.
        flowLayoutBlocks.removeAllViews()
        val infoBlockList: MutableList<DetailViewInfo.InfoBlock> = mutableListOf()
        // -1 means the count is absent and the block is skipped. For example, with 12 secure
        // stands and -1 covered stands, only the capacity block is shown, using the plural for 12.
        // If both counts are -1, the container stays empty.
        if (secureBikePark.secureBikeStands != -1) {
            infoBlockList += DetailViewInfo.InfoBlock.Default(
                title = StringResource(com.calberio.core.R.string.capacity
                ),
                value = StringResource(
                    com.calberio.core.R.plurals.secure_bikes_secured_count,
                    secureBikePark.secureBikeStands
                )
            )
        }
        // The covered count both selects the plural form and fills it in.
        if (secureBikePark.coveredBikeStands != -1) {
            infoBlockList += DetailViewInfo.InfoBlock.Default(
                title = StringResource(com.calberio.core.R.string.proximity_detail_bikesharingstation_title_stands
                ),
                value = StringResource(
                    com.calberio.core.R.plurals.secure_bikes_covered_count,
                    secureBikePark.coveredBikeStands
                )
            )
        }

        // The blocks are inflated with the fragment's inflater rather than the parent's context.
        infoBlockList.inflate(flowLayoutBlocks, fragment.layoutInflater)

        // When actions is null, the safe call also passes null for placeTypeActions.
        setActionsButtons(
            primaryButton = primaryButton,
            primaryProgress = primaryProgress,
            secondaryButton = secondaryButton,
            infoView = infoView,
            actions = secureBikePark.actions,
            placeTypeActions = secureBikePark.actions?.toPlaceTypeAction(),
            fragment = fragment,
            moreInfoClickZone = moreInfoClickZone
        )

        // The color is null when no operator matched.
        addNotes(step.notes, itemView, operator?.primaryColor)
    }
}
