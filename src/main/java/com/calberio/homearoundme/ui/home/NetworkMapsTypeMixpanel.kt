/*
 * Attaches the source-type extra to a Mixpanel event by passing NetworkMapsTypeExtras to the
 * builder's extras extension, which links NetworkMapsShortcutTrack to that mapping.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.model.core.data.plans.PlanInfo.Source
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder
import com.calberio.sdktagmanager.trackbuilder.extras

internal class NetworkMapsTypeMixpanel(private val type: Source) : (MixpanelTrackBuilder) -> Unit {

    override fun invoke(mixpanel: MixpanelTrackBuilder) {
        mixpanel.extras(NetworkMapsTypeExtras(type))
    }

}
