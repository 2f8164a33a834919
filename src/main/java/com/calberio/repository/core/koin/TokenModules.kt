/*
 * Registers the token layer with Koin by joining tokenServiceModule, configurationModule and one
 * local module of singletons into a single list. The local module builds the OAuth base URL from
 * the stored server address, then a Retrofit OauthService on that URL. It also provides a token
 * database, passing SqlCipher only when one is registered, and local and remote data sources that
 * sit on top of it. A TokenRepository implementation is picked by a boolean resource flag, and
 * callers reach all of this through getTokenModules.
 */
package com.calberio.repository.core.koin

import android.content.SharedPreferences
import android.util.Base64
import com.calberio.feature.interop.bilettique.repository.DeleteAllProfiles
import com.calberio.feature.interop.sqlcipher.SqlCipher
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.R
import com.calberio.repository.core.api.LoginService
import com.calberio.repository.core.api.OauthService
import com.calberio.repository.core.api.TokenService
import com.calberio.repository.core.data.token.DefaultTokenRepository
import com.calberio.repository.core.data.token.LegacyTokenRemoteDataSource
import com.calberio.repository.core.data.token.LegacyTokenRepository
import com.calberio.repository.core.data.token.TokenDatabase
import com.calberio.repository.core.data.token.createTokenDataBase
import com.calberio.repository.core.data.token.TokenLocalDataSource
import com.calberio.repository.core.data.token.TokenRemoteDataSource
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.okhttpclients.OauthOkHttpClient
import com.calberio.repository.core.okhttpclients.interceptors.BasicInterceptor
import com.calberio.repository.core.util.getStoredServerAddress
import com.calberio.sdk.data.commons.BaseUrlString
import com.`is`.android.sharedextensions.hasFeatureFlag
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Koin resolves these definitions lazily, so TokenService, LoginService and AppNetworkManager must
 * come from some loaded module, or get throws when TokenRemoteDataSource is first requested.
 */
private val tokenModules: List<Module> = tokenServiceModule + configurationModule + module {
    single<BaseUrlString.Oauth> {
        val storage = get<SharedPreferences>()
        val storedServerAddress = storage.getStoredServerAddress(androidContext().resources)
        BaseUrlString.Oauth("$storedServerAddress" + "InstantUser/")
    }

    single<OauthService> {
        // The flipper and apiKey interceptors are optional and may be null, while the logging and
        // basic interceptors must be registered.
        val okHttpClient = OauthOkHttpClient(
            flipperInterceptor = getOrNull(named("flipper")),
            apiKeyInterceptor = getOrNull(named("apiKey")),
            httpLoggingInterceptor = get(),
            basicInterceptor = get<BasicInterceptor>()
        )

        Retrofit.Builder()
            .baseUrl(get<BaseUrlString.Oauth>().url)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(OauthService::class.java)
    }

    single<TokenDatabase> {
        createTokenDataBase(
            androidContext(),
            getOrNull<SqlCipher>()
        )
    }

    // Both repository variants get this same singleton, so they share the one TokenDatabase.
    single<TokenLocalDataSource> {
        TokenLocalDataSource(
            get<TokenDatabase>()
        )
    }

    single<LegacyTokenRemoteDataSource> {
        LegacyTokenRemoteDataSource(
            service = get<OauthService>(),
            sharedPreferences = get<SharedPreferences>()
        )
    }

    single<TokenRemoteDataSource> {
        TokenRemoteDataSource(
            context = androidContext(),
            service = get<TokenService>(),
            loginService = get<LoginService>(),
            appNetworkManager = get<AppNetworkManager>()
        )
    }

    single<TokenRepository> {
        // The flag is read once, when the singleton is first created. The chosen implementation
        // then stays for the lifetime of the Koin container.
        if (androidContext().hasFeatureFlag(R.bool.has_keycloak_authent)) {
            DefaultTokenRepository(
                remote = get<TokenRemoteDataSource>(),
                local = get<TokenLocalDataSource>(),
                sharedPreferences = get<SharedPreferences>(),
                deleteAllProfiles = getOrNull<DeleteAllProfiles>(),
            )
        } else {
            // Only this legacy path receives a Basic authorization value. It sends OAuth calls
            // through LegacyTokenRemoteDataSource instead of TokenService.
            LegacyTokenRepository(
                basicAuthToken = getBasicToken(),
                remote = get<LegacyTokenRemoteDataSource>(),
                local = get<TokenLocalDataSource>(),
                shared = get<SharedPreferences>(),
                deleteAllProfiles = getOrNull<DeleteAllProfiles>(),
            )
        }
    } bind TokenRepository::class
}

@Suppress("SpellCheckingInspection")
internal fun getBasicToken(): String {
    // The credentials text is Base64 encoded with NO_WRAP so that no line break enters the header
    // value. The result is then prefixed with "Basic ".
    return "Basic " + Base64.encodeToString(
        "CLIENT_ID:CLIENT_SECRET".toByteArray(),
        Base64.NO_WRAP
    )
}

/**
 * Returns the same list each time, built once when the file's top-level values are initialized.
 */
fun getTokenModules(): List<Module> = tokenModules
