/*
 * Renders the CO2 footer box in the timeline. bind formats the headline CO2 value in grams. It
 * then hands a title, icon, background colour, transparency flag and a detail view to the base
 * expandable holder's bindItem. getCo2ExpandedView inflates that detail view anew on every bind.
 * The car row appears only when carCo2 is positive, and the savings row only when co2Savings is
 * positive.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.co2

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.R
import com.`is`.android.sharedextensions.visibleOrGone
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.footers.base.TimelineFooterBaseBoxExpandableHolder

class TimelineFooterCo2Holder(parent: ViewGroup) : TimelineFooterBaseBoxExpandableHolder(parent) {

    /**
     * The layout is inflated with no parent and is not attached here, because bindItem receives it
     * as the expanded content.
     */
    private fun getCo2ExpandedView(co2: Int, carCo2: Int, co2Savings: Int): View {
        val view = LayoutInflater.from(itemView.context).inflate(R.layout.roadmap_v2_timeline_footer_item_co2_details, null, false)
        val co2CarLayout = view.findViewById<View>(R.id.co2_car_layout)
        val co2View = view.findViewById<TextView>(R.id.taux_co2)
        val co2CarView = view.findViewById<TextView>(R.id.taux_co2_car)
        val co2SavingsLayout = view.findViewById<View>(R.id.co2_savings_layout)
        val co2SavingsView = view.findViewById<TextView>(R.id.co2_savings)
        val valueInG = itemView.context.getString(com.calberio.core.R.string.roadmap_co2_value_in_g, co2.toString())
        val carValueInG = itemView.context.getString(com.calberio.core.R.string.roadmap_co2_value_in_g, carCo2.toString())
        // A zero or negative carCo2 hides the car row, but its text is still filled, for example
        // with "0" formatted in grams.
        co2CarLayout.visibleOrGone(carCo2 > 0)
        co2View.text = valueInG
        co2CarView.text = carValueInG
        co2SavingsLayout.visibility = if (co2Savings > 0) View.VISIBLE else View.GONE
        // RGB part of the colour only, used as hex in the HTML markup
        val backgroundColorLight = ContextCompat.getColor(itemView.context, R.color.roadmap_v2_timeline_co2_background) and 0xFFFFFF
        // The savings string gets the masked colour as lowercase hex plus the savings amount, then
        // is parsed as HTML. For example, a colour of 0xFFE8F5E9 masked with 0xFFFFFF gives
        // 0xE8F5E9, which becomes "e8f5e9".
        co2SavingsView.text = Html.fromHtml(itemView.resources.getString(com.calberio.core.R.string.roadmap_co2_savings, Integer.toHexString(backgroundColorLight), co2Savings))
        return view
    }

    fun bind(timelineStates: TimelineStates, timelineListener: RoadmapV2TimelineListener, co2: Int, carCo2: Int, co2Savings: Int, sdkTagManager: SDKTagManager) {
        val title = itemView.context.getString(com.calberio.core.R.string.roadmap_co2_title)
        val value = itemView.context.getString(com.calberio.core.R.string.roadmap_co2_value_in_g, co2.toString())
        val icon = R.drawable.ic_co2
        val co2ExpandedView = getCo2ExpandedView(co2, carCo2, co2Savings)
        // The transparent-footer flag is read from a boolean resource, so it can vary by device
        // configuration without code changes.
        bindItem(timelineStates, timelineListener, "co2_expanded", title, value, null, icon, R.color.roadmap_v2_timeline_co2_background, itemView.context.resources.getBoolean(R.bool.roadmap_timeline_footer_transparent), co2ExpandedView, false, sdkTagManager)
    }
}
