/*
 * Supplies the tags for a batch tracking event as a function object, built from the brand of the
 * given item detail.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import com.calberio.model.core.data.serveractionsviews.ItemDetailInfo
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.BaseTag
import com.calberio.sdktagmanager.trackbuilder.BatchTrackBuilder

internal class BatchTagsBuilder(private val detailInfo: ItemDetailInfo) : (BatchTrackBuilder) -> Unit {
    override fun invoke(batch: BatchTrackBuilder) {
        // Assigns a fresh list, so tags set earlier on this batch are replaced, not added to.
        batch.tags = (
            listOf(
                BaseTag(Events.MSP.value, detailInfo.brand.name),
                BaseTag(Events.CONTEXT.value, Events.CONTEXT_BOOK_DETAIL.value)
            )
        )
    }
}
