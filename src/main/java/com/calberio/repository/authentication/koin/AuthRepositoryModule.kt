/*
 * Registers with Koin the account web services, the in-memory user store, and the data sources and
 * repositories built on them, each as a single instance created on first request. Constructor
 * arguments are resolved by type through get(); the repositories are bound to their interfaces, so
 * callers ask for UserRepository, UserConfigurationRepository or VehicleRepository.
 */
package com.calberio.repository.authentication.koin

import com.calberio.repository.authentication.api.ConfigurationService
import com.calberio.repository.authentication.api.KasAccountService
import com.calberio.repository.authentication.api.StoreCustomService
import com.calberio.repository.authentication.api.UserCoreService
import com.calberio.repository.authentication.api.UserService
import com.calberio.repository.authentication.data.AuthenticationDatabase
import com.calberio.repository.authentication.data.ConfigurationRemoteDataSource
import com.calberio.repository.authentication.data.DefaultUserConfigurationRepository
import com.calberio.repository.authentication.data.DefaultUserRepository
import com.calberio.repository.authentication.data.UserConfigurationRepository
import com.calberio.repository.authentication.data.UserLocalDataSource
import com.calberio.repository.authentication.data.UserRemoteDataSource
import com.calberio.repository.authentication.data.vehicle.DefaultVehicleRepository
import com.calberio.repository.authentication.data.vehicle.VehicleRemoteDataSource
import com.calberio.repository.authentication.data.vehicle.VehicleRepository
import com.calberio.repository.core.koin.createRetrofitService
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.feature.auth.UserRepository
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The account's repositories, data sources and web services. The user calls go to the account
 * server (BaseUrlString.User), the keycloak account calls to KAS, the store's account information
 * to the server root; all through the app's OkHttpClient, which adds the tokens.
 */
val authRepositoryModule = module {
    // The base URL comes from the BaseUrlString subtype asked for: User, Kas or None. UserService,
    // UserCoreService and ConfigurationService share the User one.
    single { get<OkHttpClient>().createRetrofitService<UserService>(get<BaseUrlString.User>().url) }
    single { get<OkHttpClient>().createRetrofitService<UserCoreService>(get<BaseUrlString.User>().url) }
    single { get<OkHttpClient>().createRetrofitService<KasAccountService>(get<BaseUrlString.Kas>().url) }
    single { get<OkHttpClient>().createRetrofitService<StoreCustomService>(get<BaseUrlString.None>().url) }
    single { get<OkHttpClient>().createRetrofitService<ConfigurationService>(get<BaseUrlString.User>().url) }

    // Must stay single: the user data lives inside this instance, so a second one would hand a
    // data source an empty store.
    single { AuthenticationDatabase() }
    single { UserLocalDataSource(database = get(), tripPreferencesDelegate = get()) }
    // androidContext() needs the Koin application to have been started with an Android context.
    single {
        UserRemoteDataSource(
            service = get(),
            kasAccountService = get(),
            coreService = get(),
            storeCustomService = get(),
            context = androidContext(),
            appNetworkManager = get(),
        )
    }
    // Registered only under UserRepository, so asking for DefaultUserRepository by its class finds
    // nothing.
    single<UserRepository> {
        DefaultUserRepository(
            dispatcherProvider = get(),
            remoteData = get(),
            localData = get(),
            prefs = get(),
            tokenRepository = get(),
            resources = androidContext().resources,
            configurationRepo = get(),
            context = androidContext(),
        )
    }

    single { ConfigurationRemoteDataSource(get()) }
    single<UserConfigurationRepository> { DefaultUserConfigurationRepository(get()) }

    single { VehicleRemoteDataSource(get()) }
    single<VehicleRepository> { DefaultVehicleRepository(get(), get()) }
}
