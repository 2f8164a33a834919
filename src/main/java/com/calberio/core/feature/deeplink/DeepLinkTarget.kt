package com.calberio.core.feature.deeplink

/**
 * A deep link that a feature can take over; [target] is the link path that it answers to.
 */
enum class DeepLinkTarget(val target: String) {
    BUY_TICKETING("buyticket"),
}
