package com.calberio.instantbase.model.trip

/**
 * Whether the user's subscription covers the journey: wholly, partly, or not at all.
 */
enum class FareSubscriptionCoverage { YES, PARTIAL, NO }
