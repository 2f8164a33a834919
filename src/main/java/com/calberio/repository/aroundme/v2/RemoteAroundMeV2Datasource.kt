/*
 * Requests the AroundMe configuration for the current network id and an optional proximity
 * context. A successful response body is wrapped in Result.Success, a failed response is turned
 * into an error by parseError, and errors are logged at debug level before being returned.
 */
package com.calberio.repository.aroundme.v2

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.aroundme.v2.model.AroundMeProximityOptionsDTO
import com.calberio.repository.proximity.api.ProximityService
import com.calberio.sdk.result.parseError

internal class RemoteAroundMeV2Datasource(
    private val service: ProximityService,
    private val appNetworkManager: AppNetworkManager,
) {

    suspend fun fetchAroundMeConfiguration(proximityContext: String?): Result<AroundMeProximityOptionsDTO> {
        val networkId = appNetworkManager.network.id
        val response = service.getAroundMeV2Configuration(networkId, proximityContext)
        val result: Result<AroundMeProximityOptionsDTO> = if (response.isSuccessful) {
            // The `!!` throws if a successful response arrives without a body.
            Result.Success(response.body()!!)
        } else {
            response.parseError()
        }
        // Logging only observes the result, and the same value is returned either way.
        if (result is Result.Error) {
            Timber.d("Error fetching the around me configuration: $result")
        }
        return result
    }
}
