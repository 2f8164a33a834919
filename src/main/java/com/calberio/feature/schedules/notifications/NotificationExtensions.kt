/*
 * Translates between klock DayOfWeek and AlertingSchedule.Day through one shared map, and turns
 * enabled SubscriptionDays flags into alerting days.
 */
package com.calberio.feature.schedules.notifications

import com.calberio.feature.schedules.common.data.SubscriptionDays
import com.calberio.instantbase.model.alerting.AlertingSchedule
import com.soywiz.klock.DayOfWeek

private val dayOfWeekDayMapping by lazy {
    mapOf(
        DayOfWeek.Sunday to AlertingSchedule.Day.SUNDAY,
        DayOfWeek.Saturday to AlertingSchedule.Day.SATURDAY,
        DayOfWeek.Friday to AlertingSchedule.Day.FRIDAY,
        DayOfWeek.Thursday to AlertingSchedule.Day.THURSDAY,
        DayOfWeek.Wednesday to AlertingSchedule.Day.WEDNESDAY,
        DayOfWeek.Tuesday to AlertingSchedule.Day.TUESDAY,
        DayOfWeek.Monday to AlertingSchedule.Day.MONDAY
    )
}

/**
 * Keeps only days flagged true, in daysOfWeek iteration order; with none enabled the list is
 * empty.
 */
internal fun SubscriptionDays.toAlertingScheduleDays(): List<AlertingSchedule.Day> =
    daysOfWeek.filterValues { enabled -> enabled }
        .map { (day) -> day.toSubscriptionDayOfWeek() }

/**
 * Rebuilds the inverted map on each call; a Day with no entry throws.
 */
internal fun AlertingSchedule.Day.toDayOfWeek(): DayOfWeek =
    dayOfWeekDayMapping.entries.associate { (key, value) -> value to key }[this]!!

/**
 * A DayOfWeek missing from the map throws here through the non-null assertion.
 */
internal fun DayOfWeek.toSubscriptionDayOfWeek(): AlertingSchedule.Day = dayOfWeekDayMapping[this]!!
