/*
 * Retrofit endpoints for evidences on one network path, where GET reads existing evidences and
 * POST uploads an EvidencesRequest; both filter by optional sub-network and profile, which
 * Retrofit leaves out of the query when null.
 */
package com.calberio.android.eticketing.request

import com.calberio.android.eticketing.data.EvidencesResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EvidencesService {

    @GET("networks/{networkId}/ticketing/evidences")
    suspend fun getEvidences(
        @Path("networkId") networkId: Int,
        @Query("subNetworkId") subNetworkId: String?,
        @Query("profileId") profileId: Long?
    ): Response<EvidencesResponse>

    /**
     * Response<Unit> carries only the status, so check isSuccessful; a non-2xx reply does not
     * throw.
     */
    @POST("networks/{networkId}/ticketing/evidences")
    suspend fun createEvidences(
        @Path("networkId") networkId: Int,
        @Query("subNetworkId") subNetworkId: String?,
        @Query("profileId") profileId: Long?,
        @Body evidenceRequest: EvidencesRequest
    ): Response<Unit>
}
