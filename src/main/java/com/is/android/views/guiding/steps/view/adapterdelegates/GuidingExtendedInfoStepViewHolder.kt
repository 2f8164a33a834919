/*
 * Base view holder for guiding steps that carry extended route info. It looks up the duration,
 * traffic, percentage, thermometer, caption and itinerary-button views once, when the holder is
 * created. Its bind shows what share of the total distance uses recommended roads and hands
 * per-section percentages to the thermometer. Subclasses supply the caption through
 * getExtendedInfoText, which bind calls while filling the container.
 */
package com.`is`.android.views.guiding.steps.view.adapterdelegates

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.calberio.core.R.string
import com.`is`.android.R
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.extendedinfo.ExtendedInfoThermometer

abstract class GuidingExtendedInfoStepViewHolder(parent: ViewGroup) :
    GuidingBasicStepViewHolder(parent) {

    val stepDuration: TextView = itemView.findViewById(R.id.step_duration)
    val trafficSlowdownText: TextView = itemView.findViewById(R.id.traffic_slowdown)
    private val extendedInfoContainer: ViewGroup = itemView.findViewById(R.id.extendedInfo)
    val extendedInfoPercent: TextView = itemView.findViewById(R.id.extendedInfoPercent)
    private val extendedInfoThermometer: ExtendedInfoThermometer = itemView.findViewById(R.id.extendedInfoThermo)
    val extendedInfoText: TextView = itemView.findViewById(R.id.extendedInfoText)
    val itineraryButton: MaterialButton = itemView.findViewById(R.id.guiding_itinerary_button)

    fun bindItem(
        step: GuidingStep.ExtendedInfo,
        timelineStates: TimelineStates
    ) {
        super.bindItem(step, timelineStates)

        val context = itemView.context
        val extendedInfoDistances = step.extendedInfoStep.distances
        // Requiring a positive total keeps both percentage divisions below from dividing by zero,
        // and a missing section list or zero total hides the container.
        if (step.extendedInfoStep.sectionInfos != null && extendedInfoDistances.total > 0) {
            extendedInfoContainer.visibility = View.VISIBLE
            // Integer division truncates: 1499 of 2000 gives 149900 / 2000 = 74.
            val percent =
                ((extendedInfoDistances.recommendedRoads * 100) / extendedInfoDistances.total)
            extendedInfoPercent.text =
                context.getString(string.extended_info_percent, percent)
            extendedInfoText.text = getExtendedInfoText()

            val sectionInfos = step.extendedInfoStep.sectionInfos
            val length = sectionInfos.size
            for (i in 0 until length) {
                val sectionInfo = sectionInfos[i]
                // Writes into the section objects themselves, so the values persist on the model;
                // each value is truncated, so the sections can sum to less than 100.
                sectionInfo.percentage =
                    sectionInfo.distance * 100 / extendedInfoDistances.total
            }
            with(extendedInfoThermometer) {
                // The thermometer receives the list only after every section percentage has been
                // filled.
                initData(sectionInfos)
            }
        } else {
            extendedInfoContainer.visibility = View.GONE
        }
    }

    abstract fun getExtendedInfoText(): String
}
