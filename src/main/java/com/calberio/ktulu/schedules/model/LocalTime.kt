/*
 * Holds a time of day as hour, minute, second and millisecond, built from text with a klock
 * DateFormat pattern and ordered field by field. The companion keeps one DateFormat per distinct
 * pattern string in a shared map, so repeated parses with the same pattern reuse it. parseOrNull
 * wraps parse and turns a thrown failure into null.
 */
package com.calberio.ktulu.schedules.model

import com.soywiz.klock.DateFormat
import com.soywiz.klock.parse

class LocalTime(
    val hour: Int,
    val minute: Int,
    val second: Int,
    val milliseconds: Int
) : Comparable<LocalTime> {
    companion object {
        private val formatCache = mutableMapOf<String, DateFormat>()
        fun parse(pattern: String, date: String): LocalTime {
            // The format is built only on the first use of a pattern; later calls with that
            // pattern fetch the cached instance.
            val format = formatCache.getOrPut(pattern) { DateFormat(pattern) }
            val time = format.parse(date)
            return LocalTime(time.hours, time.minutes, time.seconds, time.milliseconds)
        }

        /**
         * Any exception from building the format or parsing the text yields null instead of
         * propagating.
         */
        fun parseOrNull(pattern: String, date: String): LocalTime? = runCatching { parse(pattern, date) }.getOrNull()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalTime) return false

        if (hour != other.hour) return false
        if (minute != other.minute) return false
        if (second != other.second) return false
        if (milliseconds != other.milliseconds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hour.hashCode()
        result = 31 * result + minute.hashCode()
        result = 31 * result + second.hashCode()
        result = 31 * result + milliseconds.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocalTime(hour=$hour, minute=$minute, second=$second, milliseconds=$milliseconds)"
    }

    /**
     * Ordering is by hour, then minute, then second, and by milliseconds only when all three tie;
     * e.g. 10:05 sorts before 10:30 because the minutes decide.
     */
    override fun compareTo(other: LocalTime): Int = when {
        hour != other.hour -> hour.compareTo(other.hour)
        minute != other.minute -> minute.compareTo(other.minute)
        second != other.second -> second.compareTo(other.second)
        else -> milliseconds.compareTo(other.milliseconds)
    }
}
