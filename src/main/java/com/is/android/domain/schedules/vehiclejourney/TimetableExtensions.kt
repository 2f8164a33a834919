package com.`is`.android.domain.schedules.vehiclejourney

import com.calberio.instantbase.model.schedules.vehiclejourney.Timetable
import com.`is`.android.tools.date.DateTools

val Timetable.dateFormat: String
    get() = "yyyy-MM-dd HH:mm:ss"

val Timetable.departureHour: String?
    get() = DateTools.getHours(departuredatetime, this)

/** The same hour as [departureHour], in the call form some callers write. */
@JvmName("departureHourOf")
fun Timetable.getDepartureHour(): String? = departureHour
