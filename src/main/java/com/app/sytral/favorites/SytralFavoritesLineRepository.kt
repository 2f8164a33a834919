/*
 * Caps saved favorite lines at ten by checking the wrapped lineRepository's count() before adding;
 * all other calls go straight to that repository.
 */
package com.app.sytral.favorites

import com.calberio.ktulu.schedules.line.FavoriteLineRepository
import com.calberio.ktulu.schedules.model.Line
import com.calberio.sdk.data.commons.TooManyFavorites

class SytralFavoritesLineRepository(
    private val lineRepository: FavoriteLineRepository,
) : FavoriteLineRepository by lineRepository {

    override suspend fun add(line: Line) {
        // With ten lines already stored, count() is 10, so add throws before reaching storage.
        if (!couldAddMore()) {
            throw TooManyFavorites()
        }

        lineRepository.add(line)
    }

    override suspend fun couldAddMore(): Boolean {
        return count() < 10
    }
}
