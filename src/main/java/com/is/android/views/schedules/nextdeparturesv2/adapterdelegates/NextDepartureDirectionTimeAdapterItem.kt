/*
 * Pairs one NextDeparture with the optional direction and line it belongs to, so a click on its
 * row can report all three; the last-minutes flag is passed on to
 * NextDepartureBaseTimeAdapterItem.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.`is`.android.domain.schedules.nextdepartures.NextDeparture
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureBaseTimeAdapterItem

class NextDepartureDirectionTimeAdapterItem(
        val nextDeparture: NextDeparture,
        val direction: ScheduleDirection?,
        val line: Line?,
        displayLastMinutes: Boolean
) : NextDepartureBaseTimeAdapterItem(displayLastMinutes)
