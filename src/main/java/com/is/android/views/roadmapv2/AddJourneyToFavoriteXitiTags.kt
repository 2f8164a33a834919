/*
 * Fills a Xiti tracking builder with a page-type hit for adding a journey to favorites, filed
 * under the route and detail chapters.
 */
package com.`is`.android.views.roadmapv2

import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

private class AddJourneyToFavoriteXitiTags(private val viewModel: RoadMapViewModel): Function1<XitiTrackBuilder, Unit> {
    override fun invoke(xiti: XitiTrackBuilder) {
        xiti.apply {
            event = XitiEvents.FAVORITES_ADD.value
            isTicketing = false
            type = XitiEvents.TYPE_PAGE.value
            chapter1 = XitiChapters.ROUTE.value
            chapter2 = XitiChapters.DETAIL.value
            // The third chapter is the view model's trip type, read when the block runs.
            chapter3 = viewModel.tripType
        }
    }
}
