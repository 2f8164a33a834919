/*
 * Sets the Mixpanel extras for the guiding road map click to one TYPE tag valued
 * HOME_SHUTTER_LIVE_GUIDANCE, the same tag OnGuidingRoadMapItemClickBatch gives batch.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.BaseTag
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder

internal object OnGuidingRoadMapItemClickMixpanel : Function1<MixpanelTrackBuilder, Unit> {
    override fun invoke(mixpanel: MixpanelTrackBuilder) {
        // Direct assignment replaces any extras already on the builder.
        mixpanel.extras =
            listOf(
                BaseTag(
                    Events.TYPE.value,
                    Events.HOME_SHUTTER_LIVE_GUIDANCE.value
                )
            )
    }
}
