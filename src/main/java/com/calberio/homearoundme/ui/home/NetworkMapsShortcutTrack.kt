/*
 * Records the home shutter plans event in Mixpanel and attaches the map source through
 * NetworkMapsTypeMixpanel, which turns it into a "type" extra.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.model.core.data.plans.PlanInfo.Source
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal class NetworkMapsShortcutTrack(private val type: Source) : (TrackBuilder) -> Unit {

    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.HOME_SHUTTER_PLANS.value, NetworkMapsTypeMixpanel(type))
    }

}
