/*
 * Registers the favourites feature with Koin. One shared Room database feeds the point-of-interest
 * repository, the bike-sharing repository and the delete-all use case. A Retrofit service and a
 * remote data source join that database inside the qualified favourites repository, and the map
 * delegate and the add and delete place use cases are built on a FavoriteRepository. Singles are
 * created once, on first request, and then shared; the two factories are built anew on each
 * request.
 */
package com.`is`.android.favorites.koin

import android.content.SharedPreferences
import androidx.room.Room
import com.calberio.feature.interop.favorites.AddFavoritePlaceUseCase
import com.calberio.feature.interop.favorites.DeleteFavoritePlaceUseCase
import com.calberio.feature.interop.favorites.DeleteFavoritesUseCase
import com.calberio.feature.interop.favorites.FavoritePointOfInterestRepository
import com.calberio.feature.interop.favorites.FavoritesPointOfMobilityRepository
import com.calberio.feature.interop.instantbase.alerting.AlertingManagerInterop
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.sdk.data.commons.BaseUrlString
import com.`is`.android.domain.home.DefaultGetFavoriteDestinationUseCase
import com.`is`.android.favorites.FavoritePlacesMapDelegate
import com.`is`.android.favorites.repository.AddFavoritePlaceDefaultUseCase
import com.`is`.android.favorites.repository.DefaultDeleteFavoritesUseCase
import com.`is`.android.favorites.repository.DefaultFavoritePointOfInterestRepository
import com.`is`.android.favorites.repository.DefaultFavoriteRepository
import com.`is`.android.favorites.repository.DefaultFavoritesPointOfMobilityRepository
import com.`is`.android.favorites.repository.DeleteFavoritePlaceDefaultUseCase
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.favorites.repository.local.db.FavoritesDatabase
import com.`is`.android.favorites.repository.remote.FavoriteRemoteDataSource
import com.`is`.android.favorites.repository.remote.FavoritesService
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val favoriteModule = module {
    single<FavoritesDatabase> {
        // Room runs these migrations in sequence from the stored version. A store with no path
        // through these steps, such as one at version 1, is dropped and recreated empty by
        // fallbackToDestructiveMigration instead of throwing.
        Room.databaseBuilder(androidApplication(), FavoritesDatabase::class.java, "favorites_local.db")
            .addMigrations(
                FavoritesDatabase.migration2To3(),
                FavoritesDatabase.migration3to4(),
                FavoritesDatabase.migration4to5(),
                FavoritesDatabase.migration5to6(),
                FavoritesDatabase.migration6to7(),
                FavoritesDatabase.migration7to8(),
                FavoritesDatabase.migration8to9(),
                FavoritesDatabase.migration9to10()
            )
            .fallbackToDestructiveMigration()
            .build()
    }

    single<DefaultFavoritePointOfInterestRepository> {
        // Built from the shared database's DAO. The bind lets callers request either the concrete
        // class or FavoritePointOfInterestRepository and get this same instance.
        DefaultFavoritePointOfInterestRepository(pointOfInterestDao = get<FavoritesDatabase>().favoritePointOfInterestDao())
    } bind FavoritePointOfInterestRepository::class

    single<FavoritesService> {
        val client = get<OkHttpClient>()
        // Retrofit rejects a base URL without a trailing slash, so the V3 URL must end in "/" or
        // this single fails when first resolved.
        Retrofit.Builder()
            .baseUrl(get<BaseUrlString.V3>().url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FavoritesService::class.java)
    }

    single<FavoriteRemoteDataSource> {
        // The network id is read only once, when this single is first created, so later changes in
        // AppNetworkManager do not reach this instance.
        FavoriteRemoteDataSource(service = get<FavoritesService>(), networkId = get<AppNetworkManager>().id)
    }

    // Registered under a name qualifier and also bound to its concrete class, so it can be
    // requested as DefaultFavoriteRepository.
    single<FavoriteRepository>(named("DEFAULT_FAVORITES_REPOSITORY")) {
        DefaultFavoriteRepository(
            localDataSource = get<FavoritesDatabase>(),
            remoteDataSource = get<FavoriteRemoteDataSource>(),
            tokenRepository = get<TokenRepository>(),
            alertingManager = get<AlertingManagerInterop>(),
            prefs = get<SharedPreferences>(),
            context = androidApplication(),
        )
    } binds arrayOf(DefaultFavoriteRepository::class)

    // The favourite places' home panel, which SytralModules wraps and the home widgets ask for by this type.
    factory { DefaultGetFavoriteDestinationUseCase(get(), get(), get(), get()) }

    single<FavoritePlacesMapDelegate> {
        // As a single, the delegate holds one repository reference for as long as the Koin
        // container lives.
        FavoritePlacesMapDelegate(context = androidContext(), repository = get<FavoriteRepository>())
    }

    factory<DeleteFavoritesUseCase> {
        // A factory, so each request gets a new use case, while every one of them shares the
        // single database instance.
        DefaultDeleteFavoritesUseCase(db = get<FavoritesDatabase>())
    }

    single<DefaultFavoritesPointOfMobilityRepository> {
        // Follows the same pattern as the point-of-interest repository, using the bike-sharing
        // station DAO from the shared database.
        DefaultFavoritesPointOfMobilityRepository(bikeSharingStationDao = get<FavoritesDatabase>().favoriteBikeSharingStationDao())
    } bind FavoritesPointOfMobilityRepository::class

    single<AddFavoritePlaceDefaultUseCase> {
        AddFavoritePlaceDefaultUseCase(repository = get<FavoriteRepository>())
    } bind AddFavoritePlaceUseCase::class

    single<DeleteFavoritePlaceDefaultUseCase> {
        DeleteFavoritePlaceDefaultUseCase(favoriteRepository = get<FavoriteRepository>())
    } bind DeleteFavoritePlaceUseCase::class
}
