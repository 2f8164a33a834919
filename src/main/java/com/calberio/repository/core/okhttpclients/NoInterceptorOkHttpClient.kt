/*
 * Builds an OkHttp client whose application interceptors run in the order they are added:
 * BasicInterceptor, an inline interceptor adding X-Consumer-ID, the optional
 * flipperHttpLoggingInterceptor, TokenInterceptor, then the optional GatewayApiInterceptor. The
 * HTTP logger is a network interceptor, so it runs after all of them. Read and connect timeouts
 * are 30 seconds.
 */
package com.calberio.repository.core.okhttpclients

import com.calberio.repository.core.okhttpclients.interceptors.BasicInterceptor
import com.calberio.repository.core.okhttpclients.interceptors.GatewayApiInterceptor
import com.calberio.repository.core.okhttpclients.interceptors.TokenInterceptor
import com.calberio.repository.core.util.safeProceed
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Because flipperHttpLoggingInterceptor is added before TokenInterceptor and the API-key
 * interceptor, it sees each request before those two change it, while the network logger sees it
 * after.
 */
internal fun NoInterceptorOkHttpClient(
    flipperHttpLoggingInterceptor: Interceptor?,
    basicInterceptor: BasicInterceptor,
    httpLoggingInterceptor: HttpLoggingInterceptor,
    tokenInterceptor: TokenInterceptor,
    apiKeyInterceptor: GatewayApiInterceptor?
): OkHttpClient = OkHttpClient.Builder()
    .addInterceptor(basicInterceptor)
    .addInterceptor(object : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            return chain.safeProceed(
                original.newBuilder()
                    .addHeader("X-Consumer-ID", "android")
                    .url(original.url.newBuilder().build())
                    .build()
            )
        }
    })
    .apply { flipperHttpLoggingInterceptor?.let { addInterceptor(it) } }
    .addInterceptor(tokenInterceptor)
    .apply { apiKeyInterceptor?.let { addInterceptor(it) } }
    .addNetworkInterceptor(httpLoggingInterceptor)
    .readTimeout(30, TimeUnit.SECONDS)
    .connectTimeout(30, TimeUnit.SECONDS)
    .build()
