/*
 * Registers the Koin bindings for favorites synchronization. A Room database and its DAO hold
 * local favorite mappings, and a Retrofit client for the remote favorites endpoint is wrapped by
 * DefaultSyncedFavoriteRepository. The repository and DAO feed both the synchronization use case
 * and the observer startup task. Koin resolves these definitions lazily on first get(), so their
 * order within the module does not matter.
 */
package com.calberio.feature.networkfavorites.koin

import androidx.room.Room
import com.calberio.core.koin.KoinModuleInterface
import com.calberio.feature.interop.instantbase.StartupTask
import com.calberio.feature.networkfavorites.database.FavoriteMappingDatabase
import com.calberio.feature.networkfavorites.repositories.DefaultSyncedFavoriteRepository
import com.calberio.feature.networkfavorites.repositories.FavoriteService
import com.calberio.feature.networkfavorites.repositories.RemoteFavoriteRepository
import com.calberio.feature.networkfavorites.tasks.RegisterFavoriteSyncObserverStartupTask
import com.calberio.feature.networkfavorites.tasks.SyncFavoritesAtStartupTask
import com.calberio.feature.networkfavorites.tasks.SynchronizeFavoritesUseCase
import com.calberio.sdk.data.commons.BaseUrlString
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkFavoriteModule : KoinModuleInterface {

    override fun koinModules(): List<Module> = listOf(
        module {
            single {
                // fallbackToDestructiveMigration drops and recreates the database when the schema
                // version changes and no migration is provided, so stored mappings are lost on
                // such upgrades.
                Room.databaseBuilder(
                    androidApplication(),
                    FavoriteMappingDatabase::class.java,
                    "favorite_mapping.db"
                )
                    .fallbackToDestructiveMigration()
                    .build()
            }

            single {
                // The DAO is taken from the single database instance, so every consumer shares one
                // DAO backed by one connection pool.
                get<FavoriteMappingDatabase>().favoriteMappingDao()
            }

            single<FavoriteService> {
                val client = get<OkHttpClient>()
                // The shared OkHttpClient and the BaseUrlString.None binding come from other
                // modules, and Retrofit rejects a base URL that does not end with '/'.
                Retrofit.Builder()
                    .baseUrl(get<BaseUrlString.None>().url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(FavoriteService::class.java)
            }

            // Binding to RemoteFavoriteRepository lets the use case and the observer task resolve
            // this single instance through that interface.
            single { DefaultSyncedFavoriteRepository(get()) } bind RemoteFavoriteRepository::class

            // Being a factory, each get() builds a new use case, while its dependencies stay
            // singletons.
            factory {
                SynchronizeFavoritesUseCase(
                    favoritePOIs = get(),
                    favoritePOMs = get(),
                    lines = get(),
                    places = get(),
                    stops = get(),
                    remoteFavoriteRepository = get(),
                    localMapping = get(),
                    dispatcherProvider = get()
                )
            }

            // Bound as StartupTask so it can be resolved among startup tasks, and it receives the
            // observer task singleton declared below, which is not bound to StartupTask in this
            // module.
            single {
                SyncFavoritesAtStartupTask(
                    synchronizeFavoritesUseCase = get(),
                    user = get(),
                    registerFavoriteSyncObserverStartupTask = get(),
                    dispatchers = get()
                )
            } bind StartupTask::class

            single {
                RegisterFavoriteSyncObserverStartupTask(
                    favoritePOIs = get(),
                    favoritePOMs = get(),
                    lines = get(),
                    places = get(),
                    stops = get(),
                    remoteFavoriteRepository = get(),
                    user = get(),
                    dispatchers = get(),
                    localMappings = get()
                )
            }
        }
    )
}
