/*
 * Applies the favorite-toggle extras to a Mixpanel track builder. The key and value filling is
 * delegated to TagFavoriteExtras, which receives the same line, stop and state.
 */
package com.`is`.android.views.schedules.journeytimetable

import com.calberio.instantbase.model.line.Line
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder
import com.calberio.sdktagmanager.trackbuilder.extras

internal class TagFavoriteMixpanel(
    private val line: Line,
    private val stopPointName: String?,
    private val state: Boolean
) : (MixpanelTrackBuilder) -> Unit {

    override fun invoke(mix: MixpanelTrackBuilder) {
        mix.extras(TagFavoriteExtras(line, stopPointName, state))
    }
}
