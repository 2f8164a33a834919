package com.calberio.feature.schedules.common.data

import com.calberio.ktulu.schedules.model.Information
import com.calberio.model.core.data.type.StringResource

/**
 * Each subtype exposes departure times and an optional information message. An empty dateTimes
 * list is the default when no departures exist.
 */
sealed class Schedules {

    abstract val dateTimes: List<DateTime>
    abstract val informationMessage: StringResource?

    data class StopPoint(
        override val dateTimes: List<DateTime> = emptyList(),
        override val informationMessage: StringResource? = null,
        val information: Information? = null,
        val direction: String? = null
    ) : Schedules()

    /**
     * Line is written out by hand instead of as a data class, but its equals and hashCode still
     * cover all four properties in declaration order.
     */
    class Line(
        override val dateTimes: List<DateTime> = emptyList(),
        override val informationMessage: StringResource? = null,
        val information: Information? = null,
        val notes: List<Note> = emptyList()
    ) : Schedules() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Line) return false

            if (dateTimes != other.dateTimes) return false
            if (informationMessage != other.informationMessage) return false
            if (information != other.information) return false
            if (notes != other.notes) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash mixes fields with the factor 31 in the same order that equals compares
            // them, and null fields count as 0.
            var result = dateTimes.hashCode()
            result = 31 * result + (informationMessage?.hashCode() ?: 0)
            result = 31 * result + (information?.hashCode() ?: 0)
            result = 31 * result + notes.hashCode()
            return result
        }

        override fun toString(): String {
            return "Line(dateTimes=$dateTimes, informationMessage=$informationMessage, information=$information, notes=$notes)"
        }

    }
}
