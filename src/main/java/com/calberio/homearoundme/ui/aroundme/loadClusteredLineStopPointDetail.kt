/*
 * Refreshes a clustered line stop point and publishes it as a one-shot Event; stop-point results
 * continue to schedule loading, while other results and errors clear loading.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.feature.interop.homearoundme.model.StopPoint
import com.calberio.sdk.result.Event

private suspend fun AroundMeDetailBottomSheetViewModel.loadClusteredLineStopPointDetail(
    viewModel: AroundMeDetailBottomSheetViewModel,
    item: ProximityItem
) {
    // The item must be a ClusteredLineStopPoint, or this cast throws ClassCastException before any
    // state changes.
    when (val updateClusteredStopPointResult = viewModel.updateClusteredLineStopPoint(item as ClusteredLineStopPoint)) {
        is Result.Success -> {
            val newItem = updateClusteredStopPointResult.data
            // Direct value assignment, unlike postValue, must run on the main thread.
            this._itemMoreDetail.value = Event(newItem)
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
