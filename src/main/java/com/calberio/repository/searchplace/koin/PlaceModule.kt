/*
 * Declares a Koin module that wires the place-search stack as singletons. A Room database supplies
 * the DAO, which joins a favorites manager and a dispatcher provider in the local data source. One
 * Retrofit PlaceService feeds both the place and position remote sources. DefaultPlaceRepository
 * combines the local and remote sources, and DefaultGeocodingRepository wraps the position source.
 * Koin resolves each get lazily on first request, so declaration order here does not matter, but
 * every requested type must be resolvable from the Koin graph by then.
 */
package com.calberio.repository.searchplace.koin

import android.content.res.Resources
import androidx.room.Room
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.searchplace.api.PlaceService
import com.calberio.repository.searchplace.data.DefaultGeocodingRepository
import com.calberio.repository.searchplace.data.DefaultPlaceRepository
import com.calberio.repository.searchplace.data.GeocodingRepository
import com.calberio.repository.searchplace.data.PlaceDao
import com.calberio.repository.searchplace.data.PlaceLocalDataSource
import com.calberio.repository.searchplace.data.PlaceRemoteDataSource
import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.repository.searchplace.data.PositionRemoteDataSource
import com.calberio.repository.searchplace.util.SearchDatabase
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val placeModule = module {
    single<SearchDatabase> {
        // The listed migrations are tried first; if an upgrade has no matching migration path,
        // Room drops and recreates the tables, discarding the stored places.
        Room.databaseBuilder(
            androidApplication(),
            SearchDatabase::class.java,
            "SearchPlaces",
        )
            .addMigrations(*SearchDatabase.migrations)
            .fallbackToDestructiveMigration()
            .build()
    }
    single<PlaceDao> {
        // The DAO comes from the single database instance, so every consumer reads and writes the
        // same database.
        get<SearchDatabase>().placeDao()
    }
    single<PlaceLocalDataSource> {
        PlaceLocalDataSource(
            favoriteManager = get<FavoritesManagerImpl>(),
            placeDao = get<PlaceDao>(),
            dispatcherProvider = get<CoroutinesDispatcherProvider>(),
        )
    }
    single<PlaceRemoteDataSource> {
        PlaceRemoteDataSource(
            service = get<PlaceService>(),
            network = get<AppNetworkManager>(),
            locationClient = get<FusedLocationClient>(),
        )
    }
    single<PlaceRepository> {
        val resources = get<Resources>()
        val appNetworkManager = get<AppNetworkManager>()
        val localDataSource = get<PlaceLocalDataSource>()
        val remoteDataSource = get<PlaceRemoteDataSource>()
        DefaultPlaceRepository(
            resources,
            localDataSource,
            remoteDataSource,
            appNetworkManager,
        )
    }
    // Built once and shared by both PlaceRemoteDataSource and PositionRemoteDataSource, which
    // reuse the same client and V3 base URL.
    single<PlaceService> {
        val client = get<OkHttpClient>()
        val baseUrl = get<BaseUrlString.V3>()
        Retrofit.Builder().baseUrl(baseUrl.url)
            .client(client).addConverterFactory(GsonConverterFactory.create()).build()
            .create<PlaceService>(PlaceService::class.java)
    }
    single<PositionRemoteDataSource> {
        PositionRemoteDataSource(
            service = get<PlaceService>(),
            appNetworkManager = get<AppNetworkManager>(),
        )
    }
    single<GeocodingRepository> {
        DefaultGeocodingRepository(
            positionRemoteDataSource = get<PositionRemoteDataSource>(),
        )
    }
}
