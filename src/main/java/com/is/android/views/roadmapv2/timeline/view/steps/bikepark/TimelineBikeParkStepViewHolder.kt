/*
 * Renders one bike-park step in the roadmap timeline. The constructor inflates the given layout
 * and looks up all child views once. bindItem then fills them from a BikeParkStep: the header from
 * the departure helper, the operator matched by id in the current network, a flow of info blocks
 * with the capacity when one is known, and the action buttons built from the park's actions. The
 * header title is also returned as the departure point's vertical anchor for the decoratable base
 * holder.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.bikepark

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.google.android.material.button.MaterialButton
import com.calberio.core.R as CoreR
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.inflate
import com.calberio.instantbase.model.locations.BikePark
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.type.StringResource
import com.calberio.webservice.actions.data.toPlaceTypeAction
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.BikeParkStep
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper
import com.ncapdevi.fragnav.NavigationFragment

import org.apmem.tools.layouts.FlowLayout

/**
 * The view is inflated with attachToRoot false because the RecyclerView attaches item views
 * itself.
 */
open class TimelineBikeParkStepViewHolder(parent: ViewGroup, @LayoutRes layout: Int, val appNetworkManager: AppNetworkManager) :
    TimelineBaseStepDecoratableViewHolder(
        LayoutInflater.from(parent.context).inflate(layout, parent, false)
    ) {
    /**
     * All these fields are non-null and set at construction, so every id here must exist in
     * whichever layout is passed in.
     */
    private var operatorText: TextView = itemView.findViewById(R.id.text_operator)
    private var textMode: TextView = itemView.findViewById(R.id.text_mode)
    private var imageStep: ImageView = itemView.findViewById(R.id.image_operator)
    private var stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private var primaryButton: MaterialButton = itemView.findViewById(R.id.primary_button)
    private var primaryProgress: ProgressBar = itemView.findViewById(R.id.primary_progress)
    private var secondaryButton: MaterialButton = itemView.findViewById(R.id.button_secondary_action)
    private var infoView: ImageView = itemView.findViewById(R.id.moreInfoButton)
    private var flowLayoutBlocks: FlowLayout = itemView.findViewById(R.id.flowLayoutBlocks)
    private var moreInfoClickZone: View = itemView.findViewById(R.id.moreInfoClickZone)

    fun bindItem(step: BikeParkStep, fragment: NavigationFragment) {
        stepHeaderTitle.text = TimelineViewHolderHelper.getDepartureInfos(step)
        // firstOrNull yields null when no operator in the network has the park's operatorId, so
        // bindOperatorInfo must cope with a missing operator.
        bindOperatorInfo(
            appNetworkManager.network.operators.firstOrNull { it.id == step.bikePark.bikePark.operatorId },
            step,
            textMode,
            operatorText,
            imageStep
        )

        step.bikePark.bikePark.let { bikePark ->
            flowLayoutBlocks.removeAllViews()
            // The list can stay empty, in which case the flow is left blank after the clear.
            mutableListOf<DetailViewInfo.InfoBlock>().apply {
                // Capacity block is shown only when the park reports one
                if (bikePark.capacity != BikePark.NO_CAPACITY) {
                    // The plural resource picks its wording from the capacity count, so a capacity
                    // of 1 and a capacity of 12 get different forms.
                    add(
                        DetailViewInfo.InfoBlock.Default(
                            StringResource(CoreR.string.capacity),
                            StringResource(
                                CoreR.plurals.roadmap_v2_parks_capacity_stand,
                                bikePark.capacity
                            )
                        )
                    )
                }
            }.inflate(flowLayoutBlocks, fragment.layoutInflater)
            setActionsButtons(
                primaryButton,
                primaryProgress,
                secondaryButton,
                infoView,
                actions = bikePark.actions,
                placeTypeActions = bikePark.actions?.toPlaceTypeAction(),
                fragment = fragment,
                moreInfoClickZone = moreInfoClickZone
            )
        }
    }

    /**
     * The header title, not the whole item, sets the departure point's vertical position.
     */
    override fun getDeparturePointYAnchorView(): View = stepHeaderTitle
}
