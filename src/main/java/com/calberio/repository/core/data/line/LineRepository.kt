/*
 * Declares the line data contract: suspend lookups by line id that return a Result, plus two Store
 * members whose caching and refresh are left to the implementation and are read through the Store
 * API.
 */
package com.calberio.repository.core.data.line

import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.tod.TodZone
import com.calberio.model.core.data.transport.Direction
import com.calberio.model.core.data.transport.LineDisruptionInfo
import com.calberio.model.core.data.transport.VehiclesDirection

interface LineRepository {

    val line: Store<String, Result<LineDisruptionInfo>>

    suspend fun getLineStops(
        lineId: String
    ): Result<List<Direction>>

    suspend fun getRealTimeVehicles(
        lineId: String
    ): Result<List<VehiclesDirection>>

    suspend fun getTodZoneInformation(
        lineId: String
    ): Result<TodZone>

    fun getTwitterFeed(): Store<String, Result<String>>
}
