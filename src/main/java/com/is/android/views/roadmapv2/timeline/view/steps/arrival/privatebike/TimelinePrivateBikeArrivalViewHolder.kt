/*
 * Displays the arrival row for a private bike trip. The row has a title with the arrival hour,
 * place name and city. When the arrival bike park has alternatives, it also shows a section
 * counting the parks, with a tappable detail view. bindItem first clears the section's text and
 * click handler, so a recycled view keeps nothing from an earlier step. Tapping the detail hands
 * the step to the listener's pickBikeParkAlternatives.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.arrival.privatebike

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.calberio.core.R as CoreR
import com.calberio.instantbase.model.Place
import com.calberio.instantbase.model.trip.results.step.PrivateBikeStep
import com.calberio.instantbase.model.trip.results.step.Step
import com.`is`.android.R
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineViewHolderHelper

class TimelinePrivateBikeArrivalViewHolder(parent: ViewGroup)
    : TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.roadmap_v2_timeline_item_private_bike_arrival, parent, false)) {

    private var stepHeaderLabel: TextView = itemView.findViewById(R.id.step_header_arrival_label)
    private var stepHeaderTitle: TextView = itemView.findViewById(R.id.step_header_title)
    private var bikeParkInfoContainer: ConstraintLayout = itemView.findViewById(R.id.layout_arrival_bike_parks)
    private var arrivalBikeParkInfo: TextView = itemView.findViewById(R.id.bike_park_info)
    private var bikeParkDetail: View = itemView.findViewById(R.id.bikeParkDetail)

    override fun getDeparturePointYAnchorView(): View {
        return stepHeaderLabel
    }

    /**
     * Unlike the general arrival holder, this one always passes the city and adds no stop address.
     */
    private fun getHeaderTitle(step: Step): CharSequence? {
        val to: Place? = step.to
        return TimelineViewHolderHelper.getDepartureInfos(step.arrivalHour, to?.name, to?.city)
    }

    /**
     * The container is hidden on every bind and only made visible for a step with alternatives.
     */
    fun bindItem(lastStep: Step, timelineListener: RoadmapV2TimelineListener) {
        stepHeaderTitle.text = getHeaderTitle(lastStep)
        // The reset runs before the checks because the holder is reused for other steps.
        bikeParkInfoContainer.visibility = View.GONE
        arrivalBikeParkInfo.text = null
        bikeParkDetail.setOnClickListener(null)
        (lastStep as? PrivateBikeStep)?.let { bikeStep ->
            bikeStep.arrivalBikePark?.alternatives?.let {
                // With a null or empty list of alternatives the section stays hidden.
                if (it.isNotEmpty()) {
                    bikeParkInfoContainer.visibility = View.VISIBLE

                    // The count adds the arrival park itself to its alternatives. For example, two
                    // alternatives give 3, which picks the plural form for 3.
                    val bikeParksCount = it.size + 1

                    val requiredBikePark = itemView.context.resources.getQuantityString(CoreR.plurals.arrival_bike_parks_count,
                        bikeParksCount, bikeParksCount)

                    // The plural string is parsed as HTML, so any markup in it is shown styled in
                    // the label.
                    arrivalBikeParkInfo.text = Html.fromHtml(requiredBikePark)

                    bikeParkDetail.setOnClickListener {
                        // This cast cannot fail, since the branch runs only after the safe cast to
                        // PrivateBikeStep has succeeded.
                        timelineListener.pickBikeParkAlternatives(lastStep as PrivateBikeStep)
                    }
                }
            }
        }
    }

    companion object {
        const val CHANGE_BIKE_PARK_REQUEST_CODE: Int = 2600
    }
}
