package com.calberio.repository.core.koin

import com.calberio.repository.core.api.TokenService
import com.calberio.repository.core.okhttpclients.KasOkHttpClient
import com.calberio.sdk.data.commons.BaseUrlString
import okhttp3.Interceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The services that give tokens: login and the Keycloak chain (keycloakModule), and the user
 * token service. Their client has no token interceptor, since that interceptor needs them.
 */
internal val tokenServiceModule: List<Module> = listOf(keycloakModule, module {
    single<TokenService> {
        val client = KasOkHttpClient(
            flipperHttpLoggingInterceptor = getOrNull<Interceptor>(qualifier = named("flipper")),
            basicInterceptor = get(),
            httpLoggingInterceptor = get()
        )
        retrofitBuilder(baseUrl = get<BaseUrlString.Kas>().url).createService(client, TokenService::class.java)
    }
})
