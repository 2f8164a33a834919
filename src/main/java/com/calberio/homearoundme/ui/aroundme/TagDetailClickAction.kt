/*
 * Fills a tag-manager track builder for a detail click in the home-around-me section, recording
 * the item's brand id as the third chapter.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

class TagDetailClickAction(private val item: ProximityItem) : (XitiTrackBuilder) -> Unit {
    override fun invoke(xiti: XitiTrackBuilder) {
        xiti.type = XitiEvents.TYPE_EVENT.value
        xiti.chapter1 = XitiChapters.HOME_AROUND_ME.value
        xiti.chapter2 = XitiChapters.DETAIL.value
        // A missing brand leaves chapter3 null.
        xiti.chapter3 = item.brand?.id
    }
}
