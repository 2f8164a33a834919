/*
 * Sends an AppTokenRequest body to the network's login path and hands back the unparsed Response,
 * so an error status reaches the caller without an exception being thrown.
 */
package com.calberio.repository.core.api

import com.calberio.webservice.core.data.token.AppTokenRequest
import com.calberio.webservice.core.data.token.TokenResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Application login (client credentials grant) on the user server.
 */
public interface LoginService {

    @POST("networks/{networkId}/login")
    public suspend fun loginAsync(
        @Path("networkId") networkId: Int,
        @Body request: AppTokenRequest
    ): Response<TokenResponse>
}
