/*
 * Carries schedules, a real-time flag and a crowd-sourcing report. Every field is nullable and
 * defaults to null.
 */
package com.calberio.repository.journey.data.model

import com.calberio.model.core.data.transport.CrowdSourcingReport

data class JourneySchedulesResponse(
    val schedules: List<Schedule>? = null,
    val realTime: Boolean? = null,
    val crowdSourcingReport: CrowdSourcingReport? = null
)
