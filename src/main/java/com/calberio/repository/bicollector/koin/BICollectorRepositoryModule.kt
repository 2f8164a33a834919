/*
 * Registers Koin singletons for BI data collection. The online data source wraps the app network
 * manager and a Retrofit BIService on the V3 base URL, using the shared OkHttp client. The local
 * data source wraps a Room DAO, and BIRepository is built from injected dependencies.
 */
package com.calberio.repository.bicollector.koin

import android.content.Context
import androidx.room.Room
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.bicollector.BIRepository
import com.calberio.repository.bicollector.api.BIService
import com.calberio.repository.bicollector.data.BIDatabase
import com.calberio.repository.bicollector.datasources.BIOnlineDataSource
import com.calberio.repository.bicollector.datasources.BiLocalDataSource
import com.calberio.repository.core.koin.createService
import com.calberio.repository.core.koin.retrofitBuilder
import com.calberio.sdk.data.commons.BaseUrlString
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val biCollectorRepositoryModule = module {
    // The manager, client and base URL come from other loaded modules, and resolving this single
    // fails if any of them is not declared.
    single {
        val manager: AppNetworkManager = get()
        val client: OkHttpClient = get()
        BIOnlineDataSource(
            manager,
            retrofitBuilder(get<BaseUrlString.V3>().url).createService(
                service = BIService::class.java,
                client = client
            )
        )
    }

    single {
        BiLocalDataSource(getDataBase(androidContext()).biDao())
    }

    single {
        BIRepository(get(), get())
    }
}

/**
 * Opens bidatabase.db. If the schema version changes and no migration is given, Room drops and
 * recreates the tables, which discards any stored BI rows.
 */
private fun getDataBase(context: Context): BIDatabase {
    return Room.databaseBuilder(
        context,
        BIDatabase::class.java,
        "bidatabase.db"
    ).fallbackToDestructiveMigration().fallbackToDestructiveMigration().build()
}
