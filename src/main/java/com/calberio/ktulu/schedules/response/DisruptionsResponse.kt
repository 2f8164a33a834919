package com.calberio.ktulu.schedules.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import co.touchlab.kermit.Logger
import com.calberio.ktulu.schedules.model.Disruption
import com.calberio.ktulu.schedules.model.DisruptionImpactedEntity
import com.calberio.ktulu.schedules.model.DisruptionMessage
import com.calberio.ktulu.schedules.model.DisruptionPattern
import com.calberio.ktulu.schedules.model.KnownDisruptionCauses
import com.calberio.ktulu.schedules.model.KnownDisruptionEffects
import com.calberio.ktulu.schedules.model.LocalTime
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DayOfWeek
import com.soywiz.klock.TimeFormat
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.parse
import com.soywiz.klock.parseDate

/**
 * Liste de perturbations, accompagnée de ses informations de pagination.
 */
@Serializable
data class DisruptionsResponse internal constructor(
    @SerialName("disruptions") val disruptions: List<DisruptionResponse> = emptyList(),
    @SerialName("paging") private val paging: PagingInfoResponse? = null,
)

fun DisruptionsResponse.toDisruptions() = disruptions.map { it.toDisruption() }

fun DisruptionResponse.toDisruption(): Disruption {
    // Entities are added in a fixed order: lines, then stop points, then subnetworks, then the
    // network. Each entity that fails to parse is logged and skipped, so one bad entry does not
    // drop the disruption.
    val entities = this.impactedEntities?.let {
        buildList {
            addAll(it.lines.mapNotNull {
                try {
                    it.toImpactedEntity()
                } catch (e: Exception) {
                    Logger.w(e) { "Failed to parse data" }
                    null
                }
            })
            addAll(it.stopPoints.mapNotNull {
                try {
                    it.toImpactedEntity()
                } catch (e: Exception) {
                    Logger.w(e) { "Failed to parse data" }
                    null
                }
            })
            addAll(it.subNetworks.mapNotNull {
                try {
                    it.toImpactedEntity()
                } catch (e: Exception) {
                    Logger.w(e) { "Failed to parse data" }
                    null
                }
            })
            // The network entity comes back wrapped in a Result rather than thrown, so a missing
            // network id is dropped without a warning log.
            it.network?.toImpactedEntity()?.getOrNull()?.let(::add)
        }
    } ?: emptyList()

    // keep only messages of the mobile channel and flatten their translations
    val translations = messages.filter { it.channel?.channelType?.uppercase() == "MOBILE" }.mapNotNull { messageResponse ->
        try {
            // A translation missing its title, locale or content, or a message without a channel
            // content type, is dropped alone; the other translations of the message are still
            // kept.
            messageResponse.translations.mapNotNull {
                try {
                    DisruptionMessage(
                        title = it.title!!,
                        messageType = messageResponse.channel?.contentType!!,
                        messageKey = it.locale!!,
                        message = it.content!!,
                    )
                } catch (e: Exception) {
                    Logger.w(e) { "Failed to parse data" }
                    null
                }
            }
        } catch (e: Exception) {
            Logger.w(e) { "Failed to parse data" }
            null
        }
    }.flatten()

    // A missing id, display start or end date, cause or effect, or an unknown cause or effect,
    // throws here. The whole disruption then fails instead of being skipped, because toDisruptions
    // does not catch.
    return Disruption(
        id = id!!,
        externalId = externalId,
        sourceId = sourceId,
        displayStartDate = DateFormat.parse(displayStartDate!!),
        displayEndDate = DateFormat.parse(displayEndDate!!),
        lastUpdate = lastUpdate?.let { DateFormat.parse(it) },
        impactedEntities = entities,
        cause = KnownDisruptionCauses.fromOrNull(cause!!)!!,
        effect = KnownDisruptionEffects.fromOrNull(effect!!)!!,
        applicationPatterns = applicationPatterns.mapNotNull {
            // A pattern with no period, or one that does not parse, is skipped rather than failing
            // the disruption.
            try {
                it.toDisruptionPattern()
            } catch (e: Exception) {
                Logger.w(e) { "Failed to parse data" }
                null
            }
        },
        messages = translations,
    )
}

fun DisruptionPatternResponse.toDisruptionPattern(): DisruptionPattern {
    val days = buildMap {
        put(DayOfWeek.Monday, pattern?.days?.contains("MONDAY") ?: false)
        put(DayOfWeek.Tuesday, pattern?.days?.contains("TUESDAY") ?: false)
        put(DayOfWeek.Wednesday, pattern?.days?.contains("WEDNESDAY") ?: false)
        put(DayOfWeek.Thursday, pattern?.days?.contains("THURSDAY") ?: false)
        put(DayOfWeek.Friday, pattern?.days?.contains("FRIDAY") ?: false)
        put(DayOfWeek.Saturday, pattern?.days?.contains("SATURDAY") ?: false)
        // Without a pattern, no day is switched on, so the pattern shows as a plain range. When the
        // day list is present, only the names it contains are true.
        put(DayOfWeek.Sunday, pattern?.days?.contains("SUNDAY") ?: false)
    }

    return DisruptionPattern(
        period = period!!.toPeriod(),
        daysOn = days,
        slots = timeSlots.mapNotNull {
            try {
                it.toTimeSlot()
            } catch (e: Exception) {
                Logger.w(e) { "Failed to parse data" }
                null
            }
        },
    )
}

/**
 * A missing time, or one that does not parse, throws; the caller then drops only this slot.
 */
fun DisruptionPatternTimeSlotsResponse.toTimeSlot() = DisruptionPattern.TimeSlots(
    start = LocalTime.parseOrNull("HH:mm:SS", start!!)!!,
    end = LocalTime.parseOrNull("HH:mm:SS", end!!)!!,
)

/**
 * Each date is the start of its day plus the optional time, so "20240102" with "0830" gives 08:30
 * on that day. Without a time, it gives midnight.
 */
fun DisruptionPatternPeriodResponse.toPeriod() = DisruptionPattern.Period(
    start = DateFormat.FORMAT_DATE.parseDate(startDate!!)
        .dateTimeDayStart
        .plus(if (this.startTime != null) TimeFormat.FORMAT_TIME.parse(this.startTime) else TimeSpan.ZERO),
    end = DateFormat.FORMAT_DATE.parseDate(endDate!!)
        .dateTimeDayStart
        .plus(if (this.endTime != null) TimeFormat.FORMAT_TIME.parse(this.endTime) else TimeSpan.ZERO)
)

fun DisruptionImpactedEntityLineResponse.toImpactedEntity() = DisruptionImpactedEntity.Line(
    id = id!!,
    externalId = externalId,
    fromStopPointId = fromStopPointId,
    toStopPointId = toStopPointId,
    direction = direction
)

fun DisruptionImpactedEntityStopPointResponse.toImpactedEntity() = DisruptionImpactedEntity.StopPoint(
    id = id!!,
    impactedLines = impactedLines
)

fun DisruptionImpactedEntitySubnetworkResponse.toImpactedEntity() = DisruptionImpactedEntity.SubNetwork(
    id = id!!
)

/**
 * This conversion returns a Result, while the other entity conversions throw.
 */
fun DisruptionImpactedEntityNetworkResponse.toImpactedEntity() = runCatching {
    DisruptionImpactedEntity.Network(
        id = id!!
    )
}
