/*
 * Registers Koin singletons for making HTTP requests. The interceptor module builds the
 * interceptors and the token authenticator, and the OkHttp module injects them into two clients.
 * Flipper logging and the apiKey interceptor are resolved with getOrNull, so they are optional.
 * Every other get() must find a definition, or resolution fails when the client is first
 * requested.
 */
package com.calberio.core.koin

import com.calberio.core.R
import com.calberio.core.okhttpclients.DefaultOkHttpClient
import com.calberio.core.okhttpclients.PublicOkHttpClient
import com.calberio.core.okhttpclients.interceptors.BiInterceptor
import com.calberio.core.util.getStringByEnv
import com.calberio.repository.core.okhttpclients.interceptors.GatewayApiInterceptor
import com.calberio.repository.core.okhttpclients.interceptors.TokenAuthenticator
import com.calberio.repository.core.okhttpclients.interceptors.TokenInterceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * This module contains dependencies allowing HTTP requests
 */
private val interceptorModule = module {

    // Receives the Koin container itself, plus one dependency resolved by type.
    single<BiInterceptor> { BiInterceptor(getKoin(), get()) }

    single<TokenAuthenticator> { TokenAuthenticator(get(), androidContext()) }

    single<GatewayApiInterceptor> {
        // getStringByEnv chooses one of four string resources by the current environment, and its
        // result may be null.
        GatewayApiInterceptor(
            apiKey = androidContext().getStringByEnv(
                dev = androidContext().getString(R.string.gateway_api_key_dev),
                qa = androidContext().getString(R.string.gateway_api_key_qa),
                preprod = androidContext().getString(R.string.gateway_api_key_preprod),
                prod = androidContext().getString(R.string.gateway_api_key_prod),
            )?.takeIf { it.isNotEmpty() } // an empty key is passed on as no key
        )
    }

    single<TokenInterceptor> { TokenInterceptor(get(), get(), get()) }
}

private val okHttpModule = module {

    // Unqualified, so a plain OkHttpClient request resolves to this client, which carries token
    // authentication and the gateway key.
    single<OkHttpClient> {
        DefaultOkHttpClient(
            flipperHttpLoggingInterceptor = getOrNull(named("flipper")),
            httpLoggingInterceptor = get(),
            biInterceptor = get(),
            basicInterceptor = get(),
            tokenAuthenticator = get(),
            tokenInterceptor = get(),
            gatewayApiInterceptor = get(),
        )
    }

    // This client has no token authenticator, token interceptor or gateway interceptor.
    single(named("public")) {
        PublicOkHttpClient(
            flipperHttpLoggingInterceptor = getOrNull(named("flipper")),
            httpLoggingInterceptor = get(),
            biInterceptor = get(),
            basicInterceptor = get(),
            apiKeyInterceptor = getOrNull(named("apiKey"))
        )
    }
}

/**
 * Both modules must be loaded together, because the clients depend on the interceptor singletons.
 */
val networkModules = interceptorModule + okHttpModule
