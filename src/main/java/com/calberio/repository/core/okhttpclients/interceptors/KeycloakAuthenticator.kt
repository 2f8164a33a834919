/*
 * Answers a 401 by forcing a fresh Keycloak app token and retrying the original request with that
 * token in the Authorization header.
 */
package com.calberio.repository.core.okhttpclients.interceptors

import com.calberio.log.Timber
import com.calberio.repository.core.data.keycloak.KeycloakRepository
import com.`is`.android.sharedextensions.fresh
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class KeycloakAuthenticator(
    private val keycloakRepository: KeycloakRepository
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        Timber.d("Authenticating for response: $response")
        Timber.d("Challenges: ${response.challenges()}")
        val requestBuilder = response.request.newBuilder()
        // runBlocking holds the OkHttp thread while the token is fetched; any exception is logged
        // and null is returned, which makes OkHttp stop and return the 401 response.
        return runBlocking {
            try {
                val accessToken = keycloakRepository.appToken.fresh()
                requestBuilder.header(
                    "Authorization",
                    "${accessToken.tokenType} ${accessToken.accessToken}"
                )
                    .build()
            } catch (e: Exception) {
                Timber.w(e)
                null
            }
        }
    }
}
