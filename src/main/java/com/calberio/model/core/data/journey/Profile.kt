package com.calberio.model.core.data.journey

/**
 * Walk and bike speed profile of the trip planner; the order matches the speed choices in settings.
 */
enum class Profile {
    SLOW, NORMAL, FAST
}
