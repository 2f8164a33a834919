/*
 * Holds schedules from a journey response, with an optional real-time flag.
 */
package com.`is`.android.domain

import com.`is`.android.domain.trip.results.Schedule

data class JourneySchedulesResponse(
    val schedules: List<Schedule>? = null,
    val realTime: Boolean? = null
)
