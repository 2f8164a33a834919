package com.calberio.feature.schedules.common

/**
 * Expresses the time-scale limits of what a network is expected to return in one call
 */
enum class TimeScale {
    /**
     * Picks between hour and day wording in no-departure messages.
     */
    Hour, Day
}
