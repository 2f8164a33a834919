/*
 * Shows proposed trips by passing the ads' ridesharingads list to setTripsItems.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.data.ridesharing.RidesharingAds

internal suspend fun HomeBottomSheetViewModel.showProposedTrips(ads: RidesharingAds) {
  setTripsItems(ads.ridesharingads)
}
