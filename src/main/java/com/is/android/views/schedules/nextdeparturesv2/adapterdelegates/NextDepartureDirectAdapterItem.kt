/*
 * Wraps one SchedulesDirect record as a list element whose reference can be reassigned; the
 * last-minutes flag is passed on to NextDepartureBaseTimeAdapterItem.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesDirect
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureBaseTimeAdapterItem

class NextDepartureDirectAdapterItem(
        var schedulesDirect: SchedulesDirect,
        displayLastMinutes: Boolean
) : NextDepartureBaseTimeAdapterItem(displayLastMinutes)
