/*
 * Builds the recent-search items shown next to favorites in the home bottom sheet. They fill only
 * the slots that favorites leave free out of five, and searches already saved as favorites are
 * skipped. The result is a new list, and currList is left unmodified.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.calberio.instantbase.model.poi.POI
import com.`is`.android.views.home.bottomsheet.adapter.Favorite
import com.`is`.android.views.home.bottomsheet.adapter.Recent
import com.`is`.android.views.home.bottomsheet.adapter.UnsetFavorite

internal suspend fun HomeBottomSheetViewModel.recentItemsList(
        currList: List<HomeItem>
): MutableList<HomeItem> {
    val lst = mutableListOf<HomeItem>()

    // Recent searches only fill the slots left free by favorites, up to 5 in total
    val emptySlotCount =
            5 - currList.count { it is UnsetFavorite || it is Favorite }
    // If favorite items already take five or more slots, an empty list is returned.
    if (emptySlotCount <= 0) return lst

    val favs = currList.filterIsInstance<Favorite>()
    // Favorites are removed only from the first five history entries. For example, with 2 favorite
    // slots, 3 slots are free; if one of those five entries is a favorite, four remain and three
    // are kept.
    searchHistory()
            .take(5)
            .filter { history -> favs.all { it.poi.data.id != history.id } }
            .take(emptySlotCount)
            .forEach { lst.add(Recent(it.name, POI.fromNewPoi(it))) }

    return lst
}
