/*
 * Defines the feature-side schedule model, a sealed type whose two variants share a departure-time
 * list and an optional information message, and converts the external schedules model into it.
 * Each conversion maps departure times through toDateTimeFeature inside mapNotNullLogging, which
 * drops and logs entries that fail. Additional information becomes a string resource chosen by
 * time scale. Stop-point results left without any departures are rejected.
 */
package com.calberio.feature.schedules.common.data

import com.calberio.ktulu.schedules.model.Information
import com.calberio.model.core.data.type.StringResource
import com.calberio.feature.schedules.common.TimeScale
import com.calberio.feature.schedules.common.toErrorMessageRes
import com.calberio.log.Timber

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
     * Line implements value equality by hand over all four fields, including information and
     * notes.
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

/**
 * Replaces each note id with its small number from the map, using "?" when the map is null, lacks
 * the id or maps it to null; for example, ids [a, b] with {a=1} give [1, ?]. The raw ids are also
 * kept, in the same order.
 */
fun com.calberio.ktulu.schedules.model.DateTime.toDateTimeFeature(noteIdSmallNumber: Map<String, String?>?): DateTime {
  return DateTime(
    dataFreshness,
    java.util.Calendar.getInstance().apply {
      set(
        dateTime.year.year, dateTime.month0, dateTime.dayOfMonth,
        dateTime.hours, dateTime.minutes, dateTime.seconds
      )
    }.time,
    noteIds.map { noteIdSmallNumber?.get(it) ?: "?" },
    noteIds,
    exploitationDate,
  )
}

internal fun com.calberio.ktulu.schedules.model.Schedules.Line.toSchedulesFeature(
  scale: TimeScale,
  notes: List<Note>,
  noteIdSmallNumber: HashMap<String, String?>
): Schedules.Line {
  // Departure times whose conversion throws are left out instead of failing the whole line.
  // information stays null and notes are passed through unchanged.
  return Schedules.Line(dateTimes.mapNotNullLogging { it.toDateTimeFeature(noteIdSmallNumber) },
    additionalInformation?.toErrorMessageRes(scale)?.let { StringResource(it) },
    notes = notes)
}

internal fun com.calberio.ktulu.schedules.model.Schedules.FavoriteStop.toSchedulesFeature(
  scale: TimeScale,
  noteIdSmallNumber: HashMap<String, String?>?
): Schedules.StopPoint {
  return Schedules.StopPoint(
    dateTimes = dateTimes.mapNotNullLogging { it.toDateTimeFeature(noteIdSmallNumber) },
    informationMessage = additionalInformation?.toErrorMessageRes(scale)?.let { StringResource(it) },
    direction = direction.direction.name
  ).apply {
    // Throws IllegalStateException when the source had no times or every conversion failed, so
    // callers receive either departures or an exception.
    check(dateTimes.isNotEmpty()) { "no next departures" }
  }
}

/**
 * Works like the favorite-stop mapping, except that direction may be absent, which gives a null
 * direction.
 */
internal fun com.calberio.ktulu.schedules.model.Schedules.StopPoint.toSchedulesFeature(
  scale: TimeScale,
  noteIdSmallNumber: HashMap<String, String?>?
): Schedules.StopPoint {
  return Schedules.StopPoint(
    dateTimes = dateTimes.mapNotNullLogging { it.toDateTimeFeature(noteIdSmallNumber) },
    informationMessage = additionalInformation?.toErrorMessageRes(scale)
      ?.let { StringResource(it) },
    direction = direction?.direction?.name
  ).apply {
    // Applies the same check as for favorite stops: a stop point with no departure time left is
    // rejected.
    check(dateTimes.isNotEmpty()){ "no next departures"}
  }
}

/** Maps each element, leaving out (and logging) those whose conversion throws. */
private inline fun <T, R : Any> List<T>.mapNotNullLogging(transform: (T) -> R?): List<R> =
  mapNotNull { item ->
    runCatching { transform(item) }.onFailure { Timber.e(it, "Could not convert %s", item) }.getOrNull()
  }
