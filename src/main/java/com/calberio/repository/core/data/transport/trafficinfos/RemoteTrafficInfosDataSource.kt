/*
 * Reads and updates the user's road traffic alerts through the core service, converting between
 * its response and body types and the alert model. In both calls, a non-successful HTTP response
 * is turned into the result from parseError, so HTTP failures come back as Result values.
 */
package com.calberio.repository.core.data.transport.trafficinfos

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.roadalerts.TrafficInfoSubscription
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.sdk.result.parseError
import com.calberio.webservice.core.data.roadalerts.RoadTrafficAlertResponse
import com.calberio.webservice.core.data.roadalerts.toBody
import com.calberio.webservice.core.data.roadalerts.toAlert

internal class RemoteTrafficInfosDataSource(
    private val service: InstantCoreServiceV3,
    private val appNetworkManager: AppNetworkManager,
) {
    suspend fun getTrafficInfos(): Result<List<TrafficInfoSubscription.Alert>> {
        // The fetch is keyed by the id of the manager's current network. The update call below
        // uses the manager's own id instead.
        val result: Result<RoadTrafficAlertResponse> = appNetworkManager.network.id.let {
            val response = service.getRoadTrafficAlerts(it)
            if (response.isSuccessful) {
                Result.Success(response.body()!!)
            } else {
                response.parseError()
            }
        }
        // Errors are passed through unchanged; successful responses are mapped to alerts
        return if (result is Result.Error) {
            result
        } else {
            // Each entry of userRoadTrafficAlerts becomes one Alert through toAlert, in the same
            // order, and an empty list stays empty.
            Result.Success((result as Result.Success).data.userRoadTrafficAlerts.map { it.toAlert() })
        }
    }

    suspend fun updateTrafficInfos(items: List<TrafficInfoSubscription.Alert>): Result<Unit> {
        val response = service.updateRoadTrafficAlerts(
            appNetworkManager.id,
            items.toBody(),
        )
        return if (response.isSuccessful) {
            Result.Success(Unit)
        } else {
            response.parseError()
        }
    }
}
