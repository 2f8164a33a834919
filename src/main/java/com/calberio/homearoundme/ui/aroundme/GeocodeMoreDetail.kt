/*
 * Reverse geocodes a local item's coordinates into a detailed proximity item, and returns any
 * failure as an error result instead of throwing.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.local.LocalItem
import com.calberio.homearoundme.data.model.aroundme.local.toProximityItem

// Resolves the nearest address of a local item and builds its detailed proximity item from it.
internal suspend fun AroundMeDetailBottomSheetViewModel.geocodeMoreDetail(item: AroundMeItem): Result<ProximityItem> {
    return try {
        // Asks for at most one address; a null reply is treated as an empty list.
        val address = geocoder.getFromLocation(
            (item as LocalItem).latLng.latitude,
            item.latLng.longitude,
            1
        ) ?: emptyList()
        // If no address came back, first() throws, and that exception is returned as Result.Error,
        // as is the failure from casting an item that is not a LocalItem.
        Result.Success(item.toProximityItem(address.first()))
    } catch (e: Exception) {
        Result.Error(e)
    }
}
