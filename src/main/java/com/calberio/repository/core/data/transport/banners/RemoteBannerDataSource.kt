/*
 * Turns the service's HTTP response for a network's banners into the shared Result type.
 */
package com.calberio.repository.core.data.transport.banners

import com.calberio.core.utilities.result.Result
import com.calberio.repository.core.api.InstantCoreServiceV1
import com.calberio.sdk.result.parseError
import com.calberio.webservice.core.data.BannersResponse

class RemoteBannerDataSource(private val service: InstantCoreServiceV1) {

    suspend fun getBanners(networkId: Int): Result<BannersResponse> {
        return service.getBanners(networkId).let { response ->
            if (response.isSuccessful) {
                // A successful response with no body throws NullPointerException here instead of
                // yielding an Error.
                Result.Success(response.body()!!)
            } else {
                // Any non-success response is handed to parseError, and its Result is returned
                // unchanged.
                response.parseError()
            }
        }
    }
}
