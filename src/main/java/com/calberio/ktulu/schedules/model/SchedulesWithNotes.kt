package com.calberio.ktulu.schedules.model

/**
 * A representation of Schedules with notes and additional information
 */
data class SchedulesWithNotes<out T : Schedules>(
    val notes: Set<Note>,
    val schedules: List<T>,
    private val additionalInformation: Information?,
)
