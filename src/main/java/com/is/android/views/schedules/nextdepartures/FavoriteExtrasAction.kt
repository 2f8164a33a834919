/*
 * Writes the favorite-toggle tracking extras into an ExtrasBuilder: the line short name, the line
 * mode, the stop name when there is one, and an on or off state value.
 */
package com.`is`.android.views.schedules.nextdepartures

import com.calberio.instantbase.model.line.Line
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.ExtrasBuilder

internal class FavoriteExtrasAction(
    private val line: Line,
    private val stopAreaName: String?,
    private val state: Boolean,
) : (ExtrasBuilder) -> Unit {

    override fun invoke(builder: ExtrasBuilder) {
        builder.extra(Events.LINE.value to line.sname)
        builder.extra(Events.LINE_CATEGORIE.value to line.mode)
        // When stopAreaName is null, the stop extra is left out rather than sent empty.
        stopAreaName?.let { builder.extra(Events.STOP.value to it) }
        builder.extra(Events.STATE.value to if (state) Events.STATE_ON.value else Events.STATE_OFF.value)
    }

}
