/*
 * Builds the schedules feature's Koin graph. The first module lazily creates a single Schedules
 * instance: it initializes Ktulu with a Ktor client, then opens a SQLDelight database with foreign
 * keys enforced. It also declares the notification edit view model. koinModules appends sibling
 * feature modules and the two top-level modules below, which register favorite use cases as widget
 * data sources and two named around-me detail view providers.
 */
package com.calberio.feature.schedules.koin

import androidx.annotation.Keep
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calberio.core.koin.KoinModuleInterface
import com.calberio.feature.schedules.common.koin.schedulesCommonKoinModule
import com.calberio.feature.schedules.disruptions.koin.DisruptionModule
import com.calberio.feature.schedules.line.koin.lineModule
import com.calberio.feature.schedules.lines.koin.linesModule
import com.calberio.feature.schedules.notifications.SchedulesNotificationEditViewModel
import com.calberio.feature.schedules.stoparea.koin.stopAreaModule
import com.calberio.feature.schedules.stoppoint.koin.stopModule
import com.calberio.ktulu.SchedulesDB
import com.calberio.ktulu.schedules.Schedules
import com.calberio.ktulu.shared.Ktulu
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.data.commons.BaseUrlString
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import com.`is`.android.BuildConfig
import com.calberio.ktulu.schedules.tools.createQueryWrapper
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProvider
import com.calberio.feature.schedules.domain.GetFavoriteLinesUseCase
import com.calberio.feature.schedules.domain.GetFavoriteStopsUseCase
import com.calberio.feature.schedules.homearoundme.StopAreaV2AroundMeDetailViewProvider
import com.calberio.feature.schedules.homearoundme.StopPointV2AroundMeDetailViewProvider
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds

@Keep
class SchedulesModules : KoinModuleInterface {
    override fun koinModules(): List<Module> = module {
        // Because this is a single, Ktulu.init and the database opening run once, when Schedules
        // is first resolved, and Ktulu is always initialized before the driver is built.
        single<Schedules> {
            // Schedules reads its HTTP client and network id from Ktulu's own Koin: the client
            // shares the app's OkHttpClient, so it calls the app's server with the app's headers.
            Ktulu.init(HttpClient(OkHttp) {
                // preconfigured reuses the resolved OkHttpClient instance as the engine, along
                // with its interceptors and connection pool.
                engine { preconfigured = get<OkHttpClient>() }
                // Relative request paths resolve against the url of BaseUrlString.None.
                defaultRequest { url(get<BaseUrlString.None>().url) }
                // ignoreUnknownKeys lets decoding succeed when server JSON carries fields the
                // models lack.
                install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            }, get<AppNetworkManager>().network.id, BuildConfig.DEBUG)
            // The driver creates Schedules.db from SchedulesDB.Schema on first open and runs its
            // migrations on version changes.
            val driver: SqlDriver = AndroidSqliteDriver(
                schema = SchedulesDB.Schema,
                context = androidContext(),
                name = "Schedules.db",
                callback = object : AndroidSqliteDriver.Callback(SchedulesDB.Schema) {
                    // onConfigure runs on each connection before create or upgrade. SQLite leaves
                    // foreign key enforcement off per connection unless enabled, so constraints
                    // would otherwise be ignored.
                    override fun onConfigure(db: SupportSQLiteDatabase) {
                        super.onConfigure(db)
                        db.setForeignKeyConstraintsEnabled(true)
                    }
                }
            )
            Schedules(createQueryWrapper(driver))
        }

        viewModel {
            // it.get() takes the SavedStateHandle from the parameters supplied when the view model
            // is created, and the remaining arguments come from the graph.
            SchedulesNotificationEditViewModel(
                savedStateHandle = it.get(),
                lines = get(),
                alertingManager = get(),
                sdkTagManager = get(),
            )
        }
    } + linesModule + lineModule + stopModule + homeSchedulesModule + DisruptionModule().koinModules() +
        schedulesCommonKoinModule + aroundMeSchedulesModule + stopAreaModule
}

val homeSchedulesModule = module {

    // Both use cases here are factories bound to WidgetDataProvider, so each request builds a new
    // instance and getAll<WidgetDataProvider>() returns both.
    factory {
        GetFavoriteStopsUseCase(
            stopRepository = get(),
            schedulesRepository = get(),
            sdkTagManager = get(),
            lineRepository = get(),
            lineStoreRepository = get()
        )
    } bind WidgetDataProvider::class

    factory {
        GetFavoriteLinesUseCase(
            lineRepository = get(),
            sdkTagManager = get(),
            disruptionRepository = get(),
            deleteLineFromFavoritesUseCase = get()
        )
    } bind WidgetDataProvider::class
}

val aroundMeSchedulesModule = module {
    // The named qualifiers keep the two AroundMeDetailViewProvider factories apart. binds lets
    // each be resolved by the interface or by its concrete class.
    factory(named("stop_area_component")) {
        StopAreaV2AroundMeDetailViewProvider(
            sdkTagManager = get(),
        )
    } binds arrayOf(AroundMeDetailViewProvider::class, StopAreaV2AroundMeDetailViewProvider::class)

    factory(named("stop_point")) {
        StopPointV2AroundMeDetailViewProvider()
    } binds arrayOf(
        AroundMeDetailViewProvider::class,
        StopPointV2AroundMeDetailViewProvider::class
    )
}
