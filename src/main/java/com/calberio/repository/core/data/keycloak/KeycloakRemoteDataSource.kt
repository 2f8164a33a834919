/*
 * Requests an app token from the login service with the client-credentials grant, sending the
 * network manager's id. The client id is a string resource looked up by name at runtime, and the
 * secret comes from Secrets, keyed by that class's package name. A successful response returns its
 * body, and any other response returns the parsed error.
 */
package com.calberio.repository.core.data.keycloak

import android.content.Context
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.Secrets
import com.calberio.repository.core.api.LoginService
import com.calberio.sdk.result.parseError
import com.calberio.webservice.core.data.token.AppTokenRequest
import com.calberio.webservice.core.data.token.TokenResponse

class KeycloakRemoteDataSource(
    private val context: Context,
    private val appNetworkManager: AppNetworkManager,
    private val loginService: LoginService
) {
    private companion object {
        private const val STRING = "string"
        private const val GRANT_TYPE_CLIENT_CREDENTIALS = "client_credentials"
    }

    private fun getNewBasicToken(): Pair<String, String> {
        val appId = Secrets().getKeycloakClientSecret(Secrets().javaClass.`package`!!.name)
        val clientId = context.getString(context.resources.getIdentifier("keycloak_client_id", STRING, context.packageName))
        return clientId to appId
    }

    suspend fun appToken(): Result<TokenResponse> {
        // The pair's first element, the client id, lands in walletId and becomes clientId. The
        // second, the secret, lands in clientId and becomes clientSecret.
        val (walletId, clientId) = getNewBasicToken()

        val id = appNetworkManager.id
        val request = AppTokenRequest(grantType = GRANT_TYPE_CLIENT_CREDENTIALS, clientId = walletId, clientSecret = clientId)

        val response = loginService.loginAsync(id, request)

        return if (response.isSuccessful) {
            Result.Success(response.body()!!)
        } else {
            response.parseError()
        }
    }
}
