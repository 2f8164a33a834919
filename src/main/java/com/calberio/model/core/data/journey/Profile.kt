package com.calberio.model.core.data.journey

/**
 * Walk and bike speed profile of the trip planner; the order matches the speed choices in settings,
 * and id is that choice's index as journey requests and analytics send it.
 */
enum class Profile(val id: Int) {
    SLOW(0), NORMAL(1), FAST(2)
}
