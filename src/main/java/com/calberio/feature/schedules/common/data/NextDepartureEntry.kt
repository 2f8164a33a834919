/*
 * Models each row of a next-departures list as one sealed type and gives every row a string key
 * through Keyable's key(idx). The key is built from a type prefix, content hashes and the position
 * index the caller passes. Equality and hashing compare each class's fields, so rows built from
 * equal data compare equal, and Loading is a single object. LineFilter, Notes and
 * UpcomingAllHeader ignore idx and return a fixed key.
 */
package com.calberio.feature.schedules.common.data

import com.calberio.model.core.data.type.StringResource

sealed class NextDepartureEntry : Keyable {

    /**
     * Wraps one line's next departures together with an optional overriding text, which feeds the
     * key when there is no departure time.
     */
    class Schedule(val departure: StopPoint.NextDepartures, overridenText: StringResource?) : NextDepartureEntry() {
        /**
         * Only this class can reassign it, and equals and hashCode read whatever value it holds at
         * the time of the call.
         */
        var overridenText: StringResource? = overridenText
            private set

        /**
         * Takes the first source that is present. With a first departure time of freshness F and
         * time T, line id L1 and idx 3, the key is "F-T-L1-3". Otherwise it is the hash of
         * overridenText, without idx. Otherwise it is "schedule-" plus idx, which becomes
         * "schedule-null" when idx is null.
         */
        override fun key(idx: Int?): String {
            return departure.schedules.dateTimes.firstOrNull()?.let {
                "${it.dataFreshness}-${it.dateTime}-${departure.line.id}-$idx"
            } ?: overridenText?.hashCode()?.toString() ?: "schedule-${idx}"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Schedule) return false

            // Both fields take part, so entries with equal departures but different overriding
            // text are not equal.
            if (departure != other.departure) return false
            if (overridenText != other.overridenText) return false

            return true
        }

        override fun hashCode(): Int {
            var result = departure.hashCode()
            // A null text adds 0, which matches equals treating two null texts as equal.
            result = 31 * result + (overridenText?.hashCode() ?: 0)
            return result
        }

        override fun toString() = "Schedule(departure=$departure, overridenText=$overridenText)"
    }
    class Message(val text: StringResource) : NextDepartureEntry() {

        override fun key(idx: Int?): String {
            // Two messages with equal text get keys that differ only by idx.
            return "message-${text.hashCode()}-$idx"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Message) return false

            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            return text.hashCode()
        }

        override fun toString(): String {
            return "Message(text=$text)"
        }
    }
    /**
     * As a data class, its equals, hashCode and toString are generated from line and info.
     */
    data class LineWithInfo(val line: Line, val info: StringResource) : NextDepartureEntry() {
        override fun key(idx: Int?): String {
            return "line-with-info-${line.id}-${info.hashCode()}-$idx"
        }
    }

    /**
     * There is only one instance, so all Loading rows are equal, but the key still changes with
     * idx.
     */
    object Loading : NextDepartureEntry() {
        override fun key(idx: Int?) = "loading-$idx"
    }

    class Header(val text: StringResource) : NextDepartureEntry() {
        override fun key(idx: Int?) = "header-${text.hashCode()}-$idx"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Header) return false

            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            return text.hashCode()
        }

        override fun toString(): String {
            return "Header(text=$text)"
        }
    }

    class UpcomingAllHeader(val text: StringResource, val buttonText: StringResource) : NextDepartureEntry() {
        /**
         * Ignores idx, so every instance gets the same key whatever its position or text.
         */
        override fun key(idx: Int?) = "upcoming-all"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpcomingAllHeader) return false

            if (text != other.text) return false
            if (buttonText != other.buttonText) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + buttonText.hashCode()
            return result
        }

        override fun toString(): String {
            return "UpcomingAllHeader(text=$text, buttonText=$buttonText)"
        }

    }

    class SmallHeader(val text: StringResource): NextDepartureEntry() {
        override fun key(idx: Int?) = "small-header-${text.hashCode()}-$idx"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SmallHeader) return false

            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            return text.hashCode()
        }

        override fun toString(): String {
            return "SmallHeader(text=$text)"
        }

    }

    class LineFilter(val lines: List<FilterableLine>) : NextDepartureEntry() {
        /**
         * Fixed key that depends neither on idx nor on the lines listed.
         */
        override fun key(idx: Int?): String = "line-filter"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LineFilter) return false

            if (lines != other.lines) return false

            return true
        }

        override fun hashCode(): Int {
            return lines.hashCode()
        }

        override fun toString(): String {
            return "LineFilter(lines=$lines)"
        }
    }

    class Notes(
        val notes: List<Note>
    ) : NextDepartureEntry() {
        /**
         * Fixed key that depends neither on idx nor on the notes held.
         */
        override fun key(idx: Int?): String = "notes"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Notes) return false

            if (notes != other.notes) return false

            return true
        }

        override fun hashCode(): Int {
            return notes.hashCode()
        }

        override fun toString(): String {
            return "Notes(notes=$notes)"
        }

    }
}
