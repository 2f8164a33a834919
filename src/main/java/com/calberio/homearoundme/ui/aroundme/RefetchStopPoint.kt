/*
 * Refreshes a stop point through updateStopPoint and publishes the result wrapped in an Event. It
 * then fetches schedules for stop types, or clears the loading flag for other items and for
 * errors.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.feature.interop.homearoundme.model.StopPoint
import com.calberio.sdk.result.Event

private suspend fun AroundMeDetailBottomSheetViewModel.refetchStopPoint(itemMoreDetail: AroundMeItem) {
    // No try surrounds this cast, so a non-StopPoint argument throws.
    when (val result =
        updateStopPoint(itemMoreDetail as StopPoint)) {
        is Result.Success -> {
            // This local shadows the parameter, so schedules are fetched for the refreshed item.
            val itemMoreDetail = result.data as ProximityItem
            _itemMoreDetail.value = Event(itemMoreDetail)
            when (itemMoreDetail) {
                is ClusteredLineStopPoint, is StopPoint -> {
                    fetchProximityItemSchedules(
                        itemMoreDetail
                    )
                }
                else -> {
                    _isLoading.postValue(false)
                }
            }
        }
        is Result.Error -> {
            _isLoading.postValue(false)
        }
    }
}
