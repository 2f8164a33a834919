/*
 * Hands the loaded active weeks to the view model's setActiveTripsItems so they are shown.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.ActiveWeek

internal suspend fun HomeBottomSheetViewModel.showActiveTrips(weeks: List<ActiveWeek>) {
  setActiveTripsItems(weeks)
}
