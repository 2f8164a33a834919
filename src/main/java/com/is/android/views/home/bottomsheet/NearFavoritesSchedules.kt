/*
 * Delegates straight to the view model's getFavoriteSchedules and returns its list as is.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.FavoriteSchedule

internal suspend fun HomeBottomSheetViewModel.loadFavoriteSchedules(): List<FavoriteSchedule> {
    return getFavoriteSchedules()
}
