/*
 * Requests OAuth tokens from OauthService, either a new app token through the client_credentials
 * grant or a renewed token through the refresh_token grant. Both calls read the network id stored
 * under "KEY_NETWORK" in shared preferences and send "-1" when none is stored. A successful
 * response's body becomes Result.Success, and any other response goes through parseError.
 */
package com.calberio.repository.core.data.token

import android.content.SharedPreferences
import com.calberio.core.utilities.result.Result
import com.calberio.repository.core.api.OauthService
import com.calberio.sdk.result.parseError
import com.calberio.webservice.core.data.token.TokenResponse

class LegacyTokenRemoteDataSource(
        private val service: OauthService,
        private val sharedPreferences: SharedPreferences
) {
    suspend fun appToken(basicAuthToken: String): Result<TokenResponse> {
        val response = service.oauthTokenAsync(
            basicAuthToken = basicAuthToken,
            networkId = sharedPreferences.getInt("KEY_NETWORK", -1).toString(),
            grantType = "client_credentials",
            responseType = "token"
        )
        // A successful response with no body throws at !! rather than yielding an error Result.
        return if (response.isSuccessful) Result.Success(response.body()!!)
        else response.parseError()
    }

    suspend fun refreshToken(basicAuthToken: String, refreshToken : String): Result<TokenResponse> {
        val response = service.refreshTokenAsync(
            basicAuthToken = basicAuthToken,
            networkId = sharedPreferences.getInt("KEY_NETWORK", -1).toString(),
            refreshToken = refreshToken,
            grantType = "refresh_token"
        )
        return if (response.isSuccessful) Result.Success(response.body()!!)
        else response.parseError()
    }
}
