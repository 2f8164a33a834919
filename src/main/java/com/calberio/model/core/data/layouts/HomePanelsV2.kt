package com.calberio.model.core.data.layouts

/**
 * Home widgets, read by name from the layouts and the stored home settings.
 */
enum class HomePanelsV2 {
    ONGOING_TRIPS,
    INCOMING_TRIPS,
    FAVOURITE_PLACES,
    FAVOURITE_BIKESHARINGSTATION,
    SAVED_ROADMAPS,
    SAVED_ROADMAPS_V2,
    RECENT_ROADMAP,
    FAVOURITE_SCHEDULES,
    FAVOURITE_STOPS,
    FAVOURITE_LINES,
    TOD_TRIPS,
    ETICKET_IN_USE,
    PROPOSED_RIDESHARING_TRIPS,
    ACTIVE_RIDESHARING_TRIPS,
    NETWORK_MAPS,
    NEWS_FEED,
    CONFIGURATION
}
