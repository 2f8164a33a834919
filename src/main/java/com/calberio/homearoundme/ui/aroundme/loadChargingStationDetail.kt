/*
 * Refreshes a charging station by its id and publishes the result as a one-shot Event for the
 * detail sheet; stop-point results go on to schedule loading, and any other outcome, errors
 * included, ends loading.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.feature.interop.homearoundme.model.StopPoint
import com.calberio.sdk.result.Event

private suspend fun AroundMeDetailBottomSheetViewModel.loadChargingStationDetail(
    viewModel: AroundMeDetailBottomSheetViewModel,
    item: ProximityItem
) {
    when (val updateChargingStationResult = viewModel.updateChargingStation(item.id)) {
        is Result.Success -> {
            val newItem = updateChargingStationResult.data
            this._itemMoreDetail.value = Event(newItem)
            // Only non-stop results clear the loading flag here; for stop points the flag stays
            // set while schedules are requested.
            if (newItem is ClusteredLineStopPoint || newItem is StopPoint) {
                fetchProximityItemSchedules(newItem)
            } else {
                this._isLoading.postValue(false)
            }
        }
        is Result.Error -> {
            this._isLoading.postValue(false)
        }
    }
}
