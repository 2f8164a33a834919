/*
 * Carries one direction section header: the direction to label, an optional line for the icon, and
 * the departure passed back on click; a null line, the default, hides the icon.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.`is`.android.domain.schedules.nextdepartures.NextDeparture
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

class NextDepartureDirectionSectionAdapterItem(
    val scheduleDirection: ScheduleDirection,
    val line: Line? = null,
    val nextDeparture: NextDeparture
) : NextDepartureAdapterInterface
