package com.calberio.feature.networkfavorites.tasks

import com.calberio.feature.networkfavorites.networkmodels.FavoriteResponse

/**
 * A response counts as empty only when all five favorite lists are empty.
 */
internal fun FavoriteResponse.isEmpty() =
    favoriteAddresses.isEmpty()
            && favoriteBikeSharingStations.isEmpty()
            && favoriteLines.isEmpty()
            && favoritePointOfInterests.isEmpty()
            && favoriteStopPoints.isEmpty()
