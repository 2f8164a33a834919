/*
 * Pairs a JourneyRequest route date type with a maximum date that may be null.
 */
package com.calberio.route.ui

import com.calberio.model.core.data.journey.JourneyRequest
import java.util.Date

data class DatePickerEvent(
    val type: JourneyRequest.RouteDateType,
    val maximumDate: Date?
)
