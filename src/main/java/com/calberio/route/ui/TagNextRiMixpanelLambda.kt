/*
 * Mixpanel step of the NEXT_RI event: runs TagNextRiExtrasLambda through the extras helper and
 * stores what it returns as the builder's extras.
 */
package com.calberio.route.ui

import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder
import com.calberio.sdktagmanager.trackbuilder.extras

internal class TagNextRiMixpanelLambda(private val type: String) :
    Function1<MixpanelTrackBuilder, Unit> {
    override fun invoke(mixpanelTrackBuilder: MixpanelTrackBuilder) {
        mixpanelTrackBuilder.extras = mixpanelTrackBuilder.extras(TagNextRiExtrasLambda(type))
    }
}
