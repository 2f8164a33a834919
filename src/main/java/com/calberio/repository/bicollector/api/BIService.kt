package com.calberio.repository.bicollector.api

import com.calberio.webservice.bicollector.BIRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Receives the collected business-intelligence tags of the network, a batch at a time.
 */
interface BIService {

    @POST("networks/{networkId}/bi/tags")
    suspend fun sendBatch(
        @Path("networkId") id: Int,
        @Body request: List<BIRequest>
    ): Response<Unit>
}
