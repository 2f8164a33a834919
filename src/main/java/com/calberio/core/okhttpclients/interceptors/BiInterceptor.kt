/*
 * Stamps every outgoing request with the app id and the session id from the user session, and with
 * the user's position when one is known, then forwards the request through the chain.
 */
package com.calberio.core.okhttpclients.interceptors

import com.calberio.core.data.session.UserSession
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.repository.core.util.safeProceed

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import org.koin.core.Koin

class BiInterceptor(
    private val koin: Koin,
    private val userSession: UserSession
) : Interceptor {

    companion object;

    /**
     * The location client is resolved from Koin on each request. If no client is registered or no
     * position comes back, the header is left out. A position of 48.85, 2.35 gives the value
     * "48.85;2.35".
     */
    private fun Request.Builder.addLocationHeader() = apply {
        val fusedLocationClient = koin.getOrNull<FusedLocationClient>()
        val location = fusedLocationClient?.getFastLastPositionNoBounds()
        location?.let {
            addHeader("User-Location", "${it.latitude};${it.longitude}")
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
            .addLocationHeader()
            .addHeader("Application-Id", userSession.appId)
            .addHeader("Session-Id", userSession.sessionId)
        return chain.safeProceed(requestBuilder.build())
    }
}
