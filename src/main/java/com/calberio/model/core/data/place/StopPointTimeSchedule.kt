/*
 * Holds one departure at a stop point as an immutable data class, with equality and copy over
 * every constructor field.
 */
package com.calberio.model.core.data.place

import java.util.Date

/**
 * Destination, business and departure dates, wait, precision, the boarding and alighting flags and
 * realTime are non-null. The journey, direction, stop point, coordinate and text fields may be
 * null.
 */
data class StopPointTimeSchedule(
        val businessDate: Date,
        val vehicleJourneyId: String?,
        val vehicleJourneyName: String?,
        val destinationId: String,
        val destinationDisplay: String,
        val direction: String?,
        val stopAreaId: String?,
        val stopPointId: String?,
        val stopPointName: String?,
        val stopPointLat: Double?,
        val stopPointlon: Double?,
        val departureDateTime: Date,
        val departureWait: Long,
        val precision: Int,
        val boarding: Boolean,
        val alighting: Boolean,
        val realTime: RealTimeStatus,
        val maj: String?,
        val majIso8601: Date,
        val departureDet: String?,
        val info: String?
)
