/*
 * A schedule list row that can hold a stop area or a line next to the base type and filter text.
 * The companion numbers four section kinds: stops, lines, localities and recent entries.
 */
package com.`is`.android.views.schedules.multisearch

import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.stop.StopArea
import com.`is`.android.views.schedules.base.ScheduleAdapterItem

class MultiSearchAdapterItem(
    override val type: Int,
    val stopArea: StopArea? = null,
    val line: Line? = null,
    override val filterText: String? = null
) : ScheduleAdapterItem(type = type, filterText = filterText) {

    companion object {
        const val SECTION_STOP = 1
        const val SECTION_LINE = 2
        const val SECTION_LOCALITY = 3
        const val SECTION_RECENT = 4
    }
}
