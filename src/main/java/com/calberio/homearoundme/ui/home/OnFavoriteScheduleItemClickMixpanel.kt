/*
 * Adds line and stop extras to the Mixpanel event for a favorite schedule click, read from the
 * favorite that OnFavoriteScheduleItemClickTrack passes in.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder
import com.calberio.sdktagmanager.trackbuilder.extras
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule

internal class OnFavoriteScheduleItemClickMixpanel(
    private val favorite: IFavoriteSchedule<*>
) : Function1<MixpanelTrackBuilder, Unit> {
    override fun invoke(mixpanel: MixpanelTrackBuilder) {
        mixpanel.extras {
            // Both lookups use safe calls, so a favorite with no line or no stop area puts a null
            // value in the pair instead of throwing.
            extra(Events.LINE.value to favorite.line?.sName)
            extra(Events.STOP.value to favorite.stopArea?.name)
        }
    }
}
