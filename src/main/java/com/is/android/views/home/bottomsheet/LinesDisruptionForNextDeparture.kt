/*
 * Fetches line disruptions for all favorite schedules in one call, then switches to the main
 * dispatcher to publish them; empty input skips both steps.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.FavoriteSchedule
import kotlinx.coroutines.withContext

internal suspend fun HomeBottomSheetViewModel.loadLinesDisruptionForNextDeparture(favList: List<FavoriteSchedule>) {

    if (favList.isEmpty()) return

    val linesDisruptionForNextDeparture = favoriteLinesDisruption.invoke(favList)

    withContext(dispatcherProvider.main) {
        setDisruptionNextDepartureItem(linesDisruptionForNextDeparture)
    }

}
