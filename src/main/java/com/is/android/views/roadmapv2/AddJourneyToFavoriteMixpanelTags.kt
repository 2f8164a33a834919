/*
 * Mixpanel tag block for adding a journey to favorites; it sets no builder fields.
 */
package com.`is`.android.views.roadmapv2

import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder

private object AddJourneyToFavoriteMixpanelTags: Function1<MixpanelTrackBuilder, Unit> {
    override fun invoke(mixpanel: MixpanelTrackBuilder) {
        mixpanel.apply {
        }
    }
}
