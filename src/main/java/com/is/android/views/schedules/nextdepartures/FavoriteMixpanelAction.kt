/*
 * Mixpanel step of the favorite tracking chain: it passes the same line, stop name and state to
 * FavoriteExtrasAction, which builds the extras.
 */
package com.`is`.android.views.schedules.nextdepartures

import com.calberio.instantbase.model.line.Line
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder
import com.calberio.sdktagmanager.trackbuilder.extras

internal class FavoriteMixpanelAction(
    private val line: Line,
    private val stopAreaName: String?,
    private val state: Boolean,
) : (MixpanelTrackBuilder) -> Unit {

    override fun invoke(mixpanel: MixpanelTrackBuilder) {
        mixpanel.extras(FavoriteExtrasAction(line, stopAreaName, state))
    }

}
