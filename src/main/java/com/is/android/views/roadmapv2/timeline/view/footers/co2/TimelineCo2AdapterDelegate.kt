/*
 * Connects CO2 footer items to the timeline list. The delegate claims every TimelineCo2AdapterItem
 * and creates a TimelineFooterCo2Holder for it. On bind, it passes the item's co2, carCo2 and
 * co2Savings values to the holder's bind, together with the shared timelineStates, listener and
 * tag manager given at construction.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.co2

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelineCo2AdapterItem

class TimelineCo2AdapterDelegate(
   private val timelineStates: TimelineStates,
   private val timelineListener: RoadmapV2TimelineListener,
   private val sdkTagManager: SDKTagManager,
) : AbsListItemAdapterDelegate<TimelineCo2AdapterItem, TimelineAdapterItem, TimelineFooterCo2Holder>() {

    override fun isForViewType(item: TimelineAdapterItem, items: MutableList<TimelineAdapterItem>, position: Int) = item is TimelineCo2AdapterItem

    /**
     * Payloads are ignored, so every bind rebuilds the whole footer, including a freshly inflated
     * detail view.
     */
    override fun onBindViewHolder(item: TimelineCo2AdapterItem, viewHolder: TimelineFooterCo2Holder, payloads: MutableList<Any>) = viewHolder.bind(timelineStates, timelineListener, item.co2, item.carCo2, item.co2Savings, sdkTagManager)

    override fun onCreateViewHolder(parent: ViewGroup) = TimelineFooterCo2Holder(parent)
}
