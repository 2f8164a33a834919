/*
 * Declares two POSTs to the same oauth/token path that differ only in their query parameters: one
 * passes response_type to get a new token, the other passes refresh_token to renew one. Both send
 * the Basic token unchanged as the Authorization header and pass the network id as text.
 */
package com.calberio.repository.core.api

import com.calberio.webservice.core.data.token.TokenResponse

import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The former OAuth token endpoint, authenticated with a Basic token.
 */
public interface OauthService {

    @POST("oauth/token")
    public suspend fun oauthTokenAsync(
        @Header("Authorization") basicAuthToken: String,
        @Query("networkId") networkId: String,
        @Query("grant_type") grantType: String,
        @Query("response_type") responseType: String
    ): Response<TokenResponse>

    @POST("oauth/token")
    public suspend fun refreshTokenAsync(
        @Header("Authorization") basicAuthToken: String,
        @Query("networkId") networkId: String,
        @Query("refresh_token") refreshToken: String,
        @Query("grant_type") grantType: String
    ): Response<TokenResponse>
}
