/*
 * Adapter entry for one stop area, carrying the row type checked by StopsDelegate, the optional
 * StopArea and the text to highlight.
 */
package com.`is`.android.views.schedules.stops.v2

import com.calberio.instantbase.model.stop.StopArea
import com.`is`.android.views.schedules.base.ScheduleAdapterItem

class StopsAdapterItem @JvmOverloads constructor(
    override val type: Int,
    val stopArea: StopArea? = null,
    override val filterText: String? = null
) : ScheduleAdapterItem(type = type, filterText = filterText)
