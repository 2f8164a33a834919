/*
 * Registers Koin singletons for Keycloak login: the repository, its remote data source, a
 * LoginService on its own Kas OkHttp client, and the authenticator and interceptor. Every get()
 * resolves by type on first use, so each of those types must be declared in a loaded module.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.api.LoginService
import com.calberio.repository.core.data.keycloak.DefaultKeycloakRepository
import com.calberio.repository.core.data.keycloak.KeycloakRemoteDataSource
import com.calberio.repository.core.data.keycloak.KeycloakRepository
import com.calberio.repository.core.okhttpclients.KasOkHttpClient
import com.calberio.repository.core.okhttpclients.interceptors.BasicInterceptor
import com.calberio.repository.core.okhttpclients.interceptors.KeycloakAuthenticator
import com.calberio.repository.core.okhttpclients.interceptors.KeycloakInterceptor
import com.calberio.sdk.data.commons.BaseUrlString
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val keycloakModule = module {
    // Bound only as KeycloakRepository, so a lookup by the concrete DefaultKeycloakRepository type
    // finds nothing.
    single<KeycloakRepository> { DefaultKeycloakRepository(get(), get()) }
    single { KeycloakRemoteDataSource(androidContext(), get(), get()) }
    single {
        // The "flipper" interceptor is optional and only present when registered
        val client = KasOkHttpClient(
            flipperHttpLoggingInterceptor = getOrNull<Interceptor>(qualifier = named("flipper")),
            basicInterceptor = get<BasicInterceptor>(),
            httpLoggingInterceptor = get<HttpLoggingInterceptor>()
        )
        // The service pairs the Kas base URL with the client built just above rather than with a
        // shared one.
        retrofitBuilder(baseUrl = get<BaseUrlString.Kas>().url).createService(client, LoginService::class.java)
    }
    single { KeycloakAuthenticator(get()) }
    single { KeycloakInterceptor(get()) }
}
