package com.`12`

import com.calberio.instantbase.model.trip.Journey

/**
 * Wraps the check as a function value so it can be passed where a journey predicate is expected.
 */
internal fun RoadMapViewModel.shouldShowFavoriteMenuOptionFilter(): (Journey) -> (Boolean) =
    { journey ->
        shouldShowFavoriteMenuOption(journey)
    }
