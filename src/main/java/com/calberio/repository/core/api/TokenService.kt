/*
 * Exchanges an authorization code and its PKCE verifier for a token by GET, and renews a token by
 * POST with a RefreshTokenRequest body. Each call has a plain form and a realm form that adds the
 * realm as a path segment after the network id, and every call returns the raw Response.
 */
package com.calberio.repository.core.api

import com.calberio.webservice.core.data.token.RefreshTokenRequest
import com.calberio.webservice.core.data.token.TokenResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * User tokens: exchange of an authorization code (PKCE) and refresh, optionally in a realm.
 */
public interface TokenService {

    /**
     * The code and the verifier are sent as query parameters of a GET, so both appear in the
     * request URL.
     */
    @GET("networks/{networkId}/token")
    public suspend fun getTokenAsync(
        @Path("networkId") networkId: Int,
        @Query("code") code: String,
        @Query("codeVerifier") codeVerifier: String
    ): Response<TokenResponse>

    @GET("networks/{networkId}/realms/{realm}/token")
    public suspend fun getTokenWithRealmAsync(
        @Path("networkId") networkId: Int,
        @Path("realm") realm: String,
        @Query("code") code: String,
        @Query("codeVerifier") codeVerifier: String
    ): Response<TokenResponse>

    @POST("networks/{networkId}/token/refresh")
    public suspend fun refreshTokenAsync(
        @Path("networkId") networkId: Int,
        @Body request: RefreshTokenRequest
    ): Response<TokenResponse>

    @POST("networks/{networkId}/realms/{realm}/token/refresh")
    public suspend fun refreshTokenWithRealmAsync(
        @Path("networkId") networkId: Int,
        @Path("realm") realm: String,
        @Body request: RefreshTokenRequest
    ): Response<TokenResponse>
}
