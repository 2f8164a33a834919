/*
 * Inflates the departure row layout and passes its header label, found by the
 * step_header_arrival_label id, to the base decoratable holder as the view whose vertical position
 * anchors the departure point.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.departure

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.`is`.android.R
import com.`is`.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder

class TimelineDepartureViewHolder(parent: ViewGroup) : TimelineBaseStepDecoratableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout
      .roadmap_v2_timeline_item_departure, parent, false)) {

    private val stepHeaderLabel = itemView.findViewById<TextView>(R.id.step_header_arrival_label)

    override fun getDeparturePointYAnchorView() = stepHeaderLabel
}
