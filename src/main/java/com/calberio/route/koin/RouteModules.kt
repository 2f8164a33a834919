/*
 * Declares the Koin modules that build the journey search feature. Use cases are registered as
 * factories, so every injection gets a new instance; view models use the viewModel DSL, and the
 * transit-pass repository is the only singleton. Constructor arguments come from get(), which
 * fails when no definition exists, or from getOrNull(), which gives null instead, so those
 * dependencies are optional. Values known only where the object is created, such as a
 * SavedStateHandle or an itinerary tab, arrive as parameters and are read by position with
 * params.get().
 */
package com.calberio.route.koin

import com.calberio.feature.interop.route.GetJourneyTargetUseCase
import com.calberio.feature.interop.route.subscriptions.FetchTransitPasses
import com.calberio.repository.route.DefaultTransitPassRepository
import com.calberio.repository.route.LocalTransitPassDataSource
import com.calberio.repository.route.RemoteTransitPassDataSource
import com.calberio.repository.route.TransitPassRepository
import com.calberio.route.domain.FetchJourneyOptionsUseCase
import com.calberio.route.domain.GetAvoidItemsUseCase
import com.calberio.route.domain.GetAvoidLinesRequestUseCase
import com.calberio.route.domain.GetAvoidStopsRequestUseCase
import com.calberio.route.domain.GetJourneyFastestTimeUseCase
import com.calberio.route.domain.GetJourneyUseCase
import com.calberio.route.domain.GetSettingsModesTripOptionsUseCase
import com.calberio.route.domain.GetTripPreferencesUseCase
import com.calberio.route.domain.RemoveAvoidLineUseCase
import com.calberio.route.domain.RemoveAvoidStopUseCase
import com.calberio.route.domain.RequestJourneyUseCase
import com.calberio.route.domain.SetAvoidDisruptionFlag
import com.calberio.route.domain.SetRouteRefreshFlag
import com.calberio.route.domain.StartRoadMapUseCase
import com.calberio.route.domain.flextime.GetFlextimeJourney
import com.calberio.route.domain.localjourney.GetJourneyTargetUseCaseImpl
import com.calberio.route.domain.subscriptions.BuildTransitPassRoot
import com.calberio.route.domain.subscriptions.BuildTransitPassSet
import com.calberio.route.domain.subscriptions.FetchSublevelTransitPasses
import com.calberio.route.domain.subscriptions.FetchTransitPassesImpl
import com.calberio.route.domain.subscriptions.SaveSubscriptions
import com.calberio.route.domain.subscriptions.ToggleAllSubscriptionsInCategory
import com.calberio.route.domain.subscriptions.ToggleSubscriptionState
import com.calberio.route.ui.RouteViewModel
import com.calberio.route.ui.result.ResultViewModel
import com.calberio.route.ui.settings.JourneySettingsViewModel
import com.calberio.route.ui.settings.OperatorModeSettingsViewModel
import com.calberio.route.ui.subscriptions.SubscriptionsSublevelViewModel
import com.calberio.route.ui.subscriptions.SubscriptionsViewModel
import com.calberio.route.ui.via.ViaViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Journey search and its results: the route screen, one result list per itinerary tab, the via
 * screen and the use cases they call.
 */
