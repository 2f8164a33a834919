package com.`is`.android.views.roadmapv2.timeline.view.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.`is`.android.R
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.model.header.TimelineAvoidDisruptionAdapterItem

/**
 * Shows a fixed button that asks the listener to avoid the disruption; the item carries no data,
 * so nothing changes per row.
 */
class TimelineAvoidDisruptionAdapterDelegate(
    private val timelineListener: RoadmapV2TimelineListener
) : AbsListItemAdapterDelegate<TimelineAvoidDisruptionAdapterItem, TimelineAdapterItem,
    TimelineAvoidDisruptionAdapterDelegate.TimelineAvoidDisruptionViewHolder>() {

    override fun isForViewType(item: TimelineAdapterItem, items: MutableList<TimelineAdapterItem>, position: Int): Boolean {
        return item is TimelineAvoidDisruptionAdapterItem
    }

    /**
     * Left empty on purpose: the layout is static and the click listener is wired once, when the
     * holder is created.
     */
    override fun onBindViewHolder(item: TimelineAvoidDisruptionAdapterItem, holder: TimelineAvoidDisruptionViewHolder, payloads: MutableList<Any>) {
    }

    override fun onCreateViewHolder(parent: ViewGroup): TimelineAvoidDisruptionViewHolder {
        return TimelineAvoidDisruptionViewHolder(parent, timelineListener)
    }

    class TimelineAvoidDisruptionViewHolder(parent: ViewGroup, timelineListener: RoadmapV2TimelineListener)
        : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.roadmap_v2_timeline_item_avoid_disruption, parent, false)) {
        init {
            // Wired in init rather than on bind, so each recycled holder keeps exactly one
            // listener.
            itemView.findViewById<Button>(R.id.avoid_disruption_button).setOnClickListener(TimelineAdClickListener(timelineListener, 2))
        }

        companion object {
            // The click handler that TimelineAdClickListener forwards to for its avoid disruption action.
            @JvmStatic
            fun onAvoidDisruptionClick(timelineListener: RoadmapV2TimelineListener, view: View) {
                timelineListener.avoidDisruption()
            }
        }
    }
}
