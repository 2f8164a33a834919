/*
 * Contract for bike-sharing station storage. It offers flows of all stations and of one station by
 * id, whose value is nullable. Suspending delete-all, delete, reorder-by-direction and add calls
 * each report Result<Unit>.
 */
package com.calberio.feature.interop.favorites

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.place.Place
import kotlinx.coroutines.flow.Flow

interface FavoritesPointOfMobilityRepository {
    
    fun bikeSharingStations(): Flow<List<Place.BikeSharingStation>>
    
    fun bikeSharingStation(id: String): Flow<Place.BikeSharingStation?>
    
    /**
     * The flow is typed as Flow<Any>, so collectors must check each element's type themselves.
     */
    val favoritePOMEvents: Flow<Any>
    
    suspend fun deleteAllBikeSharingStations(): Result<Unit>
    
    suspend fun deleteBikeSharingStation(id: String): Result<Unit>
    
    suspend fun reorderBikeSharingStation(id: String, direction: Int): Result<Unit>
    
    suspend fun addBikeSharingStation(bikeSharingStation: Place.BikeSharingStation): Result<Unit>
}
