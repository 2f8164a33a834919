/*
 * Builds the OkHttp client for token-authenticated calls. Application interceptors run in the
 * order added: basic, bi, token, gateway, then the optional Flipper one, so each sees the request
 * as changed by those before it. Logging is a network interceptor, so it sees each request as
 * actually sent. OkHttp consults the authenticator when a response comes back 401. Timeouts are 10
 * s to connect, 30 s to write and 60 s to read, and only HTTP/1.1 is offered.
 */
package com.calberio.core.okhttpclients

import com.calberio.core.okhttpclients.interceptors.BiInterceptor
import com.calberio.repository.core.okhttpclients.interceptors.BasicInterceptor
import com.calberio.repository.core.okhttpclients.interceptors.GatewayApiInterceptor
import com.calberio.repository.core.okhttpclients.interceptors.TokenAuthenticator
import com.calberio.repository.core.okhttpclients.interceptors.TokenInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

internal fun DefaultOkHttpClient(
    flipperHttpLoggingInterceptor: Interceptor?,
    httpLoggingInterceptor: HttpLoggingInterceptor,
    tokenAuthenticator: TokenAuthenticator,
    basicInterceptor: BasicInterceptor,
    biInterceptor: BiInterceptor,
    tokenInterceptor: TokenInterceptor,
    gatewayApiInterceptor: GatewayApiInterceptor,
): OkHttpClient =
    OkHttpClient.Builder()
        .addInterceptor(basicInterceptor)
        .addInterceptor(biInterceptor)
        .addInterceptor(tokenInterceptor)
        .addInterceptor(gatewayApiInterceptor)
        .addNetworkInterceptor(httpLoggingInterceptor)
        .authenticator(tokenAuthenticator)
        .apply {
            // This is added after the other application interceptors and only when one is given,
            // so it records requests after the others have edited them.
            flipperHttpLoggingInterceptor?.run(::addInterceptor)
        }
        .connectTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .protocols(listOf(Protocol.HTTP_1_1))
        .build()
