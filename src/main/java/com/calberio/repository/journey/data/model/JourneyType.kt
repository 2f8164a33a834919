package com.calberio.repository.journey.data.model

/**
 * Where a stored journey comes from: the user's favourites or the recent searches.
 */
enum class JourneyType {
    FAVORITE,
    RECENT
}
