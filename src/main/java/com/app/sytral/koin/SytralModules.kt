/*
 * Registers Koin definitions that substitute the transit-network implementations for favorites,
 * journeys, stops, lines and push-token handling, and sets up around-me and alerting objects. Many
 * definitions wrap a default implementation obtained from the container, often under a qualifier,
 * and expose the wrapper under both the shared interface and its own class. koinModules() hands
 * the three private modules, plus the network-favorites modules, to whoever loads them.
 */
package com.app.sytral.koin

import android.content.SharedPreferences
import androidx.annotation.Keep
import com.app.sytral.accessibility.AccessibleAroundMeV2ViewModel
import com.app.sytral.accessibility.domain.GetStopPointsAroundUseCase
import com.app.sytral.alerting.SytralUpdatePushTokenUseCase
import com.app.sytral.alerting.UpdateAlertingTokenOnStartupTask
import com.app.sytral.favorites.SytralFavoritePointOfInterestRepository
import com.app.sytral.favorites.SytralFavoritesDestinationUseCase
import com.app.sytral.favorites.SytralFavoritesLineRepository
import com.app.sytral.favorites.SytralFavoritesPointOfMobilityRepository
import com.app.sytral.favorites.SytralFavoritesRepository
import com.app.sytral.favorites.SytralFavoritesStopsRepository
import com.app.sytral.favorites.SytralJourneyRepository
import com.calberio.core.koin.KoinModuleInterface
import com.calberio.core.util.getStringByEnv
import com.`is`.android.koin.createService
import okhttp3.HttpUrl.Companion.toHttpUrl
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.favorites.FavoritePointOfInterestRepository
import com.calberio.feature.interop.favorites.FavoritesPointOfMobilityRepository
import com.calberio.feature.interop.instantbase.StartupTask
import com.calberio.feature.interop.instantbase.alerting.AlertingManagerInterop
import com.calberio.feature.interop.instantbase.favorites.GetFavoriteDestinationUseCase
import com.calberio.feature.networkfavorites.koin.NetworkFavoriteModule
import com.calberio.feature.networkfavorites.repositories.RemoteFavoriteRepository
import com.calberio.ktulu.schedules.SchedulesRepository
import com.calberio.ktulu.schedules.line.FavoriteLineRepository
import com.calberio.ktulu.schedules.stop.StopRepository
import com.calberio.messaging.Messaging
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.repository.core.data.fcm.FCMTokenRepository
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.journey.data.DefaultJourneyRepository
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.feature.auth.UserRepository
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.domain.alerting.SytralAlertingRepository
import com.`is`.android.domain.alerting.SytralAlertingService
import com.`is`.android.domain.home.DefaultGetFavoriteDestinationUseCase
import com.`is`.android.favorites.repository.DefaultFavoritePointOfInterestRepository
import com.`is`.android.favorites.repository.DefaultFavoritesPointOfMobilityRepository
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.infrastructure.fcm.DefaultUpdatePushTokenUseCase
import com.`is`.android.infrastructure.fcm.UpdatePushTokenUseCase
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * The androidx Keep annotation keeps this class and its name through code shrinking.
 */
@Keep
class SytralModules : KoinModuleInterface {

    /**
     * Each module field is built once per SytralModules instance and reused by every koinModules()
     * call.
     */
    private val core = module {
        // Single, so the base URL is resolved once per Koin container and then shared.
        single<BaseUrlString.SytralApi> {
            // getStringByEnv gets four candidate URLs in the order dev, qa, preprod, prod; when it
            // returns null, the production URL is used.
            BaseUrlString.SytralApi(
                androidContext().getStringByEnv(
                    "https://dev-api.transit.example/",
                    "https://qa-api.transit.example/",
                    "https://preprod-api.transit.example/",
                    "https://api.transit.example/"
                ) ?: "https://api.transit.example/"
            )
        }
    }

