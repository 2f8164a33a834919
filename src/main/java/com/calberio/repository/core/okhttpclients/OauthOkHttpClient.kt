/*
 * Builds an OkHttp client with BasicInterceptor, the optional API-key and flipper interceptors,
 * and network logging, restricted to HTTP/1.1, with a 10-second connect timeout and a 30-second
 * read timeout.
 */
package com.calberio.repository.core.okhttpclients

import com.calberio.repository.core.okhttpclients.interceptors.BasicInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

internal fun OauthOkHttpClient(
    basicInterceptor: BasicInterceptor,
    httpLoggingInterceptor: HttpLoggingInterceptor,
    flipperInterceptor: Interceptor?,
    apiKeyInterceptor: Interceptor?
): OkHttpClient {
    return OkHttpClient.Builder()
        .addInterceptor(basicInterceptor)
        .addNetworkInterceptor(httpLoggingInterceptor)
        .apply {
            // Network interceptors run after all application interceptors, so registering logging
            // earlier in the builder does not change that order.
            apiKeyInterceptor?.let { addInterceptor(it) }
            flipperInterceptor?.let { addInterceptor(it) }
        }
        .readTimeout(30, TimeUnit.SECONDS)
        .connectTimeout(10, TimeUnit.SECONDS)
        .protocols(listOf(Protocol.HTTP_1_1))
        .build()
}
