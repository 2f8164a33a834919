/*
 * Fills a Xiti tracking event's chapters as a function object: the fixed booking value as chapter
 * 1 and the item's brand name as chapter 2.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import com.calberio.model.core.data.serveractionsviews.ItemDetailInfo
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

internal class XitiContactBuilder(private val detailInfo: ItemDetailInfo) : (XitiTrackBuilder) -> Unit {
    override fun invoke(xiti: XitiTrackBuilder) {
        xiti.chapter1 = XitiEvents.BOOKING.value
        xiti.chapter2 = detailInfo.brand.name
    }
}
