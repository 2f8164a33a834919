package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.feature.interop.homearoundme.model.StopPoint
import com.calberio.homearoundme.data.model.aroundme.local.toProximityItem
import com.calberio.homearoundme.data.model.aroundme.map.FavoritePlace
import com.calberio.sdk.result.Event

/**
 * Loads ItemMoreDetail for the favorite and publishes it
 */
internal suspend fun AroundMeDetailBottomSheetViewModel.getMoreDetailFavorite(item: AroundMeItem) {
    // The cast, geocoding and mapping all sit inside the try, so any exception from them becomes a
    // Result.Error.
    val result: Result<*> = try {
        val favoriteItem = item as FavoritePlace
        val address = geocoder.getFromLocation(
            favoriteItem.latLng.latitude,
            favoriteItem.latLng.longitude,
            1
        ).orEmpty().first()
        val itemMoreDetail = favoriteItem.toProximityItem(address)
        Result.Success(itemMoreDetail)
    } catch (throwable: Exception) {
        Result.Error(throwable)
    }

    if (result is Result.Success) {
        val itemMoreDetail = result.data as ProximityItem
        _itemMoreDetail.value = Event(itemMoreDetail)
        // Schedules are fetched only for stop-like items; otherwise loading is cleared here.
        when (itemMoreDetail) {
            is ClusteredLineStopPoint, is StopPoint -> {
                fetchProximityItemSchedules(itemMoreDetail)
            }
            else -> {
                _isLoading.postValue(false)
            }
        }
    } else if (result is Result.Error) {
        // An error publishes no detail, so observers keep the previous event.
        _isLoading.postValue(false)
    }
}
