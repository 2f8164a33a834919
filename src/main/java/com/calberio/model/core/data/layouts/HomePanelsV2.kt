package com.calberio.model.core.data.layouts

/**
 * The widgets of the home screen, as the network's layout names them.
 */
enum class HomePanelsV2 {
    ONGOING_TRIPS,
    INCOMING_TRIPS,
    ETICKET_IN_USE,
    FAVOURITE_PLACES,
    FAVOURITE_STOPS,
    FAVOURITE_LINES,
    FAVOURITE_SCHEDULES,
    FAVOURITE_BIKESHARINGSTATION,
    SAVED_ROADMAPS,
    SAVED_ROADMAPS_V2,
    RECENT_ROADMAP,
    TOD_TRIPS,
    PROPOSED_RIDESHARING_TRIPS,
    ACTIVE_RIDESHARING_TRIPS,
    NETWORK_MAPS,
    NEWS_FEED,
    CONFIGURATION
}
