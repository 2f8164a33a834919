/*
 * Registers Koin singletons that build two Retrofit services, each with its own OkHttp client and
 * base URL, plus the data source and repositories that use them. Each definition is a lazy single,
 * so its interceptors, authenticator, base URL, network manager and shared preferences are
 * resolved from the graph on first request, and the built instance is then reused. The
 * configuration chain runs from the service to the remote data source to the repository, and the
 * check-account repository wraps its own service.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.api.ConfigurationService
import com.calberio.repository.core.data.CheckAccountRepository
import com.calberio.repository.core.data.CheckAccountService
import com.calberio.repository.core.data.configuration.ConfigurationRemoteDataSource
import com.calberio.repository.core.data.configuration.ConfigurationRepository
import com.calberio.repository.core.data.configuration.DefaultConfigurationRepository
import com.calberio.repository.core.okhttpclients.KasOkHttpClient
import com.calberio.repository.core.okhttpclients.NoInterceptorOkHttpClient
import com.calberio.repository.core.okhttpclients.interceptors.BasicInterceptor
import com.calberio.repository.core.okhttpclients.interceptors.GatewayApiInterceptor
import com.calberio.repository.core.okhttpclients.interceptors.KeycloakAuthenticator
import com.calberio.repository.core.okhttpclients.interceptors.TokenInterceptor
import com.calberio.sdk.data.commons.BaseUrlString
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val configurationModule = module {
    single {
        val basicInterceptor = get<BasicInterceptor>()

        val logging = get<HttpLoggingInterceptor>()
        val kasAuthenticator = get<KeycloakAuthenticator>()

        // The flipper interceptor is optional: getOrNull returns null when no Interceptor named
        // "flipper" is defined, and the client then receives that null.
        val okHttpClient = KasOkHttpClient(getOrNull<Interceptor>(named("flipper")), basicInterceptor, logging, keycloakAuthenticator = kasAuthenticator)

        Retrofit.Builder()
            .baseUrl(get<BaseUrlString.Kas>().url)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ConfigurationService::class.java)
    }

    single {
        // Each get() resolves its argument by the declared parameter type from the loaded modules.
        ConfigurationRemoteDataSource(
            appNetworkManager = get(),
            service = get()
        )
    }

    // Bound to the ConfigurationRepository interface, so consumers must request that type rather
    // than the implementation.
    single<ConfigurationRepository> {
        DefaultConfigurationRepository(
            remote = get(),
            sharedPreferences = get()
        )
    }

    single {
        val basicInterceptor = get<BasicInterceptor>()

        val logging = get<HttpLoggingInterceptor>()

        val interceptor = getOrNull<Interceptor>(named("flipper"))

        val gatewayApiInterceptor = get<GatewayApiInterceptor>()
        val tokenInterceptor = get<TokenInterceptor>()

        // Unlike the configuration client, this one adds the token and gateway interceptors
        // instead of the Keycloak authenticator, and it targets the SytralApi base URL.
        val okHttpClient = NoInterceptorOkHttpClient(interceptor, basicInterceptor, logging, tokenInterceptor, gatewayApiInterceptor)

        Retrofit.Builder()
            .baseUrl(get<BaseUrlString.SytralApi>().url)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CheckAccountService::class.java)
    }

    single {
        CheckAccountRepository(
            service = get()
        )
    }
}
