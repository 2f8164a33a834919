/*
 * Plugs the price footer into a delegate-based list adapter. It claims every
 * `TimelinePriceAdapterItem`, creates one `TimelineFooterPriceHolder` per view, and binds each
 * item with the timeline states, listener, tag manager and fragment that the delegate holds for
 * all of its items.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.price

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.instantbase.model.trip.results.PricingInformation
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelinePriceAdapterItem
import com.ncapdevi.fragnav.NavigationFragment

class TimelinePriceAdapterDelegate(
    private val timelineStates: TimelineStates,
    private val timelineListener: RoadmapV2TimelineListener,
    private val onPricingInformationClickListener: (PricingInformation) -> Unit,
    private val sdkTagManager: SDKTagManager,
    private val fragment: NavigationFragment
) : AbsListItemAdapterDelegate<TimelinePriceAdapterItem, TimelineAdapterItem, TimelineFooterPriceHolder>() {

    /**
     * The match is by item type only, so position and the surrounding list play no part.
     */
    override fun isForViewType(
        item: TimelineAdapterItem,
        items: List<TimelineAdapterItem>,
        position: Int
    ): Boolean = item is TimelinePriceAdapterItem

    /**
     * The payload list is ignored, so every bind rebuilds the footer in full from the item's zone,
     * pricing and fare information.
     */
    override fun onBindViewHolder(
        item: TimelinePriceAdapterItem,
        viewHolder: TimelineFooterPriceHolder,
        list: List<Any>
    ) = viewHolder.bind(
        timelineStates = timelineStates,
        timelineListener = timelineListener,
        farezone =  item.farezone,
        pricing = item.pricing,
        fareInformationlist = item.fareInformations,
        sdkTagManager = sdkTagManager,
        fragment = fragment

    )

    /**
     * Every holder created here receives the same pricing-information click callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        TimelineFooterPriceHolder(parent, onPricingInformationClickListener)


}
