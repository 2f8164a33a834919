/*
 * Looks up the next departure of each favorite schedule in turn and passes the non-null results,
 * in input order, to the view model.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.FavoriteSchedule

internal suspend fun HomeBottomSheetViewModel.loadFavoriteNextDepartures(favList: List<FavoriteSchedule>) {

    // Empty input returns before the setter runs, so the current items stay as they are.
    if (favList.isEmpty()) return

    val favNextDepartures = mutableListOf<FavoriteSchedule>()

    for (fav in favList) {
        val value = favoriteNextDepartures.invoke(fav)
        if (value != null) {
            favNextDepartures.add(value)
        }
    }

    setFavoriteScheduleNextDepartureItems(favNextDepartures)
}
