/*
 * Runs a loader supplied by the caller on the IO dispatcher and publishes a successful proximity
 * item wrapped in an Event. Stop types then go on to schedule fetching, other items clear the
 * loading flag, and errors only clear the flag.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.feature.interop.homearoundme.model.StopPoint
import com.calberio.sdk.result.Event

import kotlinx.coroutines.withContext

/**
 * Loads ItemMoreDetail on the IO Dispatcher and publishes it
 */
private suspend fun AroundMeDetailBottomSheetViewModel.getMoreDetailTask(
    item: AroundMeItem,
    loadMoreDetail: suspend (AroundMeItem) -> Result<ProximityItem>
) {
    // Only the loader runs on the IO dispatcher. The result is handled after returning to the
    // caller's context.
    when (
        val result = withContext<Result<ProximityItem>>(dispatcherProvider.io)
        {
            loadMoreDetail(item)
        }
    ) {
        is Result.Success -> {
            val itemMoreDetail = result.data
            _itemMoreDetail.value = Event(itemMoreDetail)
            // Schedules are fetched only for ClusteredLineStopPoint and StopPoint. Any other item
            // ends loading at once.
            when (itemMoreDetail) {
                is ClusteredLineStopPoint, is StopPoint -> {
                    fetchProximityItemSchedules(itemMoreDetail)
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
