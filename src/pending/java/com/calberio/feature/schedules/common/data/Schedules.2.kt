package com.calberio.feature.schedules.common.data

import com.calberio.feature.schedules.common.TimeScale
import com.calberio.feature.schedules.common.toErrorMessageRes
import com.calberio.model.core.data.type.StringResource

/**
 * Builds the date in the device's default time zone from the raw fields; month0 is passed straight
 * to Calendar, so it must be zero-based. Milliseconds keep the current instant's value since set()
 * leaves them untouched.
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
  // Entries whose conversion fails are dropped by mapNotNullLogging instead of failing the whole
  // line; a note id with no small number, or a null map, shows as "?".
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
    additionalInformation = additionalInformation?.toErrorMessageRes(scale)?.let { StringResource(it) },
    wording = direction.direction.name
  ).apply {
    // An empty departure list after conversion throws IllegalStateException, so callers must catch
    // it to treat the stop as having no schedules.
    check(dateTimes.isNotEmpty()) { "no next departures" }
  }
}

internal fun com.calberio.ktulu.schedules.model.Schedules.StopPoint.toSchedulesFeature(
  scale: TimeScale,
  noteIdSmallNumber: HashMap<String, String?>?
): Schedules.StopPoint {
  return Schedules.StopPoint(
    dateTimes = dateTimes.mapNotNullLogging { it.toDateTimeFeature(noteIdSmallNumber) },
    additionalInformation = additionalInformation?.toErrorMessageRes(scale)
      ?.let { StringResource(it) },
    wording = direction?.direction?.name
  ).apply {
    // Same rule as the favorite stop: zero remaining departures throws instead of returning an
    // empty stop point; wording may be null here.
    check(dateTimes.isNotEmpty()){ "no next departures"}
  }
}
