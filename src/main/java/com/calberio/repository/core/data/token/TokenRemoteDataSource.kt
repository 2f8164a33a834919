/*
 * Makes the token calls to the server: it gets an app token with client credentials, swaps an
 * authorization code and its code verifier for tokens, and refreshes tokens, each with or without
 * a realm. Each call sends appNetworkManager.id and turns the HTTP response into a Result. The
 * methods share no state and need no call order.
 */
package com.calberio.repository.core.data.token

import android.content.Context
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.Secrets
import com.calberio.repository.core.api.LoginService
import com.calberio.repository.core.api.TokenService
import com.calberio.sdk.result.parseError
import com.calberio.webservice.core.data.token.AppTokenRequest
import com.calberio.webservice.core.data.token.RefreshTokenRequest
import com.calberio.webservice.core.data.token.TokenResponse

class TokenRemoteDataSource(
    private val context: Context,
    private val service: TokenService,
    private val loginService: LoginService,
    private val appNetworkManager: AppNetworkManager
) {
    /**
     * Returns the client id and secret, in that order. The id comes from the string resource
     * looked up by name at runtime; if it is absent, getIdentifier gives 0 and getString throws.
     */
    private fun getNewBasicToken(): Pair<String, String> {
        val clientSecret = Secrets().getKeycloakClientSecret(Secrets().javaClass.`package`!!.name)
        return Pair(
            context.getString(context.resources.getIdentifier("keycloak_client_id", "string", context.packageName)),
            clientSecret
        )
    }

    suspend fun appToken(): Result<TokenResponse> {
        val basic = getNewBasicToken()
        val appId = appNetworkManager.id

        // The request takes the grant type, then the id and secret from getNewBasicToken.
        return loginService.loginAsync(appId, AppTokenRequest("client_credentials", basic.first, basic.second))
            .let {
                // A success with a null body throws instead of returning a Result; error responses
                // go through parseError.
                if (it.isSuccessful) Result.Success(it.body()!!) else it.parseError()
            }
    }

    suspend fun getToken(code: String, codeVerifier: String): Result<TokenResponse> {
        val appId = appNetworkManager.id

        return service.getTokenAsync(appId, code, codeVerifier)
            .let {
                if (it.isSuccessful) Result.Success(it.body()!!) else it.parseError()
            }
    }

    suspend fun getToken(code: String, realm: String, codeVerifier: String): Result<TokenResponse> {
        val appId = appNetworkManager.id

        // The service takes realm before code, unlike this method's own parameter order.
        return service.getTokenWithRealmAsync(appId, realm, code, codeVerifier)
            .let {
                if (it.isSuccessful) Result.Success(it.body()!!) else it.parseError()
            }
    }

    suspend fun refreshToken(realm: String, refreshToken: String): Result<TokenResponse> {
        val appId = appNetworkManager.id

        return service.refreshTokenWithRealmAsync(appId, realm, RefreshTokenRequest(refreshToken))
            .let {
                if (it.isSuccessful) Result.Success(it.body()!!) else it.parseError()
            }
    }

    /**
     * Same as the realm overload, but without a realm.
     */
    suspend fun refreshToken(refreshToken: String): Result<TokenResponse> {
        val appId = appNetworkManager.id
        return service.refreshTokenAsync(appId, RefreshTokenRequest(refreshToken))
            .let {
                if (it.isSuccessful) Result.Success(it.body()!!) else it.parseError()
            }
    }
}
