/*
 * Shows a step row extended with distance statistics. The basic step parts are bound first, then
 * percentage labels for recommended, discouraged and normal roads, then a thermometer of coloured
 * sections. The step's distances supply the totals, and each section info's percentage is
 * rewritten before the list goes to the thermometer, which sizes its sections from those values.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.extendedinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.calberio.core.R.string
import com.calberio.instantbase.model.trip.results.step.ExtendedInfoStep
import com.`is`.android.R
import com.`is`.android.domain.trip.results.step.CarStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.steps.basic.TimelineBasicStepViewHolder

class TimelineExtendedInfoStepViewHolder(parent: ViewGroup) :
        TimelineBasicStepViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.roadmap_v2_timeline_item_extendedinfo_step_view, parent, false)) {

    private val extendedInfoContainer = itemView.findViewById<ViewGroup>(R.id.extendedInfo)
    private val extendedInfoPercent = itemView.findViewById<TextView>(R.id.extendedInfoPercent)
    private val extendedInfoText = itemView.findViewById<TextView>(R.id.extendedInfoText)
    private val extendedInfoThermometer = itemView.findViewById<ExtendedInfoThermometer>(R.id.extendedInfoThermo)

    private val routesNormalPercent = itemView.findViewById<TextView>(R.id.normalRoutesInfoPercent)
    private val routesNormalGroup = itemView.findViewById<Group>(R.id.normalInfoGroup)

    private val routesDiscouragedInfoPercent = itemView.findViewById<TextView>(R.id.discouragedRoutesInfoPercent)
    private val routesDiscouragedInfoGroup = itemView.findViewById<Group>(R.id.discouragedRoutesInfoGroup)

    fun bind(step: ExtendedInfoStep, timelineStates: TimelineStates, timelineListener: RoadmapV2TimelineListener) {
        super.bindItem(step, timelineStates, timelineListener)

        // Without section infos the whole extended block is hidden and nothing else is touched.
        if (step.sectionInfos == null) {
            extendedInfoContainer.visibility = View.GONE
            return
        }

        // Visibility is set on every path because a recycled holder may keep what a previous step
        // left.
        extendedInfoContainer.visibility = View.VISIBLE
        val modeInfos = step.distances

        // Car steps hide every label and group but still keep the container visible and fill the
        // thermometer below.
        if (step is CarStep) {
            // CarStep is a more simple case since it do not have the cyclability part of info
            extendedInfoPercent.visibility = View.GONE
            extendedInfoText.visibility = View.GONE
            routesDiscouragedInfoGroup.visibility = View.GONE
            routesNormalGroup.visibility = View.GONE
        } else {
            // Top routes infos
            val recommendedRoadsPercent: Int = if (modeInfos.total > 0) modeInfos.recommendedRoads * 100 / modeInfos.total else 0
            extendedInfoPercent.visibility = View.VISIBLE
            extendedInfoText.visibility = View.VISIBLE
            extendedInfoPercent.text = itemView.context.getString(
                    string.extended_info_percent,
                    recommendedRoadsPercent
            )
            extendedInfoText.text = itemView.context.resources.getText(string.extended_info_cyclability_text)

            // Discouraged routes infos
            if (modeInfos.discouragedRoads > 0 && modeInfos.total > 0) {
                routesDiscouragedInfoGroup.visibility = View.VISIBLE
                val discouragedRoadsPercent: Int = modeInfos.discouragedRoads * 100 / modeInfos.total
                routesDiscouragedInfoPercent.text = itemView.context.getString(
                        string.extended_info_percent,
                        discouragedRoadsPercent
                )
            } else {
                routesDiscouragedInfoGroup.visibility = View.GONE
            }
            // Normal routes infos
            if (modeInfos.normalRoads > 0 && modeInfos.total > 0) {
                routesNormalGroup.visibility = View.VISIBLE
                val normalRoadsPercent: Int = modeInfos.normalRoads * 100 / modeInfos.total
                routesNormalPercent.text = itemView.context.getString(
                        string.extended_info_percent,
                        normalRoadsPercent
                )
            } else {
                routesNormalGroup.visibility = View.GONE
            }
        }

        // Thermometer data
        val sectionInfos = step.sectionInfos
        // Percentages are written into the step's own section objects. With a zero total they keep
        // whatever value they already held.
        for (sectionInfo in sectionInfos) {
            if (modeInfos.total > 0) {
                // A distance of 500 in a 2000 total becomes 25.
                sectionInfo.percentage = (sectionInfo.distance * 100) / modeInfos.total
            }
        }
        // Called after the percentages are set, since the thermometer uses them when drawing.
        extendedInfoThermometer.initData(sectionInfos)
    }

}
