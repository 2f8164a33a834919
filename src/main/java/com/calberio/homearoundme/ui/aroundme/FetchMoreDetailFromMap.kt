/*
 * Loads extra detail for an item picked on the map by fetching its schedules.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.feature.interop.homearoundme.model.ProximityItem

internal suspend fun AroundMeDetailBottomSheetViewModel.fetchMoreDetailFromMap(item: ProximityItem) {
    fetchProximityItemSchedules(item)
}
