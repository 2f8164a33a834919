/*
 * Maps a SubscriptionBody onto the instantbase request model, and Java callers reach it through
 * the class SubscriptionBodyKt.
 */
@file:JvmName("SubscriptionBodyKt")

package com.`is`.android.domain.alerting

import com.calberio.instantbase.model.alerting.AlertingRequestBodySubscription
import com.calberio.instantbase.model.alerting.AlertingSubscription

/**
 * The lookup uses the exact name, so valueOf throws when action or type has no matching constant.
 */
fun SubscriptionBody.toAlertingRequestBodySubscription() = AlertingRequestBodySubscription(
    id = id,
    action = AlertingSubscription.Action.valueOf(action.name),
    type = AlertingSubscription.Type.valueOf(type),
    schedules = schedules
)
