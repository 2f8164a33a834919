/*
 * Pairs the polled stop's id with the schedules last built for it.
 */
package com.calberio.feature.schedules.line.ui

import com.calberio.feature.schedules.common.data.Schedules

data class SchedulesViewState(
    val stopId: String,
    val schedules: Schedules.Line
)
