/*
 * Fills one timeline card for a step that may carry a stand. The card shows a departure header, a
 * title, the stand's name, price and view, and either a map button or a change control. bindItem
 * first resets visibility and background to the plain state, since recycled holders keep what the
 * previous step set. It then switches to the change layout only when the stand has alternatives.
 * Clicks go to the timeline listener: the map icon calls seeStepOnMap, and the change control
 * reaches pickStandAlternatives through the companion function.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.stand

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calberio.core.R.string
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface
import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.R
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper

/**
 * The layout is inflated with attachToRoot false, because the RecyclerView attaches item views
 * itself.
 */
class TimelineStandStepViewHolder(parent: ViewGroup, val appNetwork: AppNetworkManager) :
    TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_step_stand_view, parent, false)) {

    companion object {
        const val CHANGE_STAND_REQUEST_CODE: Int = 2500

        // The click handler that TimelineParkingClickListener forwards to for any action but 0.
        @JvmStatic
        fun openStandAlternatives(listener: RoadmapV2TimelineListener, stand: TimelineStandInterface, view: View) {
            listener.pickStandAlternatives(stand)
        }
    }

    private var stepTitle: TextView = itemView.findViewById(R.id.step_title)
    private var stepStandName: TextView = itemView.findViewById(R.id.step_stand_name)
    private var stepStandPrice: TextView = itemView.findViewById(R.id.text_stand_price)
    private var stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private var stepDetails: ImageView = itemView.findViewById(R.id.image_step_stand_details)
    private var standView: StandView = itemView.findViewById(R.id.standview)
    private var changeParking: View = itemView.findViewById(R.id.change_parking)
    private var changePark: TextView = itemView.findViewById(R.id.change_park)

    /**
     * The base decoratable holder uses this view to place the departure point vertically, so the
     * point lines up with the header title.
     */
    override fun getDeparturePointYAnchorView(): View? {
        return stepHeaderTitle
    }

    fun bindItem(step: Step, activity: Activity, timelineListener: RoadmapV2TimelineListener) {
        stepHeaderTitle.text = TimelineViewHolderHelper.getDepartureInfos(step)
        // The accessibility label wraps the header text just computed in the start_to format
        // string.
        stepHeaderTitle.contentDescription = activity.resources.getString(string.start_to, stepHeaderTitle.text)
        stepTitle.text = step.timelineTitle
        // Prefer the operator's name when the step title matches an operator id
        val networkName = appNetwork.network.operators.find { `operator` ->
            `operator`.id == step.timelineTitle.toString()
        }?.name

        // For example, if the title is "A" and an operator has id "A" and name "B", the card shows
        // "B". If no id matches, the step title stays.
        if (networkName != null)
            stepTitle.text = networkName

        // These three lines restore the default card: no change control, rounded bottom and a
        // visible map button. Without them, a recycled holder would keep the alternatives layout
        // from an earlier step.
        changeParking.visibility = View.GONE
        standView.background = ContextCompat.getDrawable(activity, R.drawable.roadmap_v2_timeline_bottom_rounded)
        stepDetails.visibility = View.VISIBLE

        TimelineViewHolderHelper.hideTextViewIfEmpty(stepTitle)

        val stand = step.stand

        stepDetails.setImageResource(R.drawable.ic_roadmap_map)
        if (stand != null) {
            stepStandName.text = stand.title
            standView.visibility = View.VISIBLE
            standView.populateView(step.stand)
            stepStandPrice.text = stand.priceInfo
            TimelineViewHolderHelper.hideTextViewIfEmpty(stepStandPrice)

            val alternatives = stand.standAlternatives
            // The change layout needs a list that is both non-null and non-empty. A null or empty
            // list keeps the default card.
            if (alternatives != null) {
                if (alternatives.isNotEmpty()) {
                    // Only these two stand types get a label. For any other type, changePark keeps
                    // whatever text it already had.
                    when {
                        stand.type == "BIKESHARINGSTATION" -> {
                            changePark.text = activity.resources.getString(string.roadmap_bikes_station_change_label)
                        }
                        stand.type == "FREEFLOATINGINFORMATION" -> {
                            changePark.text = activity.resources.getString(string.change_freefloating_vehicle)
                        }
                    }
                    // The change control takes the map button's place, and the stand view gets the
                    // stroked bottom background in place of the rounded one.
                    stepDetails.visibility = View.GONE
                    changeParking.visibility = View.VISIBLE
                    standView.background = ContextCompat.getDrawable(activity, R.drawable.roadmap_v2_timeline_bottom_stroke)
                }
            }
        } else {
            // Clearing the texts keeps a recycled card from showing the previous step's stand name
            // and price.
            standView.visibility = View.GONE
            stepStandName.text = ""
            stepStandPrice.text = ""
        }

        // Listeners are reassigned on every bind so that clicks refer to the step bound now.
        stepDetails.setOnClickListener { timelineListener.seeStepOnMap(step) }
        // changeParking is made visible only inside the non-null stand branch, and a GONE view
        // receives no clicks, so this handler runs only for a step with a stand.
        changeParking.setOnClickListener { openStandAlternatives(timelineListener, stand!!, it) }
    }
}