    private val aroundMe = module {
        // Factory, so every injection builds a new view model with its own use case.
        // locationClient and resources are resolved by their declared parameter types.
        factory<AccessibleAroundMeV2ViewModel> {
            AccessibleAroundMeV2ViewModel(
                schedulesRepository = get<SchedulesRepository>(),
                getItemsAround = get<GetStopPointsAroundUseCase>(),
                locationClient = get()
            )
        }

        factory<GetStopPointsAroundUseCase> {
            GetStopPointsAroundUseCase(
                repository = get<ProximityRepository>(),
                appNetworkManager = get<AppNetworkManager>(),
                resources = get()
            )
        }

        // Alerting Dependencies
        factory<SytralAlertingService> {
            // Unlike the SytralApi URL registered in core, this service takes its URL from
            // BaseUrlString.None. toHttpUrl throws IllegalArgumentException when that string is
            // not a valid http or https URL.
            val okHttpClient = get<OkHttpClient>()
            val defaultBaseUrl = get<BaseUrlString.None>()
            createService(
                baseUrl = defaultBaseUrl.url.toHttpUrl(),
                client = okHttpClient,
                service = SytralAlertingService::class.java
            )
        }
        // Single, so one repository is kept even though each resolution of SytralAlertingService
        // creates a new Retrofit-style service.
        single {
            SytralAlertingRepository(
                service = get<SytralAlertingService>()
            )
        }
        // The DefaultUpdatePushTokenUseCase is built inline, not taken from the container, so each
        // resolution creates a fresh delegate. Messaging, dispatchers and SharedPreferences are
        // passed both to the delegate and to the wrapper.
        factory<UpdatePushTokenUseCase> {
            SytralUpdatePushTokenUseCase(
                user = get<GetUserUseCase>(),
                default = DefaultUpdatePushTokenUseCase(
                    tokenRepository = get<TokenRepository>(),
                    fcmTokenRepository = get<FCMTokenRepository>(),
                    dispatcher = get<CoroutinesDispatcherProvider>(),
                    messaging = get<Messaging>(),
                    sharedPreferences = get<SharedPreferences>()
                ),
                messaging = get<Messaging>(),
                dispatchers = get<CoroutinesDispatcherProvider>(),
                sharedPreferences = get<SharedPreferences>(),
                sytralAlerting = get<AlertingManagerInterop>(),
            )
        }
        // getOrNull passes null when no UserRepository is defined, so the task still resolves
        // without one. Binding to StartupTask makes the task visible to lookups by that interface,
        // and each lookup builds a new instance.
        factory<UpdateAlertingTokenOnStartupTask> {
            UpdateAlertingTokenOnStartupTask(
                user = getOrNull<UserRepository>(),
                sytralAlertManager = get<AlertingManagerInterop>(),
                repository = get<SytralAlertingRepository>(),
                prefs = get<SharedPreferences>(),
                remoteFavoriteRepository = get<RemoteFavoriteRepository>()
            )
        } binds arrayOf(StartupTask::class)
    }

    private val favorites = module {
        // Binding both the interface and the concrete class means injecting either one returns the
        // same singleton wrapper.
        single<FavoritesPointOfMobilityRepository> {
            SytralFavoritesPointOfMobilityRepository(
                defaultDelegate = get<DefaultFavoritesPointOfMobilityRepository>()
            )
        } binds arrayOf(FavoritesPointOfMobilityRepository::class, SytralFavoritesPointOfMobilityRepository::class)

        // The qualified DEFAULT_FAVORITES_REPOSITORY is taken here rather than the plain
        // FavoriteRepository. The plain one is the Sytral wrapper below, which itself depends on
        // this repository.
        single<FavoritePointOfInterestRepository> {
            SytralFavoritePointOfInterestRepository(
                default = get<DefaultFavoritePointOfInterestRepository>(),
                defaultFavorites = get<FavoriteRepository>(named("DEFAULT_FAVORITES_REPOSITORY"))
            )
        } binds arrayOf(FavoritePointOfInterestRepository::class, SytralFavoritePointOfInterestRepository::class)

        // The delegate has to be taken under the qualifier. An unqualified
        // get<FavoriteRepository>() would resolve to this same definition and recurse.
        single<FavoriteRepository> {
            SytralFavoritesRepository(
                defaultDelegate = get<FavoriteRepository>(named("DEFAULT_FAVORITES_REPOSITORY")),
                favoritePointOfInterestRepository = get<FavoritePointOfInterestRepository>()
            )
        } binds arrayOf(FavoriteRepository::class, SytralFavoritesRepository::class)

        single<JourneyRepository> {
            SytralJourneyRepository(
                defaultDelegate = get<DefaultJourneyRepository>()
            )
        } binds arrayOf(JourneyRepository::class, SytralJourneyRepository::class)

        // Factory, so every resolution of GetFavoriteDestinationUseCase, WidgetDataProvider or
        // SytralFavoritesDestinationUseCase produces a separate wrapper.
        factory<GetFavoriteDestinationUseCase> {
            SytralFavoritesDestinationUseCase(
                defaultDelegate = get<DefaultGetFavoriteDestinationUseCase>()
            )
        } binds arrayOf(WidgetDataProvider::class, SytralFavoritesDestinationUseCase::class)

        // The wrapped repository is taken under the "StopSchedules" qualifier. An unqualified
        // StopRepository would resolve to this wrapper itself.
        single<StopRepository> {
            SytralFavoritesStopsRepository(
                get<StopRepository>(named("StopSchedules"))
            )
        } binds arrayOf(StopRepository::class, SytralFavoritesStopsRepository::class)

        // As with stops, the "LineSchedules" qualifier selects the inner repository and keeps this
        // definition from depending on itself.
        single<FavoriteLineRepository> {
            SytralFavoritesLineRepository(
                get<FavoriteLineRepository>(named("LineSchedules"))
            )
        } binds arrayOf(FavoriteLineRepository::class, SytralFavoritesLineRepository::class)
    }

    /**
     * Returns the three module fields followed by the modules of a newly created
     * NetworkFavoriteModule. A new NetworkFavoriteModule is created on every call.
     */
    override fun koinModules(): List<Module> = listOf(
        favorites,
        aroundMe,
        core
    ) + NetworkFavoriteModule().koinModules()
}
