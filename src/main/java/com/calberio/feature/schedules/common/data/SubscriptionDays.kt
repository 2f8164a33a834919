/*
 * Holds which days of the week a subscription covers, as a day-to-flag map plus a manuallySet
 * flag, and classifies the selection as none, all or some. The flag overrides the count: whenever
 * manuallySet is true, isNone and isAll both return false, so isSome returns true. The weekdays()
 * preset is one such case. Instances are immutable, and copyWith returns a new copy with one day
 * changed.
 */
package com.calberio.feature.schedules.common.data

import com.soywiz.klock.DayOfWeek

data class SubscriptionDays(val daysOfWeek: Map<DayOfWeek, Boolean>, val manuallySet: Boolean) {

    /**
     * A day that is absent from the map reads as false, so an empty map such as the one from
     * none() yields false for every day.
     */
    operator fun get(dayOfWeek: DayOfWeek): Pair<DayOfWeek, Boolean> {
        return dayOfWeek to (daysOfWeek[dayOfWeek] ?: false)
    }

    fun isSome(): Boolean {
        return !isAll() && !isNone()
    }

    fun isNone(): Boolean {
        return daysOfWeek.count { it.value } == 0 && !manuallySet
    }

    fun isAll(): Boolean {
        return daysOfWeek.count { it.value } == 7 && !manuallySet
    }

    /**
     * toMutableMap builds a new map, so the receiver's map is left unchanged, and manuallySet is
     * carried over as it is.
     */
    fun copyWith(dayOfWeek: DayOfWeek, state: Boolean): SubscriptionDays {
        val daysOfWeek = daysOfWeek.toMutableMap().apply {
            put(dayOfWeek, state)
        }
        return copy(daysOfWeek = daysOfWeek)
    }

    companion object {

        fun none(): SubscriptionDays {
            return SubscriptionDays(
                daysOfWeek = mapOf(),
                manuallySet = false
            )
        }

        fun all(): SubscriptionDays {
            return SubscriptionDays(
                daysOfWeek = mapOf(
                    DayOfWeek.Monday to true,
                    DayOfWeek.Tuesday to true,
                    DayOfWeek.Wednesday to true,
                    DayOfWeek.Thursday to true,
                    DayOfWeek.Friday to true,
                    DayOfWeek.Saturday to true,
                    DayOfWeek.Sunday to true,
                ),
                manuallySet = false
            )
        }

        fun weekdays(): SubscriptionDays {
            return SubscriptionDays(
                daysOfWeek = mapOf(
                    DayOfWeek.Monday to true,
                    DayOfWeek.Tuesday to true,
                    DayOfWeek.Wednesday to true,
                    DayOfWeek.Thursday to true,
                    DayOfWeek.Friday to true
                ),
                manuallySet = true
            )
        }
    }
}
