package com.`is`.android.views.schedules.nextdeparturesv2.model

import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesDirect
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

/**
 * One departure of a stop area's departures board (trains): its line and its time.
 */
class NextDepartureTimeboardsAdapterItem(val schedulesDirect: SchedulesDirect) : NextDepartureAdapterInterface
