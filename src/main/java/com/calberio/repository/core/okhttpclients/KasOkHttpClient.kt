/*
 * Builds an OkHttp client whose application interceptors run in the order they are added:
 * BasicInterceptor, an optional KeycloakInterceptor, an inline interceptor that adds
 * X-Consumer-ID, then the optional flipperHttpLoggingInterceptor. The HTTP logger is a network
 * interceptor, so it runs after all of them and sees the final request. Read and connect timeouts
 * are both 30 seconds.
 */
package com.calberio.repository.core.okhttpclients

import com.calberio.repository.core.okhttpclients.interceptors.BasicInterceptor
import com.calberio.repository.core.okhttpclients.interceptors.KeycloakAuthenticator
import com.calberio.repository.core.okhttpclients.interceptors.KeycloakInterceptor
import com.calberio.repository.core.util.safeProceed
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

internal fun KasOkHttpClient(
    flipperHttpLoggingInterceptor: Interceptor?,
    basicInterceptor: BasicInterceptor,
    httpLoggingInterceptor: HttpLoggingInterceptor,
    keycloakInterceptor: KeycloakInterceptor? = null,
    keycloakAuthenticator: KeycloakAuthenticator? = null
): OkHttpClient {
    return OkHttpClient.Builder()
        .addInterceptor(basicInterceptor)
        .apply {
            keycloakInterceptor?.let { addInterceptor(it) }
            // OkHttp consults this authenticator when a response comes back 401; with none set,
            // the 401 is returned unchanged.
            keycloakAuthenticator?.let { authenticator(it) }
        }.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val original = chain.request()
                // The URL is rebuilt unchanged from its own builder, and addHeader appends the
                // header rather than replacing an existing one.
                return chain.safeProceed(
                    original.newBuilder()
                        .addHeader("X-Consumer-ID", "android")
                        .url(original.url.newBuilder().build())
                        .build()
                )
            }
        }).apply {
            flipperHttpLoggingInterceptor?.let { addInterceptor(it) }
        }
        .addNetworkInterceptor(httpLoggingInterceptor)
        .readTimeout(30, TimeUnit.SECONDS)
        .connectTimeout(30, TimeUnit.SECONDS)
        .build()
}
