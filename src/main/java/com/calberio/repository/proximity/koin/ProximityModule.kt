/*
 * Registers Koin bindings for the proximity and around-me data layers; one ProximityService, built
 * from the shared OkHttpClient and V3 base URL, feeds both remote data sources. Koin resolves
 * bindings lazily, so declaration order does not matter.
 */
package com.calberio.repository.proximity.koin

import android.content.Context
import androidx.room.Room
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.aroundme.v2.AroundMeV2Repository
import com.calberio.repository.aroundme.v2.DefaultAroundMeV2Repository
import com.calberio.repository.aroundme.v2.LocalAroundMeV2Datasource
import com.calberio.repository.aroundme.v2.RemoteAroundMeV2Datasource
import com.calberio.repository.aroundme.v2.database.AroundMeDatabase
import com.calberio.repository.aroundme.v2.database.AroundMeDatabaseMigrations
import com.calberio.repository.proximity.api.ProximityService
import com.calberio.repository.proximity.data.ProximityRemoteDataSource
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.data.commons.BaseUrlString
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import outlined.OutlinedCalls

val proximityModule: Module = module {
    single { ProximityRemoteDataSource(get<ProximityService>(), get<AppNetworkManager>()) }

    single {
        // Untyped get() calls are inferred from the constructor's parameter types, which must be
        // registered in the container.
        ProximityRepository(
            get<ProximityRemoteDataSource>(),
            get<AppNetworkManager>(),
            get(),
            get(),
            androidContext().filesDir
        )
    }

    single {
        val client = get<OkHttpClient>()
        val baseUrl = get<BaseUrlString.V3>().url
        // Builds the service for the V3 base URL with the shared HTTP client
        OutlinedCalls.createService(OutlinedCalls.baseUrlBuilder(baseUrl), client, ProximityService::class.java) as ProximityService
    }

    // Opening an existing version-1 database needs the m1to2 migration; without one Room throws on
    // open.
    single { Room.databaseBuilder(get<Context>(), AroundMeDatabase::class.java, "around_me.db").addMigrations(AroundMeDatabaseMigrations.m1to2).build() }
    // Factories build a new data source on every resolution, unlike the singles here.
    factory { LocalAroundMeV2Datasource(get<AroundMeDatabase>(), get<AppNetworkManager>(), androidContext().assets) }
    factory { RemoteAroundMeV2Datasource(get<ProximityService>(), get<AppNetworkManager>()) }
    // As a single, the repository is built once and keeps the first pair of data sources it
    // receives.
    single<AroundMeV2Repository> { DefaultAroundMeV2Repository(get<LocalAroundMeV2Datasource>(), get<RemoteAroundMeV2Datasource>()) }
}
