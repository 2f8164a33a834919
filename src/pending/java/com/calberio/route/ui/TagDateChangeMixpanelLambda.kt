package com.calberio.route.ui

import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder
import com.calberio.sdktagmanager.trackbuilder.extras

/**
 * Tags the trip-date change event on Mixpanel, attaching the date type as an extra.
 */
internal class TagDateChangeMixpanelLambda(private val type: String) :
    Function1<MixpanelTrackBuilder, Unit> {
    override fun invoke(mixpanelTrackBuilder: MixpanelTrackBuilder) {
        // Reassigns extras with the builder's result, so extras set earlier are passed through
        // that builder.
        mixpanelTrackBuilder.extras = mixpanelTrackBuilder.extras(TripDateTypeExtras(type))
    }
}
