/*
 * Describes when a disruption recurs: an overall date range, a list of daily time windows and an
 * on/off flag per weekday. The three classes hold no logic beyond hand-written equality, hashing
 * and text. Each compares every property, so two patterns are equal only when their slot lists
 * match in the same order, their periods match and their weekday maps hold the same entries.
 */
package com.calberio.ktulu.schedules.model

import com.soywiz.klock.DateTime
import com.soywiz.klock.DayOfWeek

class DisruptionPattern(
    val slots: List<TimeSlots>,
    val period: Period,
    val daysOn: Map<DayOfWeek, Boolean>,
) {
    class Period(
        val start: DateTime,
        val end: DateTime,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Period) return false

            if (start != other.start) return false
            if (end != other.end) return false

            return true
        }

        /**
         * Mixes start then end with the multiplier 31, so periods that are equal under equals also
         * hash alike, as hash-based collections require.
         */
        override fun hashCode(): Int {
            var result = start.hashCode()
            result = 31 * result + end.hashCode()
            return result
        }

        override fun toString(): String {
            return "Period(start=$start, end=$end)"
        }
    }

    class TimeSlots(
        val start: LocalTime,
        val end: LocalTime,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TimeSlots) return false

            if (start != other.start) return false
            if (end != other.end) return false

            return true
        }

        /**
         * Hashes start and end just as Period does, so equal slots share a hash code.
         */
        override fun hashCode(): Int {
            var result = start.hashCode()
            result = 31 * result + end.hashCode()
            return result
        }

        override fun toString(): String {
            return "TimeSlots(start=$start, end=$end)"
        }
    }

    /**
     * List equality depends on order, so the same slots in another order make patterns unequal.
     * Map equality does not depend on order, but a weekday absent from daysOn is not the same as
     * one mapped to false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisruptionPattern) return false

        if (slots != other.slots) return false
        if (period != other.period) return false
        if (daysOn != other.daysOn) return false

        return true
    }

    override fun hashCode(): Int {
        var result = slots.hashCode()
        result = 31 * result + period.hashCode()
        result = 31 * result + daysOn.hashCode()
        return result
    }

    override fun toString(): String {
        return "DisruptionPattern(slots=$slots, period=$period, daysOn=$daysOn)"
    }
}
