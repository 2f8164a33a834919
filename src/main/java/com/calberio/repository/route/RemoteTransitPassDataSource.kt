/*
 * Fetches transit passes for one network from the service and turns the response into a Result.
 */
package com.calberio.repository.route

import com.calberio.core.utilities.result.Result
import com.calberio.model.route.transitpass.TransitPasses
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.sdk.result.parseError
import com.calberio.webservice.core.data.route.transitpass.TransitPassListResponse
import com.calberio.webservice.core.data.route.transitpass.toTransitPasses

class RemoteTransitPassDataSource(
    private val service: InstantCoreServiceV3,
) {
    suspend fun fetchPasses(networkId: Int): Result<TransitPasses> {
        val response = service.getTransitPasses(networkId)
        val body: Result<TransitPassListResponse> = if (response.isSuccessful) {
            Result.Success(response.body()!!)
        } else {
            // Responses that are not successful are turned into an error Result by parseError.
            response.parseError()
        }
        if (body is Result.Error) {
            return body
        }
        // The cast holds because every error case has already returned above.
        val data = (body as Result.Success).data.toTransitPasses()

        return Result.Success(data)
    }
}
