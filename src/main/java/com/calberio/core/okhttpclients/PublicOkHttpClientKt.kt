/*
 * Builds an OkHttp client for calls that carry no user token. It has the basic and bi interceptors
 * but no token interceptor, gateway interceptor or authenticator. Its timeouts, logging and
 * HTTP/1.1-only setup match the default client.
 */
package com.calberio.core.okhttpclients

import com.calberio.core.okhttpclients.interceptors.BiInterceptor
import com.calberio.repository.core.okhttpclients.interceptors.BasicInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

internal fun PublicOkHttpClient(
    flipperHttpLoggingInterceptor: Interceptor?,
    httpLoggingInterceptor: HttpLoggingInterceptor,
    basicInterceptor: BasicInterceptor,
    biInterceptor: BiInterceptor,
    apiKeyInterceptor: Interceptor?
): OkHttpClient =
    OkHttpClient
        .Builder()
        .addInterceptor(basicInterceptor)
        .addInterceptor(biInterceptor)
        .addNetworkInterceptor(httpLoggingInterceptor)
        .apply {
            // The optional interceptors run after basic and bi, and the API-key one runs last, so
            // it sees every earlier change to the request.
            flipperHttpLoggingInterceptor?.run(::addInterceptor)
            apiKeyInterceptor?.run(::addInterceptor)
        }
        .connectTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .protocols(listOf(Protocol.HTTP_1_1))
        .build()
