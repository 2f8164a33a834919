/*
 * Helpers that shape alerting subscription data around requests and replies.
 */
@file:JvmName("SubscriptionUpdateBodyKt")

package com.`is`.android.domain.alerting

import com.calberio.instantbase.model.alerting.AlertingMedia
import com.calberio.instantbase.model.alerting.AlertingSchedule
import com.calberio.instantbase.model.alerting.AlertingSubscriberResponse

val DefaultAllMedias = listOf(
        AlertingMedia(AlertingMedia.Type.PUSH),
        AlertingMedia(AlertingMedia.Type.EMAIL),
        AlertingMedia(AlertingMedia.Type.SMS)
)

/**
 * Picks the first subscriber with push media, else a fresh default subscriber, so it never returns
 * null.
 */
fun List<AlertingSubscriberResponse>.pushOnly(): AlertingSubscriberResponse {
    return this.firstOrNull { it.media?.type == AlertingMedia.Type.PUSH } ?: AlertingSubscriberResponse()
}

/**
 * Copies each schedule with start and end times set to null, leaving the receiver untouched.
 */
fun List<AlertingSchedule>.withoutStartEnd(): List<AlertingSchedule> {
    return this.map { it.copy(startTime = null, endTime = null) }
}
