/*
 * Refreshes a free-floating vehicle by its id and publishes the result as a one-shot Event to the
 * detail sheet, ending the loading flag unless schedule loading follows.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.feature.interop.homearoundme.model.StopPoint
import com.calberio.sdk.result.Event

private suspend fun AroundMeDetailBottomSheetViewModel.loadFreeFloatingVehicleDetail(
    viewModel: AroundMeDetailBottomSheetViewModel,
    item: ProximityItem
) {
    when (val updateFreeFloatingVehicle = viewModel.updateFreeFloatingVehicle(item.id)) {
        is Result.Success -> {
            val newItem = updateFreeFloatingVehicle.data
            this._itemMoreDetail.value = Event(newItem)
            if (newItem is ClusteredLineStopPoint || newItem is StopPoint) {
                fetchProximityItemSchedules(newItem)
            } else {
                this._isLoading.postValue(false)
            }
        }
        is Result.Error -> {
            // A failed refresh publishes no Event; only the loading flag is cleared.
            this._isLoading.postValue(false)
        }
    }
}
