/*
 * Refreshes a car-sharing station by its id, publishes the returned item as a one-shot detail
 * event, and then settles the loading flag according to the kind of item that came back. This
 * function clears loading itself for every outcome except a stop point, which it hands on to the
 * schedule fetch instead.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.feature.interop.homearoundme.model.StopPoint
import com.calberio.sdk.result.Event

internal suspend fun AroundMeDetailBottomSheetViewModel.loadCarSharingDetail(item: ProximityItem) {
    when (val result = updateCarStation.invoke(item.id)) {
        is Result.Success -> {
            val proximityItem = result.data
            // The event goes out before the branch below, so the detail is shown even while a stop
            // point still waits for its schedules.
            _itemMoreDetail.value = Event(proximityItem)
            // Stop points also need their schedules before loading ends
            if (proximityItem is ClusteredLineStopPoint || proximityItem is StopPoint) {
                fetchProximityItemSchedules(proximityItem)
            } else {
                _isLoading.postValue(false)
            }
        }
        is Result.Error -> {
            // On failure no detail event is emitted, and only the loading flag is reset.
            _isLoading.postValue(false)
        }
    }
}
