/*
 * Koin definitions that build the journey data layer and combine it into one repository. One Room
 * database provides the four DAOs, and a Retrofit service is created from the shared OkHttpClient
 * and the V3 base URL. The data sources are built from those DAOs and the service, then passed to
 * DefaultJourneyRepository. Singles are created lazily on first get, so the order of declarations
 * here does not matter.
 */
package com.calberio.repository.journey.koin

import com.calberio.repository.core.koin.createRetrofitService
import androidx.room.Room
import com.google.gson.Gson
import com.calberio.feature.interop.route.flextime.FlextimeRepository
import com.calberio.repository.journey.api.JourneyService
import com.calberio.repository.journey.data.AvoidJourneyDataSource
import com.calberio.repository.journey.data.DefaultJourneyRepository
import com.calberio.repository.journey.data.FavoriteJourneyDataSource
import com.calberio.repository.journey.data.JourneyRemoteDataSource
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.repository.journey.data.RecentJourneyDataSource
import com.calberio.repository.journey.data.dao.AvoidLineDao
import com.calberio.repository.journey.data.dao.AvoidStopDao
import com.calberio.repository.journey.data.dao.FavoriteJourneyDao
import com.calberio.repository.journey.data.dao.JourneyDatabase
import com.calberio.repository.journey.data.dao.RecentJourneyDao
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdktagmanager.SDKTagManager
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.binds
import org.koin.dsl.module

val journeyModule = module {

    single<FavoriteJourneyDao> { get<JourneyDatabase>().favoriteJourneyDao() }
    single<AvoidStopDao> { get<JourneyDatabase>().avoidStopDao() }
    single<AvoidLineDao> { get<JourneyDatabase>().avoidLineDao() }
    single<RecentJourneyDao> { get<JourneyDatabase>().recentJourneyDao() }

    single<JourneyService> {
        // get throws when the definition is first resolved if no OkHttpClient or BaseUrlString.V3
        // definition is loaded.
        get<OkHttpClient>()
            .createRetrofitService<JourneyService>(get<BaseUrlString.V3>().url)
    }

    single<JourneyRemoteDataSource> {
        // Each untyped get() is resolved from the constructor parameter's type, so each parameter
        // type needs exactly one matching definition.
        JourneyRemoteDataSource(
            get(),
            get()
        )
    }

    single<AvoidJourneyDataSource> {
        AvoidJourneyDataSource(
            get(),
            get()
        )
    }

    single<FavoriteJourneyDataSource> {
        FavoriteJourneyDataSource(
            get()
        )
    }

    single<RecentJourneyDataSource> {
        RecentJourneyDataSource(
            get()
        )
    }

    single<JourneyDatabase> {
        val builder = Room.databaseBuilder(
            androidApplication(),
            JourneyDatabase::class.java,
            "JourneyDB"
        )
        // Room tries the listed migrations first; if no path covers the version change, the
        // database is deleted and recreated, which loses stored favorites, recents and avoid
        // entries.
        builder
            .addMigrations(*JourneyDatabase.migrations)
            .fallbackToDestructiveMigration()
            .build()
    }


    // Flextime support is optional, so its repository may be missing
    single<DefaultJourneyRepository> {
        // getOrNull passes null instead of throwing when FlextimeRepository is not defined; binds
        // makes this one instance resolvable as either type.
        DefaultJourneyRepository(
            get<SDKTagManager>(),
            get<JourneyRemoteDataSource>(),
            get(),
            get<AvoidJourneyDataSource>(),
            get<FavoriteJourneyDataSource>(),
            get<RecentJourneyDataSource>(),
            get<Gson>(),
            getOrNull<FlextimeRepository>()
        )
    } binds arrayOf(JourneyRepository::class, DefaultJourneyRepository::class)
}
