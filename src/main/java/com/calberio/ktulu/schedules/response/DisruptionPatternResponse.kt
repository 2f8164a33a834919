/*
 * Decoded application pattern: a missing period or day pattern stays null, and missing time slots
 * give an empty list.
 */
package com.calberio.ktulu.schedules.response

import kotlinx.serialization.Serializable

@Serializable
data class DisruptionPatternResponse(
    val period: DisruptionPatternPeriodResponse? = null,
    val pattern: DisruptionPatternDaysResponse? = null,
    val timeSlots: List<DisruptionPatternTimeSlotsResponse> = emptyList(),
)

/**
 * Period bounds are kept as the unparsed strings received.
 */
@Serializable
data class DisruptionPatternPeriodResponse(
    val startDate: String? = null,
    val endDate: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
)
