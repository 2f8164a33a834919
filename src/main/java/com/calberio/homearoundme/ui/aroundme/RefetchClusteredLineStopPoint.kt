/*
 * Refreshes a clustered line stop point through updateClusteredLineStopPoint and publishes the
 * returned proximity item wrapped in an Event. Stop types go on to schedule fetching, while other
 * items and errors clear the loading flag.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.feature.interop.homearoundme.model.StopPoint
import com.calberio.sdk.result.Event

/**
 * Refetch clustered line stop point details
 */
private suspend fun AroundMeDetailBottomSheetViewModel.refetchClusteredLineStopPoint(item: AroundMeItem) {
    // The item must be a ClusteredLineStopPoint. Any other type throws ClassCastException here
    // instead of producing Result.Error.
    when (val result =
        updateClusteredLineStopPoint(item as ClusteredLineStopPoint)) {
        is Result.Success -> {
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
