/*
 * Loads the TOD zone information for a line and converts it, through the around-me zone model,
 * into a `TodZoneInfo`. The conversion uses resources and the current network's brands.
 */
package com.`is`.android.domain.usecases.tod

import android.content.res.Resources
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.tod.toAroundMeZone
import com.calberio.repository.core.data.line.LineRepository
import com.`is`.android.data.zone.TodZoneInfo
import com.`is`.android.data.zone.toZoneTod

class GetTodZoneDetailUseCase(
    private val resources: Resources,
    private val repository: LineRepository,
    val appNetworkManager: AppNetworkManager
) {


    suspend operator fun invoke(lineId: String): Result<TodZoneInfo> {
        // Exceptions thrown by the repository call or by either conversion are caught and returned
        // as `Result.Error`.
        return try {
            when (val response = repository.getTodZoneInformation(lineId)) {
                is Result.Success -> {
                    // Brands are read from the network manager at call time, not when the use case
                    // is built.
                    Result.Success(response.data.toAroundMeZone().toZoneTod(resources, appNetworkManager.network.brands))
                }
                is Result.Error -> {
                    // The repository's error is passed on unchanged.
                    response
                }
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
