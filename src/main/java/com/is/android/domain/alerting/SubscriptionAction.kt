/*
 * These constant names must match AlertingSubscription.Action, because the mapping converts them
 * by name.
 */
package com.`is`.android.domain.alerting

enum class SubscriptionAction {
    ADD,
    DELETE,
    UPDATE,
}
