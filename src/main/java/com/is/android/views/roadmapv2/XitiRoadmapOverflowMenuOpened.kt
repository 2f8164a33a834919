/*
 * Fills a Xiti builder with an event-type hit for the roadmap overflow menu. It uses the route and
 * detail chapters, and the view model's trip type as the third chapter.
 */
package com.`is`.android.views.roadmapv2

import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

private class XitiRoadmapOverflowMenuOpened(private val viewModel: RoadMapViewModel): Function1<XitiTrackBuilder, Unit> {
    override fun invoke(xiti: XitiTrackBuilder) {
        xiti.apply {
            isTicketing = false
            type = XitiEvents.TYPE_EVENT.value
            chapter1 = XitiChapters.ROUTE.value
            chapter2 = XitiChapters.DETAIL.value
            chapter3 = viewModel.tripType
        }
    }
}
