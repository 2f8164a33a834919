/*
 * Bundles ten nullable strings naming a journey's stops, line, vehicle journey and start time;
 * data class equality compares every field.
 */
package com.calberio.repository.journey.data

data class JourneyScheduleKey(
    val stopAreaId: String?,
    val stopPointId: String?,
    val toStopAreaId: String?,
    val toStopPointId: String?,
    val direction: String?,
    val lineId: String?,
    val vehicleJourneyId: String?,
    val destinationDisplay: String?,
    val startDateTime: String?,
    val destinationId : String?
)
