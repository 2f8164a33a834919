package com.calberio.feature.schedules.common.data.samples

import com.calberio.ktulu.schedules.model.Disruption
import com.calberio.ktulu.schedules.model.DisruptionImpactedEntity
import com.calberio.ktulu.schedules.model.DisruptionMessage
import com.calberio.ktulu.schedules.model.DisruptionPattern
import com.calberio.ktulu.schedules.model.KnownDisruptionCauses
import com.calberio.ktulu.schedules.model.KnownDisruptionEffects
import com.calberio.ktulu.schedules.model.LocalTime
import com.soywiz.klock.Date
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DayOfWeek

object DisruptionSamples {

    /**
     * Each entry of impactedLines becomes one line entity and each entry of messages one French
     * HTML message, in input order; empty lists give empty collections.
     */
    fun ktuluDisruption(impactedLines: List<String>, messages: List<String>): Disruption = Disruption(
        id = "1",
        version = "1",
        tag = null,
        startPublicationDate = DateFormat.parse("2022-05-15T19:25:45Z"),
        endPublicationDate = DateFormat.parse("2022-05-17T18:32:32Z"),
        updatedAt = null,
        impactedEntities = buildList {
            impactedLines.forEach {
                add(
                    DisruptionImpactedEntity.Line(
                        id = it,
                        code = null,
                        name = null,
                        group = null,
                        red = null
                    )
                )
            }
        },
        cause = KnownDisruptionCauses.ACCIDENT,
        effect = KnownDisruptionEffects.NO_SERVICE,
        pattern = listOf(
            DisruptionPattern(
                timeSlots = listOf(DisruptionPattern.TimeSlots(startTime = LocalTime.parse("HH:mm", "12:00"), endTime = LocalTime.parse("HH:mm", "16:00"))),
                period = DisruptionPattern.Period(fromDateTime = Date(year = 2022, month = 5, day = 15).dateTimeDayStart, toDateTime = Date(year = 2022, month = 6, day = 16).dateTimeDayStart, recurrenceTimeZone = null),
                daysOfWeek = mapOf(
                    DayOfWeek.Monday to true,
                    DayOfWeek.Friday to true,
                )
            )
        ),
        messages = buildList {
            messages.forEach {
                add(
                    DisruptionMessage(
                        language = "fr-FR",
                        type = "Disruption Title",
                        message = it,
                        messageFormat = "TEXT_HTML"
                    )
                )
            }
        }
    )
}
