package com.calberio.model.core.data.roadalerts

/**
 * The user's road traffic alert subscriptions.
 */
class TrafficInfoSubscription {

    /**
     * One alert theme: whether it is on, and the hours (beginHour to endHour) and days it covers.
     */
    data class Alert(
        val themeKey: String,
        val enabled: Boolean,
        val themeLabel: String,
        val beginHour: Int,
        val endHour: Int,
        val days: List<String>,
    )
}
