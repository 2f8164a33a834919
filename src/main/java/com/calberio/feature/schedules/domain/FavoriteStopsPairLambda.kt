/*
 * Returns the favorites list and the flag together as a pair, unchanged, as a suspending
 * two-argument function.
 */
package com.calberio.feature.schedules.domain

import com.calberio.ktulu.schedules.model.place.FavoriteStop

internal class FavoriteStopsPairLambda: suspend (List<FavoriteStop>, Boolean) -> Pair<List<FavoriteStop>, Boolean> {
    override suspend fun invoke(favorites: List<FavoriteStop>, flag: Boolean): Pair<List<FavoriteStop>, Boolean> {
        return favorites to flag
    }
}
