package com.calberio.core.feature.deeplink

/**
 * The deep link paths a feature can intercept.
 */
enum class DeepLinkTarget(val target: String) {
    BUY_TICKETING("buy_ticketing")
}
