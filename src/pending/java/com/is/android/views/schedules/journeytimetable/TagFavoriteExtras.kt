/*
 * Fills a tracking extras builder for a favorite toggle with the line's short name, its mode, an
 * optional stop name and an on or off state.
 */
package com.`is`.android.views.schedules.journeytimetable

import com.calberio.instantbase.model.line.Line
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.ExtrasBuilder

internal class TagFavoriteExtras(
    private val line: Line,
    private val stopPointName: String?,
    private val state: Boolean
) : (ExtrasBuilder) -> Unit {

    override fun invoke(extras: ExtrasBuilder) {
        extras.extra(Events.LINE.value to line.sname)
        extras.extra(Events.LINE_CATEGORIE.value to line.mode)

        // The stop entry is added only when a name is known; a null name leaves it out.
        stopPointName?.also {
            extras.extra(Events.STOP.value to it)
        }

        // A true state maps to STATE_ON and a false state to STATE_OFF.
        extras.extra(
            Events.STATE.value
                    to if (state) Events.STATE_ON.value else Events.STATE_OFF.value
        )
    }
}
