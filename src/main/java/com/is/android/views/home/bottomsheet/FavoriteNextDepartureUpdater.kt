/*
 * Pushes an optional favorite schedule into the bottom sheet view model as its next-departure
 * item, and does nothing when none was given.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.FavoriteSchedule

internal class FavoriteNextDepartureUpdater(
    private val model: HomeBottomSheetViewModel,
    private val favNextDepartures: FavoriteSchedule?,
) {
    suspend operator fun invoke() {
        val favNextDeparture = favNextDepartures ?: return
        model.setFavoriteScheduleNextDepartureItem(favNextDeparture)
    }
}