val routeModule = module {
    // Each factory here builds a new use case on every request, and get() resolves its arguments
    // by type from any loaded module.
    factory { GetJourneyUseCase(get()) }
    factory { RequestJourneyUseCase(get()) }
    factory { GetJourneyFastestTimeUseCase(get()) }
    factory { GetAvoidItemsUseCase(get()) }
    factory { GetTripPreferencesUseCase(get(), get()) }
    factory { GetFlextimeJourney(get(), get()) }
    factory { StartRoadMapUseCase(get()) }
    // The journey screen's own flag setters, in place of core's that do nothing.
    factory<com.calberio.core.domain.SetRouteRefreshFlag> { SetRouteRefreshFlag() }
    factory<com.calberio.core.domain.SetAvoidDisruptionFlag> { SetAvoidDisruptionFlag() }
    // The six dependencies are resolved by type, so each get() must match a type that
    // GetJourneyTargetUseCaseImpl's constructor takes.
    factory<GetJourneyTargetUseCase> { GetJourneyTargetUseCaseImpl(get(), get(), get(), get(), get(), get()) }

    // The SavedStateHandle comes from stateViewModel, as the first parameter.
    viewModel { params ->
        RouteViewModel(
            handle = params.get(),
            tagManager = get(),
            getFlextimeJourney = get(),
            res = get(),
            prefs = get(),
            appNetworkManager = get(),
            tripPreferences = get(),
            requestJourney = get(),
            coroutineDispatcher = get(),
            getAvoidedLinesRequest = get(),
            getAvoidedStopsRequest = get(),
            tripPreferencesUseCase = get(),
            getAvoidItems = get(),
            removeAvoidLine = get(),
            removeAvoidStop = get(),
            journeyFastestTime = get(),
            performance = get(),
            appContext = androidContext(),
        )
    }

    // The itinerary tab of the list is the first parameter.
    viewModel { params ->
        ResultViewModel(
            tagManager = get(),
            itineraryType = params.get(),
            appNetworkManager = get(),
            performance = get(),
            appContext = androidContext(),
        )
    }

    // Built with no dependencies; each owner that requests it gets its own instance, scoped to
    // that owner.
    viewModel { ViaViewModel() }
}

/**
 * Avoided-line use cases, a new instance on each injection, each taking one dependency resolved by
 * type.
 */
val avoidLineModule = module {
    factory { GetAvoidLinesRequestUseCase(get()) }
    factory { RemoveAvoidLineUseCase(get()) }
}

/**
 * The same setup for avoided stops, again one new instance per injection.
 */
val avoidStopModule = module {
    factory { GetAvoidStopsRequestUseCase(get()) }
    factory { RemoveAvoidStopUseCase(get()) }
}

/**
 * The transit passes the user holds, which the journey search takes into account.
 */
val subscriptionsModule = module {
    // single keeps one repository for the app, so every pass use case shares the remote and local
    // data sources built here. They are created inline rather than injected, so they exist only
    // inside this repository.
    single<TransitPassRepository> {
        DefaultTransitPassRepository(get(), RemoteTransitPassDataSource(get()), LocalTransitPassDataSource())
    }
    // bind also registers the instance under the FetchTransitPasses interface, so getOrNull() in
    // the settings module finds this implementation when this module is loaded.
    factory { FetchTransitPassesImpl(get(), get()) } bind FetchTransitPasses::class
    factory { FetchSublevelTransitPasses(get()) }
    factory { BuildTransitPassSet(get()) }
    factory { BuildTransitPassRoot(get(), get()) }
    factory { ToggleSubscriptionState(get()) }
    factory { ToggleAllSubscriptionsInCategory(get(), get()) }
    // The first argument is optional: getOrNull() passes null when its type has no definition.
    factory { SaveSubscriptions(getOrNull(), get()) }

    // Seven positional dependencies, each resolved by the type its constructor slot declares.
    viewModel { SubscriptionsViewModel(get(), get(), get(), get(), get(), get(), get()) }

    // The parent category comes in the SavedStateHandle, as the first parameter.
    viewModel { params -> SubscriptionsSublevelViewModel(params.get(), get(), get(), get(), get(), get()) }
}

/**
 * Journey settings: modes, operators, walking and cycling preferences.
 */
val settings = module {
    factory { GetSettingsModesTripOptionsUseCase(get()) }
    factory { FetchJourneyOptionsUseCase(get(), get()) }

    // The three getOrNull() arguments make transit passes and layouts optional for this screen:
    // when no definition is loaded for them, the view model is still built, with nulls.
    viewModel {
        JourneySettingsViewModel(
            resources = get(),
            dispatcherProvider = get(),
            prefs = get(),
            journeyModeOptions = get(),
            fetchOptions = get(),
            workManager = get(),
            tokenRepository = get(),
            tagManager = get(),
            fetchTransitPasses = getOrNull(),
            resetUserPasses = getOrNull(),
            layoutsRepository = getOrNull(),
            tripPreferences = get(),
        )
    }

    // The mode option to edit is the first parameter.
    viewModel { params -> OperatorModeSettingsViewModel(params.get(), get(), get(), get()) }
}
