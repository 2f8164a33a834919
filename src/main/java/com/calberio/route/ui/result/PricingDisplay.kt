package com.calberio.route.ui.result

/**
 * How the price of a journey result reads: nothing, covered by a subscription, "starting at" a
 * price, partly known, free, or a known price.
 */
enum class PricingDisplay {
    Empty,
    Covered,
    StartingAt,
    Partial,
    Free,
    KnownPrice,
}
