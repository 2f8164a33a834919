package com.calberio.feature.interop.instantbase.alerting

/**
 * Whether a line still has alert subscriptions after a change.
 */
enum class LineSubscriptionsStatus {
    None,
    Active
}
