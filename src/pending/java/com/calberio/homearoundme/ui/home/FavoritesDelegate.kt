package com.calberio.homearoundme.ui.home

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.homearoundme.model.PointOfInterest
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.local.DetailViewInfoLocal
import com.calberio.model.core.data.network.AppNetwork

/**
 * Favorite operations return Result instead of throwing, so callers must check each outcome.
 */
interface FavoritesDelegate {
    suspend fun addToFavorites(poi: PointOfInterest): Result<Unit>
    suspend fun addToFavorites(bikeSharingStation: BikeSharingStation): Result<Unit>
    suspend fun addToFavorites(local: DetailViewInfoLocal, name: String): Result<Unit>

    suspend fun deletePointOfInterest(id: String): Result<Unit>
    /**
     * Bike sharing stations are deleted by id together with operator, so the id alone is not
     * enough to find the station.
     */
    suspend fun deleteBikeSharingStation(id: String, brand: AppNetwork.Operator?): Result<Unit>
    suspend fun deleteLocalPlace(id: String): Result<Unit>

    /**
     * Takes a point of interest id, matching the id given to deletePointOfInterest.
     */
    suspend fun isPoiFavorite(poiId: String): Boolean
}
