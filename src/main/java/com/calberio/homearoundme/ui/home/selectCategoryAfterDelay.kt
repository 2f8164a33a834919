package com.calberio.homearoundme.ui.home

import android.view.View
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.ProximityFilters
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.delay

/**
 * Selects and scrolls to the category after a delay, if the fragment still has a view.
 */
public suspend fun HomeFragment.selectCategoryAfterDelay(
    durationMilli: Long,
    navigationFragment: NavigationFragment,
    view: View,
    category: ProximityFilters.Category
) {
    // The view may be destroyed during the wait, so it is checked again afterwards.
    delay(durationMilli)
    if (navigationFragment.view != null) {
        // A failed selection is only logged and never rethrown to the caller.
        try {
            aroundMeBottomSheetFragment?.selectAndScrollCategoryItem(category)
        } catch (e: Exception) {
            Timber.w(e)
        }
    }
}
