package com.`is`.android.domain.schedules.vehiclejourney

import com.calberio.instantbase.model.schedules.vehiclejourney.Timetable
import com.`is`.android.tools.date.DateTools

val Timetable.dateFormat: String
    get() = "yyyy-MM-dd HH:mm:ss"

val Timetable.departureHour: String?
    get() = DateTools.getHours(departuredatetime, this)
