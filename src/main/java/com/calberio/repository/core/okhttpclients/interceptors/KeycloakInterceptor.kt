/*
 * Puts the Keycloak app token into the Authorization header of every request, refreshing the token
 * first when it is close to expiry.
 */
package com.calberio.repository.core.okhttpclients.interceptors

import com.calberio.log.Timber
import com.calberio.repository.core.data.keycloak.KeycloakRepository
import com.calberio.repository.core.util.safeProceed
import com.`is`.android.sharedextensions.fresh
import com.`is`.android.sharedextensions.get
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class KeycloakInterceptor(
    private val keycloakRepository: KeycloakRepository
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        runBlocking {
            try {
                var accessToken = keycloakRepository.appToken.get()
                // expiresAt is in seconds, and the token is refreshed once 60 or fewer seconds
                // remain; for example, now 1000 and expiresAt 1050 gives 1000 > 990, so fresh() is
                // called.
                if ((System.currentTimeMillis().div(1000)) > accessToken.expiresAt - 60) {
                    accessToken = keycloakRepository.appToken.fresh()
                }
                requestBuilder.header(
                    "Authorization",
                    "${accessToken.tokenType} ${accessToken.accessToken}"
                )
            } catch (e: Exception) {
                // On failure the request still proceeds without a new Authorization header, so any
                // 401 is left to the authenticator if one is installed.
                Timber.w(e)
            }
        }
        return chain.safeProceed(requestBuilder.build())
    }
}
