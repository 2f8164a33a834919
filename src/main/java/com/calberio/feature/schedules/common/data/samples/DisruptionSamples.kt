/*
 * Builds a sample Disruption whose impacted lines and message bodies come from the caller, while
 * every other field is fixed. The display dates are parsed from ISO-8601 strings. A single
 * application pattern limits the disruption to one time slot, parsed with the HH:mm pattern, on
 * Mondays and Fridays within a fixed period.
 */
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
     * The cause is an accident and the effect is no service. The id is fixed, so repeated calls
     * give disruptions with the same id.
     */
    fun ktuluDisruption(impactedLines: List<String>, messages: List<String>): Disruption = Disruption(
        id = "1",
        externalId = null,
        sourceId = null,
        displayStartDate = DateFormat.parse("2022-05-15T19:25:45Z"),
        displayEndDate = DateFormat.parse("2022-05-17T18:32:32Z"),
        lastUpdate = null,
        impactedEntities = buildList {
            // Each id becomes a Line impacted entity with no stop bounds and no direction, and an
            // empty list yields no impacted entities.
            impactedLines.forEach {
                add(
                    DisruptionImpactedEntity.Line(
                        id = it,
                        externalId = null,
                        fromStopPointId = null,
                        toStopPointId = null,
                        direction = null
                    )
                )
            }
        },
        cause = KnownDisruptionCauses.ACCIDENT,
        effect = KnownDisruptionEffects.NO_SERVICE,
        applicationPatterns = listOf(
            DisruptionPattern(
                slots = listOf(DisruptionPattern.TimeSlots(start = LocalTime.parse("HH:mm", "12:00"), end = LocalTime.parse("HH:mm", "16:00"))),
                period = DisruptionPattern.Period(start = Date(year = 2022, month = 5, day = 15).dateTimeDayStart, end = Date(year = 2022, month = 6, day = 16).dateTimeDayStart),
                daysOn = mapOf(
                    DayOfWeek.Monday to true,
                    DayOfWeek.Friday to true,
                )
            )
        ),
        messages = buildList {
            // Adds one message per string, in input order, and all of them share the same title,
            // HTML message type and fr-FR key.
            messages.forEach {
                add(
                    DisruptionMessage(
                        title = "Disruption Title",
                        messageType = "TEXT_HTML",
                        messageKey = "fr-FR",
                        message = it
                    )
                )
            }
        }
    )
}
