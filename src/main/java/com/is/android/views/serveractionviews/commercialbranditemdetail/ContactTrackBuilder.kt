/*
 * Records a contact as two tracking events: first a batch action-sheet event tagged by
 * BatchTagsBuilder, then a Xiti contact event filled by XitiContactBuilder, both from the same
 * item detail.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import com.calberio.model.core.data.serveractionsviews.ItemDetailInfo
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiEvents

internal class ContactTrackBuilder(private val detailInfo: ItemDetailInfo) : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.batch(Events.ACTION_SHEET, BatchTagsBuilder(detailInfo))
        track.xiti(XitiEvents.CONTACT.value, XitiContactBuilder(detailInfo))
    }
}
